/*
 * Runs the goods query with caller-supplied parameters and reports the outcome to the attached
 * SearchResultView.
 */
package com.zalmedor.modules.search.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.modules.search.mvp.view.SearchResultView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {

    public void queryGoods(Map<String, Object> maps) {
        // Each map entry becomes a request parameter; results are observed on the main thread, so
        // the view calls below run there.
        RxHttp.get("api/item/query/category")
                .addAll(maps)
                .asResponse(GoodsListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<GoodsListBean.ItemsBean> goods = result.getItems();
                    // A null item list is treated like an empty one, so the view gets
                    // onGetEmptyData rather than an empty list.
                    if (goods == null || goods.size() == 0) {
                        mRootView.onGetEmptyData();
                    } else {
                        mRootView.onGetData(goods);
                    }
                    // Reached only on success; the error path ends with onFailed and never calls
                    // this.
                    mRootView.onRequestComplete(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFailed();
                });
    }
}
