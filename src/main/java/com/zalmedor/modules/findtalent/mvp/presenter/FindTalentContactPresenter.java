/*
 * Runs the remote actions of a talent-contact screen: looking up a user to open a one-to-one chat,
 * blocking an account through the Tencent IM friendship manager, and posting talent-pool and
 * invitation requests. Each method starts one asynchronous request and reports back only through
 * callbacks on mRootView. HTTP results are delivered on the Android main thread. The presenter
 * keeps no state of its own, and every callback dereferences mRootView, so a view must be attached
 * when a response arrives.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.modules.findtalent.mvp.view.FindTalentContactView;
import com.zalmedor.net.rxhttp.OnError;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FindTalentContactPresenter extends BasePresenter<FindTalentContactView> {
    /**
     * Fetches the user's detail by uid and builds a C2C ChatInfo from it for createChatInfo. No
     * loading dialog is opened, so a failure shows only as a toast.
     */
    public void getUserInfo(String accountId) {
        RxHttp.get("api/user/detail")
                .add("uid", accountId)
                .asResponse(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    // The conversation id comes from the returned phone field, not from the
                    // accountId passed in, so the chat is keyed by whatever phone value the server
                    // returns.
                    chatInfo.setId(data.getPhone());
                    chatInfo.setChatName(data.getName());
                    mRootView.createChatInfo(chatInfo);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * addBlackList takes a batch, so the single account is wrapped in a one-element list. The
     * success callback shows its toast without reading the per-account TIMFriendResult entries.
     */
    public void shieldAccount(String account) {
        List<String> list = new ArrayList<>();
        list.add(account);
        TIMFriendshipManager.getInstance().addBlackList(list, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String s) {
                mRootView.showToast("Error code = " + code + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                mRootView.showToast("屏蔽成功");
            }

        });
    }

    //添加人才库
    public void addTalentPool(Map<String,Object> map) {
        // The loading dialog opened here is closed on both the success path and the error path
        // below.
        mRootView.showLoadingDialog();
        // The map is sent as a JSON body with its keys unchanged, so the caller chooses the field
        // names.
        RxHttp.postJson("api/user/addTelnetPool")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("已添加到人才库");
                },(OnError) error->{
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    //邀请投递
    public void inviteDeliver(Map<String,Object> map) {
        // Unlike addTalentPool, success here only closes the dialog and shows no toast, so the
        // view gets no explicit completion signal.
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/addReceivedInvitation")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
