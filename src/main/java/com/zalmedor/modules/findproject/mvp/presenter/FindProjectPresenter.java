/*
 * Fetches one page of the project list with the caller's query parameters and reports the outcome
 * to the view on the main thread.
 */
package com.zalmedor.modules.findproject.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FindProjectListBean;
import com.zalmedor.modules.findproject.mvp.view.FindProjectView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FindProjectPresenter extends BasePresenter<FindProjectView> {

    /**
     * The dialog is opened only when isShowDialog is set, but both outcomes dismiss it either way.
     */
    public void getData(Map<String, Object> params, boolean isShowDialog){
        if (isShowDialog) {
            mRootView.showLoadingDialog();
        }

        RxHttp.get("api/operate/general/seachCity")
                .addAll(params)
                .asResponse(FindProjectListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    List<FindProjectListBean.ItemsBean> data = result.getItems();
                    // A null item list and an empty one are treated alike, so the view gets
                    // onGetEmptyData rather than onGetData with nothing in it.
                    if (data != null && data.size() != 0){
                        //获取到数据
                        mRootView.onGetData(data);
                    }else {
                        //列表数据为空
                        mRootView.onGetEmptyData();
                    }
                    //完成请求
                    mRootView.onRequestComplete(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    //完成请求
                    mRootView.onRequestComplete(false);
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " +
                            error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
