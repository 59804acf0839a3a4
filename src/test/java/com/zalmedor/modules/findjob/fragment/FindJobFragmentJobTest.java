/*
 * Tests the job home and also holds the shared setup helpers that the other job tests import.
 * Setup goes straight to the test server's API with the JSON bodies the app's screens send.
 * recruiter() records each token's phone in PHONES so that position() can post as that recruiter.
 * Otherwise position() falls back to the phone of whoever is logged in. The UI helpers drive
 * Robolectric dialogs, pickers and the industry screen, idling the main looper before and after so
 * queued callbacks run. rowAt() forces a layout so rows far down a list exist.
 */
package com.zalmedor.modules.findjob.fragment;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tapText;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.findjob.activity.EditProfessionActivity;
import com.zalmedor.modules.findjob.activity.PositionRecommendActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The job home lists recommended positions; its "position dynamic" header opens the
 * recommendations when a job intention exists, else asks to fill one in. Also the setup the job-seeking
 * and recruiting tests share: a recruiter with a company and positions as the app's publishing screens
 * write them (salary "8K-15K-13薪", address "province-city-county-detail").
 */
@RunWith(AppTestRunner.class)
public class FindJobFragmentJobTest {

    /**
     * Maps a recruiter's token to its phone; only recruiter() fills it, and it is static, so
     * entries stay for the life of the test JVM.
     */
    private static final java.util.Map<String, String> PHONES = new java.util.HashMap<>();

    /** Registers a recruiter and creates the company profile (setup); the recruiter's token. */
    public static String recruiter(String phone, String company) throws Exception {
        // tokenOf registers or logs in the phone and returns its token.
        String token = tokenOf(phone);
        // The phone is remembered here because the position API takes the account phone in its
        // body, not only the token.
        PHONES.put(token, phone);
        // surroundingsImage is a JSON array serialised into a string, hence the escaped quotes
        // inside the value.
        JobTestSupport.call("POST", "api/user/addCompany", "{\"name\":\"" + company + "\",\"malibox\":\"hr@co.example\","
                + "\"address\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\",\"industry\":\"互联网/IT\","
                + "\"developmentStage\":\"A轮\",\"commutingTime\":\"09:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\","
                + "\"introduction\":\"专注小微企业\",\"logo\":\"http://image.upload.example/logo.png\",\"scale\":\"20-99人\","
                + "\"surroundingsImage\":\"[\\\"http://image.upload.example/env1.png\\\"]\"}", token);
        return token;
    }

    /** Creates the company profile of the logged-in user (setup; the company profile screen edits it); the user's token. */
    public static String myCompany(String company) throws Exception {
        // The token comes from the app's shared preferences, so loginAs must have run first.
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        JobTestSupport.call("POST", "api/user/addCompany", "{\"name\":\"" + company + "\",\"malibox\":\"hr@co.example\","
                + "\"address\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\",\"industry\":\"互联网/IT\","
                + "\"developmentStage\":\"A轮\",\"commutingTime\":\"09:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\","
                + "\"introduction\":\"专注小微企业\",\"logo\":\"http://image.upload.example/logo.png\",\"scale\":\"20-99人\","
                + "\"surroundingsImage\":\"[]\"}", token);
        return token;
    }

