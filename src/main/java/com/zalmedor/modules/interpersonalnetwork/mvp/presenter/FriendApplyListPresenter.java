/*
 * Loads the friend-application list and deletes applications through the app's HTTP API, driving
 * the FriendApplyListView's loading dialog, list and completion callbacks. Both requests deliver
 * results on the main thread. After a deletion the list is not reloaded here; the view is only
 * told through delRequestSuccess.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FriendRequestListBean;
import com.zalmedor.entity.FriendRequestListItem;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FriendApplyListView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FriendApplyListPresenter extends BasePresenter<FriendApplyListView> {

    /**
     * 好友申请列表
     */
    public void getFriendApplyList(Map<String,Object> params, boolean showLoading) {
        // With showLoading false no dialog is opened, yet both callbacks still call
        // dissmissLoadingDialog.
        if (showLoading) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/friendApply")
                .addAll(params)
                .asResponse(FriendRequestListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendRequestListBean -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<FriendRequestListItem> mList = friendRequestListBean.getItems();
                    // A null or empty items list routes to onEmptyData; onCompleteRequest follows
                    // either branch.
                    if (mList == null || mList.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(mList);
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    // On failure the view gets onCompleteRequest and a toast, but neither data
                    // callback.
                    mRootView.onCompleteRequest();
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void delFriendRequest(String ids) {
        mRootView.showLoadingDialog();
        // ids is sent as one form field in a DELETE request, and the dialog opened above is closed
        // on both outcomes.
        RxHttp.deleteForm("api/user/delFriendApply")
                .add("ids",ids)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.delRequestSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
