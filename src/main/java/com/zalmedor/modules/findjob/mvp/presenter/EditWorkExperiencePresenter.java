/*
 * Saves, loads and deletes one work-history entry for the attached edit view, following the same
 * pattern as the education presenter but using the work endpoints and the WorkExperienceBean type.
 * Each call shows the loading dialog, sends the request, observes the result on the main thread
 * and dismisses the dialog on both outcomes before acting. After a success toast, save and delete
 * close the screen through operatonToFinish. Load passes the bean to getWorkExperienceInfo.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.WorkExperienceBean;
import com.zalmedor.modules.findjob.mvp.view.EditWorkExperienceView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class EditWorkExperiencePresenter extends BasePresenter<EditWorkExperienceView> {

    /**
     * The whole map becomes the JSON body. The String response is not read beyond signalling that
     * the save succeeded.
     */
    public void saveExperience(Map<String, Object> infoMap) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/insert/work")
                .addAll(infoMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // The dialog is dismissed before the toast and the finish call, so it is no
                    // longer showing when the view is told to close.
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
        RxHttp.get("api/user/query/work")
                .add("id", experienceId)
                .asResponse(WorkExperienceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getWorkExperienceInfo(info);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void delExperience(String experienceId) {
        mRootView.showLoadingDialog();
        // Deletion is a DELETE request with the id as a form field. On failure the screen stays
        // open and only the error message is shown.
        RxHttp.deleteForm("api/user/delete/work")
                .add("id",experienceId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info ->{
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("删除成功!");
                    mRootView.operatonToFinish();
                },(OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
