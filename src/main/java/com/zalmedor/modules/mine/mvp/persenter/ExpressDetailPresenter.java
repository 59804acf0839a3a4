/*
 * Fetches one order's detail by id and hands it to an ExpressDetailView, with a loading dialog
 * shown while the request runs. The response is parsed as a list of MainOrderDetailBean. On error
 * the dialog is closed and the server message is shown as a toast.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.MainOrderDetailBean;
import com.zalmedor.modules.mine.mvp.view.ExpressDetailView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ExpressDetailPresenter extends BasePresenter<ExpressDetailView> {

    public void getOrderInfo(String orderId) {
        mRootView.showLoadingDialog();

        RxHttp.get("api/order/order/byId")
                .add("orderId", orderId)
                .asResponseList(MainOrderDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // Only the first element of the returned list reaches the view; any further
                    // elements are dropped.
                    mRootView.queryInfoSuccess(result.get(0));
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
