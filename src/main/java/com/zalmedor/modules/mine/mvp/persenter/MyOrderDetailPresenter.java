/*
 * Drives an order detail screen: each public method either fetches or changes an order over HTTP
 * with RxHttp, or opens a dialog that leads to such a call. Every request first shows the view's
 * loading dialog and handles its result on the Android main thread. On success and on failure it
 * dismisses that dialog before reporting to the view, and failures are logged and shown as a
 * toast. askToCancelOrder chooses between cancelling a paid refund and opening a refund-reason
 * popup that posts a refund request, and askToConfirmOrder puts confirmOrder behind a confirmation
 * dialog. payOrder chains an idempotency-token request into the pay request, then hands the
 * returned payment fields to wxPay, which launches payment through the WeChat SDK.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.MainOrderDetailBean;
import com.zalmedor.entity.RefundOrderBean;
import com.zalmedor.entity.WXOrderBean;
import com.zalmedor.modules.mine.mvp.view.MyOrderDetailView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.view.RefundXpop;
import com.zalmedor.view.dialog.AskDialog;
import com.zalmedor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView> {
    /**
     * Every dialog, popup, string resource and payment API object in this presenter is created
     * from this context.
     */
    private Context context;

    public MyOrderDetailPresenter(Context context) {
        this.context = context;
    }

    public void getOrderInfo(String orderId) {
        mRootView.showLoadingDialog();
        // The endpoint answers with a list, but only its first element reaches queryInfoSuccess,
        // and get(0) throws on an empty list.
        RxHttp.get("api/order/order/byId")
                .add("orderId", orderId)
                .asResponseList(MainOrderDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.queryInfoSuccess(result.get(0));
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }


    //取消订单
    public void cancelOrder(String orderId) {
        mRootView.showLoadingDialog();
        // The id is formatted into the query string rather than sent as a field, so an orderId of
        // 42 gives api/order/cancel?id=42.
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.cancelOrderSuccess();

                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    //已支付申请退款-取消订单
    public void cancelOrderRefundPaid(String id) {
        mRootView.showLoadingDialog();
        // Here the id is a form field; from askToCancelOrder it carries the comma-joined sub-order
        // ids. This method, cancelOrder and waitDeliverStatusRefund all report success through
        // cancelOrderSuccess.
        RxHttp.deleteForm("api/order/refund/cancel/paid")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.cancelOrderSuccess();

                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }


    //待发货状态-申请退款
    public void waitDeliverStatusRefund(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();

        // The whole map becomes the JSON body; from askToCancelOrder it holds orderId, refundType
        // 3, refundMessage and the subOrderIds list.
        RxHttp.postJson("api/order/refund/paid")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.cancelOrderSuccess();

                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    public void askToCancelOrder(String orderId, MainOrderDetailBean order) {
        // The branch depends only on the first detail's refundStatus, so the details list must not
        // be empty. A value of 1 cancels the existing paid refund straight away, and any other
        // value first asks for a reason.
        if (order.getOrderDetailsList().get(0).getRefundStatus() == 1) {
            StringBuffer subOrderId = new StringBuffer();
            List<MainOrderDetailBean.OrderDetailsListBean> orderDetailsList = order.getOrderDetailsList();
            for (int i = 0; i < orderDetailsList.size(); i++) {
                MainOrderDetailBean.OrderDetailsListBean orderDetailsListBean = orderDetailsList.get(i);
                // Each id is followed by a comma, so sub-orders a and b yield "a,b," with a
                // trailing comma.
                subOrderId.append(orderDetailsListBean.getSubOrderId() + ",");
            }
            cancelOrderRefundPaid(subOrderId.toString());
        } else {
            // Nothing is sent until the popup's positive action fires with the entered reason.
            RefundXpop refundXpop = new RefundXpop(context);
            refundXpop.setPositiveItemClick(new RefundXpop.OnPositiveItemClick() {
                @Override
                public void onClick(String refundReason) {

                    // The map is built inside the click handler so that it can include the reason
                    // typed in the popup.
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("orderId", orderId);
                    parameter.put("refundType", 3);
                    parameter.put("refundMessage", refundReason);

                    // Unlike the cancel branch, the ids go out as a JSON array, for example
                    // ["a","b"], rather than as a joined string.
                    List<String> childIds = new ArrayList<>();
                    List<MainOrderDetailBean.OrderDetailsListBean> orderDetailsList = order.getOrderDetailsList();
                    for (int i = 0; i < orderDetailsList.size(); i++) {
                        MainOrderDetailBean.OrderDetailsListBean orderDetailsListBean = orderDetailsList.get(i);
                        childIds.add(orderDetailsListBean.getSubOrderId());
                    }
                    parameter.put("subOrderIds", childIds);

                    waitDeliverStatusRefund(parameter);
                }
            });

            new XPopup.Builder(context)
                    .asCustom(refundXpop)
                    .show();
        }
    }


    //支付
    public void payOrder(String orderId) {
        mRootView.showLoadingDialog();
        StringBuffer resultBuffer = new StringBuffer();

        // The token request runs first, and flatMap sends the pay request only once the token
        // arrives, as the requestNo header; token 7 is sent as "7". If the token request fails,
        // the pay request never runs and the OnError handler takes over.
        RxHttp.get("api/auth/idempotency")
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<WXOrderBean>>() {
                    @Override
                    public ObservableSource<WXOrderBean> apply(Integer requestNo) throws Exception {
                        return RxHttp.postJson("api/order/pay")
                                .addHeader("requestNo", requestNo + "")
                                .add("orderId", orderId)
                                .asResponse(WXOrderBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            // The payment call runs on the main thread, after the loading dialog
                            // has been dismissed.
                            wxPay(result);
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );

    }

    public void wxPay(WXOrderBean orderInfo) {

        // Every payment field below is read from the msg object of the server's response.
        WXOrderBean.MsgBean wxPayInfo = orderInfo.getMsg();

        final String appid = wxPayInfo.getAppid();
        // The API object is created and registered with the appid the server returned, and
        // registration happens before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, false);

        api.registerApp(appid);
        PayReq mPayReq = new PayReq();
        mPayReq.appId = wxPayInfo.getAppid();
        mPayReq.partnerId = wxPayInfo.getPartnerid();
        mPayReq.prepayId = wxPayInfo.getPrepayid();
        mPayReq.nonceStr = wxPayInfo.getNoncestr();
        // The timestamp is concatenated into a string because the PayReq field takes a string.
        mPayReq.timeStamp = wxPayInfo.getTimestamp() + "";
        // The package value is a fixed literal, not a value taken from the server response.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.sign = wxPayInfo.getSign();
        mPayReq.extData = "app data";
        // The appid is stored statically on WXPayEntryActivity before the request is sent.
        WXPayEntryActivity.setAppid(appid);
        // The boolean returned by sendReq is not checked, and the payment outcome does not come
        // back through this presenter.
        api.sendReq(mPayReq);

    }


    //询问是否确认收货
    public void askToConfirmOrder(String orderId) {
        AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示", context.getResources().getString(R.string.confirm_order_tip));
        // Because the dialog is not cancelable, only its buttons can close it.
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                // The dialog is dismissed before the request starts, so it does not remain behind
                // the loading dialog.
                askDialog.dismiss();
                confirmOrder(orderId);
            }
        });
        askDialog.show();
    }

    //确认收货
    public void confirmOrder(String orderId) {
        mRootView.showLoadingDialog();
        RxHttp.putJson("api/order/confirm/receipt")
                .add("id", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            // The success toast is shown before the loading dialog is dismissed
                            // and before the view is told that confirmation succeeded.
                            mRootView.showToast("确认成功！");
                            mRootView.dissmissLoadingDialog();
                            mRootView.confirmSuccess();
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    //申请退款
    public void refund(int position, RefundOrderBean orderBean) {
        Map<String, Object> parameter = new HashMap<>();
        // The position must be a valid index into getOrderDetails.
        RefundOrderBean.OrderDetailsBean refundOrder = orderBean.getOrderDetails().get(position);
        // A HashMap keeps one value per key, so these puts leave exactly two entries in the body:
        // itemId and itemName.
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemName", refundOrder.getItemTitle());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());
        parameter.put("itemId", refundOrder.getId());

        mRootView.showLoadingDialog();

        RxHttp.postJson("api/order/refund")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {

                            // On success this only dismisses the loading dialog; no view callback
                            // is made, unlike the other requests.
                            mRootView.dissmissLoadingDialog();

                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );

    }

}
