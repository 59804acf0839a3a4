/*
 * Loads the goods list for a category from the item query endpoint and reports the result to an
 * IndustryCommerceRegisterView. The caller's params become query parameters, and the response is
 * parsed into GoodsListBean. Callbacks are observed on the main thread so the view can touch
 * widgets directly.
 */
package com.zalmedor.modules.home.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.modules.home.mvp.view.IndustryCommerceRegisterView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class IndustryCommerceRegisterPresenter extends BasePresenter<IndustryCommerceRegisterView> {
    private Context context;

    public IndustryCommerceRegisterPresenter(Context context) {
        this.context = context;
    }

    public void getData(Map<String, Object> params) {
        RxHttp.get("api/item/query/category")
                .addAll(params)
                .asResponse(GoodsListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GoodsListBean result) -> {
                    List<GoodsListBean.ItemsBean> goods = result.getItems();
                    // A null or empty items list counts as empty and goes to onGetEmptyData
                    // instead of onGetData. Either way, onRequestComplete(true) follows.
                    if (goods != null && goods.size() != 0) {
                        mRootView.onGetData(goods);
                    } else {
                        mRootView.onGetEmptyData();
                    }
                    mRootView.onRequestComplete(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On failure the code and message are logged, the message is shown as a
                        // toast and onFailed is called. onRequestComplete is not called on this
                        // path.
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                        mRootView.onFailed();
                    }
                });
    }
}
