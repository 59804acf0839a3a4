/*
 * Loads a user's personal profile and business identity from the server and passes each result to
 * the attached view. Both requests follow one pattern: show a loading dialog, send a GET carrying
 * accountId, switch to the main thread, then dismiss the dialog and either deliver the parsed bean
 * or toast the error message. mRootView is used without a null check, so a view must be attached
 * before either method is called.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ResumePersonalInfoBean;
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.modules.findtalent.mvp.view.AccountRecruitmentInfoView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class AccountRecruitmentInfoPresenter extends BasePresenter<AccountRecruitmentInfoView> {

    private String accountId;

    public AccountRecruitmentInfoPresenter(Context mContext) {
       // Reads the saved user_id from shared preferences and falls back to an empty string when
       // none is stored.
       accountId = (String) new SharedPreferencesHelper(mContext).get("user_id", "");
    }

    /**
     * 获取个人信息
     */
    public void getPersonalData(String id){
        // The dialog is dismissed in both the success and the error branch, so it never stays open
        // after the request ends.
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/personalData")
                .add("accountId", id)
                .asResponse(ResumePersonalInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The result arrives here already parsed into ResumePersonalInfoBean by
                    // asResponse and on the main thread, so the view can update widgets directly.
                    mRootView.getPersonalInfo(result);
                }, (OnError) (ErrorInfo error) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // The server's message is shown as it is, and the view gets no other failure
                    // callback.
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 获取商业身份信息
     */
    public void getBusinessInfo(String id) {
        // The id passed in is sent as accountId.
        mRootView.showLoadingDialog();
        RxHttp.get("api/business/business/info")
                .add("accountId", id)
                .asResponse(UserBusinessInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The view receives the parsed UserBusinessInfo on the main thread.
                    mRootView.getBusinessInfo(result);
                }, (OnError) (ErrorInfo error) -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });

    }

}
