/*
 * Fetches friend applications from api/user/friendApply for the search screen, with the map
 * supplying request parameters. Results go to SearchFriendApplyListView on the main thread.
 * Non-empty item lists go to onGetData, null or empty ones go to onEmptyData, and failures log the
 * error and show it as a toast. The loading dialog is optional, but both the success and the error
 * path dismiss it and call onCompleteRequest.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FriendRequestListBean;
import com.zalmedor.entity.FriendRequestListItem;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchFriendApplyListView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SearchFriendApplyListPresenter extends BasePresenter<SearchFriendApplyListView>{

    /**
     * With loading false no dialog opens, yet both callbacks still call dissmissLoadingDialog.
     */
    public void getFriendApplyList(Map<String,Object> map, boolean loading){
        if (loading)
            mRootView.showLoadingDialog();
        RxHttp.get("api/user/friendApply")
                .addAll(map)
                .asResponse(FriendRequestListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<FriendRequestListItem> data = result.getItems();
                    if(data != null && data.size() != 0){
                        mRootView.onGetData(data);
                    }else{
                        mRootView.onEmptyData();
                    }
                    // This is called after the data or empty branch, so completion always follows
                    // the content update on success.
                    mRootView.onCompleteRequest();
                },(OnError) error -> {
                    mRootView.onCompleteRequest();
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
