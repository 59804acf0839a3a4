/*
 * Manages a company profile screen: it uploads picked images, creates or updates the company
 * record, and loads the existing record for the stored user. Uploads go through
 * QiNiuYunUploadUtils, and each returned key is turned into a full URL before it reaches the view.
 * Create, edit and load use RxHttp and observe on the main thread. After a successful save, a
 * confirmation popup is shown on the activity, and confirming it finishes that activity. Every
 * method shows a loading dialog and dismisses it on both success and failure.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.CompanyProfileBean;
import com.zalmedor.modules.findtalent.mvp.view.CompanyProfileView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class CompanyProfilePresenter extends BasePresenter<CompanyProfileView> {


    /**
     * The activity is kept because it serves as the popup's context and is finished when the save
     * confirmation is accepted.
     */
    private Activity activity;

    private String userId;

    public CompanyProfilePresenter(Activity activity) {
        this.activity = activity;
        // The stored user id is read once at construction and sent as accountId by getCompanyInfo.
        userId = (String) new SharedPreferencesHelper(activity).get("user_id","");
    }

    /**
     * 上传 图片
     * @param mSelectPath 图片本地路径
     */
    public void upLoadPic(ArrayList<String> mSelectPath) {
        mRootView.showLoadingDialog();
        // Local paths are handed to the uploader in one batch, and the callback receives one
        // returned key per uploaded image.
        QiNiuYunUploadUtils.putImages(mSelectPath, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> resultImagePath) {
                mRootView.dissmissLoadingDialog();
                ArrayList<String> resultPics = new ArrayList<>();
                for (String s : resultImagePath) {
                    Log.d("AAA","upload success ! url : "+s);
                    resultPics.add("http://image.upload.example/" + s);
                }
                mRootView.upLoadPicSuccess(resultPics);
            }

            // Progress is ignored, so the view sees only the loading dialog until the upload ends.
            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the dialog is closed, the message logged and shown as a toast.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA","upload fail! message : "+errorMsg);
                mRootView.showToast(errorMsg);
            }
        });
    }

    /**
     * 上传公司信息
     */
    public void uploadCompanyInfo(Map<String,Object> map){
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/addCompany")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // After a successful create, the user sees the confirmation popup and is not
                    // sent a view callback.
                    saveCompanyInfoSuccess();
                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA","失败信息: code: " +error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 修改公司信息
     */
    public void editCompanyInfo(Map<String,Object> map){
        mRootView.showLoadingDialog();
        // Editing sends the same map shape as creating, but as a PUT to the edit endpoint.
        RxHttp.putJson("api/user/editCompany")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    saveCompanyInfoSuccess();
                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA","失败信息: code: " +error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * The user's existing company record is loaded with the id captured in the constructor.
     */
    public void getCompanyInfo() {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/company/info")
                .add("accountId",userId)
                .asResponse(CompanyProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getCompanyInfo(result);
                },(OnError) (ErrorInfo error)->{
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA","失败信息: code: " +error.getErrorCode()+";message : "+error.getErrorMsg());
                    // An error code of 0 is logged but not toasted, so that case stays silent on
                    // screen.
                    if(error.getErrorCode()!=0){
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }


    /**
     * 保存成功
     */
    private void saveCompanyInfoSuccess() {
        // The popup is destroyed on dismiss, and only the confirm button closes the screen,
        // through activity.finish().
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback())
                .asConfirm(null, "保存公司信息成功！", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        activity.finish();
                    }
                }, null, true).show();
    }

}
