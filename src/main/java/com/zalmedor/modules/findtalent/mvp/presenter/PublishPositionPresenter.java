/*
 * Creates and updates job positions and loads company details for the publish-position screen,
 * then reports each outcome to its view. Each method shows the loading dialog and issues one
 * RxHttp request. Callbacks are moved to the Android main thread, where the dialog is dismissed
 * before the view is called. A successful update also posts a PositionRefreshEvent on the default
 * EventBus and finishes the activity given to the constructor, so that activity must be supplied
 * before updatePosition is used.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.CompanyProfileBean;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.modules.findtalent.mvp.view.PublishPositionView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class PublishPositionPresenter extends BasePresenter<PublishPositionView> {

    /**
     * Kept only so updatePosition can close the screen after a successful update.
     */
    private Activity activity;

    public PublishPositionPresenter(Activity activity) {
        this.activity = activity;
    }

    public void publishPosition(Map<String, Object> paramsInfo) {
        mRootView.showLoadingDialog();
        // Every paramsInfo entry goes into the JSON POST body. The String response is never read;
        // only success or failure matters.
        RxHttp.postJson("api/user/addPosition")
                .addAll(paramsInfo)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // Success here gives no toast and does not close the screen, unlike
                    // updatePosition.
                    mRootView.publishPositionSuccess();
                }, (OnError) throwable -> {
                    // The failure path logs the code and message, then dismisses the dialog and
                    // shows the server's message.
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    public void updatePosition(Map<String, Object> paramsInfo) {
        mRootView.showLoadingDialog();
        // This follows the same flow as publishPosition but sends a JSON PUT, and success is
        // handled here rather than through a single view callback.
        RxHttp.putJson("api/user/updatePosition")
                .addAll(paramsInfo)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("修改发布职位信息成功");
                    // Subscribers to PositionRefreshEvent on the default bus are told about the
                    // change before the activity is finished.
                    EventBus.getDefault().post(new MessageEvent.PositionRefreshEvent());
                    activity.finish();
                }, (OnError) throwable -> {
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    public void getCompanyInfo(String userId) {
        mRootView.showLoadingDialog();
        // userId is sent as the accountId query parameter, and the parsed CompanyProfileBean is
        // handed straight to the view's getCompanyInfo.
        RxHttp.get("api/user/company/info")
                .add("accountId", userId)
                .asResponse(CompanyProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getCompanyInfo(bean);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    // An error code of 0 is only logged and shows no toast; any other code shows
                    // the error message.
                    if (throwable.getErrorCode() != 0)
                        mRootView.showToast(throwable.getErrorMsg());
                });
    }
}
