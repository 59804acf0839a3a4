/*
 * Runs the network work for a user profile screen and reports each outcome back to the attached
 * ChangeUserInfoView. Every public method starts one independent RxHttp request, or one image
 * upload, and observes the result on the Android main thread. Success goes to one view callback.
 * Most failures are logged, dismiss the loading dialog and toast the server's message. The only
 * shared state is mRootView from BasePresenter, which is used without a null check, so a view must
 * be attached before any method runs.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.modules.mine.mvp.view.ChangeUserInfoView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoView> {

    /**
     * Sends accountId as a query parameter and parses the response as UserInfoBean.
     * getBusinessInfo calls the same endpoint but parses UserBusinessInfo, so the two differ only
     * in the result type and the view callback they reach.
     */
    public void getUserInfo(String accountId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/business/business/info")
                .add("accountId", accountId)
                .asResponse(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBean -> {
                    // The dialog is dismissed before the result is handed over, so the view never
                    // receives data while the dialog is still on screen.
                    mRootView.dissmissLoadingDialog();
                    mRootView.getUserInfoSuccess(userInfoBean);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        // The same log, dismiss and toast sequence is repeated in each request's
                        // error handler.
                        Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 获得业务信息
     */
    public void getBusinessInfo(String accountId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/business/business/info")
                .add("accountId", accountId)
                .asResponse(UserBusinessInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getBusinessInfo(user);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 上传图片
     */
    public void upLoadPic(ArrayList<String> paths) {
        mRootView.showLoadingDialog();
        // Progress updates are received but ignored, so the loading dialog is the only feedback
        // until successful or onFailed runs.
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void onProgress(double percent) {
            }

            @Override
            public void successful(ArrayList<String> resultImagePath) {
                mRootView.dissmissLoadingDialog();
                ArrayList<String> resultPics = new ArrayList<>();
                // Each returned path is joined to a fixed image host prefix, keeping the order, so
                // the view gets full URLs. For example, a returned "a.jpg" becomes the prefix
                // followed by "a.jpg".
                for (String imagePath : resultImagePath) {
                    Log.d("AAA", "upload success ! url : " + imagePath);
                    resultPics.add("http://image.photohub.example/" + imagePath);
                }
                mRootView.upLoadPicSuccess(resultPics);
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the dialog is dismissed and a toast is shown. upLoadPicSuccess is not
                // called.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : " + errorMsg);
                mRootView.showToast("上传图片失败，请重试！");
            }
        });
    }

    /**
     * 修改用户信息
     */
    public void modificationUserInfo(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        // Sends the whole parameter map as a JSON body with PUT. The response string is ignored,
        // because only success matters to modificationInfoSuccess.
        RxHttp.putJson("api/user/app/personal")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.modificationInfoSuccess();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode()
                                + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 判断是否关注
     */
    public void checkIsFollow(String accountId) {
        mRootView.showLoadingDialog();
        // Queries with the given accountId and a fixed type of 1, and parses the body as a boolean
        // that getAttentStatus receives unchanged.
        RxHttp.get("api/business/follow/check")
                .add("accountId", accountId)
                .add("type", 1)
                .asResponse(boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getAttentStatus(aBoolean);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode()
                                + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 关注
     */
    public void follow(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        // Posts the map as JSON. On success attentOperate(true) is called, and deleteFollow calls
        // the same callback with false, so the view handles both directions in one place.
        RxHttp.postJson("api/business/follow/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.attentOperate(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode()
                                + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 取消关注
     */
    public void deleteFollow(Map<String, Object> parameter) {
        // Sends the map as form fields with DELETE. No loading dialog is shown before this
        // request, and success only calls attentOperate(false).
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.attentOperate(false);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode()
                                + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }
}
