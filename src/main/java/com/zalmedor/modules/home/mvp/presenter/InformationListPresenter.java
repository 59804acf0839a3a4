/*
 * Fetches article items for an InformationListView, optionally behind a loading dialog. The map
 * becomes query parameters, the response is parsed into InformationBean, and both callbacks run on
 * the main thread. Each callback dismisses the dialog and reports completion with a success flag.
 */
package com.zalmedor.modules.home.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.InformationBean;
import com.zalmedor.modules.home.mvp.view.InformationListView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InformationListPresenter extends BasePresenter<InformationListView> {

    public void getBannerText(Map<String, Object> map, boolean isShowLoadview) {
        // The dialog is shown only when the flag is true, yet both callbacks call
        // dissmissLoadingDialog whatever the flag was.
        if (isShowLoadview) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/operate/articles/query/app")
                .addAll(map)
                .asResponse(InformationBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((InformationBean result) -> {
                    mRootView.dissmissLoadingDialog();
                    List<InformationBean.ItemsBean> data = result.getItems();
                    // A null list and a zero-size list are treated alike and routed to
                    // onGetEmptyData. onRequestComplete(true) then runs in both cases.
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        mRootView.onGetEmptyData();
                    }
                    mRootView.onRequestComplete(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // This view has no separate failure callback, so failure is signalled by
                        // onRequestComplete(false) before the dialog is closed and the message is
                        // toasted.
                        mRootView.onRequestComplete(false);
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

}
