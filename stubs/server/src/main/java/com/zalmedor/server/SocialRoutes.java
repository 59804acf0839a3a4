/*
 * Serves the business-circle routes by reading and changing Store tables directly. view() builds
 * each post answer from the article row. On every call it counts likes and comments and sets the
 * viewer's isLike, isCollection and isFollow flags. For a forward, it nests the forwarded post's
 * own view under forwardVo. The list routes keep published rows, filter out what hidden() reports
 * for the viewer, order them with sort() (heat or newest first), page them with Paged and then map
 * each row through view(). Heat counts views once, likes twice, and comments and forwards three
 * times each.
 */
package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Business circle: posts of five kinds (atypeId 1 dynamic, 2 video, 3 article, 4 business topic,
 * 5 workplace topic with a label), publish / edit / drafts / delete, forwards, lists (by type, label,
 * keyword, friends, author; sorted by time or heat), hot list, detail, likes, comments and replies with
 * their likes, collections, follows between users, hiding an author, reports, a user's business card.
 *
 * Post records (table "article"): id, authorId, atypeId, title, context, cover, img, video (JSON text
 * arrays of URLs, as the app sends them), label, aid (the forwarded post), isDraft (0/1), isDel (0/1),
 * look, forward, createTime. Likes ("articleLike": accountId, articleId), comments ("comment": articleId,
 * authorId, comment, parentId 0 or the top comment, createTime), comment likes ("commentLike"),
 * collections ("articleCollect": accountId, articleId), follows ("follow": accountId follows authorId),
 * hidden authors/posts ("dislike": accountId, authorId, articleId, type), reports ("report").
 * Flags as the app reads them: isLike / isCollection 1 yes 0 no; isFollow 1 followed, 2 not, 0 own.
 */
public class SocialRoutes implements Routes {

    // ---- shared helpers ---------------------------------------------------------------------

    static boolean published(JsonObject a) {
        return J.i(a, "isDraft") == 0 && J.i(a, "isDel") == 0;
    }

    /** Likes + comments + forwards + views, the order of the hot list and of sortType 1. */
    static double heat(Store store, JsonObject a) {
        return J.d(a, "look") + 2 * likes(store, J.l(a, "id")) + 3 * comments(store, J.l(a, "id")) + 3 * J.d(a, "forward");
    }

    static int likes(Store store, long articleId) {
        return store.table("articleLike").where(x -> J.l(x, "articleId") == articleId).size();
    }

    static int comments(Store store, long articleId) {
        return store.table("comment").where(x -> J.l(x, "articleId") == articleId).size();
    }

    static boolean follows(Store store, long who, long author) {
        return store.table("follow").first(f -> J.l(f, "accountId") == who && J.l(f, "authorId") == author) != null;
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", else the date. */
    static String showTime(String time) {
        if (time == null) return "";
        try {
            Date t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            long s = (System.currentTimeMillis() - t.getTime()) / 1000;
            if (s < 60) return "刚刚";
            if (s < 3600) return (s / 60) + "分钟前";
            if (s < 86400) return (s / 3600) + "小时前";
            if (s < 86400L * 7) return (s / 86400) + "天前";
            return time.substring(0, 10);
        } catch (ParseException e) {
            return time;
        }
    }

    /** The author fields every post, comment and follow row carries. */
    static void putAuthor(Store store, JsonObject o, long userId) {
        JsonObject u = store.table("user").get(userId);
        if (u == null) return;
        J.copy(u, o, "image", "nickName", "name", "company", "position", "industry", "description", "area");
        J.put(o, "logos", J.s(u, "image"));
    }

    /** A post as ArticleDetailBean / BusinessBean.ItemsBean / ForwardVo read it, for the viewer. */
    static JsonObject view(Store store, JsonObject a, Long viewer) {
        long id = J.l(a, "id");
        long author = J.l(a, "authorId");
        JsonObject o = J.copy(a, new JsonObject(), "id", "atypeId", "authorId", "title", "context", "cover", "img",
                "video", "label", "isDel", "look", "forward", "createTime");
        o.addProperty("articleId", id);
        o.addProperty("state", J.i(a, "isDraft") == 1 ? 0 : 1);
        o.addProperty("likes", likes(store, id));
        o.addProperty("total", comments(store, id));
        o.addProperty("showTime", showTime(J.s(a, "createTime")));
        putAuthor(store, o, author);
        boolean liked = viewer != null && store.table("articleLike").first(x -> J.l(x, "articleId") == id && J.l(x, "accountId") == viewer) != null;
        boolean collected = viewer != null && store.table("articleCollect").first(x -> J.l(x, "articleId") == id && J.l(x, "accountId") == viewer) != null;
        o.addProperty("isLike", liked ? 1 : 0);
        o.addProperty("isCollection", collected ? 1 : 0);
        o.addProperty("isFollow", viewer == null ? 2 : viewer == author ? 0 : follows(store, viewer, author) ? 1 : 2);
        if (J.has(a, "aid")) {
            JsonObject orig = store.table("article").get(J.l(a, "aid"));
            if (orig != null) o.add("forwardVo", view(store, orig, viewer));
        }
        return o;
    }

    static List<JsonObject> views(Store store, List<JsonObject> list, Long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) out.add(view(store, a, viewer));
        return out;
    }

