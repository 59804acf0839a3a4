/*
 * Hosts the home grid's second and third page fragments in a bare FragmentActivity and taps three
 * entries. The two unopened entries each show a toast, counted through ShadowToast. The project
 * entry starts FindProjectActivity. The main looper is idled between taps so work posted by one
 * tap runs before the next.
 */
package com.zalmedor.modules.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.findproject.activity.FindProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The second and third pages of the home grid: their entries answer taps. */
@RunWith(AppTestRunner.class)
public class HomeGridPagesJobTest {

    @Test
    public void entriesOpenProjectsOrSayNotOpenYet() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeSecondContentFragment second = new HomeSecondContentFragment();
        HomeThreeContentFragment three = new HomeThreeContentFragment();
        // Both fragments go into the same content container, and commitNow makes their views exist
        // before findViewById is called.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, second).add(android.R.id.content, three).commitNow();

        second.getView().findViewById(R.id.ll_road_show).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        three.getView().findViewById(R.id.ll_purchase).performClick();
        // Two toasts so far, one for each unopened entry.
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idle();
        second.getView().findViewById(R.id.ll_find_project).performClick();
        assertEquals(FindProjectActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
