/*
 * Drives the user's shop-info screen: it loads, creates and updates the shop record through
 * RxHttp, opens a region picker, and runs the photo flow for the shop image. The photo path goes
 * from showSelectPhotoDialog to a runtime permission request, then to the camera or album picker,
 * then to compressFile on the first chosen photo. Once compression succeeds, it goes to upLoadPic
 * with the paths the view supplies. The Activity given to the constructor is shared by the
 * permission, picker and compression calls, and every result reaches the UserShopInfoView through
 * mRootView.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;
import com.zalmedor.entity.SaveUserShopBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.mine.mvp.view.UserShopInfoView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.EasyGlideEngine;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.picker.AddressPickTask;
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

public class UserShopInfoPresenter extends BasePresenter<UserShopInfoView> {
    private Activity activity;

    public UserShopInfoPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取用户店铺信息
     */
    public void getShopData(String userId){
        mRootView.showLoadingDialog();
        RxHttp.get("api/shop/store/byAccount")
                .add("uid",userId)
                .asResponse(ShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();

                    // A null body gives the view no callback, so the screen keeps whatever it
                    // already shows.
                    if(result!=null){
                        mRootView.getUserShopInfoSuccess(result);
                    }

                },(OnError) (ErrorInfo error)->{
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // An error code of 0 is only logged; any other code is also shown to the user.
                    if(error.getErrorCode() != 0){
                        mRootView.showToast(error.getErrorMsg());
                    }
        });
    }


    /**
     * 保存店铺信息
     */
    public void saveShopInfo(Map<String,Object> infoBean){
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/shop/insert/store")
                .addAll(infoBean)
                .asResponse(SaveUserShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.saveShopInfoSuccess(result);

                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // An error code of 0 is treated as a save: the success toast is shown, and the
                    // error message is still toasted after it.
                    if(error.getErrorCode() == 0){
                        mRootView.showToast("保存店铺信息成功！");
                    }
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());

                });
    }

    /**
     * 修改店铺信息
     */
    public void modifyShopInfo(Map<String,Object> parameter){
        mRootView.showLoadingDialog();
        RxHttp.putJson("api/shop/alter/store")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.modifyShopInfoSuccess();
                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // Same handling as saveShopInfo: code 0 adds the modify-success toast before
                    // the error message toast.
                    if(error.getErrorCode() == 0){
                        mRootView.showToast("修改店铺信息成功！");
                    }
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }


    /**
     * 展示地区选择器
     */
    public void showSelectAreaPop(Activity activity) {
        // Uses the activity argument rather than the field, so the picker attaches to whatever
        // Activity the caller passes.
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                mRootView.showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The chosen province, city and county go straight to the view; the presenter
                // stores none of them.
                mRootView.onGetLocationView(province, city, county);
            }
        });
        // The task is started with three fixed place names, passed as they stand.
        task.execute("广东","广州","天河");

    }

    /**
     * 展示选择照片弹窗
     */
    public void showSelectPhotoDialog(Context context) {
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(context);
        // The dialog is shown before its listeners are set. Each button starts its permission
        // check and then dismisses the dialog, so a picker opens only later, from inside the
        // permission result.
        photoSelectDialog.show();
        photoSelectDialog.setBtCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermissions();
                photoSelectDialog.dismiss();

            }
        });
        photoSelectDialog.setBtAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkReadExternalPermission();
                photoSelectDialog.dismiss();

            }
        });
    }


    /**
     * 检查相机权限
     */
    private void checkCameraPermissions() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits one Boolean, true only when the permission is granted; a denial ends
        // the flow with a toast and no picker.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            getPhotoFromCamera();
                        }else {
                            mRootView.showToast("拍照功能需要同意相关权限！");
                        }
                    }
                });
    }

    /**
     * 检查相册权限
     */
    private void checkReadExternalPermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Both storage permissions are requested together, and the single Boolean is true only
        // when both are granted; otherwise a toast is shown and the album never opens.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            getPhotoFromAblum();
                        }else {
                            mRootView.showToast("相册功能需要同意相关权限！");
                        }
                    }
                });
    }

    /**
     * 从相机获取照片
     */
    public void getPhotoFromCamera(){
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority(activity.getPackageName() + ".fileprovider")
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first photo is compressed. Compression is started before the
                        // view receives the photo list, and the later upload uses whatever paths
                        // the view returns when compression succeeds.
                        compressFile(photos.get(0).path);
                        mRootView.onCameraPhotoCallback(photos);
                    }
                });
    }

    /**
     * 从相册获取照片
     */
    public void getPhotoFromAblum() {

        EasyPhotos.createAlbum(activity, false, EasyGlideEngine.getInstance())//参数说明：上下文，是否返回自定义相机，图片加载引擎
                .setPuzzleMenu(false)
                .start(new SelectCallback() {

                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) { //返回选择的图片集
                        // As with the camera, only photos.get(0) is compressed, while the view
                        // gets the full list.
                        compressFile(photos.get(0).path);
                        mRootView.onAblumPhotoCallback(photos);

                    }
                });
    }

    /**
     * 图片压缩
     */
    private void compressFile(String imagePath){

        Luban.with(activity)
                .load(imagePath)
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression. The suffix check
                        // lowercases first, so "Shop.GIF" is excluded as well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes to the view first; then upLoadPic uploads
                        // whatever list getSelectImagePaths returns at that moment, so the view
                        // must have recorded its paths by then.
                        mRootView.compressFileSuccess(file);
                        upLoadPic(mRootView.getSelectImagePaths());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged: the view is not told and no upload
                        // starts.
                        Log.d("AAA", "压缩失败: "+e.getMessage());
                    }
                }).launch();
    }


    /**
     * Same upload flow as UploadPicturePresenter. A failure closes the dialog, is logged and shown
     * as a toast, with no other view callback.
     */
    public void upLoadPic(ArrayList<String> selectImagePaths){
        // The dialog shown here is closed by both upload callbacks.
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(selectImagePaths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> resultImagePath) {
                mRootView.dissmissLoadingDialog();
                for(String url : resultImagePath){
                    Log.d("AAA", "upload success ! url : "+url);
                }
                // The view receives the URLs returned by the upload, not the local paths passed
                // in.
                mRootView.upLoadPicSuccess(resultImagePath);

            }

            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String errorMsg) {
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : "+errorMsg);
                mRootView.showToast("上传图片失败，请重试！");

            }
        });
    }
}
