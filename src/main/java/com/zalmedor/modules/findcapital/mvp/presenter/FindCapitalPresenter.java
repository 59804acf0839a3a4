/*
 * Fetches the funding list with the caller's query parameters and routes the outcome to the view.
 * Items go to onGetData, and a null or empty item list goes to onGetEmptyData. In both of those
 * cases onRequestComplete(true) follows. A failure dismisses the dialog, reports
 * onRequestComplete(false) and shows the error message as a toast.
 */
package com.zalmedor.modules.findcapital.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.FindCapitalListBean;
import com.zalmedor.modules.findcapital.mvp.view.FindCapitalView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FindCapitalPresenter extends BasePresenter<FindCapitalView> {

    public void getData(Map<String, Object> map, boolean isShowLoadingView) {

        // The loading dialog is optional, but both result paths below dismiss it whether or not it
        // was shown.
        if(isShowLoadingView) {
            mRootView.showLoadingDialog();
        }

        // Every map entry is added as a query parameter, so paging and filters are decided
        // entirely by the caller.
        RxHttp.get("api/operate/fund/list")
                .addAll(map)
                .asResponse(FindCapitalListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            mRootView.dissmissLoadingDialog();
                            List<FindCapitalListBean.ItemsBean> data = result.getItems();
                            if (data != null && data.size() != 0) {
                                mRootView.onGetData(data);
                            } else {
                                mRootView.onGetEmptyData();
                            }

                            // Signalled after the data callbacks, so the view receives the items
                            // before the request is marked finished.
                            mRootView.onRequestComplete(true);
                        },
                        (OnError) error -> {
                            mRootView.dissmissLoadingDialog();
                            // Reported as false on failure, which lets the view tell a failed load
                            // apart from an empty one.
                            mRootView.onRequestComplete(false);

                            //请求失败返回的信息
                            Log.d("AAA", "失败信息: code: "
                                    + error.getErrorCode() + ";message : " + error.getErrorMsg());

                            mRootView.showToast(error.getErrorMsg());
                        });
    }
}