    /** sortType 1 by heat, otherwise newest first. */
    static List<JsonObject> sort(Store store, List<JsonObject> list, int sortType) {
        List<JsonObject> out = J.newestFirst(list);
        if (sortType == 1) out.sort(Comparator.comparingDouble((JsonObject a) -> heat(store, a)).reversed());
        return out;
    }

    /** typeId "1,2" style filter; empty means all kinds. */
    static boolean ofTypes(JsonObject a, List<String> types) {
        if (types.isEmpty()) return true;
        for (String t : types) if (J.eq(a, "atypeId", t)) return true;
        return false;
    }

    static String opt(Req req, String name) {
        String s = req.str(name);
        return s == null || s.trim().isEmpty() || s.equals("null") ? null : s.trim();
    }

    private static JsonObject ownArticle(Store store, Req req, String id) {
        JsonObject a = store.table("article").get(id);
        if (a == null) throw ApiException.fail("内容不存在");
        if (J.l(a, "authorId") != req.userId()) throw ApiException.fail("只能操作自己发布的内容");
        return a;
    }

    private static JsonObject publishedArticle(Store store, String id) {
        JsonObject a = store.table("article").get(id);
        if (a == null || !published(a)) throw ApiException.fail("该内容不存在或已删除");
        return a;
    }

    private static final String[] POST_FIELDS = {"title", "context", "cover", "img", "video", "label"};

    private static void postFields(Req req, JsonObject a) {
        J.copy(req.params(), a, POST_FIELDS);
        int type = req.integer("atypeId", J.i(a, "atypeId"));
        if (type < 1 || type > 5) throw ApiException.fail("未知的发布类型");
        a.addProperty("atypeId", type);
        int draft = req.integer("isDraft", 0) == 1 ? 1 : 0;
        a.addProperty("isDraft", draft);
        if (draft == 0) {
            String title = J.s(a, "title", "").trim();
            String context = J.s(a, "context", "").trim();
            if ((type == 3 || type == 4 || type == 5) && title.isEmpty()) throw ApiException.fail("请输入标题");
            if (type == 2 && J.s(a, "video", "[]").replaceAll("[\\[\\]\" ]", "").isEmpty()) throw ApiException.fail("请添加视频");
            if (type != 2 && title.isEmpty() && context.isEmpty() && !J.has(a, "aid")) throw ApiException.fail("请输入内容");
        }
    }

    /** Posts the viewer chose not to see (type 1 one post, otherwise the whole author). */
    private static Set<String> hidden(Store store, Long viewer, boolean authors) {
        Set<String> out = new HashSet<>();
        if (viewer == null) return out;
        for (JsonObject d : store.table("dislike").where(x -> J.l(x, "accountId") == viewer)) {
            boolean post = J.i(d, "type") == 1;
            if (authors && !post) out.add(J.s(d, "authorId"));
            if (!authors && post) out.add(J.s(d, "articleId"));
        }
        return out;
    }

