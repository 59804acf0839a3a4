/*
 * Presenter that makes the REST calls for a business article list and passes each outcome to the
 * attached view through the inherited mRootView, which must be attached before any request method
 * is called. Each request method builds an RxHttp call, parses the response into a bean or String,
 * and moves delivery to the Android main thread. Success lambdas then call view callbacks.
 * Failures go to a matching onXxxError method, cast to OnError, which logs the code and message
 * and shows the message as a toast. follow, dislikeAuthor and deleteDynamic show a loading dialog
 * first, and both of their paths dismiss it.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.modules.business_circle.mvp.view.InvestmentFragmentView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InvestmentFragmentPresenter extends BasePresenter<InvestmentFragmentView> {

    /**
     * Every entry of the map is added as a request parameter of the GET, so paging or filter keys
     * come entirely from the caller.
     */
    public void getData(Map<String, Object> mListParameter) {
        RxHttp.get("api/business/article/list")
                .addAll(mListParameter)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ArrayList<BusinessBean.ItemsBean> items = result.getItems();
                    // A null list and an empty list are handled alike: an empty items list goes to
                    // onEmptyData instead of onGetData.
                    if (items != null && items.size() != 0) {
                        mRootView.onGetData(items);
                    } else {
                        mRootView.onEmptyData();
                    }
                    // Called after either branch, so the view always receives its data or its
                    // empty state before it is told that the request succeeded.
                    mRootView.onRequestComplete(true);
                }, (OnError) this::onGetDataError);
    }

    /**
     * For a nonzero code, completion is reported as failed before the server message is shown; the
     * zero case reports the same sequence as an empty successful load.
     */
    public void onGetDataError(ErrorInfo info) throws Exception {
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        // An error code of 0 is treated as an empty result rather than a failure
        if (info.getErrorCode() != 0) {
            mRootView.onRequestComplete(false);
            mRootView.showToast(info.getErrorMsg());
        } else {
            mRootView.onEmptyData();
            mRootView.onRequestComplete(true);
        }
    }

    /**
     * The map is sent as a JSON body in a POST. On success, attentOperate(true) tells the view
     * that the follow took effect, and onFollowError handles failure.
     */
    public void follow(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/follow/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.attentOperate(true);
                }, (OnError) this::onFollowError);
    }

    public void onFollowError(ErrorInfo info) throws Exception {
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(info.getErrorMsg());
    }

    /**
     * The parameters go as a form DELETE, and success reports attentOperate(false), so the view
     * reads the follow state from the same callback that follow uses.
     */
    public void deleteFollow(Map<String, Object> paramater) {
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(paramater)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mRootView.attentOperate(false), (OnError) this::onDeleteFollowError);
    }

    public void onDeleteFollowError(ErrorInfo info) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());
    }

    /**
     * Success reuses deleteDynamicSuccess, so the view reacts to disliking an author exactly as it
     * does to a deleted article.
     */
    public void dislikeAuthor(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/dislike/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, (OnError) this::onDislikeAuthorError);
    }

    public void onDislikeAuthorError(ErrorInfo info) throws Exception {
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(info.getErrorMsg());
    }

    /**
     * Only the single id is sent as "ids", together with a fixed type of 2.
     */
    public void deleteDynamic(String dynamicId) {
        mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/business/article/del")
                .add("ids", dynamicId)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, (OnError) this::onDeleteDynamicError);
    }

    public void onDeleteDynamicError(ErrorInfo info) throws Exception {
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(info.getErrorMsg());
    }

    /**
     * A PUT with a JSON body of accountId and id; success reports operationPraise(true), the same
     * callback that unPraiseArticle uses with false.
     */
    public void praiseArticle(String userId, String articleId) {
        RxHttp.putJson("api/business/article/like")
                .add("accountId",userId)
                .add("id",articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(true);
                }, (OnError) this::onPraiseArticleError);
    }

    public void onPraiseArticleError(ErrorInfo info) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());
    }

    public void unPraiseArticle(String dynamicId) {
        // The article id fills the %s placeholder in the path, so this PUT carries no body
        // parameters.
        RxHttp.putJson("api/business/article/cancel/like/%s",dynamicId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(false);
                },(OnError) this::onUnPraiseArticleError);
    }

    public void onUnPraiseArticleError(ErrorInfo info) throws Exception {
        mRootView.dissmissLoadingDialog();
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());
    }

    /**
     * Fetches one article's detail by id and passes the parsed ArticleDetailBean directly to the
     * view; this request shows no dialog, and its failure only shows a toast.
     */
    public void getArticle(String dynamicId) {
        RxHttp.get("api/business/article/info")
                .add("id",dynamicId)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mRootView.getArticleInfo(s),(OnError) this::onGetArticleError);
    }

    public void onGetArticleError(ErrorInfo info) throws Exception {
        Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
        mRootView.showToast(info.getErrorMsg());
    }
}
