package com.zalmedor.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Demands from publishing to the task states, and programme applications, driven as the app does. */
public class DemandRoutesTest {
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
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        if (token != null) b.header("token", token);
        if (json != null) b.header("Content-Type", "application/json");
        b.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject data(String method, String path, String token, String json) throws Exception {
        JsonObject r = call(method, path, token, json);
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r.has("data") && r.get("data").isJsonObject() ? r.getAsJsonObject("data") : r;
    }

    private String smsCode(String phone) throws Exception {
        call("GET", "api/sms/code?phone=" + phone, null, null);
        Matcher m = Pattern.compile(phone + ": (\\d{6})").matcher(console.toString("UTF-8"));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private String login(String phone) throws Exception {
        data("POST", "api/user/register", null, "{\"phone\":\"" + phone + "\",\"pass\":\"pw\",\"code\":\"" + smsCode(phone) + "\"}");
        return data("POST", "api/auth/accredit", null, "{\"type\":1,\"phone\":\"" + phone + "\",\"pass\":\"pw\"}").get("token").getAsString();
    }

    private static String q(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private String publish(String token) throws Exception {
        String tomorrow = new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis() + 86_400_000L));
        data("POST", "api/operate/add/demand", token, "{\"demandDepict\":\"公司LOGO设计\",\"demandSpecificDepict\":\"简约风格\","
                + "\"depictImages\":\"\",\"publisherName\":\"张三\",\"telephone\":\"13800000001\",\"wechat\":\"\",\"rewardAmount\":\"500\","
                + "\"industryName\":\"LOGO设计\",\"industryId\":\"0\",\"cutoffTime\":\"" + tomorrow + "\",\"region\":\"广州市_\",\"publisherId\":\"1\"}");
        return data("GET", "api/operate/demandPublish/list?accountId=1&status=2&demandStatus=2&page=1&rows=10", token, null)
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void demandListedSearchedBidAndPicked() throws Exception {
        String owner = login("13800000001");
        String id = publish(owner);
        String bidder = login("13800000002");
        // listed in the square and found by search (title and category), not by another category
        JsonArray square = call("GET", "api/operate/random/demand?accountId=2&page=1&rows=100", bidder, null).getAsJsonArray("data");
        assertEquals(id, square.get(0).getAsJsonObject().get("id").getAsString());
        String search = "{\"region\":\"广州市\",\"title\":\"LOGO\",\"categoryName\":\"设计\",\"page\":\"1\",\"rows\":\"10\"}";
        assertEquals(1, data("PUT", "api/operate/select/demand", bidder, search).get("total").getAsInt());
        assertEquals(0, data("PUT", "api/operate/select/demand", bidder, "{\"categoryName\":\"开发\"}").get("total").getAsInt());

        // bidding needs an authentication first (40004 opens the app's authentication dialog)
        String bid = "{\"accountId\":\"2\",\"annex\":\"\",\"demandId\":\"" + id + "\",\"introductory\":\"五年设计经验\",\"name\":\"李四\",\"telephone\":\"13800000002\"}";
        assertEquals(40004, call("POST", "api/operate/add/demand/bidding", bidder, bid).get("code").getAsInt());
        data("POST", "api/operate/add/userAuth", bidder, "{\"accountId\":\"2\",\"name\":\"李四\",\"idCard\":\"440100199001011234\",\"sex\":\"1\",\"verificationMethod\":\"1\"}");
        data("POST", "api/operate/add/demand/bidding", bidder, bid);
        assertEquals(1, data("GET", "api/operate/demandPublish/info?id=" + id + "&filter=&accountId=2", bidder, null).get("isTender").getAsInt());

        // the publisher sees the bid, on the demand and among bids received; others may not list it
        JsonObject got = data("GET", "api/operate/demandTender/list?page=1&rows=100&demandId=" + id + "&accountId=", owner, null);
        JsonObject t = got.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("2", t.get("accountId").getAsString());
        assertEquals(1, data("GET", "api/operate/demandTender/list?page=1&rows=10&demandId=&accountId=1", owner, null).get("total").getAsInt());
        assertEquals(1, call("GET", "api/operate/demandTender/list?page=1&rows=100&demandId=" + id, bidder, null).get("code").getAsInt());

        // picking the bidder: a pay request for the escrow, which stays unpaid; the demand is choosing
        JsonObject pay = data("PUT", "api/operate/demand/hosting/money", owner, "{\"demandId\":\"" + id + "\",\"paymentAmount\":\"500.00\","
                + "\"signatoryTenderId\":\"" + t.get("tenderId").getAsString() + "\",\"takerId\":\"2\"}");
        assertTrue(pay.getAsJsonObject("msg").has("prepayid"));
        assertEquals("1", data("GET", "api/operate/demandPublish/info?id=" + id, owner, null).get("demandStatus").getAsString());
        // the bidder's bid shows as picked (filter 5 = tenderStatus 4), and the demand is in their sign-ups
        JsonObject mine = data("GET", "api/operate/select/tender/status?accountId=2&page=1&rows=10&tenderStatus=5", bidder, null);
        assertEquals("4", mine.getAsJsonArray("items").get(0).getAsJsonObject().get("tenderStatus").getAsString());
        assertEquals(1, data("GET", "api/operate/demandPublish/list?accountId=2&status=1&demandStatus=1", bidder, null).get("total").getAsInt());
        // no escrow paid: the task cannot start
        assertEquals(1, call("GET", "api/operate/update/demand/status/?demandId=" + id + "&demandStatus=2", bidder, null).get("code").getAsInt());
    }

    @Test
    public void taskStatesAfterEscrowPaid() throws Exception {
        String owner = login("13800000003");
        String id = publish(owner);
        String taker = login("13800000004");
        data("POST", "api/operate/add/userAuth", taker, "{\"name\":\"王五\",\"idCard\":\"1\",\"verificationMethod\":\"2\"}");
        data("POST", "api/operate/add/demand/bidding", taker, "{\"demandId\":\"" + id + "\",\"introductory\":\"x\",\"name\":\"王五\",\"telephone\":\"13800000004\"}");
        String tid = data("GET", "api/operate/demandPublish/info?id=" + id, taker, null).get("tenderId").getAsString();
        data("PUT", "api/operate/demand/hosting/money", owner, "{\"demandId\":\"" + id + "\",\"paymentAmount\":\"500\",\"signatoryTenderId\":\"" + tid + "\",\"takerId\":\"2\"}");
        // what a payment service would do: the escrow is paid and the task waits to start
        JsonObject d = server.store.table("demand").get(id);
        server.store.table("demandEscrow").get(d.get("orderId").getAsLong()).addProperty("status", 2);
        d.addProperty("demandStatus", "2");

        String status = "api/operate/update/demand/status/?demandId=" + id + "&demandStatus=";
        assertEquals(1, call("GET", status + "2", owner, null).get("code").getAsInt()); // only the taker starts
        data("GET", status + "2", taker, null);
        data("GET", "api/operate/update/demand/verify?demandId=" + id, taker, null);
        data("GET", status + "4", owner, null); // rejected: the taker submits again
        assertEquals(2, data("GET", "api/operate/demandPublish/info?id=" + id, owner, null).get("verifyStatus").getAsInt());
        data("GET", "api/operate/update/demand/verify?demandId=" + id, taker, null);
        data("GET", status + "3", owner, null);
        assertEquals("5", data("GET", "api/operate/demandPublish/info?id=" + id, owner, null).get("demandStatus").getAsString());
        assertEquals(1, data("GET", "api/operate/demandPublish/list?accountId=1&status=2&demandStatus=6", owner, null).get("total").getAsInt());
        assertEquals("500.00", server.store.table("user").get(2).get("walletBalance").getAsString());
        assertEquals(1, data("GET", "api/operate/select/taker?accountId=2", owner, null).get("successNumber").getAsInt());
    }

    @Test
    public void programmeApplicationStored() throws Exception {
        JsonObject list = data("GET", "api/operate/select/project?page=1&rows=10&firstCategories=0&investmentRegion=" + q("广州"), null, null);
        JsonObject p = list.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(0, p.get("applyLeague").getAsInt());
        String form = "{\"name\":\"赵六\",\"phone\":\"13800000005\",\"projectName\":\"火锅\",\"leaveWord\":\"想了解加盟\","
                + "\"storeId\":\"1\",\"projectId\":\"" + p.get("id").getAsString() + "\",\"code\":\"";
        assertEquals(1, call("POST", "api/operate/insert/league", null, form + "000000\"}").get("code").getAsInt());
        data("POST", "api/operate/insert/league", null, form + smsCode("13800000005") + "\"}");
        assertEquals(1, server.store.table("league").size());
        assertEquals(1, data("GET", "api/operate/select/project/details?id=" + p.get("id").getAsString(), null, null)
                .get("applyLeague").getAsInt());
    }
}
