/*
 * Drives the registration screen: it requests an SMS code for a phone number and submits
 * registration data, each time opening a loading dialog on the RegisterView and closing it in both
 * the success and failure callbacks. Results are observed on the Android main thread, so the view
 * methods run on the UI thread.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.user.mvp.view.RegisterView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 用户注册逻辑层
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    /** 获取短信验证码 */
    public void getSmsCode(String phone) {
        mRootView.showLoadingDialog();
        // The phone travels as a query parameter. On success only a toast is shown, and the
        // response string is never handed to the view.
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("验证码发送成功");
                }, (OnError) (ErrorInfo info) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "request falied: " + info.getErrorCode() + info.getErrorMsg());
                    mRootView.showToast(info.getErrorMsg());
                });
    }

    /** 用户注册 */
    public void register(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        // Every map entry becomes a field of the JSON body, so the caller chooses the field names.
        RxHttp.postJson("api/user/register")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String json) -> {
                    Log.d("AAA", "注册返回信息：" + json);
                    mRootView.showToast("注册成功！");
                    mRootView.dissmissLoadingDialog();
                    // The view is notified last, after the toast and the dialog dismissal.
                    mRootView.resisterSuccessful();
                }, (OnError) (ErrorInfo info) -> {
                    // The OnError cast delivers the failure as an ErrorInfo, and its message is
                    // shown unchanged.
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "request falied: " + info.getErrorMsg());
                    mRootView.showToast(info.getErrorMsg());
                });
    }
}
