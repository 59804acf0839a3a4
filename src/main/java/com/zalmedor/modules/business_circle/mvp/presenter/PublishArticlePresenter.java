/*
 * Runs the network work behind the article publish screen: it uploads picked images and creates or
 * edits an article with a JSON POST, updating the attached view around each call. Each method
 * opens the view's loading dialog before starting. The caller's parameter map is changed in place
 * by adding an isDraft flag of 1 or 0. Server replies are observed on the Android main thread, so
 * view calls and the activity finish run there. A draft save shows a toast and closes the
 * activity, while a real publish hands control back through publishSuccess.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PublishBusinessCircleResult;
import com.zalmedor.modules.business_circle.mvp.view.PublishArticleView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PublishArticlePresenter extends BasePresenter<PublishArticleView> {
    /**
     * Held so that a successful draft save can close the screen.
     */
    private Activity activity;

    public PublishArticlePresenter(Activity activity){
        this.activity = activity;
    }

    /**
     * Writing isDraft replaces any value the caller already put under that key; for example
     * isDraft=true sends isDraft 1 alongside every other entry.
     */
    public void publishDynamic(Map<String,Object> parameter,boolean isDraft){
        mRootView.showLoadingDialog();
        if(isDraft){
            parameter.put("isDraft",1);
        }else{
            parameter.put("isDraft",0);
        }
        // The reply is parsed as PublishBusinessCircleResult, but the success branch never reads
        // it; only whether the call succeeded decides what happens.
        RxHttp.postJson("api/business/article/add")
                .addAll(parameter)
                .asResponse(PublishBusinessCircleResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                        mRootView.dissmissLoadingDialog();
                        if(isDraft){
                            mRootView.showToast("保存草稿成功！");
                            activity.finish();
                        }else{
                            mRootView.publishSuccess();
                        }
                },(OnError) error->{
                            // Failures are logged with code and message, and the user sees the
                            // error's own message rather than a fixed text.
                            Log.d("AAA","失败信息: "+"code: "+error.getErrorCode()+
                                    ";message : "+error.getErrorMsg());
                            mRootView.dissmissLoadingDialog();

                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }

    /**
     * Uploads local image paths through the QiNiuYun helper; success hands the view full URLs,
     * failure shows a toast.
     */
    public void upLoadPic(ArrayList<String> paths){
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> filePaths) {
                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                for (String url : filePaths){
                    Log.d("AAA","upload success ! url : "+url);
                    // Each returned name is appended to the fixed host prefix, so a name a.jpg
                    // becomes that prefix followed by a.jpg; order is kept, and an empty result
                    // gives the view an empty list.
                    uploadPictureUrls.add("http://image.media.example/"+url);
                }
                mRootView.upLoadPicSuccess(uploadPictureUrls);
            }

            // Progress reports are dropped; the loading dialog is the only progress indicator.
            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String message) {
                // A failed upload closes the dialog, is logged and shown as a toast; the view gets no other callback.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA","upload fail! message : "+message);
                mRootView.showToast("上传图片失败，请重试！");

            }
        });
    }

    /**
     * Same flow as publishDynamic, but it posts to the edit endpoint and parses the reply as a
     * plain String, which is not read.
     */
    public void editDrafts(Map<String,Object> parameter,boolean isDraft){
        mRootView.showLoadingDialog();
        if(isDraft){
            parameter.put("isDraft",1);
        }else{
            parameter.put("isDraft",0);
        }
        RxHttp.postJson("api/business/article/edit")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( result->{
                            mRootView.dissmissLoadingDialog();
                            if(isDraft){
                                mRootView.showToast("保存草稿成功！");
                                activity.finish();
                            }else{
                                mRootView.publishSuccess();
                            }
                        },(OnError) error->{
                            Log.d("AAA","失败信息: "+"code: "+error.getErrorCode()+
                                    ";message : "+error.getErrorMsg());
                            mRootView.dissmissLoadingDialog();
                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }
}
