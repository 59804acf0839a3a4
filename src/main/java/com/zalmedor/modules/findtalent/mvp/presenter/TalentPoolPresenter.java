/*
 * Lists talent-pool entries and deletes them by id for a TalentPoolView. Both requests go through
 * RxHttp with callbacks moved to the main thread, where the loading dialog is dismissed before the
 * view hears the outcome. A successful list reports empty data or items and then completion; a
 * failed list shows a toast and then completion. Deletion reports only success or an error toast.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.TalentPoolItem;
import com.zalmedor.entity.TalentPoolListBean;
import com.zalmedor.modules.findtalent.mvp.view.TalentPoolView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class TalentPoolPresenter extends BasePresenter<TalentPoolView> {

    /**
     * isRefresh only decides whether the loading dialog is shown; dismiss runs in every callback.
     * A null or empty items list goes to onEmptyData. onCompleteRequest follows either result, and
     * also a failure.
     */
    public void getTalentPoolData(Map<String, Object> paramsInfo, boolean isRefresh) {
        if (isRefresh)
            mRootView.showLoadingDialog();
        // paramsInfo entries are sent as query parameters, and the response is parsed into
        // TalentPoolListBean.
        RxHttp.get("api/user/accountTelentPool/list")
                .addAll(paramsInfo)
                .asResponse(TalentPoolListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<TalentPoolItem> mData = bean.getItems();
                    if (mData == null || mData.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(mData);
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) throwable -> {
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }

    public void delTalentPool(String ids) {
        mRootView.showLoadingDialog();
        // ids is sent as a single form field exactly as given, with no splitting or checking here,
        // so the caller's format for several ids reaches the server unchanged.
        RxHttp.deleteForm("api/user/delTelentPool")
                .add("ids", ids)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The String response is ignored, and delTalentDataSuccess is called without
                    // arguments.
                    mRootView.dissmissLoadingDialog();
                    mRootView.delTalentDataSuccess();
                }, (OnError) throwable -> {
                    // Unlike the list call, a failed delete does not call onCompleteRequest.
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }


}
