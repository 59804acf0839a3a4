/*
 * Turns cart items that the checkout screen has already chosen into per-store data, for both
 * display and order creation, and starts a WeChat payment. dealOrderListData and
 * createOrderParameterToPay both group items by store id, keeping stores in the order they first
 * appear. createOrderParameterToPay reads the user id, pay type and address id from static fields
 * of ShoppingCartOrderDetailActivity, so those must be set before it runs. It then posts the
 * orders through getWXOrder, which passes the server's reply to wxPay. The address queries and
 * every network callback report back through the view held by BasePresenter, on the main thread.
 */
package com.zalmedor.modules.goods.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.entity.OrderShopBean;
import com.zalmedor.entity.WXOrderBean;
import com.zalmedor.modules.goods.activity.ShoppingCartOrderDetailActivity;
import com.zalmedor.modules.goods.mvp.view.ShoppingCartOrderDetailView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.orderlist.orderlistbean.OrderListGoodsBean;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.MoneyMathUtil;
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

public class ShoppingCartOrderDetailPresenter extends BasePresenter<ShoppingCartOrderDetailView> {

    /**
     * Values compared with ShoppingCartOrderDetailActivity.payType to choose the payment route.
     */
    public static final int WX_PAY = 1;
    public static final int ZFB_PAY = 2;
    /**
     * Used to read SharedPreferences and to create the WeChat API object.
     */
    private Context mContext;

    public ShoppingCartOrderDetailPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 处理订单数据转换成所需要的数据类型
     * @param goodsParameters
     */
    public void dealOrderListData(List<OrderParameterBean> goodsParameters) {
        // A null or empty list only shows a toast, and dealDataCallBack is not called.
        if(goodsParameters == null || goodsParameters.size() == 0){
            mRootView.showToast("没有相关订单信息！");
        }else{
            // First pass collects each distinct store id once, in first-seen order. For example,
            // items with store ids [3, 7, 3] give [3, 7].
            List<Integer> storeIds = new ArrayList<>();
            int dataNum = goodsParameters.size();
            for (int i = 0; i < dataNum; i++) {
                if(!storeIds.contains(goodsParameters.get(i).getStoreId())){
                    storeIds.add(goodsParameters.get(i).getStoreId());
                }
            }
            List<OrderShopBean> orderShopBeans = new ArrayList<>();
            // Second pass makes one OrderShopBean per store and scans the whole list again for
            // that store's items, so items keep their input order. With [3, 7, 3], store 3 gets
            // items 0 and 2, and store 7 gets item 1.
            for (int i = 0; i < storeIds.size(); i++) {
                OrderShopBean orderShopBean = new OrderShopBean();
                orderShopBeans.add(orderShopBean);
                int storeId = storeIds.get(i);
                List<OrderListGoodsBean> orderListGoodsBeans = new ArrayList<>();
                for (int j = 0; j < goodsParameters.size(); j++) {
                    OrderParameterBean orderParameterBean = goodsParameters.get(j);
                    if(orderParameterBean.getStoreId() == storeId){
                        // Runs for every matching item, so the shop name ends up as the last
                        // matching item's store name.
                        orderShopBean.setName(orderParameterBean.getStoreName());
                        OrderListGoodsBean orderListGoodsBean = new OrderListGoodsBean();
                        // Every goods row is given item type 2.
                        orderListGoodsBean.setItemType(2);
                        orderListGoodsBean.setGoods_name(orderParameterBean.getItemTitle());
                        orderListGoodsBean.setGoods_parameter(orderParameterBean.getCheckParams());
                        orderListGoodsBean.setGoods_price(orderParameterBean.getPrices());
                        // getNum must hold a plain integer string, or parseInt throws
                        // NumberFormatException and no callback is made.
                        orderListGoodsBean.setGoods_amount(Integer.parseInt(orderParameterBean.getNum()));
                        orderListGoodsBean.setGoods_id(orderParameterBean.getItemId());
                        orderListGoodsBean.setImage(orderParameterBean.getImages());
                        orderListGoodsBean.setCheckParamsIndex(orderParameterBean.getCheckParamsIndex());
                        orderListGoodsBean.setStoreName(orderParameterBean.getStoreName());
                        orderListGoodsBean.setDistribution(orderParameterBean.getDistribution());
                        orderListGoodsBean.setStoreId(orderParameterBean.getStoreId());
                        orderListGoodsBeans.add(orderListGoodsBean);
                    }
                }
                orderShopBean.setGoods(orderListGoodsBeans);
            }
            mRootView.dealDataCallBack(orderShopBeans);
        }
    }

