package com.zalmedor.modules.other.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalmedor.helper.UIHelper;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.view.dialog.ServiceTipDialog;

/**
 * The launcher. On the first start the user accepts the service and privacy agreement
 * (ServiceTipDialog); the consent is stored under agree_service and the app goes on to the main
 * screen.
 */
public class SplashActivity extends Activity {

    private static final String AGREE_SERVICE = "agree_service";

    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        if ((Boolean) sharedPreferencesHelper.get(AGREE_SERVICE, false)) {
            toMain();
            return;
        }
        final ServiceTipDialog[] dialog = new ServiceTipDialog[1];
        dialog[0] = new ServiceTipDialog.Builder(this)
                .setCancelClickListener(v -> {
                    dialog[0].dismiss();
                    finish();
                })
                .setAgreeClickListener(v -> {
                    sharedPreferencesHelper.put(AGREE_SERVICE, true);
                    dialog[0].dismiss();
                    toMain();
                })
                .create();
        dialog[0].setOnCancelListener(d -> finish());
        dialog[0].show();
    }

    private void toMain() {
        UIHelper.toMain(this);
        finish();
    }
}
