/*
 * Drives a shop certification screen. It loads existing certification data and falls back to the
 * user's default bank account, submits or deletes certification, and requests SMS codes, reporting
 * each outcome to the view. Every network call shows the view's loading dialog first and dismisses
 * it in both the success and error paths, with results delivered on the Android main thread. Photo
 * handling runs in order: chooser dialog, permission request, camera or album picker, compression,
 * then upload. Successful submit and delete both end in a confirm popup whose confirm button calls
 * clearActivity.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.entity.VerifiedInfoBean;
import com.zalmedor.modules.mine.mvp.view.VerifiedView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.EasyGlideEngine;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.view.dialog.PhotoSelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VerifiedPresenter extends BasePresenter<VerifiedView> {
    /**
     * Held for the presenter's lifetime and used as the context for preferences, permission
     * requests, pickers, compression and popups.
     */
    private Activity activity;
    /**
     * Read once at construction from preferences under "user_id", defaulting to the empty string,
     * so a missing id is sent as an empty value. Only getDetailBankAccount sends it.
     */
    private String userId;

    public VerifiedPresenter(Activity activity) {
        this.activity = activity;
        userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");
    }

    /**
     * A null result, or an error whose code is 0, is treated as "no certification yet" and falls
     * through to loading the default bank account instead of reporting failure.
     */
    public void getVerifiedInfo(String shopId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/shop/appQuery/certification")
                .add("sid", shopId)
                .asResponse(VerifiedInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Dismissed before the fallback call because getDetailBankAccount shows the
                    // loading dialog again itself.
                    mRootView.dissmissLoadingDialog();
                    if (result != null) {
                        mRootView.getVerifiedInfoSuccess(result);
                    } else {
                        getDetailBankAccount();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        // For example, error code 0 goes to getDetailBankAccount, while any other
                        // code, such as 500, shows the server message and calls getVerifiedFailed.
                        if (errorInfo.getErrorCode() != 0) {
                            mRootView.showToast(errorInfo.getErrorMsg());
                            mRootView.getVerifiedFailed();
                        } else getDetailBankAccount();
                    }
                });
    }

    /**
     * The response body is ignored; only success or failure is reported through a toast.
     */
    public void getSmsCode(String accountNumber) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/sms/code")
                .add("phone", accountNumber)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("验证码发送成功");
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "request falied: " + errorInfo.getErrorCode() + errorInfo.getErrorMsg());
                        mRootView.showToast(errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * Every map entry is sent as a field of the JSON body. On failure only a toast appears, so the
     * screen stays open for another attempt.
     */
    public void enterPriseVerified(Map<String, Object> param) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/shop/appInsert/certification")
                .addAll(param)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The exit popup is shown only after the server accepts the submission.
                    exitVerifiedProcess("提交认证信息成功！请等待审核");
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        mRootView.showToast(errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * Also serves as the fallback from getVerifiedInfo. The result goes to getDefaultBankSuccess
     * as received, without a null check here.
     */
    public void getDetailBankAccount() {
        mRootView.showLoadingDialog();
        RxHttp.get("api/shop/default/account")
                .add("userId", userId)
                .asResponse(BankCardBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getDefaultBankSuccess(result);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                        mRootView.showToast(errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * 删除企业认证信息
     */
    public void clearVerifiedInfo(String sid) {
        // Uses a form-encoded DELETE keyed by sid. On success, both a toast and the exit popup
        // appear with near-identical text.
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/shop/certification")
                .add("sid", sid)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("已清除认证信息");
                    exitVerifiedProcess("已清除认证信息!");
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                        mRootView.showToast(errorInfo.getErrorMsg());
                    }
                });
    }

    /**
     * Each button starts its permission request and then dismisses the chooser. The request
     * completes asynchronously, so the chooser closes before the permission prompt is answered.
     */
    public void showSelectPhotoDialog() {
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(activity);
        photoSelectDialog.show();
        photoSelectDialog.setBtCameraListener(new View.OnClickListener() {
            //拍照
            @Override
            public void onClick(View v) {
                checkCameraPermissions();
                photoSelectDialog.dismiss();
            }
        });
        photoSelectDialog.setBtAlbumListener(new View.OnClickListener() {
            //相册选择
            @Override
            public void onClick(View v) {
                checkReadExternalPermission();
                photoSelectDialog.dismiss();
            }
        });
    }

    //检查权限的操作
    private void checkCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // The consumer receives true only when the camera permission is granted. A denial shows a
        // toast, and the camera never opens.
        rxPermissions.request("android.permission.CAMERA").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    getPhotoFromCamera();
                } else {
                    mRootView.showToast("拍照功能需要同意相关权限！");
                }
            }
        });
    }

    private void checkReadExternalPermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Same flow as the camera path, but gated on read-storage permission before opening the
        // album.
        rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    getPhotoFromAblum();
                } else {
                    mRootView.showToast("相册选择图片功能需要同意相关权限！");
                }
            }
        });
    }

    //相机拍照，图片选择完成以后的回调
    public void getPhotoFromCamera() {
        // The authority is built from the package name, so a package a.b gives a.b.fileprovider.
        // It has to match a FileProvider declared for the app, or the camera output cannot be
        // shared.
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority((activity.getPackageName() + ".fileprovider"))
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first photo is compressed and uploaded, and an empty list would
                        // throw here. Luban compresses in the background, so the view callback on
                        // the next line may run before compression finishes.
                        compressFile(photos.get(0).path);
                        mRootView.onCameraPhotoCallback(photos);
                    }
                });
    }

    //从相册选择
    public void getPhotoFromAblum() {
        EasyPhotos.createAlbum(activity, false, EasyGlideEngine.getInstance())
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // As in the camera path, only the first selected photo is compressed, even
                        // if the callback delivers several.
                        compressFile(photos.get(0).path);
                        mRootView.onAblumPhotoCallback(photos);
                    }
                });
    }

    /**
     * 压缩图片
     */
    private void compressFile(String imagePath) {
        // Compresses a single image path and, on success, triggers the upload. GIFs and empty
        // paths are passed through by the filter rather than compressed.
        Luban.with(activity)
                //传入要压缩的文件
                .load(imagePath)
                //忽略不压缩图片的大小
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The extension check is case-insensitive: "a.GIF" becomes "a.gif" and is
                        // excluded, while "a.jpg" returns true and is compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The view learns about the compressed file first. The upload then uses whatever
                // paths getSelectImagePaths returns, not the file passed to this callback.
                mRootView.compressFileSuccess(file);
                upLoadPic(mRootView.getSelectImagePaths());
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression logs and tells the user. No upload happens.
                Log.d("AAA", "压缩失败: " + e.getMessage());
                mRootView.showToast("图片压缩失败");
            }
        }).launch();
    }

    /**
     * Uploads all the given paths in one call. successful receives the resulting URL list, which
     * is logged one entry per line and passed to the view unchanged.
     */
    public void upLoadPic(ArrayList<String> images) {
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(images, new QiNiuYunUploadUtils.UploadCallback() {

            @Override
            public void successful(ArrayList<String> images) {
                mRootView.dissmissLoadingDialog();
                for (String s : images) {
                    Log.d("AAA", "upload success ! url : " + s);
                }
                // Dialog dismissal comes before the view callback, so the view can show its own UI
                // for the uploaded URLs.
                mRootView.upLoadPicSuccess(images);
            }

            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String msg) {
                // A failed upload closes the loading dialog, logs and shows a message.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : " + msg);
                mRootView.showToast("图片上传失败");
            }
        });
    }

    /**
     * Builds a confirm popup with a null title, so only the message appears. Touching outside does
     * not close it, and the popup is destroyed once dismissed.
     */
    private void exitVerifiedProcess(String content) {
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback())
                .asConfirm(null, content,
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Only the confirm button carries an action, calling the
                                // application's clearActivity with 1; the cancel listener is
                                // passed as null.
                                MyApplication.getInstance().clearActivity(1);
                            }
                        }, null, true)
                .show();
    }

}
