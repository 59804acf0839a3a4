/*
 * Loads the current user's work address list and deletes an entry through HTTP calls, sending each
 * result back to the view on the main thread. getData shows a loading dialog and then reports
 * exactly one of three outcomes: a non-empty item list, an empty list, or an error toast. Deletion
 * shows no dialog, reports success through a single callback, and reports failure as a toast.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.WorkAddressBean;
import com.zalmedor.entity.WorkAddressItemBean;
import com.zalmedor.modules.findtalent.mvp.view.WorkAddressView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class WorkAddressPresenter extends BasePresenter<WorkAddressView> {

    /**
     *  描述：获取数据
     *  参数： param 请求的参数
     * */
    public void getData(Map<String,Object>param){
        // The dialog is shown before the request starts, and both outcomes dismiss it: the success
        // lambda directly and the error path through onGetDataError.
        mRootView.showLoadingDialog();
        // observeOn moves every subscriber callback to the main thread, so the view methods below
        // can touch UI widgets.
        RxHttp.get("api/user/workAddress/list")
                .addAll(param)
                .asResponse(WorkAddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<WorkAddressItemBean> mData = result.getItems();
                    // A null list and a zero-size list both go to onEmptyData, so onGetData never
                    // receives an empty list.
                    if(mData!=null&&mData.size()!=0){
                        mRootView.onGetData(mData);
                    }else {
                        mRootView.onEmptyData();
                    }
                    // onCompleteRequest runs after either data branch, but only on success; the
                    // error path never calls it.
                    mRootView.onCompleteRequest();
                },new OnError(){
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        onGetDataError(info);
                    }
                });
    }

    /**
     * 描述：获取数据失败的处理
     * 参数：info:错误信息
     * */
    public void onGetDataError(ErrorInfo info)throws Exception{
        mRootView.dissmissLoadingDialog();
        Log.d("AAA","失败信息: code: "+info.getErrorCode()+";message : "+info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());

    }

    /**
     * 描述：删除工作地址
     * 参数：id:需要删除的id
     * */
    public void delWorkAddress(String id){
        // The single id goes out as the "ids" form field, and the String response body is ignored
        // because success alone triggers the callback.
        RxHttp.deleteForm("api/user/del/workAddress")
                .add("ids",id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    mRootView.delWorkAddressSuccess();

                },new OnError(){
                    @Override
                    public void onError(ErrorInfo info) throws Exception {
                        onDelWorkAddressError(info);
                    }
                });
    }

    /**
     * 描述: 删除失败的处理
     * 参数:info: 错误信息
     * */
    public void onDelWorkAddressError(ErrorInfo info)throws Exception{
        // Unlike the load failure, there is no dialog to dismiss here, because delWorkAddress
        // never shows one.
        Log.d("AAA","失败信息: code: "+info.getErrorCode()+";message : "+info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());
    }



}
