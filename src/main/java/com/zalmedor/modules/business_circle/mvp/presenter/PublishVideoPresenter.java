/*
 * Drives the video publishing screen. It uploads one local file through QiNiuYunUploadUtils, turns
 * the returned keys into full CDN URLs for the view, and posts the article as JSON to the add or
 * edit endpoint, either as a draft or as a real publish. Each request first shows the view's
 * loading dialog, and results are delivered on the Android main thread back through mRootView. The
 * held Activity is finished once a draft is saved. The two network error handlers log the error,
 * close the dialog and toast the server's message.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PublishBusinessCircleResult;
import com.zalmedor.modules.business_circle.mvp.view.PublishVideoView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PublishVideoPresenter extends BasePresenter<PublishVideoView> {
    /**
     * Kept so that a successful draft save can finish the screen directly.
     */
    private Activity activity;

    public PublishVideoPresenter(Activity activity) {
        this.activity = activity;
    }

    // 上传文件到七牛云
    public void uploadFile(String filePath, boolean isImage) {
        mRootView.showLoadingDialog();
        // putFile takes a list, so the single path is wrapped in a one-element list, and isImage
        // is passed through unchanged.
        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        QiNiuYunUploadUtils.putFile(filePaths, isImage, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void successful(ArrayList<String> resultImagePath) {

                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                for (String imagePath : resultImagePath) {
                    uploadPictureUrls.add("http://image.cdn.example/" + imagePath);
                    Log.d("AAA", "upload success ! url : " + uploadPictureUrls.get(0));
                }

                mRootView.uploadFileSuccess(uploadPictureUrls);
            }

            @Override
            public void onFailed(String errorMsg) {
                // On upload failure, the dialog is closed, the message logged and a toast shown.
                // The view gets no callback.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : " + errorMsg);
                mRootView.showToast("上传失败，请重试！");
            }
        });
    }

    // 发布动态
    public void publishDynamic(Map<String, Object> parameter, boolean isDraft) {
        mRootView.showLoadingDialog();
        // The flag is written into the caller's map in place, 1 for a draft and 0 for a publish,
        // replacing any isDraft already there. The whole map is then sent as the JSON body.
        if (isDraft) {
            parameter.put("isDraft", 1);
        } else {
            parameter.put("isDraft", 0);
        }

        // The reply is parsed as PublishBusinessCircleResult, but only its arrival is acted on.
        // Callbacks are moved to the main thread so they can touch the view.
        RxHttp.postJson("api/business/article/add")
                .addAll(parameter)
                .asResponse(PublishBusinessCircleResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(publishBusinessCircleResult -> {
                    mRootView.dissmissLoadingDialog();
                    // A draft save shows a toast and closes the activity here, while a real
                    // publish leaves the next step to the view's publishSuccess.
                    if (isDraft) {
                        mRootView.showToast("保存草稿成功！");
                        activity.finish();
                    } else {
                        mRootView.publishSuccess();
                    }

                }, (OnError) this::onPublishError);
    }

    /**
     * Error handler for publishDynamic, passed in as OnError. It shows the server's own message
     * rather than fixed text.
     */
    public void onPublishError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }

    // 编辑草稿箱动态
    public void editDrafts(Map<String, Object> parameter, boolean isDraft) {
        mRootView.showLoadingDialog();
        if (isDraft) {
            parameter.put("isDraft", 1);
        } else {
            parameter.put("isDraft", 0);
        }
        // Same flow as publishDynamic, but sent to the edit endpoint, and the reply is read as a
        // plain String that is never inspected.
        RxHttp.postJson("api/business/article/edit")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    if (isDraft) {
                        mRootView.showToast("保存草稿成功！");
                        activity.finish();
                    } else {
                        mRootView.publishSuccess();
                    }
                }, (OnError) this::onEditDraftsError);
    }

    /**
     * Handles editDrafts failures the same way onPublishError handles publish failures.
     */
    public void onEditDraftsError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }

}
