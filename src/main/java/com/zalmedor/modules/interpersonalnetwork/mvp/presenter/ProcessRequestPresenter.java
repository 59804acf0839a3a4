/*
 * Drives the friend-request screen by fetching friend applications from api/user/friendApply and
 * deleting them through api/user/delFriendApply. Both calls deliver results to ProcessRequestView
 * on the Android main thread. Both dismiss the loading dialog on success and on failure, and on
 * failure they show the server's error message as a toast. Only the list fetch reports
 * onCompleteRequest, while deletion reports success through delRequestSuccess.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FriendRequestListBean;
import com.zalmedor.entity.FriendRequestListItem;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.ProcessRequestView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class ProcessRequestPresenter extends BasePresenter<ProcessRequestView>{

    /**
     * When isLoading is false no dialog is shown, yet dissmissLoadingDialog still runs in both
     * callbacks below.
     */
    public void getFriendApplyList(HashMap<String,Object> map,boolean isLoading){
        if(isLoading)
            mRootView.showLoadingDialog();
        RxHttp.get("api/user/friendApply")
                .addAll(map)
                .asResponse(FriendRequestListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<FriendRequestListItem> data = result.getItems();
                    // A null item list and an empty one are both routed to onEmptyData.
                    if(data != null && data.size() != 0){
                        mRootView.onGetData(data);
                    }else{
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                },(OnError) error -> {
                    mRootView.onCompleteRequest();
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * Sends ids as a form field on a DELETE request and always shows the loading dialog; the
     * String response body is never read, so only a successful reply matters.
     */
    public void delFriendRequest(String ids){
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/user/delFriendApply")
                .add("ids",ids)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.delRequestSuccess();
                },(OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
