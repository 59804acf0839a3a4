/*
 * Sends a work address to the server as a JSON body, either as a new address or as an edit of an
 * existing one. Both methods show a loading dialog, post every map entry as a JSON field, and on
 * the main thread dismiss the dialog and then report success or toast the error.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.findtalent.mvp.view.AddWorkAddressView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AddWorkAddressPresenter extends BasePresenter<AddWorkAddressView> {


    /**
     * Every entry in map becomes a top-level JSON field, so the caller must supply the keys the
     * add endpoint expects.
     */
    public void saveAddress(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/add/workAddress")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // Only success is signalled; the response string is not used.
                    mRootView.addAddressSuccess();
                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA","失败信息: code: " +error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * Same flow as saveAddress but posts to the edit endpoint, so the map presumably needs to
     * identify the address being changed.
     */
    public void editAddress(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/edit/workAddress")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // The edit reuses the add-success callback, so the view cannot tell an edit
                    // from an add here.
                    mRootView.addAddressSuccess();
                },(OnError) (ErrorInfo error)->{
                    Log.d("AAA","失败信息: code: " +error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }


}
