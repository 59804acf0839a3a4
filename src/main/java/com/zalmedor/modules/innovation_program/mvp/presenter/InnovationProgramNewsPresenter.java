/*
 * Fetches the innovation program news list and routes the outcome to an InnovationProgramNewsView.
 * A non-empty item list goes to onGetData, and a null or empty list goes to onGetEmptyData. A
 * failure goes to onFailed, followed by a toast of the server message. The callbacks run on the
 * Android main thread.
 */
package com.zalmedor.modules.innovation_program.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramNewsView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InnovationProgramNewsPresenter extends BasePresenter<InnovationProgramNewsView> {


    /**
     * params are added to the GET request as they are. isShowLoadview only decides whether the
     * dialog is shown, while both outcomes call dismiss.
     */
    public void getData(Map<String, Object> params, boolean isShowLoadview){
        if(isShowLoadview){
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/operate/select/news")
                .addAll(params)
                .asResponse(InnovationProgramNewsListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    List<InnovationProgramNewsListBean.ItemsBean> data = result.getItems();
                    if (data == null || data.size() == 0) {
                        mRootView.onGetEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // This runs after both the empty and the non-empty branch. The error path ends
                    // with onFailed and a toast instead.
                    mRootView.onRequestComplete();
                }, (OnError) (ErrorInfo errorInfo) -> {
                    mRootView.onFailed();
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.showToast(errorInfo.getErrorMsg());
                });
    }
}
