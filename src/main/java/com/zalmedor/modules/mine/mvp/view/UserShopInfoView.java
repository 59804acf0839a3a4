/*
 * View contract for editing a shop profile. It receives the chosen region, the shop info, and the
 * results of editing and saving. It also handles images: photos from the camera or the album,
 * compressed files and uploaded paths.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.base.IView;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;
import com.zalmedor.entity.SaveUserShopBean;
import com.zalmedor.entity.ShopBean;

import java.io.File;
import java.util.ArrayList;

public interface UserShopInfoView extends IView {

    void onGetLocationView(Province province, City city, County county);

    void getUserShopInfoSuccess(ShopBean data);

    void modifyShopInfoSuccess();

    void onCameraPhotoCallback(ArrayList<Photo> resultPhotos);

    void onAblumPhotoCallback(ArrayList<Photo> resultPhotos);

    void upLoadPicSuccess(ArrayList<String> paths);

    /**
     * The one method here that returns a value: the caller reads the paths the screen currently
     * has selected, instead of being handed them.
     */
    ArrayList<String> getSelectImagePaths();

    void compressFileSuccess(File file);

    void saveShopInfoSuccess(SaveUserShopBean data);
}
