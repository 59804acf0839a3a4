/*
 * Sends a friend request and reports the outcome through the view. It shows a loading dialog and
 * posts the request. On success it swaps the dialog for a confirmation popup whose confirm button
 * closes the activity; on failure it hides the dialog and toasts the server message.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SendAddFriendRequestView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SendAddFriendRequestPresenter extends BasePresenter<SendAddFriendRequestView> {

    Activity activity;

    public SendAddFriendRequestPresenter(Activity activity){
        this.activity = activity;
    }

    /**
     * Each bodyMap entry becomes a field of the JSON body posted to api/user/addFriendApply, so
     * callers choose every request field through the map.
     */
    public void setAddRequest(Map<String,Object> bodyMap){
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/addFriendApply")
                .addAll(bodyMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Results are observed on the main thread, so the loading dialog and popup are
                    // handled on the UI thread.
                    mRootView.dissmissLoadingDialog();
                            new XPopup.Builder(activity)
                                    .hasShadowBg(true)
                                    .hasBlurBg(true)
                                    .isDestroyOnDismiss(true)
                                    .setPopupCallback(new SimpleCallback())
                                    .asConfirm(null, "发送好友请求成功！",
                                            "", "确定", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Confirming closes the activity; since the popup is
                                                    // built with isDestroyOnDismiss(true), it is
                                                    // destroyed when it is dismissed.
                                                    activity.finish();
                                                }
                                            }, null, true)
                                    .show();
                        },new OnError(){
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                                // The dialog is hidden before the toast so the screen is usable
                                // again after a failure.
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        });
    }
}
