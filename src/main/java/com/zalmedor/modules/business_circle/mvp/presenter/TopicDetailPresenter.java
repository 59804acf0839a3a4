/*
 * Acts as the presenter behind an article detail screen: it sends RxHttp requests for the article,
 * its comment list, new comments, likes, collections, follows, dislikes and deletion, and passes
 * each outcome back to the view. Every request is built as a call chain, parsed with asResponse,
 * switched to the Android main thread with observeOn, and then split into a success lambda and an
 * OnError callback that drive mRootView. The stored user_id is shared by the like endpoints as
 * accountId. Most error handlers treat a failure whose code is 0 as success and show the error
 * message as a toast for any other code.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.AllCommentBean;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.CommentItemBean;
import com.zalmedor.modules.business_circle.mvp.view.TopicDetailView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class TopicDetailPresenter extends BasePresenter<TopicDetailView> {
    private Context context;
    /**
     * Read once in the constructor and never refreshed, so a login change after construction is
     * not seen; it defaults to an empty string when nothing is stored under user_id.
     */
    private String userId;

    public TopicDetailPresenter(Context context) {
        this.context = context;
        // SharedPreferencesHelper.get returns an Object here, so the cast assumes the stored
        // user_id value is a String.
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    /**
     * Shows the loading dialog, then GETs the article by id; the result goes to getArticleInfo and
     * a failure goes to a toast, and the dialog is dismissed on both paths.
     */
    public void getArticle(String articleId, boolean isFromCollect) {
        mRootView.showLoadingDialog();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("id", articleId);
        // The type parameter is sent only when the screen was opened from the collection list;
        // otherwise the request carries the id alone.
        if (isFromCollect)
            parameter.put("type", 1);
        RxHttp.get("api/business/article/info")
                .addAll(parameter)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.getArticleInfo(result);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        // Logs the code and message under the tag AAA before the user sees the
                        // message as a toast.
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * The caller builds the full query map (for example paging keys), so this method adds nothing
     * of its own; isShowLoading only controls whether the dialog is shown, while both callbacks
     * still call dissmissLoadingDialog.
     */
    public void getComment(HashMap<String, Object> parameter, boolean isShowLoading) {
        if (isShowLoading)
            mRootView.showLoadingDialog();
        RxHttp.get("api/business/comment/list")
                .addAll(parameter)
                .asResponse(AllCommentBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<CommentItemBean> data = result.getItems();
                    // A null or zero-size item list is routed to onEmptyData instead of
                    // onGetCommentData; for example, a page with 0 items calls onEmptyData and
                    // then onRequestComplete(true).
                    if (data != null && data.size() != 0) {
                        mRootView.onGetCommentData(data);
                    } else {
                        mRootView.onEmptyData();
                    }
                    // Runs after either branch, so the view is told the request finished
                    // successfully even when the page was empty; the error path reports false
                    // instead.
                    mRootView.onRequestComplete(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        mRootView.onRequestComplete(false);
                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * POSTs the map as a JSON body and only needs to know that the call succeeded, so the response
     * is read as a plain String.
     */
    public void addComment(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/comment/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.commentSuccess();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "addComment 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        // With code 0, commentSuccess runs exactly as on the normal success path;
                        // any other code leaves the comment unconfirmed and only shows the
                        // message.
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.commentSuccess();
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Sends a PUT with a JSON body holding the cached userId as accountId and the comment id; it
     * shows no loading dialog, yet both callbacks call dissmissLoadingDialog.
     */
    public void praiseCommit(String commentId) {
        RxHttp.putJson("api/business/comment/edit")
                .add("accountId", userId)
                .add("id", commentId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.praiseSuccess(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "praiseCommit 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // Code 0 counts as success here too, so praiseSuccess(true) reaches the
                        // view as if the PUT had succeeded.
                        if (error.getErrorCode() == 0) {
                            mRootView.praiseSuccess(true);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Mirrors praiseCommit against the cancel endpoint and reports praiseSuccess(false), so the
     * view tells like from unlike by that boolean alone.
     */
    public void unPraiseComment(String commentId) {
        RxHttp.putJson("api/business/comment/cancel")
                .add("accountId", userId)
                .add("id", commentId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.praiseSuccess(false);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "unPraiseComment:失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // Code 0 again counts as success, reporting praiseSuccess(false) as the
                        // unliked state.
                        if (error.getErrorCode() == 0) {
                            mRootView.praiseSuccess(false);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * POSTs the caller's map as JSON and reports collectSuccess(true); unCollectArticle reports
     * false through the same view method.
     */
    public void collectArticle(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/collection/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.collectSuccess(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "collectArticle 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.collectSuccess(true);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Uses a DELETE request with form-encoded parameters taken from the caller's map, unlike the
     * JSON body used to add a collection.
     */
    public void unCollectArticle(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/business/collection/del")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.collectSuccess(false);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "unCollectArticle 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.collectSuccess(false);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Likes the article with the same accountId and id body used for comment likes; the outcome
     * goes to the view's praiseArticle(true).
     */
    public void praiseArticle(String articleId) {
        RxHttp.putJson("api/business/article/like")
                .add("accountId", userId)
                .add("id", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.praiseArticle(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "praiseArticle 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // Code 0 is treated as a successful like, so the view updates as on the
                        // normal success path.
                        if (error.getErrorCode() == 0) {
                            mRootView.praiseArticle(true);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    public void unPraiseArticle(String articleId) {
        // Puts the article id into the path through the %s placeholder and sends no accountId; for
        // id 42 the request goes to api/business/article/cancel/like/42.
        RxHttp.putJson("api/business/article/cancel/like/%s", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.praiseArticle(false);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "unPraiseArticle 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // Code 0 is reported as a successful unlike through praiseArticle(false).
                        if (error.getErrorCode() == 0) {
                            mRootView.praiseArticle(false);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }                    }
                });
    }

    /**
     * POSTs the caller's map to the dislike endpoint and calls disLikeAuthor once the request is
     * done or returns code 0.
     */
    public void dislikeAuthor(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/dislike/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.disLikeAuthor();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "dislikeAuthor 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.disLikeAuthor();
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Deletes a single item: the one id is sent in the ids field, together with a fixed type of 2,
     * as form parameters on a DELETE request.
     */
    public void deleteDynamic(String id) {
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/business/article/del")
                .add("ids", id)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "deleteDynamic 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        // Code 0 still triggers deleteDynamicSuccess, so the view reacts as if the
                        // item was removed.
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.deleteDynamicSuccess();
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * POSTs the follow parameters as JSON and reports attentOperate(true); deleteFollow reports
     * false through the same view method.
     */
    public void follow(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/follow/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.attentOperate(true);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.d("AAA", "follow 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        mRootView.dissmissLoadingDialog();
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.attentOperate(true);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Shows no loading dialog, and its success lambda only calls attentOperate(false) without
     * dissmissLoadingDialog, while the error path does dismiss it.
     */
    public void deleteFollow(Map<String, Object> parameter) {
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mRootView.attentOperate(false), new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        mRootView.dissmissLoadingDialog();
                        Log.d("AAA", "deleteFollow 失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                        // Code 0 counts as a completed unfollow, so attentOperate(false) runs;
                        // other codes only show the message.
                        if (error.getErrorCode() == 0) {//错误码为0时按成功处理
                            mRootView.attentOperate(false);
                        } else {
                            mRootView.showToast(error.getErrorMsg());
                        }
                    }
                });
    }

}
