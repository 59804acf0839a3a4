/*
 * Sends caller-supplied search parameters to the network-search endpoint and hands the result
 * list, an empty-data signal or an error message to a SearchPeopleView.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.SearchPeopleListBean;
import com.zalmedor.entity.SearchPeopleListItem;
import com.zalmedor.modules.findtalent.mvp.view.SearchPeopleView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @Description 功能描述: 搜索人脉网络
 */

public class SearchPeoplePresenter extends BasePresenter<SearchPeopleView> {

    /**
     * Loads network search results without a loading dialog. A null or empty items list goes to
     * onEmptyData. onCompleteRequest follows either result, and on failure it follows the toast.
     */
    public void getData(Map<String, Object> paramsInfo) {
        // Every paramsInfo entry is sent as a query parameter. The response is parsed into
        // SearchPeopleListBean and observed on the main thread, so the view methods run on the UI
        // thread.
        RxHttp.get("api/user/selectNetwork")
                .addAll(paramsInfo)
                .asResponse(SearchPeopleListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ArrayList<SearchPeopleListItem> mData = bean.getItems();
                    // The non-empty test is written first, but the outcome is the same as in the
                    // other list presenters: null or size 0 counts as empty.
                    if (mData != null && mData.size() != 0) {
                        mRootView.onGetData(mData);
                    } else {
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) throwable -> {
                    // No dialog is shown in this class, so the failure path only logs, shows the
                    // error message and ends the request.
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }
}
