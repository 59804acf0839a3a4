/*
 * Registers the seeker and recruiter job routes on a Router, all reading and writing JSON records
 * in Store tables, and most answers are paged with Paged at 15 items each. Ownership is checked by
 * comparing a record's accountId (publisherId or compenyId for some tables) with req.userId()
 * before changes. save inserts when no id is sent and otherwise edits a deep copy, so a failed
 * required-field check leaves the stored record unchanged. List routes join each position with its
 * company and the recruiter's user record through positionView and sort by id, newest first unless
 * asked otherwise. A sent resume is hidden from each side separately and removed once both sides
 * have deleted it.
 */
package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Job seeking and recruiting. Seeker side: job intention, attachment resumes, work and education
 * experience, skills, recommended and searched positions, position detail, collected positions, sent
 * resumes, interview invitations, browse records. Recruiter side: company profile, positions
 * (publish, edit, online/offline, delete), work addresses, received resumes, who looked at a position,
 * talent pool, people search.
 *
 * Tables: "intention", "workExperience", "education", "skill", "resume" (all with accountId = the
 * seeker); "company" (accountId = the owner, CompanyProfileBean fields); "position" (accountId = the
 * recruiter, companyId, the fields PUBLISH_POSITION sends, positionStatus 1 online / 0 offline);
 * "positionFavorite" (accountId, positionId, deliveryStatus); "delivery" (accountId = seeker,
 * positionId, publisherId, companyId, resumeName, resumeUrl, source, seekerDel, recruiterDel);
 * "invitation" (accountId = recruiter, inviteId = seeker, companyId, positionId); "positionInteractive"
 * (accountId = seeker, positionId, publisherId); "workAddress"; "talentPool" (accountId = candidate,
 * compenyId).
 */
public class JobRoutes implements Routes {

    private static final String[] COMPANY_FIELDS = {"name", "malibox", "address", "detailedAddress", "industry",
            "developmentStage", "commutingTime", "offDay", "welfare", "introduction", "logo", "scale", "surroundingsImage"};
    private static final String[] COMPANY_CHECKS = {"name", "请输入公司名称", "malibox", "请输入公司邮箱", "address", "请选择公司地址",
            "detailedAddress", "请输入公司详细地址", "industry", "请选择公司所属行业", "developmentStage", "请选择公司发展阶段",
            "commutingTime", "请选择上下班时间", "offDay", "请选择休息日安排", "welfare", "请添加公司的福利",
            "introduction", "请添加公司公司简介"};
    private static final String[] POSITION_FIELDS = {"accountPhone", "companyName", "companyLogo", "educationClaim",
            "experienceClaim", "industry", "positionDescription", "positionLightspot", "positionName", "salaryRange",
            "workAddress", "resumeMailbox"};
    private static final String[] POSITION_CHECKS = {"positionName", "请输入职位名称", "industry", "请选择行业",
            "salaryRange", "请选择薪资范围", "experienceClaim", "请选择经验要求", "educationClaim", "请选择学历要求",
            "workAddress", "请选择工作地址", "resumeMailbox", "请输入邮箱"};
    private static final String[] WORK_FIELDS = {"companyNuit", "department", "experienceDescription", "jobsNature",
            "position", "workingTime", "resignTime"};
    private static final String[] WORK_CHECKS = {"companyNuit", "请输入公司/单位", "position", "请输入职位", "department", "请输入部门",
            "workingTime", "请选择任职开始时间", "resignTime", "请选择任职结束时间", "jobsNature", "请选择工作性质"};
    private static final String[] EDU_FIELDS = {"school", "specialty", "education", "experienceDescription",
            "admissionTime", "graduationTime"};
    private static final String[] EDU_CHECKS = {"school", "请输入学校名字", "specialty", "请输入专业名字", "education", "请选择学历",
            "admissionTime", "请选择入学时间", "graduationTime", "请选择毕业时间"};
    private static final String[] INTENTION_FIELDS = {"dreamDirection", "dreamPosition", "dreamJobsAddress", "dreamSalary"};
    private static final String[] INTENTION_CHECKS = {"dreamDirection", "请输入期望的行业方向", "dreamPosition", "请输入期望的职位",
            "dreamJobsAddress", "请输入期望的工作地点", "dreamSalary", "请输入期望的薪资"};

