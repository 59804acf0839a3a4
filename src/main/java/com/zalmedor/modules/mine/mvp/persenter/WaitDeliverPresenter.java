/*
 * Drives an order list screen through OrderView. Each public method sends one RxHttp request,
 * moves the result to the Android main thread, and reports back through mRootView. mRootView is
 * the view held by BasePresenter, and every callback dereferences it, so a view must be attached
 * before any call. Requests that change an order show a loading dialog first and dismiss it in
 * both the success and the error callback. Errors are logged and shown to the user as a toast
 * carrying the server message. The two ask methods wrap confirmOrder and cancelOrder in a
 * confirmation dialog.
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

public class WaitDeliverPresenter  extends BasePresenter<OrderView> {
    /**
     * Needed to build the confirmation dialogs and to read their message strings from resources;
     * no other method uses it.
     */
    private Context context;

    public WaitDeliverPresenter(Context context){
        this.context = context;
    }

    /**
     * 查询订单
     */
    public void getOrder(Map<String,Object> map){
        // A GET whose query parameters are all taken from the caller's map, such as paging or
        // status filters. No loading dialog is shown here, so the view drives its own refresh
        // state.
        RxHttp
                .get("api/order/query/user")
                .addAll(map)
                .asResponse(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<OrderBean.ItemsBean> data = result.getItems();
                    // A null list and an empty list are treated alike, so the view never receives
                    // an empty list through onGetData.
                    if (data == null || data.size() == 0) {
                        mRootView.onGetEmptyData();
                    }else {
                        mRootView.onGetData(data);
                    }
                    // Runs after either branch, so every successful response ends with
                    // onRequestDataComplete(true). The error path instead calls onFailed and never
                    // reaches this call.
                    mRootView.onRequestDataComplete(true);
                },(OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " +error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFailed();
                });

    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId){
        // Shown before the request starts and hidden in both callbacks, so the dialog cannot stay
        // on screen after the request finishes.
        mRootView.showLoadingDialog();
        // The id is formatted into the URL rather than sent as a form field. For example, orderId
        // "42" gives "api/order/cancel?id=42".
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.cancelOrderSuccess();
                    mRootView.showToast("该订单已取消");
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " +error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 询问确认订单
     */
    public void askToConfirmOrder(final String orderId){
        // Only a positive-click listener is registered, so the dialog itself decides how any other
        // button closes it.
        final AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示",
                context.getResources().getString(R.string.confirm_order_tip));
        // With cancelable false, the back key does not close the dialog, so the user must use one
        // of its buttons.
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                // The dialog is closed before the request starts, so the loading dialog from
                // confirmOrder is the only one on screen.
                askDialog.dismiss();
                confirmOrder(orderId);
            }
        });
        askDialog.show();
    }

    /**
     * 询问取消订单
     */
    public void askToCancelOrder(final String orderId, final int status){
        // Same flow as askToConfirmOrder, but the confirm button leads to cancelOrder; status does
        // not affect the result.
        final AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示",
                context.getResources().getString(R.string.cancel_order_tip));
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                askDialog.dismiss();
                cancelOrder(orderId);
            }
        });
        askDialog.show();
    }


    /**
     * 确认订单
     */
    public void confirmOrder(String orderId){
        mRootView.showLoadingDialog();
        // The order id is sent as an orderId field in a JSON body by PUT. On success the view only
        // gets a toast and the loading dialog is dismissed; confirmSuccess is not called.
        RxHttp.putJson("api/order/wxNotifySignContract")
                .add("orderId", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Log.d("AAA", "请求成功:" +s);
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("微信回调成功");
                }, (OnError) error -> {
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 售后(待发货状态)
     */
    public void waitDeliverStatusRefund(Map<String, Object> map){
        mRootView.showLoadingDialog();
        // Every entry in the caller's map becomes a field of the JSON body. On success the view is
        // notified through applyRefundSuccess and no toast is shown.
        RxHttp.postJson("api/order/refund/paid")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.applyRefundSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " +error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 取消售后
     */
    public void cancelOrderRefundPaid(String id){
        mRootView.showLoadingDialog();
        // Unlike cancelOrder, the id goes out as a form field named id. On success the view is
        // told to reload through refreshOrder.
        RxHttp.deleteForm("api/order/refund/cancel/paid")
                .add("id",id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.refreshOrder();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " +error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
