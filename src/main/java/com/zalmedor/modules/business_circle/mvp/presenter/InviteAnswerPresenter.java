/*
 * Presenter for inviting people to answer, which queries users through the industry endpoint. It
 * shows a loading dialog, sends the map as GET parameters, and reads the response as a raw String.
 * On success the only step is to dismiss the dialog. On failure it dismisses the dialog, logs the
 * error code and message, and shows the message as a toast.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.business_circle.mvp.view.InviteAnswerView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class InviteAnswerPresenter extends BasePresenter<InviteAnswerView>{
    public void getPeople(HashMap<String, Object> hashMap) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/industry")
                .addAll(hashMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                }, (OnError) this::onGetPeopleError);

    }

    /**
     * The dialog is dismissed first so that a failed request does not leave it covering the toast.
     */
    public void onGetPeopleError(ErrorInfo info) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());
    }
}
