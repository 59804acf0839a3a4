/*
 * Saves the user's skill description by posting it as JSON together with the account id. That id
 * is read from shared preferences under user_id when the presenter is created. The view gets
 * operationSuccess on success or a toast with the server message on failure, and both paths
 * dismiss the loading dialog.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.findjob.mvp.view.PersonalSkillView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class PersonalSkillPresenter extends BasePresenter<PersonalSkillView> {

    private String userId;

    public PersonalSkillPresenter(Context context) {
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    public void saveSkillDescri(String sikllDescri) {
        mRootView.showLoadingDialog();
        // The response is parsed only as a String and then ignored, so success means the request
        // completed without an error.
        RxHttp.postJson("api/user/insert/skill")
                .add("accountId", userId)
                .add("skillDescribe", sikllDescri)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