    /**
     * 创建订单，申请支付
     * @param shoppingCartGoodsList
     */
    public void createOrderParameterToPay(List<OrderParameterBean> shoppingCartGoodsList) {
        String userId = ShoppingCartOrderDetailActivity.userId;
        int payType = ShoppingCartOrderDetailActivity.payType;
        int addressId = ShoppingCartOrderDetailActivity.addressId;
        // The buyer nickname comes from stored preferences and falls back to the empty string when
        // it is absent.
        String nikeName = (String) new SharedPreferencesHelper(mContext).get("nick_name","");
        List<Map<String,Object>> orderList = new ArrayList<>();//商铺列表

        // Uses the same store grouping as dealOrderListData, so each map in orderList describes
        // one store's order.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < shoppingCartGoodsList.size(); i++) {
            if(!list.contains(shoppingCartGoodsList.get(i).getStoreId())){
                list.add(shoppingCartGoodsList.get(i).getStoreId());
            }
        }
        for (int i = 0; i < list.size(); i++) {
            int stordId = list.get(i);
            List orderDetailsList = new ArrayList<>();
            Map<String, Object> orderListMap = new HashMap<>();
            // Running total for one store, restarted at "0" for each store and carried as a string
            // through MoneyMathUtil.
            String totalPay = "0";
            for (int j = 0; j < shoppingCartGoodsList.size(); j++) {
                OrderParameterBean orderParameterBean =  shoppingCartGoodsList.get(j);
                if(orderParameterBean.getStoreId() == stordId){
                    Map<String, Object> orderDetails = new HashMap<>();//商品详情
                    orderDetails.put("buyerMessage","");
                    orderDetails.put("checkParams",orderParameterBean.getCheckParams());
                    orderDetails.put("checkParamsIndex",orderParameterBean.getCheckParamsIndex());
                    orderDetails.put("images",orderParameterBean.getImages());
                    orderDetails.put("itemId",orderParameterBean.getItemId());
                    orderDetails.put("num",orderParameterBean.getNum());
                    orderDetails.put("cartsId",orderParameterBean.getCartsId());
                    orderDetails.put("prices",orderParameterBean.getPrices());
                    orderDetails.put("itemTitle",orderParameterBean.getItemTitle());
                    orderDetailsList.add(orderDetails);//将商品详情添加到集合中

                    // These store-level keys are rewritten for every matching item. Most hold the
                    // same value each time, but postType, orderType and actualPay end up with the
                    // last matching item's values.
                    orderListMap.put("orderDetailsList",orderDetailsList);//商品详情列表
                    orderListMap.put("postType", orderParameterBean.getPostType());
                    orderListMap.put("buyerNick",nikeName);
                    orderListMap.put("paymentType",payType);
                    orderListMap.put("storeId",orderParameterBean.getStoreId());
                    orderListMap.put("storePhone",orderParameterBean.getStorePhone());
                    orderListMap.put("storeName",orderParameterBean.getStoreName());
                    orderListMap.put("userId",userId);
                    // Each matching item adds its price times its quantity, so after the loop
                    // totalPay holds the sum for the store.
                    totalPay = MoneyMathUtil.add(totalPay, MoneyMathUtil.mulNum(orderParameterBean.getPrices(),orderParameterBean.getNum()+""));//订单整体价格为单价*数量之和
                    orderListMap.put("totalPay",totalPay);//订单总价钱
                    orderListMap.put("sourceType",1);
                    orderListMap.put("addressId",addressId);//收货地址
                    orderListMap.put("postFee","0");//配送费用
                    orderListMap.put("actualPay",orderParameterBean.getTotalPay());//实际付款
                    orderListMap.put("orderType",orderParameterBean.getOrderType());//订单类型
                }
            }
            // Every distinct store id has at least one matching item, so each map added here has
            // been filled in.
            orderList.add(orderListMap);
        }
        // Only WeChat payment sends a request. ZFB_PAY just shows a toast, and any other payType
        // value does nothing.
        if(ShoppingCartOrderDetailActivity.payType == ShoppingCartOrderDetailPresenter.WX_PAY){
            getWXOrder(orderList);
        }else if(ShoppingCartOrderDetailActivity.payType == ShoppingCartOrderDetailPresenter.ZFB_PAY){
            mRootView.showToast("支付方式暂只支持微信");
        }
    }

    /**
     * 生成订单并获取微信支付参数
     */
    public void getWXOrder(List<Map<String, Object>> parameterList) {
        // The loading dialog opened here is closed in both the success and the error callback.
        mRootView.showLoadingDialog();
        // Sends the whole store list as one JSON string under "orderlist", with the view's request
        // number as a header.
        RxHttp.postJson("api/order/create")
                .addHeader("requestNo",mRootView.getRequestNoStr())
                .add("orderlist", JsonUtil.listToString(parameterList))
                .asResponse(WXOrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The created order ids are stored in a static field on WXPayEntryActivity
                    // before payment starts, so the payment result screen can read them.
                    WXPayEntryActivity.orderIds = result.getMsg().getOrderIds();
                    wxPay(result);
                },(OnError) error -> {
                    onWXOrderError(error);
                });
    }

    /**
     * Closes the dialog, logs the code and message, and shows the server message to the user.
     */
    public void onWXOrderError(ErrorInfo error) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code="+ error.getErrorCode() + " errorMsg: "+ error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }

    /**
     * 发起微信支付
     * @param orderInfo
     */
    public void wxPay(WXOrderBean orderInfo) {
        WXOrderBean.MsgBean wxPayInfo = orderInfo.getMsg();
        String appid = wxPayInfo.getAppid();
        // The app id comes from the server's reply, and the API is registered with that id before
        // the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext,appid,false );
        api.registerApp(appid);
        // The partner id, prepay id, nonce, timestamp and signature are copied as the server
        // returned them. The timestamp is turned into a string because PayReq holds strings.
        PayReq mPayReq = new PayReq();
        mPayReq.appId = wxPayInfo.getAppid();
        mPayReq.partnerId = wxPayInfo.getPartnerid();
        mPayReq.prepayId = wxPayInfo.getPrepayid();
        mPayReq.nonceStr = wxPayInfo.getNoncestr();
        mPayReq.timeStamp = wxPayInfo.getTimestamp() + "";
        // Fixed package value that the WeChat SDK expects for app payments.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.sign = wxPayInfo.getSign();
        mPayReq.extData = "app data";
        // Shares the app id with WXPayEntryActivity before sendReq, so the result callback can use
        // the same id.
        WXPayEntryActivity.setAppid(appid);
        api.sendReq(mPayReq);
        // The view is told right after the request is handed to WeChat. The payment outcome
        // arrives later, elsewhere.
        mRootView.goToWXPay();
    }

    /**
     * 查询用户默认地址
     * @param userId
     */
    public void queryDefaultAddress(String userId) {
        mRootView.showLoadingDialog();
        // Returns the user's default address as a JSON string.
        RxHttp.get("api/user/query/check")
                .add("userId",userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // An empty body means the user has no default address. Any other body is
                    // parsed into an AddressBean and passed to the view.
                    if("".equals(result) || result == null){
                        mRootView.onNoAddress();
                    }else{
                        Gson gson = new Gson();
                        AddressBean addressBean = gson.fromJson(result,AddressBean.class);
                        mRootView.onQueryAddress(addressBean);
                    }
                },(OnError) error -> {
                    onQueryDefaultAddressError(error);
                });
    }

    /**
     * Unlike onGetAddressError, this also calls onNoAddress, so a failed lookup is shown the same
     * way as having no address.
     */
    public void onQueryDefaultAddressError(ErrorInfo error) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+ error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
        mRootView.onNoAddress();
    }

    /**
     * 根据地址id查询地址
     * @param addressId
     */
    public void getAddress(int addressId) {
        mRootView.showLoadingDialog();
        // The address id is put into the path through the %s placeholder.
        RxHttp.get("api/user/address/%s",addressId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.dissmissLoadingDialog();
                    // Uses the same empty-or-parse handling as queryDefaultAddress.
                    if("".equals(result) || result == null){
                        mRootView.onNoAddress();
                    }else{
                        Gson gson = new Gson();
                        AddressBean addressBean = gson.fromJson(result,AddressBean.class);
                        mRootView.onQueryAddress(addressBean);
                    }
                },(OnError) error -> {
                    onGetAddressError(error);
                });
    }

    /**
     * Only closes the dialog, logs and shows a toast. Whatever address the view already shows is
     * left unchanged.
     */
    public void onGetAddressError(ErrorInfo error) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+ error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
    }

}
