/*
 * Drives an order list screen through the OrderView callbacks. getOrder loads the user's orders,
 * and cancelOrder sends a form DELETE for one order. askToConfirmOrder shows a prompt whose
 * positive button calls confirmOrder, which sends a JSON PUT. The Context passed to the
 * constructor is used only to build that prompt and read its message text, so askToConfirmOrder
 * depends on it.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.view.dialog.AskDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 订单Presenter
 */
public class HandoverPresenter extends BasePresenter<OrderView> {

    /**
     * Kept from construction for AskDialogUtil and for resolving R.string.confirm_order_tip.
     */
    private Context context;

    public HandoverPresenter(Context context) {
        this.context = context;
    }

    /**
     * 查询订单列表
     *
     * @param parameter 参数
     */
    public void getOrder(Map<String, Object> parameter) {
        // No loading dialog is shown for list loads. Success ends with onRequestDataComplete(true)
        // after either onGetData or onGetEmptyData. Failure shows a toast and calls onFailed, with
        // no completion callback.
        RxHttp.get("api/order/query/user")
                .addAll(parameter)
                .asResponse(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<OrderBean.ItemsBean> data = result.getItems();
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        mRootView.onGetEmptyData();
                    }
                    mRootView.onRequestDataComplete(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFailed();
                });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        mRootView.showLoadingDialog();
        // The id goes into the URL query string through %s formatting, not into a form field, so
        // order id 7 becomes api/order/cancel?id=7.
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.cancelOrderSuccess();
                }, (OnError) error -> {
                    // The error path dismisses the loading dialog before showing the server
                    // message as a toast, as the success path does before cancelOrderSuccess.
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 询问 是否确认订单
     */
    public void askToConfirmOrder(final String orderId) {
        final AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示", context.getResources().getString(R.string.confirm_order_tip));
        // Cancellation is turned off, so the order is confirmed only through the positive click
        // handler below.
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                // The prompt is closed before the request starts, so the loading dialog from
                // confirmOrder is not layered under it.
                askDialog.dismiss();
                confirmOrder(orderId);
            }
        });
        askDialog.show();
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String orderId) {
        mRootView.showLoadingDialog();
        // Unlike cancelOrder, the id travels as an "id" field in a JSON body sent with PUT.
        RxHttp.putJson("api/order/confirm/receipt")
                .add("id", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Log.d("AAA", "请求成功:" + s);
                    mRootView.dissmissLoadingDialog();
                    mRootView.confirmSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
