/*
 * Screen backed by AuthInfoPresenter that supplies the view plumbing. It inflates the shared
 * collection layout, closes on the back button, shows toasts and a reused wait dialog, and reads
 * the stored phone into loginId.
 */
package com.zalmedor.modules.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.modules.main.mvp.presenter.AuthInfoPresenter;
import com.zalmedor.modules.main.mvp.view.AuthInfoView;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

public class AuthInfoActivity extends BaseActivity<AuthInfoPresenter> implements AuthInfoView {
    private WaitDialog waitDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_load_status)
    LinearLayout llEmptyData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_tip)
    ImageView ivTip;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private String loginId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Reuses the collection layout, which supplies the bound title, empty-state and tip views.
        return R.layout.activity_collection;
    }

    @Override
    public AuthInfoPresenter createPresenter() {
        return new AuthInfoPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Yields an empty string when no phone is stored.
        loginId = (String) sharedPreferencesHelper.get("phone","");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void showLoadingDialog() {
        // The wait dialog is created on first use and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
            waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses the dialog only while it is showing.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({ R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            finish();
                break;
            default:
                break;
        }
    }



}
