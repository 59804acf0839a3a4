/*
 * Reports a finished WeChat payment to the server by posting the order ids that
 * OrderDetailPresenter.getWXOrder stored in WXPayEntryActivity.orderIds. It should therefore run
 * after an order has been created in this process; otherwise it sends whatever that static field
 * holds.
 */
package com.zalmedor.modules.goods.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.goods.mvp.view.PaySuccessView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.wxapi.WXPayEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class PaySuccessPresenter extends BasePresenter<PaySuccessView> {


    private Context context;

    public PaySuccessPresenter(Context context) {
        this.context = context;
    }

    /**
     * On success the view gets wxCallbackSuccess and a confirmation toast; on failure it gets only
     * the error message, not wxCallbackSuccess.
     */
    public void notifyWxCallback(){
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/order/wxNotifySignContract")
                .add("orderId", WXPayEntryActivity.orderIds)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Log.d("AAA", "请求成功:" + s);
                    mRootView.dissmissLoadingDialog();
                    mRootView.wxCallbackSuccess();
                    mRootView.showToast("微信回调成功");
                }, (OnError) error -> {
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
