/*
 * Backs the favorited-positions screen. It loads and deletes favorites, loads a user's resume
 * list, downloads a resume to external storage and sends a resume. It holds no state of its own:
 * each method builds one RxHttp request, observes the result on the Android main thread and
 * reports to the view. The loading dialog is shown by getCollectPosition and getResumeList only
 * when their flag is true, always by delPosition, and never by downloadResume or sendResume.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.os.Environment;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.CollectPositionBean;
import com.zalmedor.entity.CollectPositionItem;
import com.zalmedor.entity.ResumeListBean;
import com.zalmedor.modules.findjob.mvp.view.CollectPositionView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class CollectPositionPresenter extends BasePresenter<CollectPositionView> {

    //收藏的职位
    public void getCollectPosition(Map<String, Object> parameter,boolean needShowDialog) {
        if (needShowDialog)
            mRootView.showLoadingDialog();
        // The caller's map is passed unchanged as query parameters, so paging and filter keys all
        // come from the caller.
        RxHttp.get("api/user/query/favoritesList")
                .addAll(parameter)
                .asResponse(CollectPositionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<CollectPositionItem> positionList = result.getItems();
                    // Null or empty items go to onEmptyData; onCompleteRequest follows either
                    // branch, and the error path too.
                    if (positionList != null&&positionList.size() != 0) {
                        mRootView.onGetData(positionList);
                    }else{
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }

    /**
     * 删除收藏
     * @param map
     */
    public void delPosition(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        // Sends the caller's map as form fields. On success the view is only notified and is not
        // given a refreshed list.
        RxHttp.deleteForm("api/user/delete/favorites")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                   mRootView.dissmissLoadingDialog();
                   mRootView.delSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 专门获取简历列表
     * @param userId
     * @param showLoadingDialogf
     */
    public void getResumeList(String userId, boolean showLoadingDialogf) {
        if (showLoadingDialogf) {
            mRootView.showLoadingDialog();
        }
        // This hits the same endpoint as the attachment screen's list, but the account id comes
        // from the caller instead of from preferences.
        RxHttp.get("api/user/query/resumeList")
                .add("accountId",userId)
                .asResponse(ResumeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // An empty list shows a toast instead of calling the view, so the view only
                    // ever receives non-empty lists.
                    if (result.size() == 0) {
                        mRootView.showToast("您还未上传简历哦");
                    }else{
                        mRootView.getResumeList(result);
                    }
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 下载简历
     * @param resumeName
     * @param resumeUrl
     */
    public void downloadResume(String resumeName, String resumeUrl) {
        String suffix = "";
        // "docx" must be checked before "doc", which it contains
        if (resumeName.contains("pdf")) {
            suffix = "pdf";
        }else if(resumeName.contains("docx")){
            suffix = "docx";
        }else if(resumeName.contains("doc")){
            suffix = "doc";
        }

        // Every download goes to the same fixed file name, so each one replaces the previous file;
        // errors show a toast and no dialog is involved.
        RxHttp.get(resumeUrl)
                .asDownload(Environment.getExternalStorageDirectory().getPath()+"/简历附件."+suffix)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The view receives both the value emitted by the download and the source URL.
                    mRootView.downloadResumeSuccess(s,resumeUrl);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 发送简历
     * @param parameter
     */
    public void sendResume(Map<String, Object> parameter) {
        // Success only shows a toast. The error path also dismisses the loading dialog before
        // showing the server's message.
        RxHttp.postJson("api/user/send/resume")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                   mRootView.showToast("简历发送成功！");
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
