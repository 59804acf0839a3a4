/*
 * Presenter form of the shop lookup. It fetches a shop by id and hands the attached ChatView a C2C
 * ChatInfo titled with the store name. It also drives the view's loading dialog and error toast.
 */
package com.zalmedor.modules.im.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.im.mvp.view.ChatView;
import com.zalmedor.net.rxhttp.OnError;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ChatPresenter extends BasePresenter<ChatView> {

    public ChatPresenter() {
    }

    /**
     * Calls mRootView before the request and again inside each callback, all on the main thread.
     */
    public void getShopInfo(int shopId) {
        mRootView.showLoadingDialog();

        RxHttp.get("api/shop/store")
                .add("sid", shopId)
                .asResponse(ShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    // The store phone becomes the peer id of the one-to-one conversation.
                    chatInfo.setId(result.getStorePhone());
                    chatInfo.setChatName(result.getStoreName());
                    mRootView.createChatInfo(chatInfo);
                }, (OnError) error -> {
                    // The dialog is closed before the error is reported, so a failed lookup does
                    // not leave the spinner showing.
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
