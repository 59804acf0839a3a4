/*
 * Backs the work topic publishing screen. Images picked by the user are uploaded as one batch
 * through QiNiuYunUploadUtils.putImages, and the returned keys are expanded into CDN URLs for the
 * view. The article is then posted as JSON to the add or edit endpoint along with an isDraft flag.
 * Each action opens the view's loading dialog and closes it on both success and failure, with
 * network replies handled on the Android main thread. Saving a draft finishes the held Activity,
 * while a real publish hands control to the view.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PublishBusinessCircleResult;
import com.zalmedor.modules.business_circle.mvp.view.PublishWorkTopicView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PublishWorkTopicPresenter extends BasePresenter<PublishWorkTopicView> {

    /**
     * Read once in the constructor from the user_id preference, falling back to an empty string
     * when that key is absent.
     */
    private final String userId;
    /**
     * Used only to finish the screen after a draft has been saved.
     */
    private Activity activity;

    public PublishWorkTopicPresenter(Activity activity) {
        this.activity = activity;
        userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");
    }

    // 上传图片到七牛云获取地址
    public void upLoadPic(ArrayList<String> paths) {
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> resultImagePath) {
                // The dialog closes before the URLs are built, so the view gets them with no
                // dialog showing.
                mRootView.dissmissLoadingDialog();
                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                for (String imagePath : resultImagePath) {
                    Log.d("AAA", "upload success ! url : " + imagePath);
                    uploadPictureUrls.add("http://image.cdn.example/" + imagePath);
                }

                mRootView.upLoadPicSuccess(uploadPictureUrls);
            }

            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the dialog is closed and the error message is shown to the user.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : " + errorMsg);
                mRootView.showToast(errorMsg);
            }
        });
    }


    // 发布动态
    public void publishDynamic(Map<String, Object> parameter, boolean isDraft) {
        mRootView.showLoadingDialog();
        // The caller's map is changed in place to carry isDraft as 1 or 0, overwriting any earlier
        // value, and is then sent whole as the JSON body.
        if (isDraft) {
            parameter.put("isDraft", 1);
        } else {
            parameter.put("isDraft", 0);
        }

        // The reply is parsed as PublishBusinessCircleResult but not read further. observeOn puts
        // both callbacks on the main thread so they can update the view.
        RxHttp.postJson("api/business/article/add")
                .addAll(parameter)
                .asResponse(PublishBusinessCircleResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(publishBusinessCircleResult -> {
                    mRootView.dissmissLoadingDialog();
                    // A draft save toasts and closes the activity here, while a publish lets the
                    // view decide what comes next.
                    if (isDraft) {
                        mRootView.showToast("保存草稿成功！");
                        activity.finish();
                    } else {
                        mRootView.publishSuccess();
                    }

                }, (OnError) this::onPublishError);
    }

    /**
     * OnError handler for publishDynamic. It closes the dialog and shows the message the server
     * returned.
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
        // Mirrors publishDynamic against the edit endpoint, and its String reply is ignored apart
        // from signalling success.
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
     * Handles editDrafts failures exactly as onPublishError handles publish failures.
     */
    public void onEditDraftsError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }

}