    /** Publishes a position as the recruiter (setup), in the form PublishPositionActivity sends; its id. */
    public static String position(String token, String name, String salary, String industry) throws Exception {
        // A token from recruiter() maps to its phone; any other token falls back to the phone
        // saved for the logged-in user.
        String phone = PHONES.containsKey(token) ? PHONES.get(token)
                : (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("phone", "");
        JobTestSupport.call("POST", "api/user/addPosition", "{\"accountPhone\":\"" + phone + "\",\"positionName\":\"" + name + "\",\"salaryRange\":\"" + salary
                + "\",\"industry\":\"" + industry + "\",\"experienceClaim\":\"1-3年\",\"educationClaim\":\"本科及以上\","
                + "\"workAddress\":\"广东省-深圳市-南山区-科技园1号\",\"resumeMailbox\":\"hr@co.example\","
                + "\"positionDescription\":\"负责App开发\",\"positionLightspot\":\"弹性工作\"}", token);
        // The new position's id is read from the server store, taking the table's last row as the
        // one just added.
        List<JsonObject> all = JobTestSupport.SERVER.store.table("position").all();
        return all.get(all.size() - 1).get("id").getAsString();
    }

    /** The job intention of the logged-in user (setup for the tests that rest on one; the job intention screen edits it). */
    public static void intention(String direction, String position) throws Exception {
        // Unlike position(), the logged-in user's token is always used; the address and salary are
        // fixed and only direction and position vary.
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        JobTestSupport.call("POST", "api/user/insert/intention", "{\"dreamDirection\":\"" + direction + "\",\"dreamPosition\":\""
                + position + "\",\"dreamJobsAddress\":\"广东省-深圳市-南山区\",\"dreamSalary\":\"10K-20K-13薪\"}", token);
    }

    /** Turns the wheels of the open picker to the indexes, then confirms ("确定"). */
    public static void pick(int... indexes) {
        // The picker dialog is shown through posted work, so the looper is idled before the latest
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new java.util.ArrayList<>();
        // collect walks the tree depth first, so wheel i is the i-th WheelView in layout order;
        // index 0 turns the first wheel.
        collect(root, WheelView.class, wheels);
        for (int i = 0; i < indexes.length; i++) ((WheelView) wheels.get(i)).setCurrentItem(indexes[i]);
        tapText(root, "确定");
        // Idling again lets the confirm callback update the screen before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text in the latest dialog or popup. */
    public static void tapInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        tapText(d.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the names in the address picker's province, city (and county) lists. */
    public static void pickAddress(String... names) {
        // The address picker opens one alert dialog per level, so each step waits for a dialog
        // other than the one just answered.
        android.app.AlertDialog previous = null;
        for (String name : names) {
            // A one-element array and the copy in before give the lambda effectively final
            // variables while the dialog found is still handed back.
            android.app.AlertDialog[] d = new android.app.AlertDialog[1];
            android.app.AlertDialog before = previous;
            JobTestSupport.waitUntil(() -> (d[0] = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()) != null
                    && d[0] != before && d[0].isShowing());
            android.widget.ListView list = (android.widget.ListView) shadowOf(d[0]).getView();
            int at = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The item's string form is compared with the name; if several rows match, the
                // last one wins.
                if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) at = i;
            }
            // Clicking the item by position is what makes the picker open the next level or
            // finish.
            list.performItemClick(null, at, at);
            shadowOf(Looper.getMainLooper()).idle();
            // Remembered so the next name does not act on this same dialog again.
            previous = d[0];
        }
    }

    /** Opens the industry list the screen started for a result, picks its first row and hands the choice back. */
    public static void pickIndustry(android.app.Activity from) {
        // The screen must already have started IndustryActivity for a result; that intent is
        // reused to build the industry screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest
                .startedForResult(from, com.zalmedor.modules.user.activity.IndustryActivity.class.getName());
        android.app.Activity industry = Robolectric.buildActivity(com.zalmedor.modules.user.activity.IndustryActivity.class, ask.intent)
                .setup().get();
        // Row 0's item is selected, then the menu button confirms and sets the result.
        row(industry.findViewById(R.id.rv), 0).findViewById(R.id.cl_item).performClick();
        industry.findViewById(R.id.tv_menu).performClick();
        // The industry screen's result code and intent are handed back to the caller as
        // onActivityResult would deliver them.
        shadowOf(from).receiveResult(ask.intent, shadowOf(industry).getResultCode(), shadowOf(industry).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds v and every descendant that is an instance of type to out, parent before children.
     */
    public static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The row of a long list, once the list holds that many rows. */
    public static View rowAt(RecyclerView list, int position) {
        // scrollToPosition needs that many rows in the adapter, so the wait comes first.
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // scrollToPosition takes effect only at the next layout, so the list is measured and laid
        // out at a fixed 1080x2000 size; findViewHolderForAdapterPosition then finds the row bound
        // at the target position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is not
     * under root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The job home as the user opens it: the interpersonal tab, then its talent-pool tab. */
    public static FindJobFragment openJobHome(MainActivity main) {
        // Each tap is followed by idling the looper so the fragment transaction it starts has run
        // before the next step.
        main.findViewById(R.id.ll_interpersonal_network).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvTalentPoolTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // FindJobFragment sits one level down, as a child of a fragment of the main activity, so
        // each top-level fragment's children are searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof FindJobFragment) return (FindJobFragment) c;
            }
        }
        // Thrown when the tabs did not bring up the job home.
        throw new AssertionError("no FindJobFragment");
    }

    /**
     * The position's industry and the intention's direction are the same word, 航天首页, so the home
     * lists it as a recommendation.
     */
    @Test
    public void recommendedPositionsAndTheIntentionHeader() throws Exception {
        String token = recruiter("13760001801", "小店科技首页");
        position(token, "玄武首页工程师", "8K-15K-13薪", "航天首页");
        loginAs("13760001802");
        intention("航天首页", "玄武首页");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindJobFragment home = openJobHome(main);
        RecyclerView rv = home.getView().findViewById(R.id.rv);
        // Row 2 is the first position; row 0 is the header tapped below.
        View first = row(rv, 2);
        assertEquals("玄武首页工程师", text(first, R.id.tvPositionName));
        // The stored salary "8K-15K-13薪" is shown without its month count, and the address
        // "广东省-深圳市-南山区-科技园1号" only as its city, 深圳市.
        assertEquals("8K-15K", text(first, R.id.tvSalaryRange));
        assertEquals("深圳市", text(first, R.id.tvAddress));
        assertEquals("小店科技首页", text(first, R.id.tvCompanyName));

        // with an intention, the header opens the recommendations
        later();
        // With an intention saved, tapping the header opens the recommendations directly, with no
        // dialog.
        row(rv, 0).findViewById(R.id.item).performClick();
        started(main, PositionRecommendActivity.class);
    }

    /**
     * The user logged in here has no intention, so the header asks first.
     */
    @Test
    public void withoutAnIntentionTheHeaderAsksToFillOneIn() throws Exception {
        loginAs("13760001803");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindJobFragment home = openJobHome(main);
        RecyclerView rv = home.getView().findViewById(R.id.rv);
        later();
        row(rv, 0).findViewById(R.id.item).performClick();
        // The wait ends only when the latest dialog is showing and holds the prompt text.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText(
                        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未填写求职需求，是否现在填写？") != null);
        // Confirming the prompt leads to the intention editing screen.
        tapInDialog("确定");
        started(main, EditProfessionActivity.class);
    }
}
