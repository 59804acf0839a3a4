/*
 * Lets a user register with a phone number, an SMS code and a password typed twice, after agreeing
 * to the service terms. The get-code tap checks the phone, starts a countdown on its label and
 * asks RegisterPresenter for a code. The register tap runs isRegisterInfoIntact and sends the map
 * from getRegisterInfo. When the presenter reports success through resisterSuccessful, the phone
 * and password go back to the caller as a RESULT_OK result under PHONE and PASSWORD.
 */
package com.zalmedor.modules.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.user.mvp.presenter.RegisterPresenter;
import com.zalmedor.modules.user.mvp.view.RegisterView;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    /**
     * LoginActivity.onActivityResult matches this code to recognise this screen's result.
     */
    public static final int REQUEST_CODE = 1;//请求码
    /**
     * PHONE is the key for both the incoming prefill extra and the outgoing result; PASSWORD is
     * used only in the result.
     */
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_ensure_pw)
    EditText etEnsurePw;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_service)
    TextView tvService;

    private String phone;
    private String smsCode;
    private MyApplication app;
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initView() {
        //若有手机号，则把页面的手机栏填上
        Intent intent = getIntent();
        // start always puts PHONE, even when it is empty, and an empty string leaves the field
        // blank.
        if (intent != null) {
            phone = intent.getStringExtra(PHONE);
            if (phone != null) {
                etPhone.setText(phone);
            }
        }

        initServiceText();
        //设置“去登录页面”部分文字的颜色
        String s = tvLogin.getText().toString();
        SpannableString ss = new SpannableString(s);
        // Colours the last four characters of the login prompt; for a text of length 10, that is
        // characters 6 to 9. The text needs at least four characters, or the negative start makes
        // setSpan throw.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), s.length() - 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLogin.setText(ss);
    }

    private void initServiceText() {
        // Uses the same span setup as the login screen: characters 10 to 22 are clickable, so the
        // string needs at least 23 characters.
        SpannableString spanText = new SpannableString(getString(R.string.register_agree_service));
        spanText.setSpan(new ClickableSpan() {
                             @Override
                             public void updateDrawState(TextPaint ds) {
                                 super.updateDrawState(ds);
                                 ds.setColor(Color.RED);
                                 ds.setUnderlineText(false);
                             }

                             @Override
                             public void onClick(View widget) {
                                 UIHelper.goServiceAgreement(RegisterActivity.this, 0);
                             }
                         }
                , 10, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击后的颜色为透明，否则会一直出现高亮
        tvService.setHighlightColor(Color.TRANSPARENT);
        tvService.setText(spanText);
        //必要步骤,不然点击事件不会生效
        tvService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        app = MyApplication.getInstance();
        // Records this activity with the application object through addActivity.
        app.addActivity(this, 1);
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
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }


    @OnClick({R.id.tv_get_sms, R.id.bt_register, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sms:
                // Only a number that PhoneUtil.isMobile accepts starts the countdown and the
                // request; anything else just shows a toast.
                String phodeStr = etPhone.getText().toString();
                if (!PhoneUtil.isMobile(phodeStr)) {
                    showToast("请输入正确的手机号");

                } else {
                    // The countdown on tvGetSms starts before the request is sent.
                    RxUtils.countDown(this, tvGetSms);
                    mPresenter.getSmsCode(phodeStr);
                }
                break;
            case R.id.bt_register:
                if (isRegisterInfoIntact()) {
                    mPresenter.register(getRegisterInfo());
                }
                break;
            case R.id.tv_login:
                // Finishing without setResult returns RESULT_CANCELED, so LoginActivity fills in
                // nothing.
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 判断注册信息是否填完
     **/
    private boolean isRegisterInfoIntact() {
        // The checks run in a fixed order, and the first failure shows its toast and stops. The
        // order is phone, code, both passwords filled, a length of at least 6, a match, then the
        // agreement. For example, 12345 typed twice fails on length before the match check, while
        // 123456 and 123457 fail on the match.
        if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
            showToast("请检查手机号是否正确");
            return false;
        } else if ("".equals(etSms.getText().toString())) {//短信验证码
            showToast("请填写验证码");
            return false;
        } else if ("".equals(etPw.getText().toString()) || "".equals(etEnsurePw.getText().toString())) {
            showToast("请填写密码");
            return false;
        } else if (etPw.getText().toString().length() < 6) {
            showToast("密码长度不能低于6位");
            return false;
        } else if (!etPw.getText().toString().equals(etEnsurePw.getText().toString())) {
            showToast("请检查两次密码是否一致");
            return false;
        }else if(!cb.isChecked()){
            showToast("请勾选同意服务选项！");
            return false;
        }
            return true;

    }

    /**
     * 获取注册信息
     **/
    private Map<String, Object> getRegisterInfo() {
        // Values are read from the fields at call time. The password goes under pass and the SMS
        // code under code. loginTerminal 1 matches the WX login request in LoginActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("pass", etPw.getText().toString());
        map.put("code", etSms.getText().toString());
        map.put("loginTerminal", 1);
        return map;
    }

    @Override
    public void saveSmsCode(String code) {
        this.smsCode = code;
    }

    @Override
    public void resisterSuccessful() {
        // The returned values are the fields' text at this moment. LoginActivity puts both into
        // the password tab, or only the phone into the SMS tab.
        Intent intent = new Intent();
        intent.putExtra(PHONE, etPhone.getText().toString());
        intent.putExtra(PASSWORD, etPw.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Always launched for a result with REQUEST_CODE, which LoginActivity matches. phone may be
     * empty when no number is known.
     */
    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(PHONE, phone);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
