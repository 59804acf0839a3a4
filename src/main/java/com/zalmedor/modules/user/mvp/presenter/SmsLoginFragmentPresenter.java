/*
 * Requests an SMS verification code for the SMS login page. A loading dialog is shown before the
 * call and dismissed when it finishes, and the user gets a toast with either the success text or
 * the server's error message.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 短信登录页面的逻辑处理层
 */
public class SmsLoginFragmentPresenter extends BasePresenter {
    /**
     * 获取短信验证码
     */
    public void getSmsCode(String phone) {
        mRootView.showLoadingDialog();
        mRootView.showLoadingDialog();
        // The GET sends the phone as a query parameter. Results are observed on the main thread
        // because the callbacks touch the view.
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String result) -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("短信验证码发送成功");
                }, (OnError) (ErrorInfo errorInfo) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.showToast(errorInfo.getErrorMsg());
                });
    }
}
