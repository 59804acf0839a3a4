/*
 * Walks through shop 1's pages as a logged-in user. Follow state is checked both on screen and in
 * the server's storeFollow table, and the intent each tap starts is followed into the
 * introduction, chat, goods detail, search results, and the shop's find-capital, find-project and
 * innovation-programme screens. open builds the shop with setup and visible, then layout forces a
 * 1080 by 1920 measure and layout, because the tests read list rows by position and those exist
 * only after layout. list repeats that layout while it searches the window for matching lists
 * until one has enough rows. started drops queued intents for other screens, and each test
 * registers its own account.
 */
package com.zalmedor.modules.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.findproject.activity.FindProjectActivityJobTest;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.modules.goods.adapter.GoodsAdapter;
import com.zalmedor.modules.im.activity.ChatActivity;
import com.zalmedor.modules.onlineshop.adapter.RandomVirtualItemsAdapter;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop pages of the platform's seeded shop 1: home page, follow / unfollow, the
 * introduction (call, chat), enterprise services, online-store transfers, categories,
 * contact the seller, its find-capital, find-project and innovation-programme lists.
 */
@RunWith(AppTestRunner.class)
public class ShopActivityJobTest {

    static ShopActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        i.putExtra(ShopActivity.SHOP_ID, "1");
        i.putExtra(ShopActivity.SHOP_NAME, "示例平台自营店");
        // visible attaches the window, so the decor view exists to be measured and laid out.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, i).setup().visible().get();
        layout(shop);
        return shop;
    }

    static void layout(android.app.Activity a) {
        View decor = a.getWindow().getDecorView();
        // Both specs are EXACTLY, so the whole tree is sized to the 1080 by 1920 pixel frame;
        // unlaid RecyclerViews have no child rows to read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // idle runs work that the layout pass posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started screen of this class (others started before it are skipped). */
    static Intent started(android.app.Activity a, Class<?> screen) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !screen.getName().equals(i.getComponent().getClassName())));
        // When the queue runs out, the failure message names the wanted class.
        assertNotNull(screen.getName(), i);
        return i;
    }

    static void tap(View v) {
        v.performClick();
        // idle after the click runs the work the click posted, so the next lookup sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The lists with this id on screen (in fragments too), with at least min rows. */
    static RecyclerView list(android.app.Activity a, int id, int min) {
        // Matching on RecyclerView.Adapter accepts a list with any adapter.
        return list(a, id, min, RecyclerView.Adapter.class);
    }

    /** The same, only lists whose adapter is of this type (another tab's list may hold as many rows). */
    static RecyclerView list(android.app.Activity a, int id, int min, Class<?> adapter) {
        List<RecyclerView> found = new ArrayList<>();
        JobTestSupport.waitUntil(() -> {
            // Layout is redone on every check, since rows arrive after replies and only become
            // child views after another layout pass.
            layout(a);
            // found is cleared each round, so lists from an earlier round are not counted twice.
            found.clear();
            collect(a.getWindow().getDecorView(), id, found);
            // Lists whose adapter is not of the given type are dropped; a null adapter also fails
            // isInstance.
            found.removeIf(r -> !adapter.isInstance(r.getAdapter()));
            return found.stream().anyMatch(r -> r.getAdapter().getItemCount() >= min);
        });
        // The row check is repeated because found may also hold shorter lists. The wait ended only
        // when one matched, so get finds it.
        return found.stream().filter(r -> r.getAdapter().getItemCount() >= min).findFirst().get();
    }

    static void collect(View v, int id, List<RecyclerView> out) {
        // Depth-first over the whole view tree, so lists inside fragments' views are found too;
        // several matches are kept in tree order.
        if (v instanceof RecyclerView && v.getId() == id) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    static boolean isFan(long uid) {
        // Reads the server's table directly, so it shows whether user uid follows store 1 whatever
        // the screen displays.
        return JobTestSupport.SERVER.store.table("storeFollow").first(f -> f.get("userId").getAsLong() == uid
                && f.get("storeId").getAsLong() == 1) != null;
    }

    @Test
    public void homePageFollowIntroduceAndContact() throws Exception {
        JobTestSupport.registerAndLogin("13750001761", "abc123456");
        // The user id is kept as a string under user_id and parsed to compare with storeFollow
        // rows.
        long uid = Long.parseLong((String) new com.zalmedor.utils.SharedPreferencesHelper(
                RuntimeEnvironment.getApplication()).get("user_id", ""));
        ShopActivity shop = open();
        // The home page: the shop's name, not followed yet.
        TextView status = shop.findViewById(R.id.tv_attention_status);
        JobTestSupport.waitUntil(() -> shop.getString(R.string.attention).equals(status.getText().toString()));
        assertEquals("示例平台自营店", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        // Follow, then unfollow.
        tap(shop.findViewById(R.id.ll_attention));
        // Both the table row and the label are checked, so the wait ends only after the server has
        // the follow and the screen shows it.
        JobTestSupport.waitUntil(() -> isFan(uid) && shop.getString(R.string.al_attention).equals(status.getText().toString()));
        // The pause keeps the second tap on the same button from being dropped as too close to the
        // first.
        pause();
        tap(shop.findViewById(R.id.ll_attention));
        JobTestSupport.waitUntil(() -> !isFan(uid) && shop.getString(R.string.attention).equals(status.getText().toString()));

        // The store card opens the introduction; chat opens the conversation with the shop.
        tap(shop.findViewById(R.id.cl_store_item));
        // The next intent is read directly, so the introduction has to be the first screen left in
        // the queue.
        Intent intro = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        ShopIntroduceActivity page = Robolectric.buildActivity(ShopIntroduceActivity.class, intro).setup().get();
        TextView phone = page.findViewById(R.id.tvContactPhoneValue);
        JobTestSupport.waitUntil(() -> "000-55501234".equals(phone.getText().toString()));
        assertEquals("广东省广州市天河区", ((TextView) page.findViewById(R.id.tvContactAddressValue)).getText().toString());
        // This follows store 1 again after the unfollow above.
        tap(page.findViewById(R.id.llAttention));
        JobTestSupport.waitUntil(() -> isFan(uid));
        tap(page.findViewById(R.id.btChat));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the shop id as the int 1, while the shop page was opened with
        // the string "1".
        assertEquals(1, chat.getIntExtra("shop_id", 0));
        tap(page.findViewById(R.id.btPhone));
        // For the phone button, the test checks only that a dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The last tab contacts the seller.
        tap(shop.findViewById(R.id.ll_contact_seller));
        Intent seller = shadowOf(shop).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(1, seller.getIntExtra("shop_id", 0));
    }

    @Test
    public void servicesTransfersAndCategories() throws Exception {
        JobTestSupport.registerAndLogin("13750001762", "abc123456");
        ShopActivity shop = open();
        // All services, first tab: the shop's goods; a row opens the goods detail.
        tap(shop.findViewById(R.id.ll_all_service));
        // Waits for a GoodsAdapter list of at least three rows, so a list with the same id in
        // another tab is not picked.
        RecyclerView goods = list(shop, R.id.rv, 3, GoodsAdapter.class);
        // getChildAt works here only because list has just laid the rows out.
        tap(goods.getChildAt(0).findViewById(R.id.ll_item));
        Intent detail = started(shop, GoodsDetailActivity.class);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra(GoodsDetailActivity.SHOP_ID));

        // The second tab lists its online-store transfers.
        androidx.viewpager2.widget.ViewPager2 vp = null;
        List<View> pagers = new ArrayList<>();
        findPagers(shop.getWindow().getDecorView(), pagers);
        // The first ViewPager2 in tree order is taken as the shop's tab pager; setCurrentItem with
        // false switches without a scroll animation.
        vp = (androidx.viewpager2.widget.ViewPager2) pagers.get(0);
        vp.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The transfers tab needs four rows from a RandomVirtualItemsAdapter list.
        RecyclerView transfers = list(shop, R.id.rv, 4, RandomVirtualItemsAdapter.class);
        assertNotNull(transfers);

        // The categories tab builds the tree from the shop's goods; a category searches the shop.
        tap(shop.findViewById(R.id.ll_all_classification));
        // One first-level entry per first-level category (id and name) of the shop's goods on sale with a
        // category path of two or more levels (家用电器 has two goods); other tests add goods to shop 1.
        long levels = JobTestSupport.SERVER.store.table("goods").where(g -> J.eq(g, "storeId", 1) && J.i(g, "saleable") == 1
                && !J.s(g, "cid", "").isEmpty() && J.s(g, "categoryName", "").split("_").length >= 2).stream()
                .map(g -> J.s(g, "cid").split("_")[0] + "/" + J.s(g, "categoryName").split("_")[0]).distinct().count();
        RecyclerView first = list(shop, R.id.rv_title, 2);
        // The number of first-level entries must equal the distinct id/name pairs counted from the
        // server's goods table above.
        assertEquals(levels, first.getAdapter().getItemCount());
        // The first category (家用电器) shows its second level with the third-level entries; 空调 searches for it.
        RecyclerView second = list(shop, R.id.rv_service_content, 1);
        // A second layout pass gives the first second-level row's nested rv_content its own child
        // rows before getChildAt(0).
        layout(shop);
        RecyclerView third = second.getChildAt(0).findViewById(R.id.rv_content);
        assertEquals("空调", ((TextView) third.getChildAt(0).findViewById(R.id.tv_descri)).getText().toString());
        // Tapping the first third-level entry starts the search results, which must list at least
        // one goods.
        tap(third.getChildAt(0).findViewById(R.id.ll_item));
        SearchServiceResultActivity found = Robolectric.buildActivity(SearchServiceResultActivity.class,
                started(shop, SearchServiceResultActivity.class)).setup().get();
        RecyclerView rv = found.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
    }

    static void findPagers(View v, List<View> out) {
        // Walks the tree depth-first, the same way collect does, and keeps every ViewPager2 in
        // tree order.
        if (v instanceof androidx.viewpager2.widget.ViewPager2) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findPagers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void capitalProjectAndProgrammeLists() throws Exception {
        JobTestSupport.registerAndLogin("13750001763", "abc123456");
        ShopActivity shop = open();
        // The three icons below are looked up in the shop activity after the company-introduce tab
        // has been tapped.
        tap(shop.findViewById(R.id.ll_company_introduce));
        // Its find-capital list; a search without a keyword is refused.
        tap(shop.findViewById(R.id.iv_find_capital));
        Intent capital = started(shop, ShopFindCapitalActivity.class);
        ShopFindCapitalActivity capitals = Robolectric.buildActivity(ShopFindCapitalActivity.class, capital).setup().get();
        // Called only to wait until the capital list holds at least one row.
        list(capitals, R.id.rv, 1);
        tap(capitals.findViewById(R.id.iv_search));
        assertEquals("请输入要查询的项目信息", ShadowToast.getTextOfLatestToast());
        // Its find-project list, the same refusal; back closes it.
        tap(shop.findViewById(R.id.iv_find_project));
        Intent project = started(shop, ShopFindProjectActivity.class);
        ShopFindProjectActivity projects = Robolectric.buildActivity(ShopFindProjectActivity.class, project).setup().get();
        list(projects, R.id.rv, 1);
        // reset clears the capital page's toast, so the next assertion has to read a new toast
        // from the project page.
        ShadowToast.reset();
        tap(projects.findViewById(R.id.iv_search));
        assertEquals("请输入要查询的项目信息", ShadowToast.getTextOfLatestToast());
        tap(projects.findViewById(R.id.iv_back));
        // The back icon only has to put the activity into finishing.
        assertTrue(projects.isFinishing());
        // Its innovation-programme list.
        tap(shop.findViewById(R.id.iv_innovation_program));
        Intent programme = started(shop, ShopInnovationProgramActivity.class);
        ShopInnovationProgramActivity programmes = Robolectric.buildActivity(ShopInnovationProgramActivity.class, programme)
                .setup().get();
        list(programmes, R.id.rv, 1);
    }

    /** The next page of a search in the shop's find-project list holds only the shop's projects matching its key. */
    @Test
    public void projectSearchKeepsItsKeyForTheNextPage() throws Exception {
        for (int i = 1; i <= 3; i++) FindProjectActivityJobTest.project("伊春木业项目" + i, "20_50", "黑龙江省_伊春市");
        // Together with the line above, this gives 19 projects in the same city: 3 with 木业 and 16
        // with 林下 in the title.
        for (int i = 1; i <= 16; i++) FindProjectActivityJobTest.project("伊春林下经济项目" + i, "20_50", "黑龙江省_伊春市");
        JobTestSupport.registerAndLogin("13750001764", "abc123456");
        ShopActivity shop = open();
        tap(shop.findViewById(R.id.ll_company_introduce));
        tap(shop.findViewById(R.id.iv_find_project));
        ShopFindProjectActivity projects = Robolectric.buildActivity(ShopFindProjectActivity.class,
                started(shop, ShopFindProjectActivity.class)).setup().get();
        RecyclerView rv = list(projects, R.id.rv, 1);
        pause();
        // tvAddress is read as a field of the activity, not through findViewById.
        tap(projects.tvAddress);
        FindProjectActivityJobTest.pickCity(projects, "伊春");
        // 19 projects match the city and the first page holds 15, so there are more to load.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 15);

        ((EditText) projects.findViewById(R.id.et_search)).setText("林下");
        pause();
        tap(projects.findViewById(R.id.iv_search));
        JobTestSupport.quiet();
        pause();
        // autoLoadMore must report that it started loading; the next page has to be requested with
        // the 林下 key.
        assertTrue(((SmartRefreshLayout) projects.findViewById(R.id.srf)).autoLoadMore());
        // 16 projects match 林下, so with pages of 15 the second page adds the one that is left.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 15);
        JobTestSupport.quiet();
        // All 16 rows must contain 林下, so the load-more request did not drop the key and bring
        // back 木业 projects.
        FindProjectActivityJobTest.allTitled(rv, 16, "林下");
    }
}
