/*
 * Drives the balance withdrawal screen with four independent requests: the account balance, the
 * user's default bank account, an SMS verification code, and the withdrawal itself. Each request
 * is observed on the main thread and passes its result or error message to the view. A successful
 * withdrawal opens a modal confirm popup whose confirm button finishes the stored activity. The
 * activity therefore has to stay alive until that popup is answered.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.app.Activity;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.BalanceBean;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.modules.mine.mvp.view.BalanceWithdrawView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class BalanceWithdrawPresenter extends BasePresenter<BalanceWithdrawView> {
    Activity activity;

    public BalanceWithdrawPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * No loading dialog is shown here, so neither handler dismisses one.
     */
    public void getBalance(Map<String, Object> parameter) {
        RxHttp.get("api/user/app/money")
                .addAll(parameter)
                .asResponse(BalanceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mRootView.getBalance(result),
                        (OnError) error -> {
                            Log.d("AAA", "失败信息: code: " + error.getErrorCode() + "; message : " + error.getErrorMsg());
                            // An error with code 0 is only logged; any other code also shows its
                            // message as a toast.
                            if (error.getErrorCode() != 0) {
                                mRootView.showToast(error.getErrorMsg());
                            }
                        });
    }

    public void balanceWithdraw(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/finance/withdrawal")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The popup cannot be closed by touching outside it and is destroyed once
                    // dismissed. Only the confirm button has a listener, which finishes the
                    // activity; no cancel listener is set.
                    new XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback())
                            .asConfirm(null, "申请提现成功！请等待后台审核。",
                                    "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            activity.finish();
                                        }
                                    }, null, true)
                            .show();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void getDetailBankAccount(String userId) {
        mRootView.showLoadingDialog();
        // The user id is sent as a query parameter. A successful result goes straight to
        // getDefaultBankSuccess.
        RxHttp.get("api/shop/default/account")
                .add("userId", userId)
                .asResponse(BankCardBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getDefaultBankSuccess(result);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // As in getBalance, code 0 is logged silently and any other code shows a
                    // toast. The dialog is dismissed before this check, so it always closes.
                    if (error.getErrorCode() != 0)
                        mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * asResponse unwraps the reply and checks its code, so only a successful reply shows the
     * success toast.
     */
    public void getSmsCode(String phone) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("验证码发送成功");
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    // The code and message are joined with no separator, so code 500 with message
                    // "x" logs "500x".
                    Log.d("AAA", "request falied: " + error.getErrorCode() + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