    // ---- helpers ----------------------------------------------------------------------------

    /** Fails with the message of the first (field, message) pair whose field is empty in the new record. */
    private static void check(JsonObject record, String[] checks) {
        for (int i = 0; i + 1 < checks.length; i += 2) {
            if (J.s(record, checks[i], "").trim().isEmpty()) throw ApiException.fail(checks[i + 1]);
        }
    }

    /** Insert (no id) or update one of the caller's own records in a per-account table. */
    private static JsonObject save(Store store, Req req, String table, String[] fields, String[] checks) {
        long uid = req.userId();
        String id = SocialRoutes.opt(req, "id");
        JsonObject rec;
        if (id == null) {
            rec = J.obj("accountId", uid, "createTime", Store.now());
        } else {
            rec = own(store, req, table, id);
            rec = rec.deepCopy();
        }
        J.copy(req.params(), rec, fields);
        check(rec, checks);
        rec.addProperty("updateTime", Store.now());
        if (id == null) return store.table(table).insert(rec);
        JsonObject stored = store.table(table).get(id);
        for (String f : rec.keySet()) stored.add(f, rec.get(f));
        return stored;
    }

    private static JsonObject own(Store store, Req req, String table, String id) {
        JsonObject rec = store.table(table).get(id);
        if (rec == null || J.l(rec, "accountId") != req.userId()) throw ApiException.fail("记录不存在");
        return rec;
    }

    private static void removeOwn(Store store, Req req, String table, String ids) {
        for (String id : req.list(ids)) {
            JsonObject rec = store.table(table).get(id);
            if (rec != null && J.l(rec, "accountId") == req.userId()) store.table(table).remove(J.l(rec, "id"));
        }
    }

    static JsonObject companyOf(Store store, long uid) {
        return store.table("company").first(c -> J.l(c, "accountId") == uid);
    }

    private static JsonObject position(Store store, String id) {
        JsonObject p = store.table("position").get(id);
        if (p == null) throw ApiException.fail("职位不存在");
        return p;
    }

    private static JsonObject ownPosition(Store store, Req req, String id) {
        JsonObject p = position(store, id);
        if (J.l(p, "accountId") != req.userId()) throw ApiException.fail("只能操作自己发布的职位");
        return p;
    }

    /**
     * A position with its company and recruiter, in the names PositionItem, PositionDetailInfoBean,
     * RecommendPositionItem, SearchPositionListItem, CollectPositionItem and MyDeliverListItem read.
     */
    static JsonObject positionView(Store store, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("positionId", J.l(p, "id"));
        J.put(o, "phone", J.s(p, "accountPhone"));
        JsonObject c = store.table("company").get(J.l(p, "companyId"));
        if (c != null) {
            J.put(o, "companyName", J.s(c, "name"));
            J.put(o, "companyLogo", J.s(c, "logo"));
            J.put(o, "companyIndustry", J.s(c, "industry"));
            J.copy(c, o, "detailedAddress", "developmentStage", "scale");
        }
        J.put(o, "logo", J.s(o, "companyLogo"));
        J.put(o, "compositionLogo", J.s(o, "companyLogo"));
        JsonObject u = store.table("user").get(J.l(p, "accountId"));
        if (u != null) {
            J.put(o, "image", J.s(u, "image"));
            J.put(o, "name", J.s(u, "name", J.s(u, "nickName")));
            J.put(o, "nickName", J.s(u, "nickName"));
            J.put(o, "recruiterPosition", J.s(u, "position"));
        }
        return o;
    }

