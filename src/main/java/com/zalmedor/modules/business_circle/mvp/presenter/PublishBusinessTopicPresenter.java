/*
 * Backs the business topic publish screen: it uploads images to QiNiuYun, then adds or edits a
 * business article with a JSON POST, reporting results to the attached view. Every call opens the
 * view's loading dialog first. The map passed in is changed in place to carry an isDraft value of
 * 1 or 0. Replies arrive on the Android main thread, where a draft save shows a toast and finishes
 * the activity, and a publish calls publishSuccess. The stored user id is read once when the
 * presenter is built.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PublishBusinessCircleResult;
import com.zalmedor.modules.business_circle.mvp.view.PublishBusinessTopicView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PublishBusinessTopicPresenter extends BasePresenter<PublishBusinessTopicView> {
    /**
     * Read once at construction from shared preferences and not changed afterwards.
     */
    private final String userId;
    /**
     * Used only to finish the screen after a draft is saved.
     */
    private Activity activity;

    public PublishBusinessTopicPresenter(Activity activity){
        this.activity = activity;
        // Looks up user_id with an empty string as the default, so a device with no stored id gets
        // an empty string; the result is cast to String.
        userId = (String) new SharedPreferencesHelper(activity).get("user_id","");
    }

    /**
     * The isDraft entry is written into the caller's own map, overwriting any earlier value; false
     * sends 0, true sends 1.
     */
    public void publishDynamic(Map<String,Object> parameter,boolean isDraft){
        mRootView.showLoadingDialog();
        if(isDraft){
            parameter.put("isDraft",1);
        }else{
            parameter.put("isDraft",0);
        }
        // The reply is parsed as PublishBusinessCircleResult, yet the success handler does not use
        // it.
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
                            // On error the code and message are logged, then the server-supplied
                            // message is shown as the toast text.
                            Log.d("AAA","失败信息: "+"code: "+error.getErrorCode()+
                                    ";message : "+error.getErrorMsg());
                            mRootView.dissmissLoadingDialog();

                            mRootView.showToast(error.getErrorMsg());
                        }
                );
    }

    /**
     * Hands the paths to the QiNiuYun helper; its callback turns the uploaded names into URLs for
     * the view or reports failure.
     */
    public void upLoadPic(ArrayList<String> paths){
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> filePaths) {
                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                for (String url : filePaths){
                    Log.d("AAA","upload success ! url : "+url);
                    // A returned name such as b.png becomes the fixed host prefix followed by
                    // b.png; list order matches the helper's result.
                    uploadPictureUrls.add("http://image.media.example/"+url);
                }
                mRootView.upLoadPicSuccess(uploadPictureUrls);
            }

            // Upload progress is not shown beyond the loading dialog.
            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String message) {
                // On failure, the dialog is closed and a toast is shown.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA","upload fail! message : "+message);
                mRootView.showToast("上传图片失败，请重试！");

            }
        });
    }

    /**
     * Mirrors publishDynamic against the edit endpoint; the reply is parsed as a String and
     * ignored.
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