    /** A comment as CommentItemBean / ItemCommentBean read it. */
    private static JsonObject commentView(Store store, JsonObject c, Long viewer) {
        long id = J.l(c, "id");
        JsonObject o = J.copy(c, new JsonObject(), "id", "articleId", "authorId", "comment", "parentId", "createTime");
        o.addProperty("showTime", showTime(J.s(c, "createTime")));
        putAuthor(store, o, J.l(c, "authorId"));
        List<JsonObject> likes = store.table("commentLike").where(x -> J.l(x, "commentId") == id);
        o.addProperty("likes", likes.size());
        o.addProperty("isLike", viewer != null && likes.stream().anyMatch(x -> J.l(x, "accountId") == viewer) ? 1 : 0);
        o.addProperty("subTotal", replies(store, id).size());
        return o;
    }

    private static List<JsonObject> replies(Store store, long commentId) {
        return store.table("comment").where(x -> J.l(x, "parentId") == commentId);
    }

    private static JsonObject followRow(Store store, JsonObject f, long personId, boolean followed) {
        JsonObject o = J.obj("id", J.l(f, "id"), "accountId", J.l(f, "accountId"), "authorId", J.l(f, "authorId"),
                "time", J.s(f, "time"), "isFollow", followed ? 1 : 0);
        putAuthor(store, o, personId);
        // The fans/follows row shows "name": a person without a real name goes by the nickname.
        if (!J.has(o, "name")) J.put(o, "name", J.s(o, "nickName"));
        return o;
    }

    // ---- routes -------------------------------------------------------------------------------

