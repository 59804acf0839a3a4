/*
 * Checks PersonalSkillActivity's save: an empty field only shows a prompt, and entered text is
 * saved to the skill table for the logged-in user before the screen finishes.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Save the personal skill text. */
@RunWith(AppTestRunner.class)
public class PersonalSkillActivityJobTest {

    @Test
    public void savesTheSkill() throws Exception {
        String uid = loginAs("13760001921");
        PersonalSkillActivity screen = Robolectric.buildActivity(PersonalSkillActivity.class).setup().get();
        // With the field still empty, the menu click only shows the prompt toast.
        screen.findViewById(R.id.tv_menu).performClick();
        assertEquals("请输入技能描述", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etSkill)).setText("Kotlin、Java、Android");
        later();
        screen.findViewById(R.id.tv_menu).performClick();
        // Finishing marks the end of the save, so the skill row can be read right after.
        JobTestSupport.waitUntil(screen::isFinishing);
        assertEquals("Kotlin、Java、Android", JobTestSupport.SERVER.store.table("skill")
                .first(s -> uid.equals(s.get("accountId").getAsString())).get("skillDescribe").getAsString());
    }
}
