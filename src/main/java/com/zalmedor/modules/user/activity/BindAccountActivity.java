/*
 * Binds a phone number to the account identified by the "openId" intent extra, after an SMS code
 * check. Tapping the send-code text starts a countdown on it and asks the presenter to send a
 * code. Confirming validates the input, and bind sends code, phone, openId and loginTerminal 1.
 * The presenter answers with bindSuccess, which asks MyApplication to clear the activities kept
 * under key 1. Otherwise it answers with toRegister, which opens RegisterActivity with the typed
 * phone and finishes.
 */
package com.zalmedor.modules.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.modules.user.mvp.presenter.BindAccountPresenter;
import com.zalmedor.modules.user.mvp.view.BindAccountView;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

public class BindAccountActivity extends BaseActivity<BindAccountPresenter> implements BindAccountView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;

    private String openId;
    private WaitDialog waitDialog;

    /**
     * Kept so that bindSuccess can clear the activities registered under the same key as this one.
     */
    private MyApplication app;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_acount;
    }

    @Override
    public BindAccountPresenter createPresenter() {
        return new BindAccountPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        app = MyApplication.getInstance();
        // Registers under key 1, the key that bindSuccess later passes to clearActivity.
        app.addActivity(this,1);
        // Read once here and put into the bind request as is, null included.
        openId = getIntent().getStringExtra("openId");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog==null){
            waitDialog=new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog!=null && waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.bt_confirm,R.id.tv_get_sms})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_confirm:
                // bind runs only if isRegisterInfoIntact accepts the phone format and a non-empty
                // code.
                if (isRegisterInfoIntact())
                    bind();
                break;
            case R.id.tv_get_sms:
                String phoneStr = etPhone.getText().toString();
                // An invalid number neither starts the countdown nor requests a code; the user
                // only sees a toast.
                if (PhoneUtil.isMobile(phoneStr)){
                    //倒计时
                    RxUtils.countDown(this,tvGetSms);
                    //发送短信验证码
                    mPresenter.getSmsCode(phoneStr);
                }else {
                    showToast("请输入正确的手机号");
                }
                break;
        }
    }

    public void bind(){
        Map<String,Object> map=new HashMap<>();
        map.put("code",etSms.getText().toString());
        map.put("phone",etPhone.getText().toString());
        map.put("openId",openId);
        map.put("loginTerminal", 1);
        mPresenter.bindAccount(map);
    }

    @Override
    public void bindSuccess() {
        showToast("绑定成功！");
        app.clearActivity(1);
    }

    @Override
    public void toRegister() {
        // Passes the typed phone, so the register screen can start from the number that failed to
        // bind.
        RegisterActivity.start(this,etPhone.getText().toString());
        finish();
    }

    /**
     * Checks the phone format first, then that the code is non-empty; only the first failure is
     * toasted.
     */
    private boolean isRegisterInfoIntact() {
        if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请检查手机号是否正确");
            return false;
        }
        if ("".equals(etSms.getText().toString())) {
            showToast("请填写验证码");
            return false;
        }
        return true;
    }
}