    private static List<JsonObject> positionViews(Store store, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) out.add(positionView(store, p));
        return out;
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /** The low end of a salary range like "8K-15K". */
    static double salary(JsonObject p) {
        Matcher m = NUMBER.matcher(J.s(p, "salaryRange", ""));
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** sort 1 newest first, 2 oldest first, 3 salary high to low, 4 salary low to high. */
    private static List<JsonObject> sortPositions(List<JsonObject> list, int sort) {
        List<JsonObject> out = J.newestFirst(list);
        if (sort == 2) out.sort(Comparator.comparingLong(p -> J.l(p, "id")));
        if (sort == 3) out.sort(Comparator.comparingDouble(JobRoutes::salary).reversed());
        if (sort == 4) out.sort(Comparator.comparingDouble(JobRoutes::salary));
        return out;
    }

    /** By time: ascending when the screen's "正序" value is sent, otherwise newest first. */
    private static List<JsonObject> byTime(List<JsonObject> list, boolean ascending) {
        List<JsonObject> out = J.newestFirst(list);
        if (ascending) out.sort(Comparator.comparingLong(x -> J.l(x, "id")));
        return out;
    }

    private static JsonObject items(Paged p) {
        return J.obj("total", p.total, "items", p.items);
    }

    private static JsonObject skillOf(Store store, long uid) {
        return store.table("skill").first(s -> J.l(s, "accountId") == uid);
    }

    // ---- routes -------------------------------------------------------------------------------

    @Override
    public void register(Router r, Store store) {
        registerSeeker(r, store);
        registerRecruiter(r, store);
    }

    private void registerSeeker(Router r, Store store) {
        // job intention
        r.get("api/user/query/intention", req -> {
            long uid = req.lng("accountId", req.userId());
            return store.table("intention").first(x -> J.l(x, "accountId") == uid);
        });
        r.post("api/user/insert/intention", req -> {
            long uid = req.userId();
            JsonObject old = store.table("intention").first(x -> J.l(x, "accountId") == uid);
            if (old != null && SocialRoutes.opt(req, "id") == null) req.body.addProperty("id", J.l(old, "id"));
            save(store, req, "intention", INTENTION_FIELDS, INTENTION_CHECKS);
            return null;
        });

        // resume: personal data, experiences, skills, attachments
        r.get("api/user/query/personalData", req -> {
            long uid = req.lng("accountId", req.userId());
            JsonObject o = new JsonObject();
            J.put(o, "accountSkill", skillOf(store, uid));
            o.add("workExperienceList", J.arr(J.newestFirst(store.table("workExperience").where(x -> J.l(x, "accountId") == uid))));
            o.add("educationExperienceList", J.arr(J.newestFirst(store.table("education").where(x -> J.l(x, "accountId") == uid))));
            return o;
        });
        r.post("api/user/insert/work", req -> {
            save(store, req, "workExperience", WORK_FIELDS, WORK_CHECKS);
            return null;
        });
        r.get("api/user/query/work", req -> own(store, req, "workExperience", req.need("id", "记录不存在")));
        r.delete("api/user/delete/work", req -> {
            removeOwn(store, req, "workExperience", "id");
            return null;
        });
        r.post("api/user/insert/education", req -> {
            save(store, req, "education", EDU_FIELDS, EDU_CHECKS);
            return null;
        });
        r.get("api/user/query/education", req -> own(store, req, "education", req.need("id", "记录不存在")));
        r.delete("api/user/delete/education", req -> {
            removeOwn(store, req, "education", "id");
            return null;
        });
        r.post("api/user/insert/skill", req -> {
            long uid = req.userId();
            String text = req.need("skillDescribe", "请输入技能描述");
            JsonObject s = skillOf(store, uid);
            if (s == null) s = store.table("skill").insert(J.obj("accountId", uid, "createTime", Store.now()));
            s.addProperty("skillDescribe", text);
            return null;
        });
        r.post("api/user/insert/resume", req -> {
            long uid = req.userId();
            String name = req.need("resumeName", "请选择简历文件");
            String url = req.need("resumeUrl", "简历上传失败");
            if (store.table("resume").where(x -> J.l(x, "accountId") == uid).size() >= 3) {
                throw ApiException.fail("最多可上传三份简历附件！");
            }
            store.table("resume").insert(J.obj("accountId", uid, "resumeName", name, "resumeUrl", url, "createTime", Store.now()));
            return null;
        });
        r.get("api/user/query/resumeList", req -> {
            long uid = req.lng("accountId", req.userId());
            return J.arr(J.newestFirst(store.table("resume").where(x -> J.l(x, "accountId") == uid)));
        });
        r.delete("api/user/delete/resume", req -> {
            removeOwn(store, req, "resume", "id");
            return null;
        });

        // finding positions
        // open: the main screen lists them before anyone has logged in
        r.getOpen("api/user/query/recommendList", req -> {
            long uid = req.userIdOrNull() == null ? -1 : req.userIdOrNull();
            JsonObject want = req.integer("type", 1) == 1
                    ? store.table("intention").first(x -> J.l(x, "accountId") == uid) : null;
            List<JsonObject> list = store.table("position").where(p -> J.i(p, "positionStatus") == 1 && J.l(p, "accountId") != uid
                    && (want == null || J.eq(p, "industry", J.s(want, "dreamDirection"))
                    || J.contains(p, J.s(want, "dreamPosition"), "positionName")));
            Paged p = Paged.of(sortPositions(list, req.integer("sort", 1)), req, 15);
            return J.obj("total", p.total, "RecommendList", J.arr(positionViews(store, SocialRoutes.toList(p))));
        });
        r.get("api/user/search/recommendList", req -> {
            long uid = req.userId();
            String key = SocialRoutes.opt(req, "key");
            String region = SocialRoutes.opt(req, "region");
            String industry = SocialRoutes.opt(req, "industry");
            List<JsonObject> list = store.table("position").where(p -> J.i(p, "positionStatus") == 1 && J.l(p, "accountId") != uid
                    && J.contains(p, key, "positionName", "companyName", "positionDescription", "positionLightspot", "industry")
                    && J.contains(p, region, "workAddress") && J.contains(p, industry, "industry"));
            return items(Paged.of(positionViews(store, J.newestFirst(list)), req, 15));
        });
        r.get("api/user/selectPositionDetail", req -> positionView(store, position(store, req.str("positionId"))));
        r.get("api/user/accountCompany/info", req -> {
            JsonObject c = store.table("company").get(req.str("id"));
            if (c == null) throw ApiException.fail("公司信息不存在");
            return c;
        });

        // collected positions
        r.get("api/user/isCollect/position", req -> {
            long uid = req.userId();
            String pid = req.str("positionId");
            boolean has = store.table("positionFavorite").first(x -> J.l(x, "accountId") == uid && J.eq(x, "positionId", pid)) != null;
            return J.obj("isCllect", has ? 1 : 0);
        });
        r.post("api/user/insert/favorites", req -> {
            long uid = req.userId();
            JsonObject p = position(store, req.str("positionId"));
            long pid = J.l(p, "id");
            if (store.table("positionFavorite").first(x -> J.l(x, "accountId") == uid && J.l(x, "positionId") == pid) != null) {
                throw ApiException.fail("已收藏该职位");
            }
            store.table("positionFavorite").insert(J.obj("accountId", uid, "positionId", pid,
                    "deliveryStatus", req.str("deliveryStatus"), "createTime", Store.now()));
            return null;
        });
        r.delete("api/user/delete/favorites", req -> {
            long uid = req.userId();
            // type 1: by position; otherwise by the ids of the collection rows.
            boolean byPosition = req.integer("type", 2) == 1;
            List<String> ids = byPosition ? req.list("positionId") : req.list("ids");
            for (JsonObject f : store.table("positionFavorite").where(x -> J.l(x, "accountId") == uid)) {
                for (String id : ids) if (J.eq(f, byPosition ? "positionId" : "id", id)) store.table("positionFavorite").remove(J.l(f, "id"));
            }
            return null;
        });
        r.get("api/user/query/favoritesList", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : J.newestFirst(store.table("positionFavorite").where(x -> J.l(x, "accountId") == uid))) {
                JsonObject p = store.table("position").get(J.l(f, "positionId"));
                if (p == null) continue;
                JsonObject o = positionView(store, p);
                o.addProperty("id", J.l(f, "id"));
                out.add(o);
            }
            return items(Paged.of(out, req, 15));
        });

