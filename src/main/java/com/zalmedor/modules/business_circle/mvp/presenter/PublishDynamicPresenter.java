/*
 * Handles the dynamic publish screen's server calls: creating an article, editing a draft and
 * uploading images, with the attached view told of each outcome. Each call first shows the view's
 * loading dialog. The caller's map is changed in place to carry isDraft 1 or 0 before it is sent
 * as the JSON body. Replies are observed on the Android main thread, where a draft save shows a
 * toast and finishes the activity, and a publish reports publishSuccess. Image uploads go through
 * the QiNiuYun helper, and the view receives URLs built from the returned names.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PublishBusinessCircleResult;
import com.zalmedor.modules.business_circle.mvp.view.PublishDynamicView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PublishDynamicPresenter extends BasePresenter<PublishDynamicView> {
    /**
     * Kept so the draft-save path can finish the screen.
     */
    private Activity activity;

    public PublishDynamicPresenter(Activity activity){
        this.activity = activity;
    }

    /**
     * Adds isDraft to the given map, replacing any earlier entry, then posts the whole map to the
     * add endpoint.
     */
    public void publishDynamic(Map<String,Object> parameter,boolean isDraft){
        mRootView.showLoadingDialog();
        if(isDraft){
            parameter.put("isDraft",1);
        }else{
            parameter.put("isDraft",0);
        }
        // The parsed PublishBusinessCircleResult is not read; success alone picks the draft or
        // publish branch.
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
                            // Errors are logged with their code, and the user sees the error's own
                            // message.
                            Log.d("AAA","失败信息: "+"code: "+error.getErrorCode()+
                                    ";message : "+error.getErrorMsg());
                            mRootView.dissmissLoadingDialog();
                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }

    /**
     * Same flow as publishDynamic, sent to the edit endpoint with the reply parsed as a String
     * that is not used.
     */
    public void editDrafts(Map<String,Object> parameter,boolean isDraft){
        mRootView.showLoadingDialog();
        if(isDraft){
            parameter.put("isDraft",1);
        }else{
            parameter.put("isDraft",0);
        }
        // Main-thread observation keeps the view calls and activity finish on the UI thread.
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
                            // A failed edit logs the code and message, closes the dialog and shows
                            // the server's message.
                            Log.d("AAA","失败信息: "+"code: "+error.getErrorCode()+
                                    ";message : "+error.getErrorMsg());
                            mRootView.dissmissLoadingDialog();
                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }

    /**
     * Uploads the given local paths; results come back through the callback below.
     */
    public void upLoadPic(ArrayList<String> paths){
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> filePaths) {
                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                for (String url : filePaths){
                    Log.d("AAA","upload success ! url : "+url);
                    // Builds each URL by appending the returned name to the fixed host prefix, so
                    // c.jpg becomes that prefix followed by c.jpg; an empty result sends an empty
                    // list.
                    uploadPictureUrls.add("http://image.media.example/"+url);
                }
                mRootView.upLoadPicSuccess(uploadPictureUrls);
            }

            // Upload progress is ignored; only the loading dialog signals work in progress.
            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String message) {
                // On failure, the dialog is closed, the message is logged and a toast is shown.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA","upload fail! message : "+message);
                mRootView.showToast("上传图片失败，请重试！");
            }
        });
    }

}
