/*
 * Submits report feedback and uploads images for a FeedbackView. The report is sent as one JSON
 * POST. Images go through the upload utility's callback, and the keys it returns are turned into
 * full URLs under a fixed image host before the view receives them. Both paths show a loading
 * dialog first and dismiss it when they finish.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.business_circle.mvp.view.FeedbackView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * 提交反馈数据
     */
    public void report(Map<String,Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/report/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.feedbackSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: "+"code: "+ error.getErrorCode()+";"+"message : "+ error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 七牛云上传图片
     */
    public void upLoadPic(ArrayList<String> paths) {
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> resultImagePath) {
                mRootView.dissmissLoadingDialog();

                // Each returned path gets the image host as a prefix, in the same order, so two
                // uploaded keys give two URLs in matching positions.
                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                for (String imagePath : resultImagePath) {
                    Log.d("AAA", "upload success ! url : " + imagePath);
                    uploadPictureUrls.add("http://image.app.example/" + imagePath);
                }
                mRootView.upLoadPicSuccess(uploadPictureUrls);
            }

            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the message is logged and a toast is shown. upLoadPicSuccess is not
                // called.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : " + errorMsg);
                // The toast uses a fixed message; errorMsg is only logged.
                mRootView.showToast("上传图片失败，请重试！");
            }
        });
    }
}
