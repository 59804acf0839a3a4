/*
 * View contract for identity verification. It handles photos from the camera or the album,
 * compressed files and uploaded image paths, the default bank card, the verified info, and a
 * failure callback.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.base.IView;
import com.zalmedor.entity.BankCardBean;
import com.zalmedor.entity.VerifiedInfoBean;

import java.io.File;
import java.util.ArrayList;

public interface VerifiedView  extends IView {
    public void getVerifiedFailed();
    void onCameraPhotoCallback(ArrayList<Photo> resultPhotos);

    void onAblumPhotoCallback(ArrayList<Photo> resultPhotos);

    void upLoadPicSuccess(ArrayList<String> paths);

    /**
     * Returns the images the screen holds, so a caller can read the current selection before
     * uploading it.
     */
    public ArrayList<String> getSelectImagePaths();

    void compressFileSuccess(File file);

    void getDefaultBankSuccess(BankCardBean data);

    void getVerifiedInfoSuccess(VerifiedInfoBean data);
}
