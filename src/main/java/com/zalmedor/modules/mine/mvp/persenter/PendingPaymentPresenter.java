/*
 * Drives the unpaid-orders screen: it loads the user's unpaid orders, cancels an order after a
 * confirm dialog, and pays an order through WeChat. Each request runs through RxHttp, switches to
 * the main thread and reports to the attached OrderView. Cancel and pay show the view's loading
 * dialog first and dismiss it on both success and error. Paying is a chain: fetch a request
 * number, post the pay request with it, then hand the returned prepay data to wxPay, which builds
 * a PayReq and sends it to the WeChat app. The stored context is used for dialogs, string
 * resources and the WeChat API.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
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

public class PendingPaymentPresenter extends BasePresenter<OrderView>{
    /**
     * Kept for the presenter's lifetime to build dialogs, read string resources and create the
     * WeChat API.
     */
    private Context context;

    public PendingPaymentPresenter(Context context) {
        this.context = context;
    }

    // 获取待付款订单
    public void getPendingPaymentOrder(Map<String, Object> parameter) {
        // The parameter map is added unchanged as query fields; the body is parsed as OrderBean
        // and only its items list is used.
        RxHttp.get("api/order/query/user")
                .addAll(parameter)
                .asResponse(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A null list and an empty list are treated alike, both going to
                    // onGetEmptyData; either branch then reports completion with true.
                    List<OrderBean.ItemsBean> data = res.getItems();
                    // 未获取到数据
                    if (data == null || data.size() == 0) {
                        mRootView.onGetEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // 请求完成的逻辑
                    mRootView.onRequestDataComplete(true);
                }, (OnError) (ErrorInfo error) -> {
                    // On failure onRequestDataComplete is not called; onFailed takes its place
                    // after the server message is toasted.
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFailed();
                });

    }

    // 取消订单
    final void cancelOrder(String orderId) {
        mRootView.showLoadingDialog();
        // The order id fills the %s in the path as an id query parameter; the response body is
        // read as a String and otherwise ignored.
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The dialog is dismissed before the view is told the order is gone, then a
                    // fixed toast confirms it; the error branch only dismisses the dialog and
                    // toasts the server message.
                    mRootView.dissmissLoadingDialog();
                    mRootView.cancelOrderSuccess();
                    mRootView.showToast("该订单已被取消");
                }, (OnError) (ErrorInfo error) -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void askToCancelOrder(String orderId, int status) {
        // The dialog cannot be dismissed with back or outside taps, so the user must pick a
        // button; only the positive button leads on, closing the dialog before the cancel request
        // starts.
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

    // 发起支付
    public void payOrder(OrderBean.ItemsBean pendingPaymentOrder) {
        mRootView.showLoadingDialog();
        StringBuffer buffer = new StringBuffer();
        // The id is captured once so both the pay request and the cancel offered by the 2001 popup
        // refer to the same order.
        String orderId = pendingPaymentOrder.getId();
        RxHttp.get("api/auth/idempotency")
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<WXOrderBean>>() {
                    @Override
                    public ObservableSource<WXOrderBean> apply(Integer requestNo) throws Exception {
                        return RxHttp.postJson("api/order/pay")
                                .addHeader("requestNo", requestNo+"")
                                .add("orderId", orderId)
                                .asResponse(WXOrderBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mRootView.dissmissLoadingDialog();
                    // The loading dialog closes before WeChat is launched with the server's prepay
                    // data.
                    wxPay(res);
                }, (OnError) (ErrorInfo error) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    // Code 2001 means the order holds delisted goods. The popup closes
                    // itself on tap, and confirming cancels this order.
                    if (error.getErrorCode() == 2001) {
                        // 提示用户待付款订单中存在已下架商品
                        new XPopup.Builder(context)
                                .hasShadowBg(true) //背景阴影
                                .hasBlurBg(true)  // 背景模糊
                                .autoDismiss(true)
                                .isDestroyOnDismiss(true)
                                .setPopupCallback(new SimpleCallback() {})
                                .asConfirm(null, "待付款订单中存在已下架商品，请重试！",
                                        null, "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                cancelOrder(orderId);
                                            }
                                        },null, true)
                                .show();
                    } else {
                        // Any other error code only surfaces the server's message, with no popup.
                        mRootView.showToast(error.getErrorMsg());
                    }
                });

    }

    /**
     * Reads the appid and signing fields from the msg part of the server reply; the same appid
     * creates and registers the API, so the request goes out under that app id.
     */
    public void wxPay(WXOrderBean orderInfo){
        WXOrderBean.MsgBean wxPayInfo = orderInfo.getMsg();
        String appid = wxPayInfo.getAppid();
        // 获取微信支付api
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, false);
        // 注册到微信
        api.registerApp(appid);

        PayReq mPayReq = new PayReq();
        mPayReq.appId = wxPayInfo.getAppid();
        mPayReq.partnerId = wxPayInfo.getPartnerid();
        mPayReq.prepayId = wxPayInfo.getPrepayid();
        mPayReq.nonceStr = wxPayInfo.getNoncestr();
        // The timestamp is turned into a string by concatenation, as PayReq takes string fields.
        mPayReq.timeStamp = wxPayInfo.getTimestamp() + "";
        // Apart from the fixed package value and extData, every field is copied straight from the
        // server reply.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.sign = wxPayInfo.getSign();
        mPayReq.extData = "app data";

        // 将appid传递进去
        WXPayEntryActivity.setAppid(appid);

        // The appid has already been stored on WXPayEntryActivity by this point, so it is set
        // before the request is sent.
        api.sendReq(mPayReq);
    }
}
