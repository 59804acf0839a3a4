/*
 * Settings screen that routes taps on its rows to other screens, a phone call, an update check or
 * logout. SettingPresenter does the network work and calls back through the SettingView methods:
 * it shows and dismisses the wait dialog around checkUpdate, reports messages through showToast,
 * and calls loginOutSuccess to finish a logout locally. Logout first goes through a confirmation
 * dialog whose confirm listener passes the stored phone number to the presenter. initData must
 * have run before a logout completes, because loginOutSuccess uses the preferences helper and
 * application instance it sets.
 */
package com.zalmedor.modules.other.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.goods.activity.ShippingAddressActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.other.mvp.presenter.SettingPresenter;
import com.zalmedor.modules.other.mvp.view.SettingView;
import com.zalmedor.modules.user.activity.ChangePwActivity;
import com.zalmedor.utils.CallPhoneUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.LoginOutTipDialog;
import com.zalmedor.view.dialog.WaitDialog;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    /**
     * This id comes from the imported library R class, while every other id in this class names
     * com.zalmedor.R explicitly.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    private WaitDialog waitDialog;
    private MyApplication app;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.zalmedor.R.layout.activity_setting;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(com.zalmedor.R.string.setting));
    }

    @Override
    public void initData() {
        app = MyApplication.getInstance();
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
    }

    @Override
    public void loginOutSuccess() {
        // Wipes all stored preferences, then writes agree_service back as true so that one flag
        // survives the wipe.
        sharedPreferencesHelper.clearAllData();
        sharedPreferencesHelper.put("agree_service", true);
        // The screen finishes and the login screen is started before the application's
        // clearActivity is called.
        finish();
        UIHelper.login(this);
        app.clearActivity(0);
    }


    @Override
    public void onFailed() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The guard makes a call harmless when the dialog was never shown, as after the logout
        // request, which does not open it.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({com.zalmedor.R.id.bt_login_out, com.zalmedor.R.id.ll_contact, com.zalmedor.R.id.ll_add_address, com.zalmedor.R.id.ll_change_pw,
            com.zalmedor.R.id.ll_service_agreement, com.zalmedor.R.id.ll_privacy_policy, com.zalmedor.R.id.ll_check_update, com.zalmedor.R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.zalmedor.R.id.btn_back:
                finish();
                break;
            case com.zalmedor.R.id.ll_contact:
                CallPhoneUtil.callPhone(this, getString(com.zalmedor.R.string.company_phone));
                break;
            case com.zalmedor.R.id.bt_login_out:
                showTipDialog();
                break;
            case com.zalmedor.R.id.ll_add_address:
                // 进入收货地址
                startActivity(new Intent(this, ShippingAddressActivity.class));
                break;
            case com.zalmedor.R.id.ll_check_update:
                // While the static MainActivity.isUpdating flag is set, a toast is shown and no
                // new update check is started.
                if (MainActivity.isUpdating) {
                    showToast("正在下载更新中...");
                } else {
                    mPresenter.checkUpdate();
                }
                break;
            case com.zalmedor.R.id.ll_change_pw:
                ChangePwActivity.start(this, ChangePwActivity.ACCOUNT_PW);
                break;
            case com.zalmedor.R.id.ll_service_agreement:
                // The second argument tells UIHelper which document to open: 0 for the service
                // agreement row, 1 for the privacy policy row below.
                UIHelper.goServiceAgreement(this, 0);
                break;
            case com.zalmedor.R.id.ll_privacy_policy:
                UIHelper.goServiceAgreement(this, 1);
                break;
            default:break;
        }

    }

    private void showTipDialog() {
    // On confirm, the phone number stored under "phone" is read at that moment, with an empty
    // string if none is stored, and the presenter is asked to log that account out.
    LoginOutTipDialog loginOutTipDialog = new LoginOutTipDialog.Builder(this).setListener(
            () -> mPresenter.loginOutAccount((String) sharedPreferencesHelper.get("phone", "")))
            .create();
        loginOutTipDialog.show();
    }
}
