/*
 * Loads the user's collected articles into a MyCollectView and deletes collected entries. Both
 * calls handle results on the main thread and dismiss the loading dialog in every callback. The
 * list call also reports completion, treating error code 0 as an empty result rather than a
 * failure.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.CollectArticleListBean;
import com.zalmedor.entity.CollectArticleListItem;
import com.zalmedor.modules.user.mvp.view.MyCollectView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class MyCollectPresenter extends BasePresenter<MyCollectView> {

    /**
     * 获取收藏列表
     * @param pamams
     * @param isShowLoadingView
     */
    public void getCollect(HashMap<String ,Object> pamams, boolean isShowLoadingView){
        if (isShowLoadingView){
            mRootView.showLoadingDialog();
        }

        // The caller's map supplies every query parameter, paging included; nothing is added here.
        RxHttp.get("api/business/article/collection/list")
                .addAll(pamams)
                .asResponse(CollectArticleListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    mRootView.dissmissLoadingDialog();
                    ArrayList<CollectArticleListItem> data = result.getItems();
                    // A null list and an empty list both lead to onEmptyData, followed by a
                    // successful completion.
                    if (data == null || data.size() ==0 ){
                        mRootView.onEmptyData();
                    }else {
                        mRootView.onGetData(data);
                    }

                    mRootView.requestComplete(true);

                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    //0也可能是数据为空
                    if (error.getErrorCode() == 0){
                        mRootView.requestComplete(true);
                        mRootView.onEmptyData();
                    }else {
                        // Any other code marks the request as failed and shows the server message.
                        mRootView.requestComplete(false);
                        mRootView.showToast(error.getErrorMsg());
                    }

                });

    }


    /**
     * 删除收藏
     * @param ids
     */
    public void delCollectArticle(Map<String, Object> ids) {
        mRootView.showLoadingDialog();
        // The ids map is sent as form fields of a DELETE request; the String body is ignored, and
        // success only triggers operateSuccess.
        RxHttp.deleteForm("api/business/collection/del")
                .addAll(ids)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    mRootView.dissmissLoadingDialog();
                    mRootView.operateSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });


    }
}
