/*
 * Accepts a friend application by posting the caller's parameters as JSON, then finishes the
 * Activity passed to the constructor on success.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FriendApplyView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FriendApplyPresenter extends BasePresenter<FriendApplyView> {

    /**
     * Held only to call finish after a successful accept.
     */
    private Activity activity;

    public FriendApplyPresenter(Activity activity) {
        this.activity = activity;
    }

    public void acceptApply(Map<String,Object> params) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/addFriend")
                .addAll(params)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    // The dialog is dismissed and the toast shown before finish, so both run while
                    // the Activity is still open.
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("添加成功");
                    activity.finish();
                }, (OnError) error -> {
                    // On failure the Activity stays open and shows the error toast.
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
