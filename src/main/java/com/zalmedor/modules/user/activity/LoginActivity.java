/*
 * Shows a login screen with two tabs, password and SMS, each held in its own fragment inside one
 * container, plus a WX login button, a register link and a forgot-password link. Clicks arrive in
 * onClick, which uses currentFragment to pick the tab whose input is checked and sent to
 * LoginPresenter. The presenter answers through the LoginView callbacks such as loginSuccess,
 * askToBindAccount and userNotExistToRegister. The WX path stores the returned openid in oppenId
 * before asking the server, so askToBindAccount can pass it on to BindAccountActivity. Both login
 * successes and the back key end in finishLoginPage, which either opens MainActivity or just
 * closes this screen.
 */
package com.zalmedor.modules.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.UserLoginInfo;
import com.zalmedor.entity.WXBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.user.fragment.PasswordLoginFragment;
import com.zalmedor.modules.user.fragment.SmsLoginFragment;
import com.zalmedor.modules.user.mvp.presenter.LoginPresenter;
import com.zalmedor.modules.user.mvp.view.LoginView;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.utils.CacheUserData;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.AskDialog;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.wx.callback.CallBack;
import com.zalmedor.wx.core.WXUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    /**
     * Holds the same id that initView passes directly when it adds the password fragment, so both
     * fragments share one container.
     */
    private static final int FRAGMENT_CONTAINER_ID = R.id.container;

    /**
     * These values match what currentFragment stores: 0 for the password tab and 1 for the SMS
     * tab.
     */
    private static final int TYPE_PW = 0;
    private static final int TYPE_SMS = 1;
    /**
     * The tags let initView find the fragments again after the activity is recreated; showFragment
     * adds the SMS fragment under its tag.
     */
    private static final String TAG_PW_LOGIN = "password_login";
    private static final String TAG_SMS_LOGIN = "sms_login";
    /**
     * Used both as the request map key for the WX login and as the extra key on the intent that
     * opens BindAccountActivity.
     */
    public static final String WX_OPEN_ID = "openId";
    @BindView(R.id.tv_pw_login)
    TextView tvPwLogin;
    @BindView(R.id.pw_indicator)
    View pwIndicator;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.sms_indicator)
    View smsIndicator;
    @BindView(R.id.container)
    FrameLayout flContainer;
    @BindView(R.id.tv_user_register)
    TextView tvRegister;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_service)
    TextView tvService;

    private PasswordLoginFragment passwordLoginFragment;
    private SmsLoginFragment smsLoginFragment;
    /**
     * 0 means the password tab is active and 1 the SMS tab. login, isInfoIntact, the
     * forgot-password click, userNotExistToRegister and onActivityResult all branch on it. It
     * starts at 0 and changes only in showFragment.
     */
    private int currentFragment = 0;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private MyApplication app;
    private WaitDialog waitDialog;
    /**
     * Holds the openid from the last WX success, which askToBindAccount forwards.
     */
    private String oppenId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        initServiceText();

        // A recreated activity gets both fragments back from the manager, so they are reused
        // rather than added again on top, and the SMS tab is shown again if it was showing.
        FragmentManager fm = getSupportFragmentManager();
        passwordLoginFragment = (PasswordLoginFragment) fm.findFragmentByTag(TAG_PW_LOGIN);
        smsLoginFragment = (SmsLoginFragment) fm.findFragmentByTag(TAG_SMS_LOGIN);
        // Only the password fragment is added here; a new SMS fragment stays unattached until
        // showFragment first adds it.
        if (smsLoginFragment == null) smsLoginFragment = new SmsLoginFragment();
        if (passwordLoginFragment == null) {
            passwordLoginFragment = new PasswordLoginFragment();
            fm.beginTransaction().add(R.id.container, passwordLoginFragment, TAG_PW_LOGIN).commit();
        } else if (smsLoginFragment.isAdded() && !smsLoginFragment.isHidden()) {
            showFragment(TYPE_SMS);
        }
    }

    private void initServiceText() {
        // The clickable span covers characters 10 to 22 of the string, because end index 23 is
        // exclusive. The string must have at least 23 characters, or setSpan throws.
        SpannableString spanText = new SpannableString(getString(R.string.login_agree_service));
        spanText.setSpan(new ClickableSpan() {
                             @Override
                             public void updateDrawState(TextPaint ds) {
                                 super.updateDrawState(ds);
                                 // Red, non-underlined text marks the tappable part.
                                 ds.setColor(Color.RED);
                                 ds.setUnderlineText(false);
                             }

                             @Override
                             public void onClick(View widget) {
                                 UIHelper.goServiceAgreement(LoginActivity.this, 0);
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
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        app = MyApplication.getInstance();
    }

    @OnClick({R.id.ll_pw_login, R.id.ll_sms_login, R.id.tv_user_register, R.id.tv_forget_pw, R.id.bt_login, R.id.iv_wx, R.id.tv_service})
    public void onClick(View view) {
        // R.id.tv_service has no case here, so this method ignores it; the agreement opens from
        // the span's own onClick.
        switch (view.getId()) {
            case R.id.ll_pw_login:
                showFragment(TYPE_PW);
                break;
            case R.id.ll_sms_login:
                showFragment(TYPE_SMS);
                break;
            case R.id.tv_user_register:
                // An empty phone leaves the register form's phone field blank.
                RegisterActivity.start(this, "");
                break;
            case R.id.tv_forget_pw:
                // The current tab's secret field, password or SMS code, is cleared before the
                // forgot-password page opens.
                if (currentFragment == 0) {//清除密码
                    passwordLoginFragment.clearPassWord();
                } else if (currentFragment == 1) {
                    smsLoginFragment.cleaSmsCode();
                }
                UIHelper.forgetPw(this);
                break;
            case R.id.bt_login:
                // The field checks run first, so the agreement toast only shows once the current
                // tab's input passes.
                if (isInfoIntact()) {
                    if(!cb.isChecked()){
                        showToast("请勾选同意服务选项！");
                    }else {
                        login();
                    }
                }
                break;
            case R.id.iv_wx:
                WXLogin();
                break;
        }
    }

    //微信登录
    private void WXLogin() {
        // The WX helper is set up again on every tap, just before the login starts.
        WXUtil.init(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        WXUtil.wechatLogin(new CallBack() {
            // start and complete bracket the attempt: the loading dialog opens in start and is
            // closed in complete.
            @Override
            public void start() {
                //对话框
                showLoadingDialog();
            }

            @Override
            public void success(JSONObject s) {
                Log.d("AAA", "MainActivity----wx--success" + s.toString());
                // Gson maps the callback JSON onto WXBean. The openid is kept in oppenId before
                // the server call so a later askToBindAccount can use it.
                WXBean wxBean = new Gson().fromJson(s.toString(), WXBean.class);
                oppenId = wxBean.getOpenid();
                wxLogin(wxBean.getOpenid());
            }

            @Override
            public void fail(JSONObject s) {
                String msg = s.toString();
                showToast("微信登录失败!");
                Log.d("AAA", "MainActivity----wx--fail" + msg);
            }

            @Override
            public void complete() {
                dissmissLoadingDialog();
            }
        });
    }

    private void wxLogin(String openId) {
        Map<String, Object> map = new HashMap<>();
        map.put(WX_OPEN_ID, openId);
        // loginTerminal 1 is also sent in RegisterActivity's register request.
        map.put("loginTerminal", 1);
        mPresenter.WXLogin(map);
    }

    private void login() {
        // Only 0 and 1 send a request; any other value does nothing.
        if (currentFragment == 0) {
            Map<String, Object> map = passwordLoginFragment.getLoginInfo();
            mPresenter.loginByPw(map);
        } else if (currentFragment == 1) {
            Map<String, Object> map = smsLoginFragment.getLoginInfo();
            mPresenter.loginBySms(map);
        }
    }

    private boolean isInfoIntact() {
        if (currentFragment == 0) {
            return passwordLoginFragment.isLoginInfoIntact();
        } else if (currentFragment == 1) {
            return smsLoginFragment.isLoginInfoIntact();
        } else {
            // With no known tab the check passes, but login then sends nothing.
            return true;
        }
    }

    /**
     * Switches tabs in one transaction. The other fragment is hidden and the chosen one shown, and
     * the SMS fragment is added first if it was never attached. The tab labels and indicators are
     * then restyled.
     */
    private void showFragment(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (type == TYPE_PW) {
            // This is set before the early return, so the flag stays right even when the tab is
            // already visible. The uncommitted transaction is then simply dropped.
            currentFragment = 0;
            if (passwordLoginFragment.isVisible()) return;
            // Adding the fragment and hiding it in the same transaction attaches it without
            // showing it.
            if (!smsLoginFragment.isAdded()) {
                transaction.add(FRAGMENT_CONTAINER_ID, smsLoginFragment, TAG_SMS_LOGIN);
            }
            // setCustomAnimations affects only operations added after it, so the slide applies to
            // show and not to hide.
            transaction.hide(smsLoginFragment)
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                    .show(passwordLoginFragment);
            // The chosen tab's label gets text1 and the other gets text2. INVISIBLE keeps the
            // hidden indicator's space, so the row does not shift.
            tvPwLogin.setTextAppearance(this, R.style.text1);
            tvSmsLogin.setTextAppearance(this, R.style.text2);
            pwIndicator.setVisibility(View.VISIBLE);
            smsIndicator.setVisibility(View.INVISIBLE);

        } else if (type == TYPE_SMS) {
            currentFragment = 1;

            if (smsLoginFragment.isVisible()) return;
            if (!smsLoginFragment.isAdded()) {
                transaction.add(FRAGMENT_CONTAINER_ID, smsLoginFragment, TAG_SMS_LOGIN);
            }
            transaction.hide(passwordLoginFragment)
                    .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
                    .show(smsLoginFragment);
            tvPwLogin.setTextAppearance(this, R.style.text2);
            tvSmsLogin.setTextAppearance(this, R.style.text1);
            pwIndicator.setVisibility(View.INVISIBLE);
            smsIndicator.setVisibility(View.VISIBLE);
        }
        transaction.commit();
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // One WaitDialog is made lazily and reused for every later call.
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

    @Override
    public void loginSuccess(UserLoginInfo userInfo) {
        showToast("登录成功");

        finishLoginPage();
    }

    @Override
    public void askToBindAccount() {
        // The dialog is not cancelable, so the user must pick a button. Only a positive listener
        // is set here, and it opens BindAccountActivity with the stored openid.
        AskDialog askDialog = AskDialogUtil.getAskDialog(this, "提示", "您微信未绑定趋于一账号，是否去绑定？");
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(() -> {
            Intent intent = new Intent(this, BindAccountActivity.class);
            intent.putExtra(WX_OPEN_ID, oppenId);
            startActivity(intent);
            askDialog.dismiss();
        });
        askDialog.show();
    }

    @Override
    public void wxLoginSuccess(UserLoginInfo user) {
        // The WX path stores the returned user with CacheUserData before the page closes.
        CacheUserData.saveUserData(this, user);
        showToast("微信登录成功");

        finishLoginPage();
    }

    @Override
    public void userNotExistToRegister() {
        // The phone typed on the current tab is passed on, so the register form starts filled.
        if (currentFragment == 0) {
            RegisterActivity.start(this, passwordLoginFragment.getPhone());
        } else if (currentFragment == 1) {
            RegisterActivity.start(this, smsLoginFragment.getPhone());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through finishLoginPage, so with an empty activityPartList it opens
        // MainActivity instead of just closing. super still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishLoginPage();
        }
        return super.onKeyUp(keyCode, event);
    }

    private void finishLoginPage() {
        // The keyboard is hidden while this window still has focus.
        hintKb();
        // An empty activityPartList leads to MainActivity and app.clearActivity(0). Otherwise the
        // listed activities are logged and only this screen finishes.
        if (MyApplication.getInstance().activityPartList.size() == 0) {
            startActivity(new Intent(this, MainActivity.class));
            app.clearActivity(0);
        } else {
            for (Activity activity : MyApplication.getInstance().activityPartList) {
                Log.d("AAA", activity.getClass().getName());
            }
            finish();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hintKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when nothing has focus, and a detached view has no window token,
        // so both are checked before hiding.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful registration the new phone and password fill the password tab, while
        // the SMS tab gets only the phone.
        if (resultCode == RESULT_OK && requestCode == RegisterActivity.REQUEST_CODE && data != null) {
            if (currentFragment == 0) {
                passwordLoginFragment.setEtPhone(data.getStringExtra(RegisterActivity.PHONE));
                passwordLoginFragment.setEtPw(data.getStringExtra(RegisterActivity.PASSWORD));
            } else if (currentFragment == 1) {
                smsLoginFragment.setEtPhone(data.getStringExtra(RegisterActivity.PHONE));
            }
        }
    }
}
