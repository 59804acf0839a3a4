package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.MyFriendBean;
import com.zalmedor.entity.MyFriendItem;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchMyFriendView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 *
 * 搜索人脉-好友
 */
public class SearchMyFriendPresenter extends BasePresenter<SearchMyFriendView> {

    /**
     * 名片夹列表
     */
    public void getFriendList(Map<String, Object> parameter) {
        // Request parameters such as paging and keyword come from the caller as-is.
        RxHttp.get("api/user/accounctFirend/list")
                .addAll(parameter)
                .asResponse(MyFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ArrayList<MyFriendItem> data = result.getItems();
                    // A null list is treated the same as an empty one.
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    }else {
                        mRootView.onEmptyData();
                    }
                    // Called after both the data and empty branches, and also on error. A view that
                    // waits for this (for example to stop a refresh) is notified when the
                    // request fails.
                    mRootView.onCompleteRequest();

                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }
}
