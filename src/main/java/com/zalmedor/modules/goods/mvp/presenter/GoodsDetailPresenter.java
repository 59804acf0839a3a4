/*
 * Drives a goods detail screen: it loads one product by id and, when a user id was found in shared
 * preferences at construction, then asks whether that user has collected it and records a browse
 * footprint. Collecting and adding to the cart each first fetch a request number, then send it as
 * the requestNo header on the following POST, while cancelling a collection sends a form DELETE.
 * Buying immediately makes no request and opens the order detail screen with the chosen
 * specification copied into the order parameters. Sharing fetches release info, registers with the
 * WeChat SDK and shows a share sheet whose four options feed one listener.
 */
package com.zalmedor.modules.goods.mvp.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsDetailBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.entity.UpdateBean;
import com.zalmedor.modules.goods.activity.OrderDetailActivity;
import com.zalmedor.modules.goods.mvp.view.GoodsDetailView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.WXShareUtils;
import com.zalmedor.view.GoodsSpecificationPop;
import com.zalmedor.view.ShareView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Every callback, and the first step of queryGoodsDetail, calls mRootView, so a view must be
 * attached before any request method runs; results arrive on the Android main thread.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    /**
     * Serves the clipboard service, the order detail intent, each new ShareView and the WeChat
     * API.
     */
    private Context mContext;

    /**
     * Created by regToWx on the first successful getShareInfo; the share listener reads it, so it
     * is set only after that point.
     */
    private IWXAPI iwxapi;

    private UpdateBean.ItemsBean itembean;

    /**
     * Replaced with a new ShareView on each successful getShareInfo, so the listener always
     * dismisses or updates the latest sheet.
     */
    private ShareView shareView;

    /**
     * Read once in the constructor; an empty string stands for no logged-in user and makes
     * queryGoodsDetail skip the collection and footprint requests.
     */
    private String userId;

    /**
     * Dispatches on the clicked view id. Both WeChat cases share the same page and differ only in
     * the third argument, 0 for a chat and 1 for the moments timeline, matching the comments above
     * each case.
     */
    private View.OnClickListener shareViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //微信分享
                case R.id.ll_wx:
                    // Checked on each click, so a missing app gives a toast and leaves the sheet
                    // open instead of attempting a share.
                    if (!iwxapi.isWXAppInstalled()) {
                        mRootView.showToast("您还没有安装微信");
                    } else {
                        WXShareUtils.shareWebPage("http://www.shop.example/api/auth/downloadApk", iwxapi, 0);
                        shareView.dismiss();
                    }
                    break;
                //朋友圈分享
                case R.id.ll_wx_circle:
                    if (!iwxapi.isWXAppInstalled()) {
                        mRootView.showToast("您还没有安装微信");
                    } else {
                        WXShareUtils.shareWebPage("http://www.shop.example/api/auth/downloadApk", iwxapi, 1);
                        shareView.dismiss();
                    }
                    break;
                //显示二维码
                case R.id.ll_qr_code:
                    // The sheet is not dismissed here, so the QR image is shown inside it.
                    shareView.showQRImage("http://www.shop.example/api/auth/downloadApk");
                    break;
                //复制链接
                case R.id.ll_link:
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("示例应用", "http://www.shop.example/api/auth/downloadApk");
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    shareView.dismiss();
                    mRootView.showToast("下载链接已复制到剪切板，请在浏览器中打开链接");
                    break;
            }
        }
    };

    /**
     * The default "" means a missing user_id yields an empty userId; the cast relies on the helper
     * returning the stored String.
     */
    public GoodsDetailPresenter(Context context) {
        this.mContext = context;
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
        // 获取用户id
        this.userId = (String) sharedPreferencesHelper.get("user_id", "");
    }

    public void queryGoodsDetail(String goodsId) {
        // The loading dialog opened here is closed in both the success and the error callback.
        mRootView.showLoadingDialog();
        // %s is filled with goodsId, so id 42 requests api/item/query/42.
        RxHttp.get("api/item/query/%s", goodsId)
                .asResponse(GoodsDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // 获取商品详情,如果用户未登录，则走游客的逻辑去获取数据，如果登录了则查询该商品是否被该用户收藏
                    mRootView.dissmissLoadingDialog();
                    // The view gets the detail before the follow-up requests start, so the page
                    // renders even if they fail.
                    mRootView.getGoodsDetailSuccess(result);
                    // Both follow-up requests run independently, each with its own callbacks and
                    // no ordering between them.
                    if (!TextUtils.isEmpty(this.userId)) {
                        queryCollectInfo(result);
                        addToFootprint(result);
                    }
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 查询该商品是否收藏
     *
     * @param goodResult 详情页面接口获取到的商品详情数据
     */
    public void queryCollectInfo(GoodsDetailBean goodResult) {
        // Sends itemId, type 1 and userId; type 1 is the collection value of the type field
        // described in addToFootprint.
        Map<String, Object> parmaMap = new HashMap<>();
        parmaMap.put("itemId", goodResult.getId());
        parmaMap.put("type", 1);
        parmaMap.put("userId", this.userId);
        RxHttp.get("api/user/query/collection")
                .addAll(parmaMap)
                .asResponse(Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // Only exactly 1 marks the item as collected; any other value, such as 0, sets
                    // the not-collected state.
                    if (result == 1) {
                        Log.d("AAA", "该商品已收藏");
                        mRootView.setCollectStatus(true);
                    } else {
                        Log.d("AAA", "该商品未收藏");
                        mRootView.setCollectStatus(false);
                    }
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "查询收藏信息失败 信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void addToFootprint(GoodsDetailBean goodsInfo) {
        Map<String, Object> params = new HashMap<>();
        // itemCategory is the text before the first underscore of cid, e.g. "12_34_56" gives "12";
        // a cid without underscores is sent whole.
        params.put("itemCategory", goodsInfo.getCid().split("_")[0]);
        // 将图片数据的第一张
        List<String> images = JsonUtil.JsonStr2List(goodsInfo.getImages(), String.class);
        // Only the first image is sent; an empty array sends null for images.
        params.put("images", images.size() == 0 ? null : images.get(0));
        params.put("itemId", goodsInfo.getId());
        params.put("prices", goodsInfo.getPrice());
        params.put("storeId", goodsInfo.getStoreId());
        params.put("storeName", goodsInfo.getStoreName());
        params.put("title", goodsInfo.getTitle());
        //  浏览类型 1:收藏 2：浏览
        params.put("type", 2);
        params.put("userId", this.userId);
        // Errors are only logged, so a failed footprint never shows anything to the user.
        RxHttp.postJson("api/user/foot")
                .addAll(params)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Log.d("AAA", "添加足迹成功:");
                }, (OnError) error -> {
                    Log.d("AAA", "添加足迹失败 信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                });
    }

    /**
     * 收藏
     *
     * @param params 提交的参数
     */
    public void collect(Map<String, Object> params) {
        // Step one fetches a request number; flatMap starts the collection POST only after it
        // arrives, carrying the number as the requestNo header. A failure in either step reaches
        // the single error callback below.
        RxHttp.get("api/auth/idempotency")
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Integer requestNo) throws Exception {
                        return RxHttp.postJson("api/user/collection")
                                .addHeader("requestNo", requestNo + "")
                                .addAll(params)
                                .asResponse(String.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The view is switched to collected only after the POST succeeds.
                    mRootView.setCollectStatus(true);
                    mRootView.showToast("已收藏");
                }, (OnError) error -> {
                    Log.d("AAA", "收藏失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 取消收藏的商品
     *
     * @param params 取消收藏的商品数据
     */
    public void cancelCollect(Map<String, Object> params) {
        // Unlike collect, this sends the caller's params form-encoded with a DELETE and fetches no
        // request number first.
        RxHttp.deleteForm("/api/user/collection")
                .addAll(params)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.setCollectStatus(false);
                    mRootView.showToast("已取消收藏");
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "取消收藏失败 信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * Action codes compared in buyAction; any other value takes neither branch and does nothing.
     */
    public static final int ADD_CAR = 1;        //加入购物车
    public static final int BUY_IMMEDIATELY = 2;//立即购买

    /**
     * Intent extra key under which buyAction hands the OrderParameterBean to OrderDetailActivity.
     */
    public static final String ORDER_PARAMETER = "order_parameter";

    /**
     * 加入购物车或立即购买
     *
     * @param buyAction          购买的类型
     * @param popup              选中商品弹窗的对象信息
     * @param orderParameterBean 订单中的通用参数
     */
    public void buyAction(int buyAction, GoodsSpecificationPop popup, OrderParameterBean orderParameterBean) {
        // Cart path merges the popup's selected specification and price with the shared order
        // fields, always with num 1, and passes the map to addShoppingCart.
        if (buyAction == ADD_CAR) {
            Map<String, Object> params = new HashMap<>();
            params.put("checkParams", popup.getCheckParams());
            params.put("checkParamsIndex", popup.getCheckParamsIndex());
            params.put("distribution", orderParameterBean.getDistribution());
            params.put("images", orderParameterBean.getImages());
            params.put("itemId", orderParameterBean.getItemId());
            //  默认加一件
            params.put("num", 1);
            params.put("params", orderParameterBean.getParams());
            params.put("prices", popup.getPrice());
            params.put("storeId", orderParameterBean.getStoreId());
            params.put("storeName", orderParameterBean.getStoreName());
            params.put("userId", orderParameterBean.getUserId());
            params.put("itemTitle", orderParameterBean.getItemTitle());
            params.put("storePhone", orderParameterBean.getStorePhone());
            addShoppingCart(params);
        } else if (buyAction == BUY_IMMEDIATELY) {
            // 直接跳转进订单详情
            orderParameterBean.setCheckParams(popup.getCheckParams());
            orderParameterBean.setCheckParamsIndex(popup.getCheckParamsIndex() + "");
            orderParameterBean.setNum("" + popup.getNum());
            orderParameterBean.setPrices(popup.getPrice());
            // totalPay gets the same popup price that was just set as prices.
            orderParameterBean.setTotalPay(popup.getPrice());
            orderParameterBean.setOrderType(1);
            Intent detailIntent = new Intent(mContext, OrderDetailActivity.class);
            // This putExtra overload needs OrderParameterBean to be Serializable or Parcelable.
            detailIntent.putExtra(ORDER_PARAMETER, orderParameterBean);
            this.mContext.startActivity(detailIntent);
        }
    }


    /**
     * 添加到购物车
     *
     * @param params 商品参数
     */
    public void addShoppingCart(Map<String, Object> params) {
        // Same two-step pattern as collect: the request number from the first call becomes the
        // requestNo header of the cart POST.
        RxHttp.get("api/auth/idempotency")
                .asResponse(Integer.class)
                .flatMap(new Function<Integer, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Integer integer) throws Exception {
                        return RxHttp.postJson("api/user/cart")
                                .addHeader("requestNo", integer + "")
                                .addAll(params)
                                .asResponse(String.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.showToast("已添加到备选！");
                }, (OnError) error -> {
                    Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 显示分享
     */
    public void getShareInfo() {
        // Requests release info with system=1; the share sheet is built only when this succeeds,
        // and a failure just shows the error message.
        RxHttp.get("api/auth/select/releases")
                .add("system", 1)
                .asResponse(UpdateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateBean -> {
                    // Runs before the sheet is shown because the WeChat click cases call
                    // isWXAppInstalled on iwxapi.
                    regToWx();
                    shareView = new ShareView(mContext);
                    shareView.setWXClickListener(shareViewOnClickListener);
                    shareView.setWXCircleClickListener(shareViewOnClickListener);
                    shareView.setQRCodeClickListener(shareViewOnClickListener);
                    shareView.setLinkClickListener(shareViewOnClickListener);
                    shareView.show();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }


    /**
     * Creates the API at most once but registers the app id on every call; the third argument true
     * turns on the SDK's signature check.
     */
    private void regToWx() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        }
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

}
