/*
 * Fetches the account position list with the caller's query parameters and reports the outcome to
 * the bound view on the main thread. Successful responses are split by item count: a null or empty
 * list goes to onEmptyData, any other list goes to onGetData. Failures are logged and shown as a
 * toast, and every response ends with onCompleteRequest.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PositionBean;
import com.zalmedor.entity.PositionItem;
import com.zalmedor.modules.findjob.mvp.view.OnlinePositionView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class OnlinePositionPresenter extends BasePresenter<OnlinePositionView> {

    /**
     * 获取职位列表
     */
    public void getPositionList(Map<String, Object> parmas, boolean isShowLoadingView){
        // The dialog is shown only on request, but both callbacks call dissmissLoadingDialog
        // whether or not it was shown.
        if(isShowLoadingView){
            mRootView.showLoadingDialog();
        }
         // Every entry in parmas is added as a request parameter. The result is parsed as
         // PositionBean and observed on the main thread so the callbacks can update the view.
         RxHttp.get("api/user/accountPosition/list")
                .addAll(parmas)
                .asResponse(PositionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(positionBean -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<PositionItem> data = positionBean.getItems();
                    // Null and zero-size lists are treated the same way, so an items value of []
                    // reaches onEmptyData and never reaches onGetData.
                    if(data == null || data.size() == 0){
                        mRootView.onEmptyData();
                    }else{
                        mRootView.onGetData(data);
                    }
                    // onCompleteRequest is reached on success; the error path calls it too.
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode() + ";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }


}
