package com.zalmedor.modules.main.activity;

import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.tencent.imsdk.IMLocalStore;
import com.zalmedor.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logging in signs the user in to IM under the phone, and so does the main screen at the next start. */
@RunWith(AppTestRunner.class)
public class MainActivityImJobTest {

    @Test
    public void loginAndNextStartSignInToImAsThePhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        loginAs("13790002051");
        waitUntil(() -> "13790002051".equals(IMLocalStore.get().getLoginUser()));

        // a new process: nobody is signed in to IM until the main screen starts with the saved phone
        IMLocalStore.get().login(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> "13790002051".equals(IMLocalStore.get().getLoginUser()));
    }
}