    @Override
    public void register(Router r, Store store) {
        // publish, edit, delete
        r.post("api/business/article/add", req -> {
            long uid = req.userId();
            JsonObject a = J.obj("authorId", uid, "isDel", 0, "look", 0, "forward", 0);
            String aid = opt(req, "aid");
            JsonObject orig = null;
            if (aid != null) {
                orig = publishedArticle(store, aid);
                if (J.l(orig, "authorId") == uid) throw ApiException.fail("不能转发自己的文章！");
                a.addProperty("aid", J.l(orig, "id"));
            }
            postFields(req, a);
            a.addProperty("createTime", Store.now());
            store.table("article").insert(a);
            if (orig != null && published(a)) orig.addProperty("forward", J.l(orig, "forward") + 1);
            return J.obj("articleId", String.valueOf(J.l(a, "id")), "msg", published(a) ? "发布成功" : "已保存到草稿箱");
        });
        r.post("api/business/article/edit", req -> {
            JsonObject a = ownArticle(store, req, req.need("id", "内容不存在"));
            boolean wasDraft = J.i(a, "isDraft") == 1;
            postFields(req, a);
            if (wasDraft && published(a)) a.addProperty("createTime", Store.now());
            return null;
        });
        r.delete("api/business/article/del", req -> {
            boolean drafts = req.integer("type", 2) == 1;
            for (String id : req.list("ids")) {
                JsonObject a = ownArticle(store, req, id);
                if (drafts) {
                    if (J.i(a, "isDraft") == 1) store.table("article").remove(J.l(a, "id"));
                } else {
                    a.addProperty("isDel", 1);
                }
            }
            return null;
        });

        // lists
        r.getOpen("api/business/article/list", req -> {
            Long viewer = req.userIdOrNull();
            List<String> types = req.list("typeId");
            String label = opt(req, "label");
            String key = opt(req, "key");
            boolean byFriends = req.has("fids");
            Set<String> fids = new HashSet<>(req.list("fids"));
            Set<String> hiddenAuthors = hidden(store, viewer, true);
            Set<String> hiddenPosts = hidden(store, viewer, false);
            List<JsonObject> list = store.table("article").where(a -> published(a) && ofTypes(a, types)
                    && (label == null || label.equals(J.s(a, "label")))
                    && (!byFriends || fids.contains(J.s(a, "authorId")))
                    && !hiddenAuthors.contains(J.s(a, "authorId")) && !hiddenPosts.contains(J.s(a, "id"))
                    && (key == null || J.contains(a, key, "title", "context", "label")));
            Paged p = Paged.of(sort(store, list, req.integer("sortType", 2)), req, 15);
            return J.obj("total", p.total, "totalPage", p.pages, "items", J.arr(views(store, toList(p), viewer)));
        });
        r.getOpen("api/business/article/account/list", req -> {
            Long viewer = req.userIdOrNull();
            long author = req.lng("accountId", viewer == null ? 0 : viewer);
            List<String> types = req.list("typeId");
            List<JsonObject> list = store.table("article").where(a -> published(a) && J.l(a, "authorId") == author && ofTypes(a, types));
            Paged p = Paged.of(sort(store, list, req.integer("sortType", 2)), req, 15);
            return J.obj("total", p.total, "totalPage", p.pages, "items", J.arr(views(store, toList(p), viewer)));
        });
        r.getOpen("api/business/article/hot", req -> {
            Long viewer = req.userIdOrNull();
            List<JsonObject> list = sort(store, store.table("article").where(SocialRoutes::published), 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : toList(Paged.of(list, req, 10))) {
                JsonObject o = view(store, a, viewer);
                if (!J.has(o, "title") || J.s(o, "title").isEmpty()) J.put(o, "title", J.s(a, "context"));
                o.addProperty("heat", (long) heat(store, a));
                out.add(o);
            }
            return J.arr(out);
        });
        r.getOpen("api/business/article/info", req -> {
            Long viewer = req.userIdOrNull();
            JsonObject a = store.table("article").get(req.need("id", "内容不存在"));
            boolean own = a != null && viewer != null && J.l(a, "authorId") == viewer;
            // From a collection (type 1) a deleted post still opens, as the collection list shows it.
            if (a == null || (J.i(a, "isDraft") == 1 && !own) || (J.i(a, "isDel") == 1 && req.integer("type", 0) != 1)) {
                throw ApiException.fail("该内容不存在或已删除");
            }
            if (!own) a.addProperty("look", J.l(a, "look") + 1);
            return view(store, a, viewer);
        });
        r.get("api/business/draft/list", req -> {
            long uid = req.userId();
            List<JsonObject> list = J.newestFirst(store.table("article").where(a -> J.l(a, "authorId") == uid && J.i(a, "isDraft") == 1));
            Paged p = Paged.of(list, req, 15);
            return J.obj("total", p.total, "totalPage", p.pages, "items", J.arr(views(store, toList(p), uid)));
        });
        r.get("api/business/businessBox/num", req -> {
            long uid = req.userId();
            return String.valueOf(store.table("article").where(a -> J.l(a, "authorId") == uid && J.i(a, "isDraft") == 1).size());
        });

        // likes
        r.put("api/business/article/like", req -> {
            // The liker is the account the app sends (accountId); the logged-in user when it sends none.
            long uid = req.lng("accountId", req.userId());
            JsonObject a = publishedArticle(store, req.need("id", "内容不存在"));
            long id = J.l(a, "id");
            if (store.table("articleLike").first(x -> J.l(x, "articleId") == id && J.l(x, "accountId") == uid) != null) {
                throw ApiException.fail("已点赞");
            }
            store.table("articleLike").insert(J.obj("accountId", uid, "articleId", id, "authorId", J.l(a, "authorId"), "time", Store.now()));
            return null;
        });
        r.put("api/business/article/cancel/like/{id}", req -> {
            long uid = req.userId();
            String id = req.str("id");
            JsonObject like = store.table("articleLike").first(x -> J.eq(x, "articleId", id) && J.l(x, "accountId") == uid);
            if (like == null) throw ApiException.fail("还没有点赞");
            store.table("articleLike").remove(J.l(like, "id"));
            return null;
        });

        // comments
        r.post("api/business/comment/add", req -> {
            long uid = req.userId();
            JsonObject a = publishedArticle(store, req.need("articleId", "内容不存在"));
            String text = req.need("comment", "请输入您要评论的内容");
            long parent = 0;
            String pid = opt(req, "parentId");
            if (pid != null) {
                JsonObject p = store.table("comment").get(pid);
                if (p == null || J.l(p, "articleId") != J.l(a, "id")) throw ApiException.fail("评论不存在");
                parent = J.l(p, "parentId") == 0 ? J.l(p, "id") : J.l(p, "parentId");
            }
            store.table("comment").insert(J.obj("articleId", J.l(a, "id"), "authorId", uid, "comment", text,
                    "parentId", parent, "createTime", Store.now()));
            return null;
        });
        r.getOpen("api/business/comment/list", req -> {
            Long viewer = req.userIdOrNull();
            String articleId = req.need("articleId", "内容不存在");
            List<JsonObject> list = J.newestFirst(store.table("comment").where(c -> J.eq(c, "articleId", articleId) && J.l(c, "parentId") == 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : list) {
                JsonObject o = commentView(store, c, viewer);
                List<JsonObject> sub = new ArrayList<>();
                for (JsonObject s : replies(store, J.l(c, "id"))) if (sub.size() < 2) sub.add(commentView(store, s, viewer));
                o.add("subList", J.arr(sub));
                rows.add(o);
            }
            if (req.integer("sortType", 2) == 1) rows = J.byNumber(rows, "likes", true);
            Paged p = Paged.of(rows, req, 15);
            return p.asItems();
        });
        r.getOpen("api/business/comment/detail/list", req -> {
            Long viewer = req.userIdOrNull();
            JsonObject c = store.table("comment").get(req.need("id", "评论不存在"));
            if (c == null) throw ApiException.fail("评论不存在");
            JsonObject o = commentView(store, c, viewer);
            List<JsonObject> sub = new ArrayList<>();
            for (JsonObject s : replies(store, J.l(c, "id"))) sub.add(commentView(store, s, viewer));
            o.add("subList", Paged.of(sub, req, 15).items);
            return o;
        });
        r.put("api/business/comment/edit", req -> {
            long uid = req.userId();
            JsonObject c = store.table("comment").get(req.need("id", "评论不存在"));
            if (c == null) throw ApiException.fail("评论不存在");
            long id = J.l(c, "id");
            if (store.table("commentLike").first(x -> J.l(x, "commentId") == id && J.l(x, "accountId") == uid) != null) {
                throw ApiException.fail("已点赞");
            }
            store.table("commentLike").insert(J.obj("accountId", uid, "commentId", id, "time", Store.now()));
            return null;
        });
        r.put("api/business/comment/cancel", req -> {
            long uid = req.userId();
            String id = req.need("id", "评论不存在");
            JsonObject like = store.table("commentLike").first(x -> J.eq(x, "commentId", id) && J.l(x, "accountId") == uid);
            if (like == null) throw ApiException.fail("还没有点赞");
            store.table("commentLike").remove(J.l(like, "id"));
            return null;
        });

        // collections
        r.post("api/business/collection/add", req -> {
            long uid = req.userId();
            JsonObject a = publishedArticle(store, req.need("articleId", "内容不存在"));
            long id = J.l(a, "id");
            if (J.l(a, "authorId") == uid) throw ApiException.fail("不能收藏自己的文章！");
            if (store.table("articleCollect").first(x -> J.l(x, "articleId") == id && J.l(x, "accountId") == uid) != null) {
                throw ApiException.fail("已收藏");
            }
            store.table("articleCollect").insert(J.obj("accountId", uid, "articleId", id, "time", Store.now()));
            return null;
        });
        r.delete("api/business/collection/del", req -> {
            long uid = req.userId();
            for (String id : req.list("ids")) {
                for (JsonObject c : store.table("articleCollect").where(x -> J.eq(x, "articleId", id) && J.l(x, "accountId") == uid)) {
                    store.table("articleCollect").remove(J.l(c, "id"));
                }
            }
            return null;
        });
        r.get("api/business/article/collection/list", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.newestFirst(store.table("articleCollect").where(x -> J.l(x, "accountId") == uid))) {
                JsonObject a = store.table("article").get(J.l(c, "articleId"));
                if (a != null) out.add(view(store, a, uid));
            }
            return Paged.of(out, req, 15).asItems();
        });

