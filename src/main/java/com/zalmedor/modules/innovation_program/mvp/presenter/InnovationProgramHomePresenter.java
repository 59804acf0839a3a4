/*
 * Loads the two data sets of the innovation-program home screen: the first ten news items for a
 * text banner, and a page of programs from a caller-supplied query. Both requests deliver results
 * to the view on the main thread and report errors as a toast with the server message. The program
 * request splits null or empty results from non-empty ones, then ends with onRequestComplete() on
 * success or onFailed() on error.
 */
package com.zalmedor.modules.innovation_program.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramHomeView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InnovationProgramHomePresenter extends BasePresenter<InnovationProgramHomeView> {

    public void getBannerText() {
        Map<String, Object> map = new HashMap<>();
        // The banner always asks for page 1 with rows 10, independent of any list paging.
        map.put("page", 1);
        map.put("rows", 10);
        RxHttp.get("api/operate/select/news")
                .addAll(map)
                .asResponse(InnovationProgramNewsListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(innovationProgramNewsListBean -> {
                    List<InnovationProgramNewsListBean.ItemsBean> items = innovationProgramNewsListBean.getItems();
                    // Items go to the view unchecked, so a null or empty list reaches
                    // getTextBanner as it is.
                    mRootView.getTextBanner(items);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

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
                    // Called after either the data or the empty callback; on error, onFailed is
                    // called instead.
                    mRootView.onRequestComplete();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFailed();
                });
    }
}
