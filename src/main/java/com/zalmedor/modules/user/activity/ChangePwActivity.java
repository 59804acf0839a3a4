/*
 * One screen runs three SMS-verified password flows, chosen by the int extra "type" that start
 * passes: ACCOUNT_PW (1) changes the login password, SET_PAY_PW (2) sets a payment password, and
 * CHANGE_PAY_PW (3) changes it. initView reads the type, sets the title, and fills and locks the
 * phone field when shared preferences hold a phone. The submit button runs isInfoIntact, builds a
 * request map shaped by the type, and calls the matching presenter method. Each success callback
 * toasts and finishes; only setPayPwSuccess also stores "1" under "pay_pass".
 */
package com.zalmedor.modules.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码变更
 */

public class ChangePwActivity extends BaseActivity<PassWordPresenter> implements PassWordView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    @BindView(R.id.et_c_pw)
    EditText etCPw;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;

    /**
     * These values travel through start and are compared in initView, onClick and isInfoIntact.
     */
    public static final int ACCOUNT_PW = 1;//修改账号密码
    public static final int SET_PAY_PW = 2;//设置支付密码
    public static final int CHANGE_PAY_PW = 3;//变更支付密码
    private static final String TYPE = "type";

    /**
     * Stays ACCOUNT_PW when the intent lacks the extra. A value outside 1 to 3 leaves the title
     * unchanged, skips both length rules, and sends no request on submit.
     */
    private int type = ACCOUNT_PW;
    private WaitDialog waitDialog;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read from shared preferences in initView and sent only in the two payment password flows.
     */
    private String userId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_pw;
    }

    @Override
    public PassWordPresenter createPresenter() {
        return new PassWordPresenter();
    }

    @Override
    public void initView() {
        // Read here because the title, the request shape and the length rules below all depend on
        // it.
        type = getIntent().getIntExtra(TYPE, ACCOUNT_PW);
        if (type == ACCOUNT_PW)
            tvTitle.setText(getResources().getString(R.string.amend_pw));
        else if (type == SET_PAY_PW) {
            tvTitle.setText(getResources().getString(R.string.set_pay_pw));
        } else if (type == CHANGE_PAY_PW) {
            tvTitle.setText(getResources().getString(R.string.change_pay_pw));
        }
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // The casts expect the stored values to be Strings; an absent key gives an empty string.
        String phone = (String) sharedPreferencesHelper.get("phone", "");
        userId = (String) sharedPreferencesHelper.get("user_id", "");
        // With a stored phone the field is locked, so the code is sent to that number. Without one
        // the user types a number, and it must pass PhoneUtil.isMobile.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setEnabled(false);
        }
    }

    @Override
    public void initData() {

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
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.bt, R.id.tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_sms:
                String phoneStr = etPhone.getText().toString();
                // An invalid number shows a toast and starts neither the countdown nor a code
                // request.
                if (PhoneUtil.isMobile(phoneStr)) {
                    //倒计时
                    RxUtils.countDown(this, tvGetSms);
                    //发送短信验证码
                    mPresenter.getSmsCode(phoneStr);
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.bt:
                if (isInfoIntact()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", etSms.getText().toString());
                    map.put("phone", etPhone.getText().toString());
                    // All flows send code and phone. The login password goes as "pass"; a payment
                    // password goes as "payPass" together with userId.
                    if (type == ACCOUNT_PW) {
                        //修改账号密码
                        map.put("pass", etNewPw.getText().toString());
                        mPresenter.changePw(map);
                    } else {
                        //支付密码设置或修改
                        map.put("payPass", etNewPw.getText().toString());
                        map.put("userId", userId);
                        // A type that is neither 2 nor 3 reaches this point and sends nothing.
                        if (type == SET_PAY_PW) {
                            //设置支付密码
                            mPresenter.setPayPassword(map);
                        } else if (type == CHANGE_PAY_PW) {
                            //变更支付密码
                            mPresenter.changePayPw(map);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs in order: phone format, then code, new password and confirmation each non-empty, then
     * the per-type length rule, then equality. Only the first failure is toasted.
     */
    private boolean isInfoIntact() {
        if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etSms.getText().toString())) {
            showToast("请输入验证码");
            return false;
        }
        String pwNStr = etNewPw.getText().toString();
        if (TextUtils.isEmpty(pwNStr)) {
            showToast("请输入新密码");
            return false;
        }
        String pwCStr = etCPw.getText().toString();
        if (TextUtils.isEmpty(pwCStr)) {
            showToast("请输入确认密码");
            return false;
        }
        // For ACCOUNT_PW, "abc12" (5 characters) fails and "abc123" passes; both fields must reach
        // 6 characters.
        if (type == ACCOUNT_PW) {
            //密码不少于6位
            if (pwNStr.length() < 6 || pwCStr.length() < 6) {
                showToast("密码不能低于6位哦~");
                return false;
            }
        } else if (type == SET_PAY_PW || type == CHANGE_PAY_PW) {
            //支付密码为6位数
            if (pwNStr.length() != 6) {
                showToast("支付密码必须是6位数字");
                return false;
            }
        }
        // Equality is tested last, so a mismatch is reported only after both fields pass the
        // length rules.
        if (!pwNStr.equals(pwCStr)) {
            showToast("请确认两次密码一致！");
            return false;
        }
        return true;
    }

    @Override
    public void changePwSuccess() {
        //密码修改成功
        showToast("设置密码成功！");
        finish();
    }

    @Override
    public void setPayPwSuccess() {
        //支付密码设置成功
        showToast("设置支付密码成功！");
        // Unlike the other two success paths, this one records in shared preferences that a
        // payment password now exists.
        sharedPreferencesHelper.put("pay_pass", "1");
        finish();
    }

    @Override
    public void changePayPwSuccess() {
        //修改支付密码成功
        showToast("修改支付密码成功！");
        finish();
    }

    /**
     * Callers pass one of ACCOUNT_PW, SET_PAY_PW or CHANGE_PAY_PW to pick the flow that initView
     * sets up.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ChangePwActivity.class);
        starter.putExtra(TYPE, type);
        context.startActivity(starter);
    }
}
