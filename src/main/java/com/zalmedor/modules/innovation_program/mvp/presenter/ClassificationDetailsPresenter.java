/*
 * Fetches one page of innovation programs from api/operate/select/project using the caller's query
 * map and reports it to the classify-search view on the main thread. A null or empty item list
 * goes to onGetEmptyData and any other list to onGetData. On success, onRequestComplete(true)
 * follows either branch; an error shows the server message and calls onRequestComplete(false).
 */
package com.zalmedor.modules.innovation_program.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramClassifySearchView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ClassificationDetailsPresenter extends BasePresenter<InnovationProgramClassifySearchView> {

    public void getData(Map<String, Object> map) {
        RxHttp.get("api/operate/select/project")
                .addAll(map)
                .asResponse(InnovationProgramListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(innovationProgramListBean -> {
                    List<InnovationProgramListBean.ItemsBean> data = innovationProgramListBean.getItems();
                    if (data == null || data.size() == 0) {
                        mRootView.onGetEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // Runs after the data callback in both branches, so the view has the rows
                    // before it is told the request succeeded.
                    mRootView.onRequestComplete(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onRequestComplete(false);
                });

    }
}