        // sending resumes
        r.post("api/user/send/resume", req -> {
            long uid = req.userId();
            JsonObject p = position(store, req.need("positionId", "职位不存在"));
            long pid = J.l(p, "id");
            if (J.i(p, "positionStatus") != 1) throw ApiException.fail("该职位已下线");
            if (J.l(p, "accountId") == uid) throw ApiException.fail("不能投递自己发布的职位");
            String url = req.need("resumeUrl", "请选择简历");
            if (store.table("delivery").first(x -> J.l(x, "accountId") == uid && J.l(x, "positionId") == pid && J.i(x, "seekerDel") == 0) != null) {
                throw ApiException.fail("您已投递过该职位");
            }
            store.table("delivery").insert(J.obj("accountId", uid, "positionId", pid, "publisherId", J.l(p, "accountId"),
                    "companyId", J.l(p, "companyId"), "resumeName", req.str("resumeName", ""), "resumeUrl", url,
                    "source", req.integer("source", 1), "seekerDel", 0, "recruiterDel", 0, "createTime", Store.now()));
            return null;
        });
        r.get("api/user/query/sendList", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : byTime(store.table("delivery").where(x -> J.l(x, "accountId") == uid && J.i(x, "seekerDel") == 0),
                    req.integer("sort", 1) == 0)) {
                JsonObject p = store.table("position").get(J.l(d, "positionId"));
                // A position the recruiter has deleted is left out, as in the collected positions.
                if (p == null) continue;
                JsonObject o = positionView(store, p);
                J.copy(d, o, "id", "positionId", "companyId", "resumeName", "resumeUrl", "createTime");
                out.add(o);
            }
            return items(Paged.of(out, req, 15));
        });

        // invitations received
        r.get("api/user/query/list", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject inv : byTime(store.table("invitation").where(x -> J.l(x, "inviteId") == uid), req.integer("sortTime", 1) == 0)) {
                JsonObject p = store.table("position").get(J.l(inv, "positionId"));
                // An invitation to a position the recruiter has since deleted is left out.
                if (p == null && inv.has("positionId")) continue;
                JsonObject o = p == null ? new JsonObject() : positionView(store, p);
                JsonObject c = store.table("company").get(J.l(inv, "companyId"));
                if (c != null) {
                    J.put(o, "companyName", J.s(c, "name"));
                    J.put(o, "companyImage", J.s(c, "logo"));
                    // An invitation without a position (from the talent pool): the company's address, in the
                    // "province-city-county-detail" form the position screens write and the list splits.
                    if (p == null) J.put(o, "workAddress", J.s(c, "address") + "-" + J.s(c, "detailedAddress"));
                }
                JsonObject recruiter = store.table("user").get(J.l(inv, "accountId"));
                if (recruiter != null) {
                    J.put(o, "image", J.s(recruiter, "image"));
                    J.put(o, "name", J.s(recruiter, "name", J.s(recruiter, "nickName")));
                    J.put(o, "nickName", J.s(recruiter, "nickName"));
                }
                J.copy(inv, o, "id", "accountId", "accountPhone", "companyId", "positionId", "createTime");
                out.add(o);
            }
            return items(Paged.of(out, req, 15));
        });
        r.delete("api/user/delReceivedInvitation", req -> {
            long uid = req.userId();
            for (String id : req.list("ids")) {
                JsonObject inv = store.table("invitation").get(id);
                if (inv != null && (J.l(inv, "inviteId") == uid || J.l(inv, "accountId") == uid)) store.table("invitation").remove(J.l(inv, "id"));
            }
            return null;
        });

        // browse record
        r.post("api/user/add/positionInteractive", req -> {
            long uid = req.userId();
            JsonObject p = position(store, req.need("positionId", "职位不存在"));
            long pid = J.l(p, "id");
            if (J.l(p, "accountId") == uid) return null;
            JsonObject old = store.table("positionInteractive").first(x -> J.l(x, "accountId") == uid && J.l(x, "positionId") == pid);
            if (old != null) store.table("positionInteractive").remove(J.l(old, "id"));
            store.table("positionInteractive").insert(J.obj("accountId", uid, "accountName", req.str("accountName"),
                    "accountPhone", req.str("accountPhone"), "positionId", pid, "publisherId", J.l(p, "accountId"),
                    "createTime", Store.now()));
            return null;
        });
    }

    private void registerRecruiter(Router r, Store store) {
        // company
        r.get("api/user/company/info", req -> companyOf(store, req.lng("accountId", req.userId())));
        r.post("api/user/addCompany", req -> {
            long uid = req.userId();
            if (companyOf(store, uid) != null) throw ApiException.fail("公司信息已存在");
            req.body.remove("id");
            req.query.remove("id");
            save(store, req, "company", COMPANY_FIELDS, COMPANY_CHECKS);
            return null;
        });
        r.put("api/user/editCompany", req -> {
            JsonObject c = companyOf(store, req.userId());
            if (c == null) throw ApiException.fail("公司信息不存在");
            req.body.addProperty("id", J.l(c, "id"));
            save(store, req, "company", COMPANY_FIELDS, COMPANY_CHECKS);
            return null;
        });

        // positions
        r.post("api/user/addPosition", req -> {
            long uid = req.userId();
            JsonObject c = companyOf(store, uid);
            if (c == null) throw ApiException.fail("请先完善公司信息");
            JsonObject p = J.obj("accountId", uid, "companyId", J.l(c, "id"), "positionStatus", 1);
            J.copy(req.params(), p, POSITION_FIELDS);
            check(p, POSITION_CHECKS);
            p.addProperty("createTime", Store.now());
            store.table("position").insert(p);
            return null;
        });
        r.put("api/user/updatePosition", req -> {
            JsonObject p = ownPosition(store, req, req.need("id", "职位不存在"));
            JsonObject n = p.deepCopy();
            J.copy(req.params(), n, POSITION_FIELDS);
            check(n, POSITION_CHECKS);
            for (String f : n.keySet()) p.add(f, n.get(f));
            p.addProperty("updateTime", Store.now());
            return null;
        });
        r.get("api/user/accountPosition/list", req -> {
            long viewer = req.userId();
            long owner = req.lng("accountId", viewer);
            String status = owner == viewer ? SocialRoutes.opt(req, "positionStatus") : "1";
            List<JsonObject> list = store.table("position").where(p -> J.l(p, "accountId") == owner
                    && (status == null || J.eq(p, "positionStatus", status)));
            return items(Paged.of(positionViews(store, J.newestFirst(list)), req, 15));
        });
        r.get("api/user/editPosition", req -> {
            int status = req.integer("status", -1);
            if (status != 0 && status != 1) throw ApiException.fail("职位状态错误");
            List<String> ids = req.list("ids");
            if (ids.isEmpty()) throw ApiException.fail("请至少选择一个职位");
            for (String id : ids) ownPosition(store, req, id).addProperty("positionStatus", status);
            return null;
        });
        r.delete("api/user/delPosition", req -> {
            List<String> ids = req.list("ids");
            if (ids.isEmpty()) throw ApiException.fail("请至少选择一个职位");
            for (String id : ids) store.table("position").remove(J.l(ownPosition(store, req, id), "id"));
            return null;
        });
        r.getOpen("api/user/selectCountPosistion", req -> {
            Long me = req.userIdOrNull();
            long uid = req.lng("accountId", me == null ? -1 : me);
            return store.table("position").where(p -> J.l(p, "accountId") == uid && J.i(p, "positionStatus") == 1).size();
        });

        // work addresses
        String[] addrFields = {"workAddress", "detailedAddress"};
        String[] addrChecks = {"workAddress", "请选择所在城市", "detailedAddress", "请输入详细地址"};
        r.post("api/user/add/workAddress", req -> {
            req.body.remove("id");
            save(store, req, "workAddress", addrFields, addrChecks);
            return null;
        });
        r.post("api/user/edit/workAddress", req -> {
            req.need("id", "地址不存在");
            save(store, req, "workAddress", addrFields, addrChecks);
            return null;
        });
        r.delete("api/user/del/workAddress", req -> {
            removeOwn(store, req, "workAddress", "ids");
            return null;
        });
        r.get("api/user/workAddress/list", req -> {
            long uid = req.userId();
            return items(Paged.of(J.newestFirst(store.table("workAddress").where(x -> J.l(x, "accountId") == uid)), req, 15));
        });

        // received resumes
        r.get("api/user/query/receiveList", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : byTime(store.table("delivery").where(x -> J.l(x, "publisherId") == uid && J.i(x, "recruiterDel") == 0),
                    req.integer("sortTime", 0) == 1)) {
                JsonObject o = J.copy(d, new JsonObject(), "id", "accountId", "positionId", "resumeName", "resumeUrl", "createTime", "source");
                JsonObject seeker = store.table("user").get(J.l(d, "accountId"));
                if (seeker != null) J.put(o, "accountImage", J.s(seeker, "image"));
                JsonObject p = store.table("position").get(J.l(d, "positionId"));
                if (p != null) J.put(o, "positionName", J.s(p, "positionName"));
                out.add(o);
            }
            return items(Paged.of(out, req, 15));
        });
        r.delete("api/user/delete/deliveryResume", req -> {
            long uid = req.userId();
            // type 1: the recruiter removes received resumes; 2: the seeker removes sent ones.
            boolean recruiter = req.integer("type", 2) == 1;
            for (String id : req.list("ids")) {
                JsonObject d = store.table("delivery").get(id);
                if (d == null || J.l(d, recruiter ? "publisherId" : "accountId") != uid) continue;
                d.addProperty(recruiter ? "recruiterDel" : "seekerDel", 1);
                if (J.i(d, "recruiterDel") == 1 && J.i(d, "seekerDel") == 1) store.table("delivery").remove(J.l(d, "id"));
            }
            return null;
        });

        // invitations sent
        r.post("api/user/addReceivedInvitation", req -> {
            long uid = req.userId();
            JsonObject seeker = UserRoutes.userById(store, req.need("inviteId", "用户不存在"));
            if (J.l(seeker, "id") == uid) throw ApiException.fail("不能邀请自己");
            JsonObject c = companyOf(store, uid);
            if (c == null) throw ApiException.fail("请先完善公司信息");
            JsonObject inv = J.obj("accountId", uid, "accountPhone", req.str("accountPhone"), "companyId", J.l(c, "id"),
                    "inviteId", J.l(seeker, "id"), "createTime", Store.now());
            String pid = SocialRoutes.opt(req, "positionId");
            if (pid != null) inv.addProperty("positionId", J.l(ownPosition(store, req, pid), "id"));
            store.table("invitation").insert(inv);
            return null;
        });

        // who looked at my positions
        r.get("api/user/positionInterctive/list", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : byTime(store.table("positionInteractive").where(i -> J.l(i, "publisherId") == uid),
                    req.integer("sortTime", 1) == 0)) {
                JsonObject p = store.table("position").get(J.l(x, "positionId"));
                // A visit to a position the recruiter has since deleted is left out, as in the deliveries and invitations.
                if (p == null) continue;
                JsonObject o = positionView(store, p);
                JsonObject seeker = store.table("user").get(J.l(x, "accountId"));
                J.put(o, "image", seeker == null ? null : J.s(seeker, "image"));
                J.put(o, "name", seeker == null ? J.s(x, "accountName") : J.s(seeker, "name", J.s(seeker, "nickName")));
                J.put(o, "phone", seeker == null ? J.s(x, "accountPhone") : J.s(seeker, "phone"));
                J.copy(x, o, "id", "accountId", "positionId", "createTime");
                out.add(o);
            }
            return items(Paged.of(out, req, 15));
        });
        r.delete("api/user/del/positionInteractive", req -> {
            long uid = req.userId();
            for (String id : req.list("ids")) {
                JsonObject x = store.table("positionInteractive").get(id);
                if (x != null && J.l(x, "publisherId") == uid) store.table("positionInteractive").remove(J.l(x, "id"));
            }
            return null;
        });

        // talent pool
        r.post("api/user/addTelnetPool", req -> {
            long uid = req.userId();
            JsonObject c = companyOf(store, uid);
            if (c == null) throw ApiException.fail("请先完善公司信息");
            long cid = J.l(c, "id");
            JsonObject person = UserRoutes.userById(store, req.need("accountId", "用户不存在"));
            long pid = J.l(person, "id");
            if (store.table("talentPool").first(x -> J.l(x, "compenyId") == cid && J.l(x, "accountId") == pid) != null) {
                throw ApiException.fail("已在人才库中");
            }
            store.table("talentPool").insert(J.obj("accountId", pid, "compenyId", cid, "createTime", Store.now()));
            return null;
        });
        r.get("api/user/accountTelentPool/list", req -> {
            JsonObject c = companyOf(store, req.userId());
            if (c == null) throw ApiException.fail("请先完善公司信息");
            long cid = J.l(c, "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : J.newestFirst(store.table("talentPool").where(x -> J.l(x, "compenyId") == cid))) {
                JsonObject u = store.table("user").get(J.l(t, "accountId"));
                JsonObject o = u == null ? new JsonObject() : J.copy(u, new JsonObject(), "image", "name", "nickName", "phone");
                o.addProperty("accountId", J.l(t, "accountId"));
                o.addProperty("talentId", J.l(t, "id"));
                o.addProperty("compenyId", cid);
                out.add(o);
            }
            return items(Paged.of(out, req, 15));
        });
        r.delete("api/user/delTelentPool", req -> {
            JsonObject c = companyOf(store, req.userId());
            for (String id : req.list("ids")) {
                JsonObject t = store.table("talentPool").get(id);
                if (t != null && c != null && J.l(t, "compenyId") == J.l(c, "id")) store.table("talentPool").remove(J.l(t, "id"));
            }
            return null;
        });

        // people search for recruiters
        r.get("api/user/selectNetwork", req -> {
            long uid = req.userId();
            String key = SocialRoutes.opt(req, "key");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : NetworkRoutes.people(store, uid, null, SocialRoutes.opt(req, "area"), SocialRoutes.opt(req, "industry"))) {
                JsonObject s = skillOf(store, J.l(p, "id"));
                J.put(p, "skillDescribe", s == null ? "" : J.s(s, "skillDescribe"));
                if (J.contains(p, key, "nickName", "name", "company", "position", "skillDescribe")) out.add(p);
            }
            return items(Paged.of(out, req, 15));
        });
    }
}
