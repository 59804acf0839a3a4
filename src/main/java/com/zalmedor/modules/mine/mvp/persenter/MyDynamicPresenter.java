/*
 * Loads the user's own article list and runs the actions on it (delete, like, unlike, dislike an
 * author, fetch one article's detail) as RxHttp requests that report to a MyDynamicView held as
 * mRootView. Each request moves its callbacks to the Android main thread before touching the view.
 * Failures arrive as OnError callbacks carrying a code and a message. Every failure is logged. All
 * failures except the code-0 case in getData are also shown as a toast.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.modules.mine.mvp.view.MyDynamicView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class MyDynamicPresenter extends BasePresenter<MyDynamicView> {

    private Context context;
    private String userId;

    public MyDynamicPresenter(Context context) {
        this.context = context;
        // Read once at construction from shared preferences under "user_id", defaulting to the
        // empty string when nothing is stored.
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }


    /**
     * The caller's params are added to the query as given. A null or empty items list is reported
     * through onEmptyData instead of onGetData.
     */
    public void getData(Map<String, Object> params) {
        RxHttp.get("api/business/article/account/list")
                .addAll(params)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    List<BusinessBean.ItemsBean> data = o.getItems();
                    if (data == null || data.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // Reached after either branch, so an empty list still counts as a successful
                    // refresh.
                    mRootView.onRequestComplete(true);
                }, (OnError) throwable -> {
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() + ";message" + " : " + throwable.getErrorMsg());
                    // Error code 0 is treated like an empty result. For example, a failure with
                    // code 0 calls onEmptyData and onRequestComplete(true) with no toast. A
                    // failure with code 500 calls onRequestComplete(false) and toasts its message.
                    if (throwable.getErrorCode() == 0) {
                        mRootView.onEmptyData();
                        mRootView.onRequestComplete(true);
                    } else {
                        mRootView.onRequestComplete(false);
                        mRootView.showToast(throwable.getErrorMsg());
                    }
                });
    }

    /**
     * Shows the loading dialog first, and dismisses it on success and on failure.
     */
    public void deleteDynamic(String ids) {
        mRootView.showLoadingDialog();
        // ids is sent as one form field in a DELETE request, together with a fixed type of 2.
        // Success only signals deleteDynamicSuccess.
        RxHttp.deleteForm("api/business/article/del")
                .add("ids", ids)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, (OnError) throwable -> {
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() + ";message" + " : " + throwable.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    /**************************************************************************************
     **************************************点赞与取消点赞操作********************************
     **************************************************************************************/

    /**
     * 点赞文章
     *
     * @param articleId 文章ID
     */
    public void praiseArticle(String userId, String articleId) {
        // The userId parameter, not the field read in the constructor, is sent as accountId. Both
        // outcomes dismiss the loading dialog, and success reports operationPraise(true).
        RxHttp.putJson("api/business/article/like")
                .add("accountId", userId)
                .add("id", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(true);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() + ";message" + " : " + throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    /**
     * 取消点赞文章
     *
     * @param articleId 文章ID
     */
    public void unPraiseArticle(String articleId) {
        // The article id is formatted into the URL path in place of %s rather than sent as a body
        // field. Success reports operationPraise(false).
        RxHttp.putJson("api/business/article/cancel/like/%s", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(false);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() + ";message" + " : " + throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    /**
     * 减少或者屏蔽某个人的数据
     */
    public void dislikeAuthor(Map<String, Object> params) {
        mRootView.showLoadingDialog();
        // params is posted as a JSON body as given.
        RxHttp.postJson("api/business/dislike/add")
                .addAll(params)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    mRootView.dissmissLoadingDialog();
                    // Success reuses deleteDynamicSuccess, so the view handles a disliked author
                    // the same way as a deleted article.
                    mRootView.deleteDynamicSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message" + " : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 获取文章的详情
     */
    public void getArticle(String id){
        // No loading dialog is shown or dismissed here. Success passes the parsed
        // ArticleDetailBean to getArticleInfo, and failure only logs and toasts.
        RxHttp.get("api/business/article/info")
                .add("id",id)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(article ->{
                    mRootView.getArticleInfo(article);
                },(OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message" + " : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
