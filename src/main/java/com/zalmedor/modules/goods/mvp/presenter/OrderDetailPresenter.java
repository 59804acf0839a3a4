/*
 * Builds an order request from an OrderParameterBean, posts it to the order-create endpoint and
 * passes the returned signed prepay data to the WeChat SDK to start payment. It also loads a
 * single address for the order screen. The payment path runs createOrderParameterToPay, then
 * getWXOrder, then wxPay. Before payment starts, the returned order ids and app id are written to
 * static fields on WXPayEntryActivity so the payment-result side can read them. Each request shows
 * the loading dialog, observes its result on the main thread and reports back through mRootView.
 */
package com.zalmedor.modules.goods.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.entity.WXOrderBean;
import com.zalmedor.modules.goods.mvp.view.OrderDetailView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Codes compared with getPaymentType(): only WX_PAY leads to a network request, ZFB_PAY only
     * shows a toast, and any other value does nothing.
     */
    public static final int WX_PAY = 1;
    public static final int ZFB_PAY = 2;



    /**
     * Used to read the stored user id and to create the WeChat API instance.
     */
    private Context mContext;

    public OrderDetailPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Wraps the bean into a one-element order list holding one store order, which itself holds one
     * detail entry, so each call submits a single item line.
     */
    public void createOrderParameterToPay(OrderParameterBean orderParameter) {
        List<Map<String, Object>> orderDetailsList = new ArrayList<>();
        List<Map<String, Object>> orderList = new ArrayList<>();

        Map<String, Object> orderDetailParameter = new HashMap<>();
        // The buyer message is always sent empty.
        orderDetailParameter.put("buyerMessage", "");
        orderDetailParameter.put("checkParams", orderParameter.getCheckParams());
        orderDetailParameter.put("checkParamsIndex", orderParameter.getCheckParamsIndex());
        orderDetailParameter.put("images", orderParameter.getImages());
        orderDetailParameter.put("itemId", orderParameter.getItemId());
        orderDetailParameter.put("num", orderParameter.getNum());
        orderDetailParameter.put("cartsId", orderParameter.getCartsId());
        orderDetailParameter.put("prices", orderParameter.getPrices());
        orderDetailParameter.put("itemTitle", orderParameter.getItemTitle());
        orderDetailsList.add(orderDetailParameter);


        Map<String, Object> orderParameterBean = new HashMap<>();
        orderParameterBean.put("postType", orderParameter.getPostType());
        orderParameterBean.put("buyerNick", orderParameter.getBuyerNick());
        orderParameterBean.put("paymentType", orderParameter.getPaymentType());
        orderParameterBean.put("storeId", orderParameter.getStoreId());
        orderParameterBean.put("storeName", orderParameter.getStoreName());
        // With no userId on the bean, falls back to "user_id" in shared preferences;
        // Integer.parseInt needs a numeric string in either branch, so a value such as "" throws
        // NumberFormatException before any request is sent.
        if (TextUtils.isEmpty(orderParameter.getUserId())) {
            SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext);
            String userId = (String) sharedPreferencesHelper.get("user_id", "");
            orderParameterBean.put("userId", Integer.parseInt(userId));
        } else {
            orderParameterBean.put("userId", Integer.parseInt(orderParameter.getUserId()));
        }
        orderParameterBean.put("totalPay", orderParameter.getTotalPay());
        orderParameterBean.put("sourceType", orderParameter.getSourceType());
        orderParameterBean.put("addressId", orderParameter.getAddressId());
        orderParameterBean.put("storePhone", orderParameter.getStorePhone());
        // With postFee fixed at "0", actualPay is sent as the same value as totalPay.
        orderParameterBean.put("postFee", "0");
        orderParameterBean.put("actualPay", orderParameter.getTotalPay());
        orderParameterBean.put("orderDetailsList", orderDetailsList);
        orderParameterBean.put("orderType", orderParameter.getOrderType());
        orderList.add(orderParameterBean);


        // The payment type decides whether an order is created at all; only WeChat orders reach
        // the server.
        if (orderParameter.getPaymentType() == WX_PAY) {
            getWXOrder(orderList);
        } else if (orderParameter.getPaymentType() == ZFB_PAY) {
            mRootView.showToast("暂只支持微信支付");
        }
    }

    /**
     * 客户下单
     */
    public void getWXOrder(List<Map<String, Object>> orderParameter) {
        mRootView.showLoadingDialog();
        // Posts the serialized order list as the "orderlist" field, with the view's request number
        // as a header, and parses the reply into WXOrderBean.
        RxHttp.postJson("api/order/create")
                .addHeader("requestNo", mRootView.getRequestNoStr())
                .add("orderlist", JsonUtil.listToString(orderParameter))
                .asResponse(WXOrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // Stored statically before payment starts, so
                    // PaySuccessPresenter.notifyWxCallback can later send these ids to the server.
                    WXPayEntryActivity.orderIds = result.getMsg().getOrderIds();
                    wxPay(result);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());

                });

    }

    /**
     * Copies the server-signed prepay fields into a PayReq and hands it to the WeChat SDK;
     * registerApp runs before sendReq because the request is sent through the registered app id.
     */
    public void wxPay(WXOrderBean orderInfo){
        WXOrderBean.MsgBean wxPayInfo = orderInfo.getMsg();
        String appid = wxPayInfo.getAppid();
        // The app id comes from the order response rather than a constant, so the API instance
        // matches the merchant that signed the prepay data.
        IWXAPI  msgApi = WXAPIFactory.createWXAPI(mContext, appid, false);
            // 将该app注册到微信
        msgApi.registerApp(appid);

        PayReq mPayReq = new PayReq();
        mPayReq.appId = (wxPayInfo.getAppid());           //你的微信appid
        mPayReq.partnerId = wxPayInfo.getPartnerid();		//商户号
        mPayReq.prepayId = wxPayInfo.getPrepayid();		//预支付交易会话ID
        mPayReq.nonceStr = wxPayInfo.getNoncestr();		//随机字符串
        // PayReq.timeStamp is a String, so the numeric timestamp is converted by concatenation.
        mPayReq.timeStamp = "" + wxPayInfo.getTimestamp();			//时间戳
        // Fixed package value sent along with the signed fields.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.sign = wxPayInfo.getSign();
        mPayReq.extData = "app data"; 					// optional
        // Saved statically so WXPayEntryActivity can use the same app id when the payment result
        // arrives.
        WXPayEntryActivity.setAppid(appid);
        //判断是否安装微信
        boolean isWXAppInstalled = msgApi.isWXAppInstalled();
        // This only shows a toast; execution continues to sendReq and goToWXPay either way.
        if (!isWXAppInstalled) {
            mRootView.showToast("您手机未安装微信");
        }
        // 调起微信支付
        msgApi.sendReq(mPayReq);

        // 跳转到微信支付界面
        mRootView.goToWXPay();
    }

    /**
     * A blank or null body means no address and calls onNoAddress; otherwise the JSON string is
     * parsed into an AddressBean with Gson. The error path also calls onNoAddress, so the view
     * gets a final state on failure.
     */
    public void queryDefaultAddress(String userId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/check")
                .add("userId", userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The literal-first equals does not throw on null, so a null result also
                    // reaches onNoAddress.
                    if ("".equals(result) || result == null) {
                        mRootView.onNoAddress();
                    } else {
                        Gson gson = new Gson();
                        AddressBean addressBean = gson.fromJson(result, AddressBean.class);
                        mRootView.onQueryAddress(addressBean);
                    }
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onNoAddress();
                });
    }

    /**
     * Fetches one address by id, formatted into the path (id 42 gives "api/user/address/42"); the
     * result is handled like queryDefaultAddress, but the error path only shows a toast and does
     * not call onNoAddress.
     */
    public void getAddress(int id) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/address/%s", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.dissmissLoadingDialog();
                    if ("".equals(result) || result == null) {
                        mRootView.onNoAddress();
                    } else {
                        Gson gson = new Gson();
                        AddressBean addressBean = gson.fromJson(result, AddressBean.class);
                        mRootView.onQueryAddress(addressBean);
                    }
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
