/*
 * Turns actions on a business-circle article feed into HTTP requests and reports each result to
 * the attached view, mRootView. Every method builds an RxHttp request from a parameter map or from
 * ids and parses the payload with asResponse. It observes the result on the Android main thread,
 * so view callbacks run there, then calls either a success lambda or an OnError lambda. Write
 * actions that open a loading dialog close it in both branches. The list reads report through
 * onRequestComplete. The methods share no state beyond mRootView, which every callback
 * dereferences.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.entity.HotListBean;
import com.zalmedor.modules.business_circle.mvp.view.HotListView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class HotListPresenter extends BasePresenter<HotListView> {

    /**
     * 获取动态列表
     *
     * @param parameter 参数
     */
    public void getData(Map<String, Object> parameter) {
        // Every entry of the map becomes a query parameter of the GET, and
        // asResponse(BusinessBean.class) delivers the payload already typed as BusinessBean.
        RxHttp.get("api/business/article/list")
                .addAll(parameter)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(businessBean -> {
                    List<BusinessBean.ItemsBean> list = businessBean.getItems();
                    // A null or zero-length items list counts as an empty page, not a failure. For
                    // example, items = [] calls onEmptyData and then still calls
                    // onRequestComplete(true).
                    if (list != null && list.size() != 0) {
                        mRootView.onGetData(list);
                    } else {
                        mRootView.onEmptyData();
                    }
                    mRootView.onRequestComplete(true);
                }, (OnError) info -> {
                    // Logs the code and message at debug level under the tag AAA before deciding
                    // how the view should react.
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    // A nonzero code is a real failure, so completion is reported as false and the
                    // server message is toasted. Code 0 is handled like an empty success:
                    // onEmptyData followed by onRequestComplete(true), the same as an empty list.
                    if (info.getErrorCode() != 0) {
                        mRootView.onRequestComplete(false);
                        mRootView.showToast(info.getErrorMsg());
                    } else {
                        mRootView.onEmptyData();
                        mRootView.onRequestComplete(true);
                    }
                });
    }

    /**
     * 获取 热议列表
     *
     * @param parameter 参数
     */
    public void getHotList(Map<String, Object> parameter) {
        // Same query building as getData, but the payload is parsed as HotListBean, which is
        // checked for null and size directly.
        RxHttp.get("api/business/article/hot")
                .addAll(parameter)
                .asResponse(HotListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotListBeans -> {
                    // A null or empty hot list triggers no view callback at all, and success never
                    // calls onRequestComplete. Only the error branch reports completion, false for
                    // a nonzero code and true for code 0.
                    if (hotListBeans != null && hotListBeans.size() != 0) {
                        mRootView.getHotListData(hotListBeans);
                    }
                }, (OnError) info -> {
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    if (info.getErrorCode() != 0) {
                        mRootView.onRequestComplete(false);
                        mRootView.showToast(info.getErrorMsg());
                    } else {
                        mRootView.onRequestComplete(true);
                    }
                });
    }

    /**
     * 添加关注
     *
     * @param parameter 参数
     */
    public void follow(HashMap<String, Object> parameter) {
        // The dialog opens before the request is sent and is closed in both the success and the
        // error branch.
        mRootView.showLoadingDialog();
        // The map is sent as a JSON body of a POST rather than as query parameters.
        RxHttp.postJson("api/business/follow/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // true tells the view the follow took effect. deleteFollow passes false
                    // through this same callback.
                    mRootView.attentOperate(true);
                }, (OnError) info -> {
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(info.getErrorMsg());
                });
    }

    /**
     * 删除关注
     *
     * @param paramater 参数
     */
    public void deleteFollow(Map<String, Object> paramater) {
        // Sent as a DELETE with the map's entries as form fields. No dialog is opened here, yet
        // the error branch calls dissmissLoadingDialog.
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(paramater)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.attentOperate(false);
                }, (OnError) info -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.showToast(info.getErrorMsg());
                });
    }

    /**
     * 不喜欢该作者
     *
     * @param parameter 参数
     */
    public void dislikeAuthor(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/dislike/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Success only closes the dialog and gives the view no other callback.
                    mRootView.dissmissLoadingDialog();
                }, (OnError) info -> {
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(info.getErrorMsg());
                });
    }

    /**
     * 删除动态
     *
     * @param id 动态id
     */
    public void deleteDynamic(String id) {
        mRootView.showLoadingDialog();
        // The single id goes in the ids field, and type is always sent as 2 for this deletion.
        RxHttp.deleteForm("api/business/article/del")
                .add("ids", id)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // The view is told of the deletion only after the dialog is closed.
                    mRootView.deleteDynamicSuccess();
                }, (OnError) info -> {
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(info.getErrorMsg());
                });
    }


    /**
     * @param userId    点赞的人id
     * @param articleId 点赞的文章的id
     */
    public void praiseArticle(String userId, String articleId) {
        // A PUT whose JSON body holds accountId and id. On success operationPraise(true) is
        // called, and unPraiseArticle reports false through the same callback.
        RxHttp.putJson("api/business/article/like")
                .add("accountId", userId)
                .add("id", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(true);
                }, (OnError) info -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.showToast(info.getErrorMsg());
                });
    }

    /**
     * 取消点赞接口
     *
     * @param articleId 文章id
     */
    public void unPraiseArticle(String articleId) {
        // The article id replaces %s in the path, so an id of 42 gives
        // api/business/article/cancel/like/42. No body fields are added.
        RxHttp.putJson("api/business/article/cancel/like/%s", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(false);
                }, (OnError) info -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.showToast(info.getErrorMsg());
                });
    }

    /**
     * Fetches one article's detail by id and hands the parsed ArticleDetailBean to getArticleInfo.
     * A failure only logs and toasts, and it calls no completion or loading callback.
     */
    public void getArticle(String articleId) {
        RxHttp.get("api/business/article/info")
        .add("id",articleId)
        .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleDetailBean -> {
                    mRootView.getArticleInfo(articleDetailBean);
                }, (OnError) info -> {
                    Log.d("AAA", "失败信息: code: " + info.getErrorCode() + ";message : " + info.getErrorMsg());
                    mRootView.showToast(info.getErrorMsg());
                });

    }
}
