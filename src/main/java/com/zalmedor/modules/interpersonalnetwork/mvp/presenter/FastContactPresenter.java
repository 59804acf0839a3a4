/*
 * Turns an account id into a one-to-one chat target, and separately adds an account to the Tencent
 * IM blacklist, reporting each outcome to the FastContactView. The two methods are independent:
 * the first goes through the app's HTTP API, and the second calls the IM SDK's friendship manager
 * directly.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FastContactView;
import com.zalmedor.net.rxhttp.OnError;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FastContactPresenter extends BasePresenter<FastContactView> {

    public void getUserInfo(String accountId) {
        RxHttp.get("api/user/detail")
                .add("uid",accountId)
                .asResponse(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBean -> {
                    // The chat id is the looked-up user's phone number, not the accountId passed
                    // in, so the conversation is keyed by phone. The name becomes the chat title.
                    ChatInfo info = new ChatInfo();
                    info.setType(TIMConversationType.C2C);
                    info.setId(userInfoBean.getPhone());
                    info.setChatName(userInfoBean.getName());
                    mRootView.createChatInfo(info);
                }, (OnError) error -> {
                    Log.d("AAA","失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void shieldAccount(String accountId) {
        // The SDK call takes a list, so the single id is wrapped in a one-element list.
        List<String> accountList = new ArrayList<>();
        accountList.add(accountId);
        TIMFriendshipManager.getInstance().addBlackList(accountList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Failure shows the SDK's raw code and description; nothing is retried.
                mRootView.showToast("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                mRootView.showToast("屏蔽成功");
            }
        });
    }
}
