/*
 * Opens each legal page from a fresh settings screen and compares the address its WebView last
 * loaded. Both pages share one title, so the URL is the only thing that tells them apart.
 */
package com.zalmedor.modules.other.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The service agreement and the privacy policy, opened from the settings screen. */
@RunWith(AppTestRunner.class)
public class WebViewActivityJobTest {

    /**
     * Builds a new SettingActivity per call, so the two entries never share a started-intent
     * queue; entry is the id of the row to tap.
     */
    private static String open(int entry) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(entry));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("服务协议和隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Reads the URL as recorded by Robolectric's WebView shadow, so no page has to load for
        // real.
        return shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheirOwnAddresses() {
        assertEquals("http://docs.example/pages/agreement/serviceAgree.html", open(R.id.ll_service_agreement));
        assertEquals("http://docs.example/pages/agreement/userserver.html", open(R.id.ll_privacy_policy));
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        // Without this, work posted by the click would still be pending when the next screen is
        // looked up.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
