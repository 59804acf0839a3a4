/*
 * Presenter for the business-circle article feed. Each public method sends one RxHttp request,
 * moves delivery to the Android main thread and reports the outcome to the view held in mRootView.
 * Success paths call one view callback per operation: list data or empty, follow state, praise
 * state, removal, or article detail. Failures log the code and message and show the server message
 * as a toast, except a code-0 list failure. follow, dislikeAuthor and deleteDynamic show a loading
 * dialog before sending and dismiss it on both outcomes; every callback calls mRootView directly.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.modules.business_circle.mvp.view.BusinessFragmentView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class BusinessFragmentPresenter extends BasePresenter<BusinessFragmentView> {

    public void getData(Map<String, Object> maps) {

        // Query parameters come from the caller's map as they are, and asResponse parses the reply
        // into a BusinessBean.
        RxHttp.get("api/business/article/list")
                .addAll(maps)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(businessBean -> {
                    // A null list and an empty list both count as no data, so the view gets
                    // onEmptyData instead of onGetData with an empty list.
                    List<BusinessBean.ItemsBean> data = businessBean.getItems();
                    if (data != null && data.size() != 0) {
                        //有数据
                        mRootView.onGetData(data);
                    } else {
                        //无数据
                        mRootView.onEmptyData();
                    }
                    // This runs after either branch, so the view learns the request finished
                    // whether or not items came back.
                    mRootView.onRequestComplete(true);

                }, (OnError) error -> {

                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.onRequestComplete(true);
                    // An error code of 0 is treated as an empty result rather than a failure: code
                    // 0 leads to onEmptyData with no toast, while any other code, such as 500,
                    // shows the message. Completion is signalled before either, again with true.
                    if (error.getErrorCode() != 0) {
                        mRootView.showToast(error.getErrorMsg());
                    } else {
                        mRootView.onEmptyData();
                    }

                });

    }

    /**
     * 关注
     *
     * @param stringStringHashMap 请求参数
     */
    public void follow(HashMap<String, Object> stringStringHashMap) {
        mRootView.showLoadingDialog();
        // Parameters go in a JSON body. The reply is parsed as a String and not used, because only
        // success matters.
        RxHttp.postJson("api/business/follow/add")
                .addAll(stringStringHashMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mRootView.dissmissLoadingDialog();
                    // true tells the view the author is now followed; deleteFollow reports false
                    // through the same callback.
                    mRootView.attentOperate(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 取消关注
     *
     * @param data 请求参数
     */
    public void deleteFollow(Map<String, Object> data) {
        // Unlike follow, no loading dialog is shown before this DELETE, whose parameters go as
        // form fields. The error path still dismisses the dialog.
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(data)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mRootView.attentOperate(false);
                }, (OnError) error -> {

                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 不喜欢作者的动态
     *
     * @param data  请求参数
     */
    public void dislikeAuthor(Map<String, Object> data) {
        // On success the view gets deleteDynamicSuccess, the same callback deleteDynamic uses, so
        // disliking an author and deleting a post end the same way for the view.
        mRootView.showLoadingDialog();

        RxHttp.postJson("api/business/dislike/add")
                .addAll(data)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    mRootView.dissmissLoadingDialog();

                    mRootView.deleteDynamicSuccess();

                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 删除某个动态
     *
     * @param id 文章Id
     */
    public void deleteDynamic(String id) {
        mRootView.showLoadingDialog();
        // The article id goes as the form field "ids", together with a fixed "type" of 2.
        RxHttp.deleteForm("api/business/article/del")
                .add("ids", id)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 点赞文章
     *
     * @param userId    用户ID
     * @param articleId 文章ID
     */
    public void praiseArticle(String userId, String articleId) {
        // Account and article id go in a JSON PUT body. operationPraise(true) marks the article as
        // liked, and unPraiseArticle reports false through the same callback.
        RxHttp.putJson("api/business/article/like")
                .add("accountId", userId)
                .add("id", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(true);

                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 取消点赞文章
     *
     * @param articleId 文章ID
     */
    public void unPraiseArticle(String articleId) {
        // The article id replaces %s in the path, so id "57" requests
        // api/business/article/cancel/like/57 with no body fields.
        RxHttp.putJson("api/business/article/cancel/like/%s", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(false);

                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 获取文章详情
     *
     * @param articleId 文章ID
     */
    public void getArticle(String articleId) {

        // The parsed ArticleDetailBean goes to the view unchanged. Failures only log and toast,
        // with no empty-state callback.
        RxHttp.get("api/business/article/info")
                .add("id", articleId)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleDetailBean -> {
                    mRootView.getArticleInfo(articleDetailBean);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
