/*
 * Loads the recommended-position search results for the search view. getData adds every bodyParams
 * entry to a GET request and moves the reply to the main thread. It then hands a non-empty item
 * list to onGetData, a null or empty one to onEmptyData, and any error message to a toast, with
 * onCompleteRequest called at the end of each outcome.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.SearchPositionListBean;
import com.zalmedor.entity.SearchPositionListItem;
import com.zalmedor.modules.findjob.mvp.view.SearchPositionView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @function  搜索职位 Presenter
 */
public class SearchPositionPresenter extends BasePresenter<SearchPositionView> {

    /**
     * No loading dialog is used here. onCompleteRequest runs on success and, after the toast, on
     * failure.
     */
    public void getData(Map<String,Object> bodyParams) {
        RxHttp.get("api/user/search/recommendList")
                .addAll(bodyParams)
                .asResponse(SearchPositionListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ArrayList<SearchPositionListItem> items = bean.getItems();
                    // Null and empty are treated alike, so a reply whose items list has size 0
                    // shows the empty state instead of passing a zero-length list to onGetData.
                    if(items == null || items.size() ==0){
                        mRootView.onEmptyData();
                    }else{
                        mRootView.onGetData(items);
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) errorInfo -> {
                    // Logged at debug level under the tag "AAA"; the user sees only errorMsg,
                    // through the toast.
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.showToast(errorInfo.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }
}
