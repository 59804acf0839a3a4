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
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the stand-in on a free loopback port and drives it as the app does. */
public class StubServerTest {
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
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /** The code the server printed for the phone. */
    private String smsCode(String phone) throws Exception {
        assertEquals(0, call("GET", "api/sms/code?phone=" + phone, null, null).get("code").getAsInt());
        Matcher m = Pattern.compile(phone + ": (\\d{6})").matcher(console.toString("UTF-8"));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private String registerAndLogin(String phone) throws Exception {
        String code = smsCode(phone);
        assertEquals(0, call("POST", "api/user/register", null,
                "{\"phone\":\"" + phone + "\",\"pass\":\"pw1\",\"code\":\"" + code + "\",\"loginTerminal\":1}").get("code").getAsInt());
        JsonObject login = call("POST", "api/auth/accredit", null,
                "{\"type\":1,\"loginTerminal\":1,\"phone\":\"" + phone + "\",\"pass\":\"pw1\"}");
        assertEquals(0, login.get("code").getAsInt());
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void registerLoginAndToken() throws Exception {
        // a wrong code is refused
        smsCode("13700000001");
        JsonObject bad = call("POST", "api/user/register", null, "{\"phone\":\"13700000001\",\"pass\":\"pw1\",\"code\":\"x\"}");
        assertEquals(1, bad.get("code").getAsInt());

        String token = registerAndLogin("13700000001");
        // wrong password
        assertEquals(1, call("POST", "api/auth/accredit", null,
                "{\"phone\":\"13700000001\",\"pass\":\"nope\"}").get("code").getAsInt());
        // login by SMS code gives the same user
        String code = smsCode("13700000001");
        JsonObject sms = call("POST", "api/auth/accredit/phone", null,
                "{\"code\":\"" + code + "\",\"loginTerminal\":1,\"phone\":\"13700000001\",\"type\":1}");
        assertEquals(0, sms.get("code").getAsInt());
        JsonObject info = sms.getAsJsonObject("data");
        assertEquals("13700000001", info.get("phone").getAsString());
        assertTrue(info.has("sign"));

        // without a token, and with a made-up one: 800
        assertEquals(800, call("GET", "api/user/detail?uid=1", null, null).get("code").getAsInt());
        assertEquals(800, call("GET", "api/user/detail?uid=1", "nope", null).get("code").getAsInt());
        JsonObject detail = call("GET", "api/user/detail?uid=" + info.get("id").getAsString(), token, null);
        assertEquals(0, detail.get("code").getAsInt());
        assertEquals("13700000001", detail.getAsJsonObject("data").get("phone").getAsString());

        // after logout the token is gone
        call("GET", "api/auth/logout?phone=13700000001", token, null);
        assertEquals(800, call("GET", "api/user/center?userId=1", token, null).get("code").getAsInt());
    }

    @Test
    public void addressAddedThenListed() throws Exception {
        String token = registerAndLogin("13700000002");
        JsonObject add = call("POST", "api/user/address", token,
                "{\"name\":\"张三\",\"phone\":\"13700000002\",\"state\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"address\":\"科技路1号\"}");
        assertEquals(0, add.get("code").getAsInt());
        JsonArray list = call("GET", "api/user/query/address?userId=1", token, null).getAsJsonArray("data");
        assertEquals(1, list.size());
        assertEquals("科技路1号", list.get(0).getAsJsonObject().get("address").getAsString());
        // the first address is the default one, answered as text the app parses itself
        String def = call("GET", "api/user/query/check?userId=1", token, null).get("data").getAsString();
        assertEquals("张三", JsonParser.parseString(def).getAsJsonObject().get("name").getAsString());
        // removed with the app's form body
        String id = list.get(0).getAsJsonObject().get("id").getAsString();
        HttpRequest del = HttpRequest.newBuilder(URI.create(server.baseUrl() + "api/user/address"))
                .header("token", token).header("Content-Type", "application/x-www-form-urlencoded")
                .method("DELETE", HttpRequest.BodyPublishers.ofString("id=" + id)).build();
        http.send(del, HttpResponse.BodyHandlers.ofString());
        assertEquals(0, call("GET", "api/user/query/address?userId=1", token, null).getAsJsonArray("data").size());
    }

    @Test
    public void orderPlacedThenListedByStatus() throws Exception {
        String seller = registerAndLogin("13700000003");
        String code = smsCode("13700000003");
        assertEquals(0, call("GET", "api/shop/business/upgradeApp?phone=13700000003&accountId=1&code=" + code, seller, null)
                .get("code").getAsInt());
        String sid = call("GET", "api/user/detail?uid=1", seller, null).getAsJsonObject("data").get("storeId").getAsString();
        // publishing needs a certified shop
        String goods = "{\"title\":\"代理记账\",\"price\":\"100\",\"storeId\":\"" + sid + "\",\"images\":\"[]\",\"saleable\":1,\"distribution\":2}";
        assertEquals(1, call("POST", "api/item/items", seller, goods).get("code").getAsInt());
        code = smsCode("13700000003");
        assertEquals(0, call("POST", "api/shop/appInsert/certification", seller,
                "{\"authentication\":{\"isCompany\":0,\"own\":\"王五\",\"idCode\":\"1\",\"sources\":\"[]\",\"contactInformation\":\"13700000003\",\"sid\":\"" + sid + "\"},\"code\":\"" + code + "\"}")
                .get("code").getAsInt());
        assertEquals(0, call("POST", "api/item/items", seller, goods).get("code").getAsInt());

        String buyer = registerAndLogin("13700000004");
        JsonArray found = call("GET", "api/item/query/shop/allServe?page=1&rows=10&storeId=" + sid, buyer, null)
                .getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(1, found.size());
        String itemId = found.get(0).getAsJsonObject().get("id").getAsString();
        call("POST", "api/user/address", buyer, "{\"name\":\"李四\",\"phone\":\"13700000004\",\"address\":\"路2号\"}");
        String addressId = call("GET", "api/user/query/address?userId=2", buyer, null).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        String orderlist = "[{\"storeId\":" + sid + ",\"userId\":\"2\",\"addressId\":" + addressId + ",\"postFee\":\"0\","
                + "\"orderDetailsList\":[{\"itemId\":\"" + itemId + "\",\"num\":\"2\",\"prices\":\"100\"}]}]";
        JsonObject body = new JsonObject();
        body.addProperty("orderlist", orderlist);
        JsonObject created = call("POST", "api/order/create", buyer, body.toString());
        assertEquals(0, created.get("code").getAsInt());
        String orderId = created.getAsJsonObject("data").getAsJsonObject("msg").get("orderIds").getAsString();

        // unpaid: listed under status 1 for the buyer and the seller, not under 2
        JsonObject unpaid = call("GET", "api/order/query/user?userId=2&page=1&rows=15&status=1", buyer, null).getAsJsonObject("data");
        assertEquals(1, unpaid.get("total").getAsInt());
        JsonObject order = unpaid.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(orderId, order.get("id").getAsString());
        assertEquals("200.00", order.get("totalPay").getAsString());
        assertEquals(0, call("GET", "api/order/query/user?userId=2&status=2", buyer, null).getAsJsonObject("data").get("total").getAsInt());
        assertEquals(1, call("GET", "api/order/query/user?userId=1&status=1", seller, null).getAsJsonObject("data").get("total").getAsInt());
        // nothing pays it
        assertEquals(1, call("POST", "api/order/wxNotifySignContract", buyer, "{\"orderId\":\"" + orderId + "\"}").get("code").getAsInt());
        // cancelled: moves to status 5
        call("DELETE", "api/order/cancel?id=" + orderId, buyer, null);
        assertEquals(0, call("GET", "api/order/query/user?userId=2&status=1", buyer, null).getAsJsonObject("data").get("total").getAsInt());
        assertEquals(1, call("GET", "api/order/query/user?userId=2&status=5", buyer, null).getAsJsonObject("data").get("total").getAsInt());
    }
}
