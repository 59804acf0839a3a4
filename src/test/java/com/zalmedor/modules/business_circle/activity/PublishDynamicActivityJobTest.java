/*
 * Publishes a text post as a logged-in account through the add menu's dynamic editor. The menu
 * button tv_menu must first refuse an empty text with a toast and then publish the typed text. The
 * stored article is found by the account's authorId and must have atypeId 1 and isDraft 0.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 发布 → 动态; an empty text is refused, a text is published as a dynamic. */
@RunWith(AppTestRunner.class)
public class PublishDynamicActivityJobTest {

    @Test
    public void emptyIsRefusedAndTextIsPublished() throws Exception {
        String me = loginAs("13740000801");
        MainActivity main = openCircle();
        tap(main.findViewById(R.id.ivAddAction));
        tap(main.findViewById(R.id.ivDynamic));
        Activity publish = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With etIdea empty, tv_menu only shows the prompt toast.
        tap(publish.findViewById(R.id.tv_menu));
        assertEquals("输入你此刻的想法吧~", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.etIdea)).setText("第一条动态");
        tap(publish.findViewById(R.id.tv_menu));
        // Publishing reaches the server asynchronously, so the test polls for the account's
        // article.
        waitUntil(() -> SERVER.store.table("article").first(a -> a.get("authorId").getAsString().equals(me)) != null);
        JsonObject post = SERVER.store.table("article").first(a -> a.get("authorId").getAsString().equals(me));
        assertEquals("第一条动态", post.get("context").getAsString());
        // atypeId 1 marks a dynamic, and isDraft 0 a published post rather than a draft.
        assertEquals(1, post.get("atypeId").getAsInt());
        assertEquals(0, post.get("isDraft").getAsInt());
    }
}
