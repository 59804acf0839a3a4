/*
 * Loads and deletes article drafts for a DraftsView. The list request gives the view one of three
 * outcomes: data, empty, or failure, and every path ends with a requestComplete call. Deletion
 * shows a loading dialog and reports either success or a toast.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.DraftsBean;
import com.zalmedor.modules.business_circle.mvp.view.DraftsView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class DraftsPresenter extends BasePresenter<DraftsView> {

    public void getDraftsData(HashMap<String, Object> parameter, boolean isShowLoadingView){
        RxHttp.get("api/business/draft/list")
                .addAll(parameter)
                .asResponse(DraftsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<DraftsBean.ItemsBean> tempData = data.getItems();
                    // A null or zero-length items list goes to onEmptyData instead of onGetData,
                    // so the view never receives an empty list to render.
                    if (tempData != null && tempData.size() != 0)
                        mRootView.onGetData(tempData);
                    else
                        mRootView.onEmptyData();
                    mRootView.requestComplete(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: "+"code: "+error.getErrorCode()+";"+"message : "+error.getErrorMsg());
                    // An error code of 0 is handled like an empty result: the request counts as
                    // complete and the empty state is shown without a toast. Any other code marks
                    // the request as failed and shows the server message.
                    if (error.getErrorCode() == 0){
                        mRootView.requestComplete(true);
                        mRootView.onEmptyData();
                    } else {
                        mRootView.requestComplete(false);
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    public void delDrafts(HashMap<String,Object> parameter) {
        mRootView.showLoadingDialog();
        // The parameter map is sent as a form-encoded DELETE to the article delete endpoint.
        RxHttp.deleteForm("api/business/article/del")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operateSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: "+"code: "+error.getErrorCode()+";"+"message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
