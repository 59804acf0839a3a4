/*
 * Uploads decoration images and then saves their URLs to the shop theme endpoint, in two chained
 * steps. saveDecoratePicture runs the upload through QiNiuYunUploadUtils. Its success callback
 * turns each returned path into a PictureBean under a fixed host prefix and passes the list to
 * saveDecoratePicUrls. That method posts the list as JSON together with the shop and user ids read
 * from SharedPreferences at construction. Each step opens and closes its own loading dialog, and a
 * failed upload ends the chain with a toast, so nothing is saved.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PictureBean;
import com.zalmedor.modules.mine.mvp.view.DecoratePreviewView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class DecoratePreviewPresenter extends BasePresenter<DecoratePreviewView> {
    private Context context;
    /**
     * Both ids are read once in the constructor with "" as the default, so later changes to the
     * preferences are not seen by this instance.
     */
    private final String storeId;
    private final String userId;

    public DecoratePreviewPresenter(Context context) {
        this.context = context;
        storeId = (String) new SharedPreferencesHelper(context).get("shop_id", "");
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    /**
     * 上传装修画面图片到图床，再将图片地址保存到服务器
     * @param paths 上传图片集合
     */
    public void saveDecoratePicture(ArrayList<String> paths) {
        //上传图片
        mRootView.showLoadingDialog();
        // Upload progress is ignored; only the success and failure callbacks update the view.
        QiNiuYunUploadUtils.putImages(paths, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void onProgress(double percent) {
            }

            @Override
            public void successful(ArrayList<String> resultImagePath) {
                // The upload's dialog is closed here, before saveDecoratePicUrls opens a new one,
                // so the user sees two separate loading dialogs rather than one continuous one.
                mRootView.dissmissLoadingDialog();
                ArrayList<PictureBean> resultList = new ArrayList<>();
                for (String imagePath : resultImagePath) {
                    // Each returned path is appended to the fixed prefix; for example, a returned
                    // path a.jpg becomes the prefix followed by a.jpg.
                    resultList.add(new PictureBean("http://image.example/" + imagePath));
                }
                for (PictureBean itemBean : resultList) {
                    // For logging only; it does not change the list that is saved.
                    Log.d("AAA", "result url : " + itemBean.getPic());
                }
                //保存图片路径集合到服务器
                saveDecoratePicUrls(resultList);
            }

            @Override
            public void onFailed(String errorMsg) {
                mRootView.dissmissLoadingDialog();
                // The uploader's errorMsg is not shown; the user always gets the same fixed retry
                // message.
                mRootView.showToast("上传图片失败，请重试！");
            }
        });

    }

    /**
     * 上传装修画面图片路径数据到服务器
     * @param pictureBeans 图片路径数据集合
     */
    private void saveDecoratePicUrls(ArrayList<PictureBean> pictureBeans) {
        mRootView.showLoadingDialog();
        Map<String, Object> parameter = new HashMap<>();
        // The whole PictureBean list is serialized by fastjson into one JSON string, so the server
        // receives the array as a string value in the content field.
        parameter.put("content", JSON.toJSONString(pictureBeans));
        parameter.put("sid", storeId);
        // The user id is sent under the key id, and sid carries the shop id.
        parameter.put("id", userId);

        RxHttp.postJson("api/shop/theme")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("保存成功！");
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
