/*
 * Drives the comment-detail screen: each public method sends one request through RxHttp, moves the
 * result onto the Android main thread, and reports it to the attached CommentDetailView. Fetching
 * and posting comments show a loading dialog first, while liking and unliking send the account id
 * cached at construction. Every success and error callback dismisses the loading dialog before
 * calling the view's result methods.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ItemCommentBean;
import com.zalmedor.modules.business_circle.mvp.view.CommentDetailView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class CommentDetailPresenter extends BasePresenter<CommentDetailView> {

    private Context context;
    /**
     * Account id is read once from shared preferences under "user_id", with an empty string as the
     * default, so later changes to the stored value are not seen by this instance.
     */
    private String userId;

    public CommentDetailPresenter(Context context) {
        this.context = context;
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    /**
     * 获取评论详情数据
     */
    public void getComments(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        // The parameters are passed unchanged as query arguments. On success the view gets the
        // parsed ItemCommentBean and then onRequestComplete(true); on failure it gets
        // onRequestComplete(false) and then a toast with the server message.
        RxHttp.get("api/business/comment/detail/list")
                .addAll(parameter)
                .asResponse(ItemCommentBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.onGetCommentData(data);
                    mRootView.onRequestComplete(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.onRequestComplete(false);
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 点赞
     */
    public void praiseCommit(String commentId) {
        // Sends the cached account id and the comment id as a JSON PUT. Success reports
        // praiseSuccess(true), and the cancel call below mirrors it with false, so the view can
        // set its like state from either result.
        RxHttp.putJson("api/business/comment/edit")
                .add("accountId", userId)
                .add("id", commentId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.praiseSuccess(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 取消点赞
     */
    public void unPraiseComment(String commentId) {
        RxHttp.putJson("api/business/comment/cancel")
                .add("accountId", userId)
                .add("id", commentId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.praiseSuccess(false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * Posts the caller-built parameter map as a JSON body. The view learns of success only through
     * commentSuccess, and a failure shows a toast without any completion flag, unlike getComments.
     */
    public void addComment(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/comment/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.commentSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: " + "code: " + error.getErrorCode() + ";" + "message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
