/*
 * Requests recommended friends from api/user/recommendFriends, using the map as request
 * parameters. The parsed RecommendFriendBean itself goes to the view when it is non-null and has a
 * non-zero size; otherwise onEmptyData is signalled. requestComplete is called on both success and
 * failure, and a failure also logs the error code and message and shows the message as a toast.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.RecommendFriendBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.RecommendFriendView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class RecommendFriendPresenter extends BasePresenter<RecommendFriendView>{

    public void getRecommendFriend(Map<String,Object> map){
        RxHttp.get("api/user/recommendFriends")
                .addAll(map)
                .asResponse(RecommendFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(result != null && result.size() != 0){
                        mRootView.getRecommendFriendSuccess(result);
                    }else{
                        mRootView.onEmptyData();
                    }
                    mRootView.requestComplete();
                },(OnError) error -> {
                    mRootView.requestComplete();
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
