package com.zalmedor.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Business circle, network and job flows between two users, driven as the app sends them. */
public class SocialRoutesTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream oldOut;

    @Before
    public void start() throws Exception {
        oldOut = System.out;
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
        System.setOut(oldOut);
    }

    private JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("token", token);
        if (json != null) b.header("Content-Type", "application/json");
        b.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        JsonObject r = JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        return r;
    }

    /** Answers data, after checking code 0. */
    private JsonObject ok(String method, String path, String token, String json) throws Exception {
        JsonObject r = call(method, path, token, json);
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r;
    }

    private String login(String phone) throws Exception {
        call("GET", "api/sms/code?phone=" + phone, "", null);
        Matcher m = Pattern.compile(phone + ": (\\d{6})").matcher(console.toString("UTF-8"));
        m.find();
        ok("POST", "api/user/register", "", "{\"phone\":\"" + phone + "\",\"pass\":\"pw\",\"code\":\"" + m.group(1) + "\"}");
        return ok("POST", "api/auth/accredit", "", "{\"phone\":\"" + phone + "\",\"pass\":\"pw\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    private JsonArray items(JsonObject r) {
        return r.getAsJsonObject("data").getAsJsonArray("items");
    }

    @Test
    public void postPublishedListedLikedCommentedFollowed() throws Exception {
        String a = login("13800000001");
        String b = login("13800000002");
        assertEquals(800, call("POST", "api/business/article/add", "", "{\"atypeId\":1,\"context\":\"x\"}").get("code").getAsInt());
        ok("POST", "api/business/article/add", a, "{\"authorId\":\"1\",\"atypeId\":1,\"context\":\"开业啦\",\"img\":\"[\\\"http://i/1.jpg\\\"]\",\"isDraft\":0}");
        ok("POST", "api/business/article/add", a, "{\"authorId\":\"1\",\"atypeId\":3,\"title\":\"创业心得\",\"context\":\"...\",\"cover\":\"[]\",\"isDraft\":0}");
        ok("POST", "api/business/article/add", a, "{\"authorId\":\"1\",\"atypeId\":1,\"context\":\"草稿\",\"isDraft\":1}");

        JsonArray feed = items(ok("GET", "api/business/article/list?accountId=2&typeId=1,2&sortType=2&page=1&rows=15", b, null));
        assertEquals(1, feed.size());
        JsonObject post = feed.get(0).getAsJsonObject();
        assertEquals("开业啦", post.get("context").getAsString());
        assertEquals(0, post.get("likes").getAsInt());
        assertEquals(2, post.get("isFollow").getAsInt());
        assertEquals(1, items(ok("GET", "api/business/article/list?typeId=3", b, null)).size());
        String id = post.get("id").getAsString();

        ok("PUT", "api/business/article/like", b, "{\"accountId\":\"2\",\"id\":\"" + id + "\"}");
        assertEquals(1, call("PUT", "api/business/article/like", b, "{\"id\":\"" + id + "\"}").get("code").getAsInt());
        ok("POST", "api/business/comment/add", b, "{\"articleId\":\"" + id + "\",\"authorId\":\"2\",\"comment\":\"恭喜\"}");
        ok("POST", "api/business/follow/add", b, "{\"accountId\":\"2\",\"authorId\":\"1\"}");
        JsonObject detail = ok("GET", "api/business/article/info?id=" + id, b, null).getAsJsonObject("data");
        assertEquals(1, detail.get("likes").getAsInt());
        assertEquals(1, detail.get("isLike").getAsInt());
        assertEquals(1, detail.get("total").getAsInt());
        assertEquals(1, detail.get("isFollow").getAsInt());

        // the author sees the comment and the new fan
        JsonArray comments = items(ok("GET", "api/business/comment/list?articleId=" + id + "&sortType=2&page=1&rows=15", a, null));
        assertEquals("恭喜", comments.get(0).getAsJsonObject().get("comment").getAsString());
        JsonArray fans = items(ok("GET", "api/business/follow/list?accountId=1&type=2&page=1&rows=15", a, null));
        assertEquals("2", fans.get(0).getAsJsonObject().get("accountId").getAsString());

        ok("PUT", "api/business/article/cancel/like/" + id, b, null);
        assertEquals(0, ok("GET", "api/business/article/info?id=" + id, b, null).getAsJsonObject("data").get("likes").getAsInt());
        assertEquals("1", ok("GET", "api/business/businessBox/num?accountId=1", a, null).get("data").getAsString());
    }

    @Test
    public void friendRequestAcceptedThenListedOnBothSides() throws Exception {
        String a = login("13800000003");
        String b = login("13800000004");
        ok("POST", "api/user/addFriendApply", a, "{\"accountFirendId\":\"2\",\"accountId\":\"1\",\"friendGroup\":\"同行\",\"friendRemark\":\"\",\"verifyMsg\":\"你好\"}");
        assertEquals("1", ok("GET", "api/user/selectFriendCount?accountId=2", b, null).get("data").getAsString());
        JsonArray pending = items(ok("GET", "api/user/friendApply?page=1&rows=15&applystatu=3&accountId=2", b, null));
        assertEquals(1, pending.size());
        JsonObject req = pending.get(0).getAsJsonObject();
        assertEquals("1", req.get("accountId").getAsString());
        ok("POST", "api/user/addFriend", b, "{\"id\":\"" + req.get("id").getAsString() + "\",\"accountFirendId\":\"1\",\"accountId\":\"2\",\"firendRemark\":\"\",\"groupName\":\"同事\"}");

        assertEquals(0, items(ok("GET", "api/user/friendApply?applystatu=3&accountId=2", b, null)).size());
        assertEquals(1, items(ok("GET", "api/user/friendApply?applystatu=1,2&accountId=2", b, null)).size());
        JsonArray bFriends = items(ok("GET", "api/user/selectFriendGroupBy?groupName=同事&page=1&rows=15&accountId=2", b, null));
        assertEquals("1", bFriends.get(0).getAsJsonObject().get("accountFirendId").getAsString());
        JsonArray aFriends = items(ok("GET", "api/user/selectFriendGroupBy?groupName=同行&page=1&rows=15&accountId=1", a, null));
        assertEquals("2", aFriends.get(0).getAsJsonObject().get("accountFirendId").getAsString());
        assertEquals("2", ok("GET", "api/user/selectFrient/ids?accountId=1", a, null).get("data").getAsString());
    }

    @Test
    public void positionPublishedFoundAndResumeReceived() throws Exception {
        String boss = login("13800000005");
        String seeker = login("13800000006");
        String position = "{\"accountId\":\"1\",\"positionName\":\"Java开发\",\"industry\":\"互联网/IT\",\"salaryRange\":\"10K-20K\","
                + "\"experienceClaim\":\"3-5年\",\"educationClaim\":\"本科\",\"workAddress\":\"广东省-广州市-天河区\",\"resumeMailbox\":\"hr@x.cn\"}";
        assertEquals(1, call("POST", "api/user/addPosition", boss, position).get("code").getAsInt());
        ok("POST", "api/user/addCompany", boss, "{\"name\":\"星火科技\",\"malibox\":\"hr@x.cn\",\"address\":\"广东省-广州市\",\"detailedAddress\":\"路1号\","
                + "\"industry\":\"互联网/IT\",\"developmentStage\":\"A轮\",\"commutingTime\":\"9:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\",\"introduction\":\"软件\"}");
        ok("POST", "api/user/addPosition", boss, position);
        assertEquals(1, ok("GET", "api/user/selectCountPosistion?accountId=1", boss, null).get("data").getAsInt());

        JsonArray found = items(ok("GET", "api/user/search/recommendList?page=1&accountId=2&rows=15&key=java&region=广州市&industry=", seeker, null));
        assertEquals(1, found.size());
        JsonObject p = found.get(0).getAsJsonObject();
        assertEquals("星火科技", p.get("companyName").getAsString());
        assertEquals(0, items(ok("GET", "api/user/search/recommendList?key=java&region=深圳市", seeker, null)).size());
        String pid = p.get("positionId").getAsString();

        ok("POST", "api/user/insert/resume", seeker, "{\"accountId\":\"2\",\"resumeName\":\"我的简历.pdf\",\"resumeUrl\":\"http://f/r.pdf\"}");
        JsonObject resume = ok("GET", "api/user/query/resumeList?accountId=2", seeker, null).getAsJsonArray("data").get(0).getAsJsonObject();
        ok("POST", "api/user/send/resume", seeker, "{\"accountId\":\"2\",\"positionId\":\"" + pid + "\",\"resumeName\":\""
                + resume.get("resumeName").getAsString() + "\",\"resumeUrl\":\"" + resume.get("resumeUrl").getAsString() + "\",\"source\":1}");
        assertEquals(1, call("POST", "api/user/send/resume", seeker, "{\"positionId\":\"" + pid + "\",\"resumeUrl\":\"u\"}").get("code").getAsInt());

        JsonArray received = items(ok("GET", "api/user/query/receiveList?page=1&accountId=1&rows=15&sortTime=0", boss, null));
        assertEquals(1, received.size());
        assertEquals("http://f/r.pdf", received.get(0).getAsJsonObject().get("resumeUrl").getAsString());
        assertEquals(1, items(ok("GET", "api/user/query/sendList?page=1&rows=15&accountId=2&sort=1", seeker, null)).size());
        // taken offline, the position leaves the seeker's search
        ok("GET", "api/user/editPosition?ids=" + pid + "&status=0", boss, null);
        assertEquals(0, items(ok("GET", "api/user/search/recommendList?key=java", seeker, null)).size());
    }
}
