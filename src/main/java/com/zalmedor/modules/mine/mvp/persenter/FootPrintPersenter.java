/*
 * Runs three independent RxHttp calls for a screen of previously viewed goods: it loads the list
 * of user goods items, looks up one goods item so its detail screen can be opened, and deletes one
 * item. Each call moves result handling to the Android main thread and reports only through
 * callbacks on the view held in mRootView. No state is shared between the calls, so they can be
 * made in any order.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.UserGoodsBean;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.modules.mine.mvp.view.FootPrintView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FootPrintPersenter extends BasePresenter<FootPrintView> {

    /**
     * Sends the caller's map as query parameters unchanged. When isShowDialog is false, no loading
     * dialog is shown, but both result paths still call dissmissLoadingDialog.
     */
    public void queryFootPrintData(Map<String, Object> parameter, boolean isShowDialog) {
        if (isShowDialog) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/query/specific")
                .addAll(parameter)
                .asResponse(UserGoodsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    List<UserGoodsBean.ItemsBean> data = result.getItems();
                    // Null items and a zero-size list both go to onEmptyData. onComplete(true)
                    // follows in either case; on failure, onFail is called instead.
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        mRootView.onEmptyData();
                    }
                    mRootView.onComplete(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFail();
                });
    }

    /**
     * 查询商品详情
     */
    public void queryGoodsDetail(Context context, String goodsId) {
        mRootView.showLoadingDialog();
        // goodsId replaces the %s in the path; for id 42 the request goes to api/item/query/42.
        RxHttp.get("api/item/query/%s", goodsId)
                .asResponse(GoodsListBean.ItemsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The detail screen is opened with the store id from the response, turned into
                    // text by String.valueOf, and with the goodsId passed in, not one read from
                    // the response.
                    GoodsDetailActivity.start(context, String.valueOf(result.getStoreId()), goodsId);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * Builds the form fields from the given item's store, item and user values, with type set to
     * the fixed value 2. No loading dialog is shown before this request.
     */
    public void deleteFootPrint(UserGoodsBean.ItemsBean footPrintInfoBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeName", footPrintInfoBean.getStoreName());
        map.put("storeId", footPrintInfoBean.getStoreId());
        map.put("itemId", footPrintInfoBean.getItemId());
        map.put("type", 2);
        map.put("userId", footPrintInfoBean.getUserId());

        RxHttp.deleteForm("/api/user/collection")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("删除成功");
                    mRootView.deleteFootPrintSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "取消收藏失败 信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