        // follows between users
        r.post("api/business/follow/add", req -> {
            long uid = req.userId();
            JsonObject author = UserRoutes.userById(store, req.need("authorId", "用户不存在"));
            long aid = J.l(author, "id");
            if (aid == uid) throw ApiException.fail("不能关注自己");
            if (follows(store, uid, aid)) throw ApiException.fail("已关注");
            store.table("follow").insert(J.obj("accountId", uid, "authorId", aid, "time", Store.now()));
            return null;
        });
        r.delete("api/business/follow/del", req -> {
            long uid = req.userId();
            for (String a : req.list("authorIds")) {
                JsonObject f = store.table("follow").first(x -> J.l(x, "accountId") == uid && J.eq(x, "authorId", a));
                if (f != null) store.table("follow").remove(J.l(f, "id"));
            }
            return null;
        });
        r.get("api/business/follow/check", req -> {
            long uid = req.userId();
            return follows(store, uid, req.lng("accountId", 0));
        });
        r.get("api/business/follow/list", req -> {
            long owner = req.lng("accountId", req.userId());
            boolean fans = req.integer("type", 1) == 2;
            String key = opt(req, "key");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : J.newestFirst(store.table("follow").where(x -> J.l(x, fans ? "authorId" : "accountId") == owner))) {
                long person = J.l(f, fans ? "accountId" : "authorId");
                JsonObject row = followRow(store, f, person, !fans || follows(store, owner, person));
                if (J.contains(row, key, "nickName", "name", "company", "position")) out.add(row);
            }
            return Paged.of(out, req, 15).asItems();
        });

        // hide, report
        r.post("api/business/dislike/add", req -> {
            long uid = req.userId();
            int type = req.integer("type", 2);
            String articleId = opt(req, "id");
            JsonObject a = articleId == null ? null : store.table("article").get(articleId);
            JsonObject author = store.table("user").get(req.str("authorId", a == null ? null : J.s(a, "authorId")));
            if (type == 1 ? a == null : author == null) throw ApiException.fail("内容不存在");
            if (type != 1 && J.l(author, "id") == uid) throw ApiException.fail("不能屏蔽自己");
            JsonObject d = J.obj("accountId", uid, "type", type, "time", Store.now());
            if (author != null) d.addProperty("authorId", J.l(author, "id"));
            if (a != null) d.addProperty("articleId", J.l(a, "id"));
            store.table("dislike").insert(d);
            return null;
        });
        r.post("api/business/report/add", req -> {
            long uid = req.userId();
            publishedArticle(store, req.need("reportId", "内容不存在"));
            String checked = req.str("checkContext", "").replaceAll("[\\[\\]\" ]", "");
            if (checked.isEmpty()) throw ApiException.fail("请选择您要举报的内容");
            JsonObject rep = J.copy(req.params(), new JsonObject(), "checkContext", "context", "img", "reportId", "type");
            rep.addProperty("accountId", uid);
            rep.addProperty("createTime", Store.now());
            store.table("report").insert(rep);
            return null;
        });

        // a user's card: what UserInfoBean and UserBusinessInfo read
        r.get("api/business/business/info", req -> {
            JsonObject u = UserRoutes.userById(store, req.str("accountId", String.valueOf(req.userId())));
            long id = J.l(u, "id");
            JsonObject o = UserRoutes.info(store, u);
            // A user who has not filled in the business card: area, position and industry empty, as the
            // identity screen leaves them (a recruiter's view of the candidate splits area and shows all three).
            for (String f : new String[]{"area", "position", "industry"}) if (!o.has(f)) o.addProperty(f, "");
            int likes = 0;
            for (JsonObject a : store.table("article").where(a -> J.l(a, "authorId") == id && published(a))) likes += likes(store, J.l(a, "id"));
            o.addProperty("likesNum", String.valueOf(likes));
            o.addProperty("followNum", String.valueOf(store.table("follow").where(f -> J.l(f, "accountId") == id).size()));
            o.addProperty("fansNum", String.valueOf(store.table("follow").where(f -> J.l(f, "authorId") == id).size()));
            o.addProperty("collectionNum", String.valueOf(store.table("articleCollect").where(f -> J.l(f, "accountId") == id).size()));
            // No reviewer stands behind this stand-in: identity labels count as verified once entered.
            o.addProperty("certification", J.s(u, "certificatSign", "").isEmpty() ? 1 : 3);
            return o;
        });

        // invite answerers: people of an industry (the app reads the answer as text)
        r.get("api/user/query/industry", req -> {
            long uid = req.userId();
            String key = opt(req, "key");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : store.table("user").where(u -> J.l(u, "id") != uid && J.contains(u, key, "industry"))) {
                list.add(NetworkRoutes.person(u));
            }
            return Paged.of(list, req, 15).asItems().toString();
        });
    }

    static List<JsonObject> toList(Paged p) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < p.items.size(); i++) out.add(p.items.get(i).getAsJsonObject());
        return out;
    }
}
