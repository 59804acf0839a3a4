/*
 * Drives the user's order list: loading orders, acting on an order by its status, confirming
 * receipt, cancelling, requesting a refund for a paid order, and paying. Confirm and cancel first
 * show a non-cancelable ask dialog, whose confirm button closes it and starts the request. Paying
 * takes two chained requests, first an idempotency number and then the pay call, and the result
 * goes to the WeChat SDK as a PayReq. Each request that opens the loading dialog closes it on both
 * success and error, and errors are logged and shown as toasts.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.entity.WXOrderBean;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.view.dialog.AskDialog;
import com.zalmedor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AllOrderPresenter extends BasePresenter<OrderView> {

    /**
     * The context is used for the ask dialogs, their message strings and for creating the WeChat
     * API in wxPay.
     */
    private Context context;

    public AllOrderPresenter(Context context) {
        this.context = context;
    }


    /**
     * 肯定事件
     */
    public void takePositiveAction(int orderStatus, OrderBean.ItemsBean orderBean) {
        // Only statuses 1, 3, 4 and 6 do anything; any other value matches no case and nothing
        // happens. For example, status 3 opens the confirm-receipt dialog with the order's id, and
        // confirming it calls confirmOrder.
        switch (orderStatus) {
            //待付款
            case 1:
                // Status 1 starts payment at once, with no ask dialog.
                payOrder(orderBean);
                break;

            //待收货
            case 3:
                //确认收货
                askToConfirmOrder(orderBean.getId());
                break;


            //待评论
            case 4:
                mRootView.showToast("评论暂未开放");
                break;
            //找售后
            case 6:
                mRootView.showToast("找售后！");
                break;


        }
    }

    public void askToConfirmOrder(String orderId) {
        AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示", context.getResources().getString(R.string.confirm_order_tip));
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                askDialog.dismiss();
                // The ask dialog is already dismissed, so only the loading dialog from
                // confirmOrder is on screen during the request.
                confirmOrder(orderId);
            }
        });
        askDialog.show();
    }

    public void confirmOrder(String orderId) {
        mRootView.showLoadingDialog();
        // The order id is sent as the "id" field of a JSON PUT body.
        RxHttp.putJson("api/order/confirm/receipt")
                .add("id", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d("AAA", "请求成功:" + response);
                    mRootView.dissmissLoadingDialog();
                    mRootView.confirmSuccess();
                }, (OnError) this::onConfirmOrderError);
    }


    void onConfirmOrderError(ErrorInfo error) throws Exception {
        Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }


    /**
     * No loading dialog is shown here; progress reaches the view only through the data callbacks.
     */
    public void getAllOrder(Map<String, Object> queryParams) {
        RxHttp.get("api/order/query/user")
                .addAll(queryParams)
                .asResponse(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The reply is an OrderBean wrapper, so the rows come from getItems. Null or
                    // empty rows go to onGetEmptyData.
                    List<OrderBean.ItemsBean> data = response.getItems();
                    if (data == null || data.size() == 0) {
                        mRootView.onGetEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // This is reached for both empty and non-empty results, so each successful
                    // load reports completion once.
                    mRootView.onRequestDataComplete(true);
                }, (OnError) this::onGetAllOrderError);
    }

    void onGetAllOrderError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
        // Unlike the after-sales list, a failed load is reported as completion with false.
        mRootView.onRequestDataComplete(false);
    }

    public void cancelOrder(String orderId) {
        mRootView.showLoadingDialog();
        // The id fills the %s in the URL, so an id of "9" gives api/order/cancel?id=9.
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.cancelOrderSuccess();
                    mRootView.showToast("该订单已被取消");
                }, (OnError) this::onCancelOrderError);

    }

    void onCancelOrderError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }

    /**
     * Confirming closes the dialog and then calls cancelOrder. On success, cancelOrder reports
     * cancelOrderSuccess and shows a toast.
     */
    public void askToCancelOrder(String orderId, int status) {
        AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示", context.getResources().getString(R.string.cancel_order_tip));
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


    public void payOrder(OrderBean.ItemsBean pendingPaymentOrder) {
        mRootView.showLoadingDialog();
        StringBuffer orderIds = new StringBuffer();
        // The order id is read before the chain starts and is captured by the inner function that
        // builds the pay request.
        String ids = pendingPaymentOrder.getId();

        // The first request fetches an integer that the pay call sends back in its requestNo
        // header. The pay request is built inside flatMap, so it runs only after that number
        // arrives. A failure of either request reaches onPayOrderError through the single
        // subscribe.
        RxHttp.get("api/auth/idempotency")
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<WXOrderBean>>() {
                    @Override
                    public ObservableSource<WXOrderBean> apply(Integer requestNo) throws Exception {
                        Log.d("AAA", "requestNo : " + requestNo);
                        // The number is concatenated into a string for the header, so 42 becomes
                        // "42".
                        return RxHttp.postJson("api/order/pay")
                                .addHeader("requestNo", requestNo + "")
                                .add("orderId", ids)
                                .asResponse(WXOrderBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The loading dialog closes before the decoded pay reply is handed to wxPay on
                    // the main thread.
                    mRootView.dissmissLoadingDialog();
                    wxPay(response);
                }, (OnError) this::onPayOrderError);

    }

    void onPayOrderError(ErrorInfo error) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }

    /**
     * Copies the prepay fields from the reply's msg into a PayReq and sends it through an API that
     * is created and registered with the app id taken from that same reply.
     */
    public void wxPay(WXOrderBean orderInfo) {
        WXOrderBean.MsgBean wxPayInfo = orderInfo.getMsg();
        String appid = wxPayInfo.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, false);
        api.registerApp(appid);
        PayReq mPayReq = new PayReq();
        mPayReq.appId = wxPayInfo.getAppid();
        mPayReq.partnerId = wxPayInfo.getPartnerid();
        mPayReq.prepayId = wxPayInfo.getPrepayid();
        mPayReq.nonceStr = wxPayInfo.getNoncestr();
        // The timestamp is concatenated into a string because PayReq.timeStamp is a String field.
        mPayReq.timeStamp = wxPayInfo.getTimestamp() + "";
        // This package value is a fixed literal and is not taken from the reply.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.sign = wxPayInfo.getSign();
        mPayReq.extData = "app data"; // optional
        // The same app id is stored on WXPayEntryActivity before the request is sent.
        WXPayEntryActivity.setAppid(appid);
        //在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
        api.sendReq(mPayReq);
    }

    /**
     * 待发货申请退款
     */
    public void waitDeliverStatusRefund(Map<String, Object> queryParams) {
        // The params map becomes the JSON body as it stands. Success only triggers
        // applyRefundSuccess, and the reply body is not used.
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/order/refund/paid")
                .addAll(queryParams)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.applyRefundSuccess();
                }, (OnError) this::onWaitDeliverStatusRefundError);
    }


    /**
     * This handler closes the loading dialog opened by waitDeliverStatusRefund before showing the
     * error text.
     */
    void onWaitDeliverStatusRefundError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }

}
