/*
 * Backs a project-information form. It uploads pictures and turns the returned paths into full
 * URLs for the view, posts appointment or delivery forms as JSON, and requests SMS codes. Request
 * callbacks arrive on the Android main thread, so view methods run on the UI thread. On failure,
 * each request dismisses the loading dialog and shows a toast. A successful form post opens a
 * confirm popup whose button finishes the Activity held as context.
 */
package com.zalmedor.modules.common.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.qiniu.android.storage.UploadManager;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.common.mvp.view.FillProjectInfoView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FillProjectInfoPresenter extends BasePresenter<FillProjectInfoView> {
    /**
     * Used to build the popup and to finish the screen. The finish step runs only when this is an
     * Activity.
     */
    private Context context;
    private UploadManager uploadManager;

    public FillProjectInfoPresenter(Context context) {
        this.context = context;
    }

    public void uploadPic(ArrayList<String> pics) {
        // An empty list returns at once, without showing a loading dialog or calling the view.
        if (pics.size() > 0) {
            mRootView.showLoadingDialog();
            QiNiuYunUploadUtils.putImages(pics, new QiNiuYunUploadUtils.UploadCallback() {
                @Override
                public void successful(ArrayList<String> resultImagePath) {
                    ArrayList<String> fullUrls = new ArrayList<>();
                    for (String imagePath : resultImagePath) {
                        Log.d("qiniuyun", "upload success , url : " + imagePath);
                        // Each returned path gets the fixed image host prefix, so for paths a.jpg
                        // and b.jpg the view receives two full URLs in the same order.
                        fullUrls.add("http://images.example/" + imagePath);
                    }
                    mRootView.uploadPicSuccess(fullUrls);
                }

                @Override
                public void onProgress(double percent) {

                }

                @Override
                public void onFailed(String errorMsg) {
                    // On upload failure the dialog is dismissed and the user is asked to retry.
                    // Nothing is passed to uploadPicSuccess.
                    mRootView.dissmissLoadingDialog();
                    Log.d("qiniuyun", "upload fail, message : " + errorMsg);
                    mRootView.showToast("图片上传失败！请重试");
                }
            });
        }

    }

    /**
     * 预约项目
     *
     * @param map                提交表单
     * @param isShowLoadingView  是否显示loading
     */
    public void appointmentProject(Map<String, Object> map, boolean isShowLoadingView) {
        // When isShowLoadingView is false no dialog opens, but the dismiss calls below still run.
        if (isShowLoadingView) {
            mRootView.showLoadingDialog();
        }
        // Every map entry becomes a field of the JSON body. The string response is ignored, and
        // success alone triggers the popup.
        RxHttp.postJson("api/operate/insert/projectMsg")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    commitMessageSuccessTip();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";"
                            + "message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 投递
     *
     * @param map 投递表单
     */
    public void delivery(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        // Same flow as appointmentProject against the delivery endpoint, but the loading dialog is
        // always shown.
        RxHttp.postJson("api/operate/fund/delivery")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    commitMessageSuccessTip();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";"
                            + "message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    public void getSmsCode(String phone) {
        mRootView.showLoadingDialog();
        // The phone number is sent as a query parameter. Success only shows a toast and leaves the
        // screen open.
        RxHttp.get("api/sms/code")
                .add("phone", phone)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("短信验证码发送成功");
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";"
                            + "message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    private void commitMessageSuccessTip() {
        // The popup is destroyed on dismiss, so a new one is built for each successful submission.
        // It has no title and an empty cancel label.
        ConfirmPopupView confirmDialog = new XPopup.Builder(context)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback())
                .asConfirm(null, "提交信息成功！", "", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                            }
                        }, null, true);
        confirmDialog.show();
    }
}
