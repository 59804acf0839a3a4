/*
 * Saves, loads and deletes one education-history entry on the server for the attached edit view.
 * Each method follows the same sequence: show the loading dialog, send the request, switch back to
 * the main thread, then dismiss the dialog and either act on the result or toast the server's
 * error message. A successful save or delete shows a toast and then asks the view to finish. A
 * successful load hands the bean to the view's fill-in callback.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.EducationExperienceBean;
import com.zalmedor.modules.findjob.mvp.view.EditEducationExperienceView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class EditEducationExperiencePresenter extends BasePresenter<EditEducationExperienceView> {
    /**
     * Every entry of infoMap becomes a field of one JSON body, and this method adds no fields of
     * its own, so the caller must supply all of them.
     */
    public void saveExperience(Map<String, Object> infoMap) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/insert/education")
                .addAll(infoMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("保存成功!");
                    mRootView.operatonToFinish();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void getExperienceInfo(String experienceId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/education")
                .add("id", experienceId)
                .asResponse(EducationExperienceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    // The education bean reaches the view through the callback named
                    // getWorkExperienceInfo, which is the same name the work-experience presenter
                    // uses for its own bean.
                    mRootView.getWorkExperienceInfo(info);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void delExperience(String experienceId) {
        mRootView.showLoadingDialog();
        // The id travels as a form parameter of a DELETE request, not in a JSON body, and the
        // String response is only used as a success signal.
        RxHttp.deleteForm("api/user/delete/education")
                .add("id", experienceId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("删除成功!");
                    mRootView.operatonToFinish();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
