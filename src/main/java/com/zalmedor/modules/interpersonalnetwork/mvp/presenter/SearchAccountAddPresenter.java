/*
 * Backs the search-and-add screen with three independent loads: recent search history from the
 * local RecordsDao, recommended friends from api/user/recommendFriends, and contact search results
 * from api/user/contactsSeach. The two network calls report to SearchAccountAddView in the same
 * way. Non-empty results go to onGetData and empty ones to onEmptyData, and onCompleteRequest
 * follows either outcome, with a toast on failure. History goes to notifySearchRecord instead, and
 * every view callback runs on the Android main thread.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.entity.RecommendFriendBean;
import com.zalmedor.entity.RecommendFriendItem;
import com.zalmedor.entity.SearchContactBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchAccountAddView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SearchAccountAddPresenter extends BasePresenter<SearchAccountAddView>{
    /**
     * The record count, 10, is passed to getRecordsByNumber for the history query.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;


    /**
     * The DAO query runs on the io scheduler and its result is delivered on the main thread. The
     * emitter sends exactly one list and does not call onComplete.
     */
    public void getSearchHistoryData(RecordsDao recordsDao){
        Observable
                .create(new ObservableOnSubscribe<List<String>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                        e.onNext(recordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> records) throws Exception {
                        mRootView.notifySearchRecord(records);
                    }
                });
    }

    public void getRecommendFriend(Map<String,Object> map){
        RxHttp.get("api/user/recommendFriends")
                .addAll(map)
                .asResponse(RecommendFriendBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Here the whole RecommendFriendBean is handed to onGetData, whereas
                    // getSearchContact passes the item list it unwraps from SearchContactBean.
                    if(result != null && result.size() != 0){
                        mRootView.onGetData(result);
                    }else{
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                },(OnError) error -> {
                    mRootView.onCompleteRequest();
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void getSearchContact(Map<String,Object> map){
        RxHttp.get("api/user/contactsSeach")
                .addAll(map)
                .asResponse(SearchContactBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Items come from the wrapper's getItems, and a null or empty list leads to
                    // onEmptyData.
                    ArrayList<RecommendFriendItem> data = result.getItems();
                    if(data != null && data.size() != 0){
                        mRootView.onGetData(data);
                    }else{
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                },(OnError) error -> {
                    mRootView.onCompleteRequest();
                    Log.d("AAA","失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
