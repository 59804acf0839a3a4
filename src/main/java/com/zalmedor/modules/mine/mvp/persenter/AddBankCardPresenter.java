/*
 * Sends the add-bank-card and SMS-code requests for the card form and passes each outcome to the
 * attached view. Each request shows the loading dialog first and closes it on both the success
 * path and the error path. Errors are logged, and their message is shown as a toast.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.AddBankSuccessBean;
import com.zalmedor.modules.mine.mvp.view.AddBankCardView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AddBankCardPresenter extends BasePresenter<AddBankCardView> {
    /**
     * The params map goes out as the JSON body unchanged. The view gets the decoded
     * AddBankSuccessBean only after the reply has been switched to the main thread.
     */
    public void addBankCard(Map<String, Object> params) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/shop/account")
                .addAll(params)
                .asResponse(AddBankSuccessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.addBankCardSuccess(response);
                }, (OnError) this::onAddBankCardError);
    }

    /**
     * Any failure of the add-card chain arrives here through the OnError cast, so this handler
     * must close the loading dialog that addBankCard opened.
     */
    void onAddBankCardError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }


    /**
     * The phone number is sent as a query parameter, and the reply body is not used beyond
     * triggering the toast.
     */
    public void getSmsCode(String phone) {
        mRootView.showLoadingDialog();
        // asResponse unwraps the reply and checks its code, so only a successful reply shows the
        // success toast.
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("验证码发送成功");
                }, (OnError) this::onGetSmsCodeError);
    }

    /**
     * This handler closes the loading dialog opened by getSmsCode before the error text is shown.
     */
    void onGetSmsCodeError(ErrorInfo error) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "request falied: " + error.getErrorCode() + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }
}
