/*
 * Fetches the innovation project list with a GET to "api/operate/select/project" using
 * caller-supplied query params, and reports to InnovationProgramView on the main thread. On
 * success a null or empty items list goes to onGetEmptyData, anything else to onGetData, and
 * onRequestComplete follows either way. On error the message is toasted and onFailed is called,
 * without onRequestComplete.
 */
package com.zalmedor.modules.shop.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.modules.shop.mvp.view.InnovationProgramView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 创新项目
 */
public class InnovationProgramPresenter extends BasePresenter<InnovationProgramView> {


    /**
     * 获取数据
     *
     * @param params 请求参数
     */
    public void getData(Map<String, Object> params) {

        RxHttp.get("api/operate/select/project")
                .addAll(params)
                .asResponse(InnovationProgramListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    List<InnovationProgramListBean.ItemsBean> data = result.getItems();
                    // A null items list is handled like an empty one, so the view never receives
                    // null from onGetData.
                    if (data == null || data.size() == 0) {
                        Log.d("AAA", "no data");
                        mRootView.onGetEmptyData();
                    } else {
                        Log.d("AAA", "have data");
                        mRootView.onGetData(data);
                    }
                    mRootView.onRequestComplete();
                }, (OnError) error -> {

                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());

                    mRootView.onFailed();

                });
    }

}
