/*
 * Loads the stored account's personal data and passes the parsed ResumePersonalInfoBean to the
 * view. The account id comes from shared preferences under user_id, with an empty string as the
 * default. On both success and error, the callbacks run on the main thread and dismiss the loading
 * dialog.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ResumePersonalInfoBean;
import com.zalmedor.modules.findjob.mvp.view.PersonalCenterView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterView> {

    /**
     * Read only in the constructor, so every getData call sends the id that was stored when this
     * presenter was created.
     */
    private String accountId;

    public PersonalCenterPresenter(Context context) {
        accountId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    public void getData() {
        mRootView.showLoadingDialog();
        // The empty default id is sent as it is, with no check before the request.
        RxHttp.get("api/user/query/personalData")
                .add("accountId", accountId)
                .asResponse(ResumePersonalInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resumePersonalInfoBean -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getePersonalInfo(resumePersonalInfoBean);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
