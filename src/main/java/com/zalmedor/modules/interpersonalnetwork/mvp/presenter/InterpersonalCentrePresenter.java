/*
 * Drives a user profile screen. It fetches a user's info, uploads pictures through
 * QiNiuYunUploadUtils, sends profile changes, and checks, adds or removes follows and answers
 * friend requests. Each network method sends one RxHttp request, moves the result to the Android
 * main thread with observeOn, and then calls back the view held in mRootView. Each RxHttp error
 * handler dismisses the loading dialog, logs the OnError code and message, and toasts that
 * message. The methods share no state besides mRootView, so they can be called in any order.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InterpersonalCentreView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InterpersonalCentrePresenter extends BasePresenter<InterpersonalCentreView> {


    /**
     * Requests the same path as getBusinessInfo, but parses the body as UserInfoBean and reports
     * it through getUserInfoSuccess. No loading dialog is shown here, yet both outcomes dismiss
     * it.
     */
    public void getUserInfo(String accountId){
        RxHttp.get("api/business/business/info")
                .add("accountId",accountId)
                .asResponse(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBean -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getUserInfoSuccess(userInfoBean);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code="+throwable.getErrorCode()+" errorMsg: "+throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

    /**
     * 获取用户信息
     */
    public void getBusinessInfo(String accountId){
        // Makes the same request as getUserInfo; only the parsed type, UserBusinessInfo, and the
        // view callback differ.
        RxHttp.get("api/business/business/info")
                .add("accountId",accountId)
                .asResponse(UserBusinessInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userBusinessInfo -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getBusinessInfo(userBusinessInfo);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code="+throwable.getErrorCode()+" errorMsg: "+throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

    /**
     * Shows the loading dialog, then uploads the local paths in arrayList. The callback returns
     * either the uploaded keys or a failure message.
     */
    public void upLoadPic(ArrayList<String> arrayList) {
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(arrayList, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> resultImagePath) {
                mRootView.dissmissLoadingDialog();

                // Each returned key becomes a full URL by prefixing a fixed image host, so key
                // "a.jpg" becomes the host followed by "a.jpg". The result list keeps the order of
                // resultImagePath.
                ArrayList<String> resultPics = new ArrayList<>();
                for (String imagePath : resultImagePath) {
                    Log.d("AAA","upload success ! url : "+imagePath);
                    resultPics.add("http://image.example/" + imagePath);
                }


                mRootView.upLoadPicSuccess(resultPics);
            }

            @Override
            public void onProgress(double progress) {

            }

            // On failure the dialog is dismissed, the message logged and a toast shown. The view
            // gets no other callback.
            @Override
            public void onFailed(String msg) {
                mRootView.dissmissLoadingDialog();
                Log.d("AAA","upload fail! message : "+msg);
                mRootView.showToast("上传图片失败，请重试！");
            }
        });
    }

    /**
     * Sends every map entry as a field of a JSON PUT body. The String reply is never read; success
     * only triggers modificationInfoSuccess.
     */
    public void modificationUserInfo(Map<String,Object>modificationMap) {
        mRootView.showLoadingDialog();
        RxHttp.putJson("api/user/app/personal")
                .addAll(modificationMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.modificationInfoSuccess();
                }, (OnError) throwable -> {
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    /**
     *
     * @param friendId 用户id
     */
    public void checkIsFollow(String friendId){
        // Sends type as 1 alongside the friend's id as accountId. The boolean reply goes straight
        // to getAttentStatus.
        RxHttp.get("api/business/follow/check")
                .add("accountId",friendId)
                .add("type",1)
                .asResponse(boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getAttentStatus(aBoolean);

                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());

                });

    }


    /**
     * Posts the map as JSON. On success the view is told the follow state is now true; the reply
     * text is ignored.
     */
    public void follow(Map<String,Object> map) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/follow/add")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.attentOperate(true);

                }, (OnError) throwable -> {
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

    public void deleteFollow(Map<String,Object>map) {
        // Unlike follow, the map is sent as form fields of a DELETE and no loading dialog is shown
        // first. Success reports attentOperate(false) without touching the dialog.
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mRootView.attentOperate(false), (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());

                });
    }

    /**
     * Posts the map unchanged as JSON. Any successful reply, whatever its text, leads to
     * refuseSuccess after the dialog is dismissed.
     */
    public void refuseRequest(Map<String,Object>map){
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/editFriendStatus")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.refuseSuccess();
                }, (OnError) throwable -> {
                    Log.d("AAA","失败信息: code: "+throwable.getErrorCode()+";message : "+throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }
}
