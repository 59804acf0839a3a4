/*
 * Shows the real-name verification screen with one image for company verification and one for
 * personal verification. initData asks the presenter for the current status, and the answer comes
 * back through getAuthStatus, which stores the bean and picks each image's drawable. A tap goes
 * through toVerified. If the other kind of verification is under review or approved, it first asks
 * to clear that record; otherwise it opens UserShopInfoActivity with the chosen type. The stored
 * bean is null until the status arrives and again after clearVerifiedInfoSuccess, so taps in those
 * windows only show a failure toast.
 */
package com.zalmedor.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.AuthStatusBean;
import com.zalmedor.modules.mine.mvp.persenter.RealNameAuthPresenter;
import com.zalmedor.modules.mine.mvp.view.RealNameAuthView;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter> implements RealNameAuthView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_company_auth)
    ImageView ivCompanyAuth;
    @BindView(R.id.iv_personage_auth)
    ImageView ivPersonageAuth;

    /**
     * Created on the first showLoadingDialog call and reused afterwards.
     */
    private WaitDialog waitDialog;
    /**
     * Read once in initData and sent with the clear request.
     */
    private String shopId;
    /**
     * Last status from the presenter; toVerified needs it to decide where a tap leads.
     */
    private AuthStatusBean authStatusBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.real_name_auth));
    }

    @Override
    public void initData() {
        MyApplication.getInstance().addActivity(this, 1);
        // Falls back to an empty string when no shop id was saved.
        shopId = (String) new SharedPreferencesHelper(this).get("shop_id", "");
        // Asynchronous; the result arrives later in getAuthStatus, and taps before then hit the
        // null check in toVerified.
        mPresenter.getAuthInfo();
    }

    @OnClick({R.id.iv_back, R.id.iv_company_auth, R.id.iv_personage_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_company_auth://企业认证图片
                // Type 1 means company verification.
                toVerified(1);
                break;
            case R.id.iv_personage_auth://个人认证图片
                // Type 0 means personal verification.
                toVerified(0);
                break;
        }
    }

    /**
     * 判断跳到那个界面
     */
    private void toVerified(int type){
        // Covers both the status not having arrived yet and the status having been cleared.
        if (authStatusBean == null){
            showToast("获取认证信息失败！");
            return;
        }
        //审核中或审核通过
        if (type == 1 && authStatusBean.getIsCompany() == 0
                && (authStatusBean.getStates() == 2 || authStatusBean.getStates() == 1)){

            // Reached when the company image is tapped while a personal record is under review (1)
            // or approved (2), e.g. isCompany 0 with states 1; the user must agree to clear it
            // first.
            showClearVerifiedInfoTip(type);

        } else if (type == 0 && authStatusBean.getIsCompany() == 1
                && (authStatusBean.getStates() == 2 || authStatusBean.getStates() == 1)){

            // The mirror case: the personal image is tapped while a company record is under review
            // or approved.
            showClearVerifiedInfoTip(type);

        } else {
            // Taken for a failed record (states 3), an unverified account (isCompany 2), or a tap
            // on the same kind as the existing record.
            UserShopInfoActivity.start(this,type);
        }
    }

    /**
     * 显示清除认证信息提示
     */
    private void showClearVerifiedInfoTip(int type){

        // Type 0 means a company record is in the way, so the enterprise-clearing message is
        // shown; type 1 shows the personal one.
        String content = getString(type == 0 ? R.string.clear_enterprise_verified_info : R.string.clear_personage_verified_info);

        // The back key cannot dismiss the dialog, and the cancel action has no listener, so
        // cancelling only closes it.
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback())
                .asConfirm("提示", content, "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Uses the shop id read in initData; on success the presenter calls
                        // clearVerifiedInfoSuccess.
                        mPresenter.clearVerifiedInfo(shopId);
                    }
                }, null,false)
                .show();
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
        // The isShowing check makes a dismiss without a matching show harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void getAuthStatus(AuthStatusBean authStatusBean) {
        this.authStatusBean = authStatusBean;
        // Only the image for the recorded kind changes; a states value other than 1, 2 or 3 leaves
        // the layout's default drawable.
        if (authStatusBean.getIsCompany() == 1){//企业认证  1
            if(authStatusBean.getStates() == 1) {//审核中
                ivCompanyAuth.setImageDrawable(getResources().getDrawable(R.drawable.enterprise_in_audit));
            }else if (authStatusBean.getStates() == 2) {//认证成功
                ivCompanyAuth.setImageDrawable(getResources().getDrawable(R.drawable.enterprise_authenticated));
            }else if (authStatusBean.getStates() == 3) {//认证失败
                ivCompanyAuth.setImageDrawable(getResources().getDrawable(R.drawable.enterprise_audit_failed));
            }

        }else if (authStatusBean.getIsCompany() == 0){//个人认证  0
            if(authStatusBean.getStates() == 1) {//审核中
                ivPersonageAuth.setImageDrawable(getResources().getDrawable(R.drawable.personage_in_audit));
            }else if (authStatusBean.getStates() == 2) {//认证成功
                ivPersonageAuth.setImageDrawable(getResources().getDrawable(R.drawable.personage_authenticated));
            }else if (authStatusBean.getStates() == 3) {//认证失败
                ivPersonageAuth.setImageDrawable(getResources().getDrawable(R.drawable.personage_audit_failed));
            }

        }else if (authStatusBean.getIsCompany() == 2){//未认证 2
            // isCompany 2 resets both images, since neither kind has a record.
            ivCompanyAuth.setImageDrawable(getResources().getDrawable(R.drawable.company_unverified));
            ivPersonageAuth.setImageDrawable(getResources().getDrawable(R.drawable.personage_unverified));
        }
    }

    @Override
    public void clearVerifiedInfoSuccess() {
        // Dropping the bean sends later taps to the failure toast in toVerified, because nothing
        // here fetches the status again.
        authStatusBean = null;
    }

}
