/*
 * Runs the goods detail screen against the test server's seeded goods and checks what each action
 * leaves behind. That covers the intents started for chat and shop, the footprint and favourite
 * rows in collection, the share dialog and clipboard, and the cart and order records. It also
 * covers the refusals for one's own goods and for unknown goods. Each test uses its own new
 * account, so records are matched on that user id. open waits for the goods name to load, tap runs
 * queued main-thread work after a click, and pop reads the screen's private specification pop so a
 * test can work inside it or show it never opened.
 */
package com.zalmedor.modules.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.modules.im.activity.ChatActivity;
import com.zalmedor.modules.shop.activity.ShopActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.view.GoodsSpecificationPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Goods detail (contact the seller, go to the shop), collect / uncollect, share, add to
 * the cart with a specification, buy now: the seeded goods 1 of the platform's shop 1.
 */
@RunWith(AppTestRunner.class)
public class GoodsDetailActivityJobTest {

    /**
     * Passes the shop and goods ids as string extras, then waits until the goods name is non-empty
     * so callers start from a loaded page.
     */
    static GoodsDetailActivity open(String shopId, String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra(GoodsDetailActivity.SHOP_ID, shopId);
        intent.putExtra(GoodsDetailActivity.GOODS_ID, goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_goods_name);
        JobTestSupport.waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    /**
     * Idling after the click runs what the click posted, so toasts, dialogs and started activities
     * are in place when the caller asserts.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * user_id is stored as a string and parsed to match the numeric userId fields in server
     * records.
     */
    static long userId() {
        return Long.parseLong((String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("user_id", ""));
    }

    /**
     * Returns the first collection record matching user, type and item, or null if none matches.
     * The tests use type 2 for a footprint and type 1 for a favourite.
     */
    static JsonObject collection(long uid, int type, long itemId) {
        return JobTestSupport.SERVER.store.table("collection").first(c -> c.get("userId").getAsLong() == uid
                && c.get("type").getAsInt() == type && c.get("itemId").getAsLong() == itemId);
    }

    /** The specification pop the detail screen opened. */
    static GoodsSpecificationPop pop(GoodsDetailActivity detail) throws Exception {
        // The field is private, so it is read by reflection. getDeclaredField throws if no field
        // by that name exists, and the value is null while the screen has not set it.
        Field f = GoodsDetailActivity.class.getDeclaredField("pop");
        f.setAccessible(true);
        return (GoodsSpecificationPop) f.get(detail);
    }

    @Test
    public void detailContactShopCollectAndShare() throws Exception {
        JobTestSupport.registerAndLogin("13750001701", "abc123456");
        long uid = userId();
        GoodsDetailActivity detail = open("1", "1");
        assertEquals("变频空调 1.5匹 新一级能效", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("示例平台自营店", ((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());
        // The view is recorded as a footprint (type 2).
        JobTestSupport.waitUntil(() -> collection(uid, 2, 1) != null);

        tap(detail.findViewById(R.id.ll_customer_service));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the shop id as an int, while the shop screen gets it as a string
        // under its own key, so each is read with the matching getter.
        assertEquals(1, chat.getIntExtra("shop_id", 0));
        tap(detail.findViewById(R.id.ll_shop));
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra(ShopActivity.SHOP_ID));

        // Collect (POST api/user/collection), then uncollect (DELETE "/api/user/collection").
        tap(detail.findViewById(R.id.iv_collect));
        // The wait is on the toast and the record check follows. Together they require both the
        // feedback and the type 1 record for goods 1, and after the second tap that record must be
        // gone.
        JobTestSupport.waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(collection(uid, 1, 1));
        tap(detail.findViewById(R.id.iv_collect));
        JobTestSupport.waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(collection(uid, 1, 1));

        // Share; WeChat is not installed here, the link is copied.
        tap(detail.findViewById(R.id.iv_share));
        // The share dialog is the latest dialog that is showing. Both entries are then tapped on
        // this same instance.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.ll_wx));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        tap(share.findViewById(R.id.ll_link));
        assertEquals("下载链接已复制到剪切板，请在浏览器中打开链接", ShadowToast.getTextOfLatestToast());
        // The link is read back from the first item of the clipboard's primary clip.
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.shop.example/api/auth/downloadApk",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void addToCartWithSpecificationAndBuyNow() throws Exception {
        JobTestSupport.registerAndLogin("13750001702", "abc123456");
        long uid = userId();
        GoodsDetailActivity detail = open("1", "1");

        // The second specification (1.5匹 金色, 2699) into the cart.
        tap(detail.findViewById(R.id.bt_add_goods_car));
        // The pop opened by the add-to-cart tap is read back. Its specification list is laid out
        // so row views exist, and child 1, the second option, is tapped before confirming.
        GoodsSpecificationPop pop = pop(detail);
        RecyclerView specs = pop.getContentView().findViewById(R.id.rv_specification);
        specs.measure(0, 0);
        specs.layout(0, 0, 1000, 1000);
        tap(specs.getChildAt(1).findViewById(R.id.tv));
        tap(pop.getContentView().findViewById(R.id.bt_confirm));
        JobTestSupport.waitUntil(() -> "已添加到备选！".equals(ShadowToast.getTextOfLatestToast()));
        // This new account has only one cart line, so first() returns the line just added. Its
        // checkParams and prices come from the chosen option.
        JsonObject cart = JobTestSupport.SERVER.store.table("cart").first(c -> c.get("userId").getAsLong() == uid);
        assertEquals("1.5匹 金色", cart.get("checkParams").getAsString());
        assertEquals("2699", cart.get("prices").getAsString());

        // Buy now opens the order page with the chosen specification.
        tap(detail.findViewById(R.id.bt_buy));
        // The pop is read through the field again, not from the earlier reference, so the confirm
        // goes to whichever pop the buy tap left there, with no option tapped first.
        tap(pop(detail).getContentView().findViewById(R.id.bt_confirm));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        assertEquals("1.5匹 白色", ((TextView) page.findViewById(R.id.tv_parameter)).getText().toString());
        // No address yet: paying is refused.
        JobTestSupport.waitUntil(() -> page.findViewById(R.id.tv_no_address_tip).getVisibility() == View.VISIBLE);
        tap(page.findViewById(R.id.bt_pay));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // With an address (setup; the address screen adds one through the app) the order is created and stays unpaid.
        String token = (String) new SharedPreferencesHelper(page).get(SpKey.TOKEN, "");
        // The address is posted straight to the API with the token the app stored, because this
        // account has none yet.
        JobTestSupport.call("POST", "api/user/address", "{\"name\":\"李买家\",\"phone\":\"13750001702\","
                + "\"state\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"address\":\"南山大道2号\"}", token);
        // A second order page is built from the same intent so it loads again and picks up the new
        // address.
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        TextView consignee = again.findViewById(R.id.tv_consignee);
        JobTestSupport.waitUntil(() -> "李买家".equals(consignee.getText().toString()));
        tap(again.findViewById(R.id.bt_pay));
        JobTestSupport.waitUntil(() -> "您手机未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // has() skips orders without userId. Status 1 with a null paymentTime is the unpaid state.
        JsonObject placed = JobTestSupport.SERVER.store.table("order").first(o -> o.has("userId")
                && o.get("userId").getAsLong() == uid);
        assertNotNull(placed);
        assertEquals(1, placed.get("status").getAsInt());
        assertNull(placed.get("paymentTime"));
    }

    @Test
    public void ownGoodsCannotBeAddedOrBought() throws Exception {
        // Setup: the user owns a shop with goods (opening a shop is the mine area's job).
        JobTestSupport.register("13750001703", "abc123456");
        // Only register is called here. The app logs in later through the login screen, after the
        // shop and goods exist.
        JsonObject owner = JobTestSupport.SERVER.store.table("user").first(u -> u.has("phone")
                && "13750001703".equals(u.get("phone").getAsString()));
        JsonObject shop = new JsonObject();
        shop.addProperty("uid", owner.get("id").getAsLong());
        shop.addProperty("storeName", "自家小店");
        shop.addProperty("states", 2);
        // insert returns the stored record with its generated id. The goods reference that id, and
        // it is the shop id expected after login.
        long sid = JobTestSupport.SERVER.store.table("store").insert(shop).get("id").getAsLong();
        // The owner record gets storeId set to the new shop, and the login is expected to report
        // this value as shop_id.
        owner.addProperty("storeId", sid);
        JsonObject g = new JsonObject();
        g.addProperty("storeId", sid);
        g.addProperty("title", "自家的打印机");
        g.addProperty("price", "800");
        g.addProperty("images", "[]");
        g.addProperty("cid", "0_0");
        g.addProperty("categoryName", "办公服务_办公硬件销售");
        g.addProperty("saleable", 1);
        long gid = JobTestSupport.SERVER.store.table("goods").insert(g).get("id").getAsLong();
        // Log in through the app: the login writes shop_id.
        com.zalmedor.modules.user.activity.LoginActivity login =
                Robolectric.buildActivity(com.zalmedor.modules.user.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText("13750001703");
        ((android.widget.EditText) login.findViewById(R.id.et_pw)).setText("abc123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login.findViewById(R.id.bt_login));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        // The preference holds a string, so sid is converted before comparing. The wait ends only
        // once login has stored this shop.
        JobTestSupport.waitUntil(() -> String.valueOf(sid).equals(prefs.get("shop_id", "")));

        GoodsDetailActivity detail = open(String.valueOf(sid), String.valueOf(gid));
        tap(detail.findViewById(R.id.bt_add_goods_car));
        assertEquals("您自己的店铺不能进行此操作", ShadowToast.getTextOfLatestToast());
        // The toast is reset between the two taps so the second assertion cannot pass on the toast
        // from the first tap.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.bt_buy));
        assertEquals("您自己的店铺不能进行此操作", ShadowToast.getTextOfLatestToast());
        // The pop field is still null, so neither tap opened the specification pop.
        assertNull(pop(detail));
    }

    @Test
    public void unknownGoodsRefusesBuyAndCollect() throws Exception {
        JobTestSupport.registerAndLogin("13750001704", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra(GoodsDetailActivity.SHOP_ID, "1");
        // The test relies on this goods id not being seeded, so loading fails and the screen shows
        // the missing-goods toast.
        intent.putExtra(GoodsDetailActivity.GOODS_ID, "999999");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        JobTestSupport.waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));

        tap(detail.findViewById(R.id.bt_buy));
        assertEquals("获取商品信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(pop(detail));
        // The reset keeps the buy tap's toast from satisfying the collect assertion.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.iv_collect));
        assertEquals("获取商品信息失败", ShadowToast.getTextOfLatestToast());
    }
}
