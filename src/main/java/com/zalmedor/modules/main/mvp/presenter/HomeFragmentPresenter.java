/*
 * Presenter for the home screen, with two independent GET requests. One fetches random goods using
 * query parameters chosen by the caller; the other fetches a fixed first page of articles for the
 * text banner. Both request chains deliver to mRootView on the main thread. For goods, an empty
 * result and a failure each get their own view callback, while the banner path only shows a toast
 * on failure.
 */
package com.zalmedor.modules.main.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.InformationBean;
import com.zalmedor.modules.main.mvp.view.HomeFragmentView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 首页界面逻辑处理
 */
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {

    public HomeFragmentPresenter() {
    }

    public void getRandomGoods(Map<String, Object> map) {
        // Every map entry becomes a query parameter, so the caller chooses paging and filters.
        RxHttp.get("api/item/query/round")
                .addAll(map)
                .asResponse(GoodsListBean.class)
                //切换到主线程回调
                .observeOn(AndroidSchedulers.mainThread())
                //订阅结果回调
                .subscribe(s -> {
                    List<GoodsListBean.ItemsBean> data = s.getItems();
                    // A null list and an empty list are both treated as no data. For example, zero
                    // items calls onGetEmptyData, while three items calls onGetData with all
                    // three.
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        mRootView.onGetEmptyData();
                    }
                }, (OnError) throwable -> {
                    //请求失败回调
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() + ";message : " + throwable.getErrorMsg());
                    // The toast and onFailed are both called, so the view can also reset its list
                    // state.
                    mRootView.showToast(throwable.getErrorMsg());
                    mRootView.onFailed();
                });
    }
    /**
     * 首页文字信息
     */
    public void getBannerText() {
        // The request is fixed at page 1 with 10 rows, so the banner never shows more than the
        // first ten articles.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("rows", 10);
        RxHttp.get("api/operate/articles/query/app")
                .addAll(map)
                .asResponse(InformationBean.class)
                //切换到主线程回调
                .observeOn(AndroidSchedulers.mainThread())
                //订阅结果回调
                .subscribe(s -> {
                   List<InformationBean.ItemsBean> data = s.getItems();
                        // The items go to the view unchecked, so a null or empty list is passed
                        // through as it is.
                        mRootView.getTextBanner(data);
                }, (OnError) throwable -> {
                    //请求失败回调
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() + ";message : " + throwable.getErrorMsg());
                    // Unlike getRandomGoods, failure only shows a toast and calls no failure
                    // method on the view.
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

}
