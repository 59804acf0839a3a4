/*
 * Saves and loads the user's job-intention record, posting a JSON map on save and querying by
 * account id on load, with the loading dialog covering each request. Unlike the experience
 * presenters, a successful save is reported through saveInfoSuccess instead of a toast and a
 * finish call, which leaves the next step to the view.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ProfessionInfoBean;
import com.zalmedor.modules.findjob.mvp.view.EditProfessionView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class EditProfessionPresenter extends BasePresenter<EditProfessionView> {
    public void saveProfessionInfo(Map<String, Object> infoMap) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/insert/intention")
                .addAll(infoMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.saveInfoSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * The record is looked up by account id, not by a record id as in the experience presenters.
     */
    public void getProfessionInfo(String accountId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/intention")
                .add("accountId", accountId)
                .asResponse(ProfessionInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getProfession(info);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // An error whose code is 0 is only logged and shows no toast. Every other code
                    // shows the server's message to the user.
                    if (error.getErrorCode() != 0) {
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }
}
