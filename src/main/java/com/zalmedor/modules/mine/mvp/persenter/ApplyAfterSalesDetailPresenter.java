/*
 * Sends after-sales refund requests and reports each outcome to the view held in mRootView. A new
 * application (applyAfterSale) and a resubmission (refundAgain) both take two steps. First they
 * fetch a request number from the idempotency endpoint, then they send the caller's parameters to
 * the refund endpoint with that number in a "requestNo" header: a POST for a new application and a
 * PUT for a resubmission. withdrawRefund sends a single DELETE form request instead. Every method
 * shows the loading dialog before sending and dismisses it on either outcome. On success the view
 * gets a toast and operateSuccess; on failure it gets only the server's error message.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.mine.mvp.view.ApplyAfterSalesDetailView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ApplyAfterSalesDetailPresenter extends BasePresenter<ApplyAfterSalesDetailView> {
    private Context context;

    public ApplyAfterSalesDetailPresenter(Context context) {
        this.context = context;
    }

    public void applyAfterSale(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();

        // flatMap sends the refund only after a request number arrives. If the idempotency call
        // fails, no refund is sent and the error handler below runs instead.
        RxHttp.get("api/auth/idempotency")
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Integer requestNo) throws Exception {
                        Log.d("AAA", "requestNo : " + requestNo);
                        return RxHttp.postJson("api/order/refund")
                                .addHeader("requestNo", requestNo + "")
                                .addAll(parameter)
                                .asResponse(String.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("操作成功！请等待审核");
                    mRootView.operateSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void withdrawRefund(String chileOrderId) {
        mRootView.showLoadingDialog();
        // The child order id travels as the form field "id". Unlike the other two calls, this one
        // fetches no request number.
        RxHttp.deleteForm("api/order/refund/cancel").add("id", chileOrderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("撤回成功！");
                    mRootView.operateSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void refundAgain(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();

        mRootView.showLoadingDialog();  //首先显示出loading对话框

        RxHttp.get("api/auth/idempotency") //先请求幂等性的url，获取requestNo
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Integer requestNo) throws Exception {
                        Log.d("AAA", "requestNo : " + requestNo);
                        // This is the same path as applyAfterSale, but it uses PUT, and it chains
                        // the request number in the same way.
                        return RxHttp.putJson("api/order/refund")
                                .addHeader("requestNo", requestNo + "")
                                .addAll(parameter)
                                .asResponse(String.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("操作成功！请等待审核");
                    mRootView.operateSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
