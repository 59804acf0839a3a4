/*
 * Requests a shop's service list with a GET to "api/item/query/shop/allServe" using caller params,
 * and reports to ShopAllServiceView on the main thread. A null or empty items list goes to
 * onGetEmptyData, anything else to onGetData. onRequestComplete receives true after either success
 * branch and false on error, before the error message is toasted.
 */
package com.zalmedor.modules.shop.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.modules.shop.mvp.view.ShopAllServiceView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 店铺全部服务
 */

public class ShopAllServicePresenter extends BasePresenter<ShopAllServiceView> {

    private Context context;

    public ShopAllServicePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取商品列表
     *
     * @param params 请求参数
     */
    public void queryService(Map<String, Object> params) {
        RxHttp.get("api/item/query/shop/allServe")
                .addAll(params)
                .asResponse(GoodsListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            List<GoodsListBean.ItemsBean> goods = result.getItems();
                            // A null items list is handled like an empty one, so onGetData always
                            // gets a non-empty list.
                            if (goods == null || goods.size() == 0) {
                                mRootView.onGetEmptyData();
                            } else {
                                mRootView.onGetData(goods);
                            }
                            // true is passed after both the empty and the filled branch, so it
                            // reports the request outcome, not whether data arrived.
                            mRootView.onRequestComplete(true);
                        }, (OnError) error -> {
                            Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                            mRootView.onRequestComplete(false);
                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }

}
