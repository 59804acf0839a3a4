/*
 * Fetches one page of the account flow list with the caller's parameters. The result goes to
 * getBillSuccess, while a failure goes to onFailed together with a toast.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.BillBean;
import com.zalmedor.modules.mine.mvp.view.BillView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class BillPresenter extends BasePresenter<BillView> {

    public void getData(Map<String, Object> parameter,  boolean isShowDialog) {
        // The flag only decides whether the dialog is shown. Both handlers call dismiss either
        // way.
        if(isShowDialog){
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/finance/query/flowList")
                .addAll(parameter)
                .asResponse(BillBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getBillSuccess(result);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    // onFailed runs before the toast, so the view learns of the failure even if
                    // the message is empty.
                    mRootView.onFailed();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
