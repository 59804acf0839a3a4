/*
 * Runs the forgot-password screen: the user enters a phone number, asks for an SMS code, and types
 * a new password twice. Confirming runs local checks in isInfoIntact and then passes a parameter
 * map to PassWordPresenter.changePw. Requesting a code first validates the number, then starts a
 * countdown on the get-code view and asks the presenter to send it. The presenter reports back
 * through the PassWordView callbacks: toasts, the loading dialog, and changePwSuccess, which
 * closes the screen. The two pay-password callbacks have empty bodies here.
 */
package com.zalmedor.modules.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.modules.user.mvp.presenter.PassWordPresenter;
import com.zalmedor.modules.user.mvp.view.PassWordView;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwActivity extends BaseActivity<PassWordPresenter> implements PassWordView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    @BindView(R.id.et_ensure_pw)
    EditText etEnsurePw;
    /**
     * Created on the first showLoadingDialog call and reused afterwards.
     */
    private WaitDialog waitDialog;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_pw;
    }

    @Override
    public PassWordPresenter createPresenter() {
        return new PassWordPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all three ids and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_sms, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm:
                if (isInfoIntact()) {

                    // Only the first password field is sent; the confirmation copy is used only by
                    // the local checks.
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", etSms.getText().toString());
                    map.put("phone", etPhone.getText().toString());
                    map.put("pass", etNewPw.getText().toString());
                    mPresenter.changePw(map);
                }
                break;
            case R.id.tv_get_sms:
                String phone = etPhone.getText().toString();
                // An invalid number returns before the countdown, so the get-code view does not
                // start counting down for a request that was never made.
                if (!PhoneUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request and does not wait on its outcome.
                RxUtils.countDown(this, tvGetSms);
                mPresenter.getSmsCode(phone);
                break;
            default:
                break;
        }
    }

    /**
     * 判断重置密码必要信息是否填写完整
     */
    private boolean isInfoIntact() {
        // Checks run in order and stop at the first failure, so the user sees one toast at a time.
        // For example, a valid number with an empty code shows only the prompt to enter the code.
        if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请检查手机号是否正确");
            return false;
        }
        // The text is compared against "" without trimming, so input made only of spaces passes
        // this check.
        if ("".equals(etSms.getText().toString())) {
            showToast("请填写验证码");
            return false;
        }
        if ("".equals(etNewPw.getText().toString())
                || "".equals(etEnsurePw.getText().toString())) {
            showToast("请填写密码");
            return false;
        }
        // Only the confirmation field's length is checked, but the equality test below makes the
        // new password meet the same minimum. For example, "12345" twice fails here, while
        // "123456" and "1234567" pass here and fail the match.
        if (etEnsurePw.getText().toString().length() < 6) {
            showToast("密码长度不能低于6位");
            return false;
        }
        if (!etNewPw.getText().toString().equals(etEnsurePw.getText().toString())) {
            showToast("请检查两次密码是否一致");
            return false;
        }
        return true;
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
        // Does nothing if the dialog was never created or is already hidden, so this can be called
        // before any show.
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();
    }

    @Override
    public void changePwSuccess() {
        showToast("设置密码成功！");
        finish();
    }

    @Override
    public void setPayPwSuccess() {

    }

    @Override
    public void changePayPwSuccess() {

    }
}
