/*
 * Uploads a list of local image paths through QiNiuYunUploadUtils behind a loading dialog; on
 * success it logs each returned URL and passes the list to UploadPictureView.upLoadPicSuccess.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.mine.mvp.view.UploadPictureView;
import com.zalmedor.utils.QiNiuYunUploadUtils;

import java.util.ArrayList;

public class UploadPicturePresenter extends BasePresenter<UploadPictureView> {

    public void upLoadPic(ArrayList<String> selectImagePaths){
        mRootView.showLoadingDialog();
        QiNiuYunUploadUtils.putImages(selectImagePaths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> resultImagePath) {
                mRootView.dissmissLoadingDialog();
                // The view receives the list returned by the upload, not the input paths.
                for(String url : resultImagePath){
                    Log.d("AAA", "upload success ! url : "+url);
                }
                mRootView.upLoadPicSuccess(resultImagePath);

            }

            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the dialog closes, the message is logged and a toast is shown; the
                // view gets no failure callback.
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : "+errorMsg);
                mRootView.showToast("上传图片失败，请重试！");
            }
        });
    }


}
