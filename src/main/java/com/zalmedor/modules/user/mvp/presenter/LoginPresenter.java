/*
 * Signs a user in through loginByPw, loginBySms or WXLogin, each sending a JSON POST whose
 * UserLoginInfo result is cached with CacheUserData, passed to the LoginView and used for a TUIKit
 * IM login. All three share the stored context and the private loginIM helper, and results are
 * observed on the main thread. loginByPw and loginBySms turn error code 1004 into a register
 * prompt, while WXLogin turns code 1010 into a bind-account prompt.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UserLoginInfo;
import com.zalmedor.modules.user.mvp.view.LoginView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.CacheUserData;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 处理 登录 、 微信授权等
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    // 用户不存在
    private static final int USER_NOT_EXIST = 1004;
    /**
     * This is used to cache login results and is cast to Activity in loginIM's error path, so it
     * must be an Activity whenever IM login can fail.
     */
    private Context mContext;

    public LoginPresenter(Context context) {
        mContext = context;
    }


    /**
     * 密码登录
     *
     * @param parameter
     */
    public void loginByPw(Map<String, Object> parameter) {
        RxHttp.postJson("api/auth/accredit")
                .addAll(parameter)
                .asResponse(UserLoginInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userLoginInfo -> {
                    mRootView.dissmissLoadingDialog();
                    // The result is cached before the view hears of success, so the data is
                    // already written when loginSuccess runs; IM login is only started in between,
                    // and its outcome arrives through the callback.
                    CacheUserData.saveUserData(mContext, userLoginInfo);
                    mRootView.showToast("登录成功");
                    // 登录 IM
                    loginIM(userLoginInfo);
                    mRootView.loginSuccess(userLoginInfo);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // Code 1004 triggers the register prompt, and the server message is still
                    // shown as a toast afterwards.
                    if (error.getErrorCode() == USER_NOT_EXIST){
                        mRootView.userNotExistToRegister();
                    }
                    mRootView.showToast(error.getErrorMsg());

                });
    }


    /**
     * 短信登录
     *
     * @param parameter
     */
    public void loginBySms(Map<String, Object> parameter) {
        // This follows the same flow as loginByPw against the phone endpoint, including the 1004
        // register prompt.
        RxHttp.postJson("api/auth/accredit/phone")
                .addAll(parameter)
                .asResponse(UserLoginInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userLoginInfo -> {
                    mRootView.dissmissLoadingDialog();
                    CacheUserData.saveUserData(mContext, userLoginInfo);
                    mRootView.showToast("登录成功");
                    // 登录 IM
                    loginIM(userLoginInfo);
                    mRootView.loginSuccess(userLoginInfo);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    if (error.getErrorCode() == USER_NOT_EXIST){
                        mRootView.userNotExistToRegister();
                    }

                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 微信登录接口
     *
     * @param parameter
     */
    public void WXLogin(Map<String, Object> parameter) {

        // Unlike the other two flows, this one shows the loading dialog itself before sending the
        // request.
        mRootView.showLoadingDialog();

        RxHttp.postJson("api/auth/accredit/wx")
                .addAll(parameter)
                .asResponse(UserLoginInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d("AAA", "微信登录成功");
                   CacheUserData.saveUserData(mContext,result);
                   mRootView.dissmissLoadingDialog();
                   // Here the view is told of success before IM login starts, the reverse of the
                   // other two flows.
                   mRootView.loginSuccess(result);
                   loginIM(result);

                }, (OnError) mError -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code=" +mError.getErrorCode() + " errorMsg: " + mError.getErrorMsg());
                    mRootView.showToast(mError.getErrorMsg());
                    // 未绑定过手机号
                    if (mError.getErrorCode() == 1010){
                        mRootView.askToBindAccount();
                    }

                });
    }


    /**
     * 登录 IM
     */
    private void loginIM(UserLoginInfo userInfo){
        // The phone number is the IM user ID and the sign from the login result is its credential;
        // failure is only logged and never reported to the view.
        TUIKit.login(userInfo.getPhone(), userInfo.getSign(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                ((Activity)mContext).runOnUiThread(()->{
                    com.tencent.mm.opensdk.utils.Log.d("AAA", "腾讯云IM 登录失败, errCode = " + code + ", errInfo = " + desc);
                });

            }

            @Override
            public void onSuccess(Object data) {
                com.tencent.mm.opensdk.utils.Log.d("AAA", "腾讯云IM 登录成功 ");
            }
        });
    }
}
