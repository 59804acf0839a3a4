/*
 * Forwards an article by posting the caller's parameters as JSON, with a loading dialog shown for
 * the length of the request. On success it shows a toast and finishes the Activity given to the
 * constructor; on failure it shows the server's message and leaves the screen open.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.business_circle.mvp.view.TranspondView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class TranspondPresenter extends BasePresenter<TranspondView> {
    /**
     * The Activity is kept so the success callback can close the forwarding screen.
     */
    private Activity activity;

    public TranspondPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 转发文章
     *
     * @param map 请求参数
     */
    public void transpond(HashMap<String, Object> map) {

        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/article/add")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("转发成功");
                    // The screen is finished only after the toast is shown, and only on success;
                    // errors leave the user on the page to retry.
                    activity.finish();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });

    }
}
