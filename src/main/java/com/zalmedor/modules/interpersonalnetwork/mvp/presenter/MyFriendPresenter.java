/*
 * Loads the grouped friend list from api/user/selectFriendGroupBy and reports it to the attached
 * MyFriendView. Non-empty item lists go to onGetData, null or empty ones go to onEmptyData, and
 * failures are logged and shown as a toast. Both the success and the error path end with
 * onCompleteRequest.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.MyFriendBean;
import com.zalmedor.entity.MyFriendItem;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.MyFriendView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class MyFriendPresenter extends BasePresenter<MyFriendView>{

    /**
     * Every map entry is added as a request parameter, and results are observed on the Android
     * main thread, so view methods run on the UI thread.
     */
    public void getFriendList(Map<String,Object> map){
        RxHttp.get("api/user/selectFriendGroupBy")
                .addAll(map)
                .asResponse(MyFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ArrayList<MyFriendItem> data = result.getItems();
                    if(data != null && data.size() != 0){
                        mRootView.onGetData(data);
                    }else{
                        mRootView.onEmptyData();
                    }
                    // This runs after either branch, so the view learns the request has finished
                    // whether or not data arrived.
                    mRootView.onCompleteRequest();
                },(OnError) error -> {
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }
}
