/*
 * Reads the logged-in account id from shared preferences once, at construction, and later uses it
 * to ask the server how many positions that account has published. The resulting Integer is handed
 * to the view through onPublishPositionCount. On error, the view shows the server's message
 * instead.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.findtalent.mvp.view.FindTalentView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class FindTalentPresenter extends BasePresenter<FindTalentView> {
    private Context context;
    /**
     * The id is cached when the presenter is built, so a later change to the stored user_id is not
     * seen by this instance. If no id is stored, it is the default passed to get.
     */
    private String accountId;

    public FindTalentPresenter(Context context) {
        this.context = context;
        SharedPreferencesHelper spHelper = new SharedPreferencesHelper(context);
        accountId = (String) spHelper.get("user_id","");
    }

    /**
     * 获取已发布职位数量
     */
    public void getPublishPositionAccount() {
        // The dialog is closed before the count or the error is delivered, and both arrive on the
        // main thread.
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/selectCountPosistion")
                .add("accountId", accountId)
                .asResponse(Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.onPublishPositionCount(data);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
