/*
 * Changes the login password, requests an SMS code, and sets or changes the pay password, each
 * with one request whose String body is ignored. Every call shows the loading dialog first and
 * dismisses it in both callbacks on the main thread. Success calls a view method for that action,
 * or shows a toast for the SMS code, and failure shows the server's error message.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.user.mvp.view.PassWordView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PassWordPresenter extends BasePresenter<PassWordView> {

    /**
     * 修改登录密码
     * @param parameter
     */
    public void changePw(Map<String, Object> parameter) {

        mRootView.showLoadingDialog();
        // The caller's map forms the whole JSON body of this PUT; no fields are checked here.
        RxHttp.putJson("api/user/password")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.changePwSuccess();
                }, (OnError) error->{
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 获取短信验证码
     * @param telephone
     */
    public void getSmsCode(String telephone) {
        mRootView.showLoadingDialog();

        // Like the other calls, the body is read with asResponse, so an error status in the body
        // is reported through the error callback.
        RxHttp.get("api/sms/code")
                .add("phone",telephone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // Success only shows a toast, so nothing in the view changes state here.
                    mRootView.showToast("验证码发送成功");
                }, (OnError) error->{
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "request falied: "+ error.getErrorCode() + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }


    /**
     * 设置支付密码
     * @param parameter
     */
    public void setPayPassword(Map<String, Object> parameter) {

        mRootView.showLoadingDialog();
        // Setting a pay password uses POST, while changing one uses PUT to a separate endpoint.
        RxHttp.postJson("api/user/app/insert/payPass")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s ->{
                    mRootView.dissmissLoadingDialog();
                    mRootView.setPayPwSuccess();
                }, (OnError) e->{
                    // Only the message reaches the user; the code is logged and otherwise unused.
                    Log.d("AAA", "失败信息: code: " + e.getErrorCode() + ";message : " + e.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(e.getErrorMsg());
                });
    }




    /**
     * 修改支付密码
     */
    public void changePayPw(Map<String, Object> parameter) {

        mRootView.showLoadingDialog();
        // The map is passed as it stands, so the caller decides which fields carry the old and new
        // password.
        RxHttp.putJson("api/user/app/update/payPass")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.changePayPwSuccess();
                }, (OnError) e->{
                    Log.d("AAA", "失败信息: code: " + e.getErrorCode() + ";message : " + e.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(e.getErrorMsg());
                });
    }
}
