/*
 * Sends the business-circle requests behind a recommendation feed and reports each outcome to the
 * inherited mRootView. Each method builds an RxHttp request from its arguments, parses the reply
 * into a bean or a String, and moves to the Android main thread so the view callbacks can update
 * the UI. The methods keep no state of their own and can be called in any order. Those that call
 * showLoadingDialog close the dialog in both their success and error callbacks.
 */
package com.zalmedor.modules.business_circle.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.entity.HotListBean;
import com.zalmedor.modules.business_circle.mvp.view.RecommendFragmentView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class RecommendFragmentPresenter extends BasePresenter<RecommendFragmentView> {

    /**
     * 主页列表接口
     *
     * @param map 请求参数
     */
    public void getData(Map<String, Object> map) {


        // Every entry of the caller's map is added as a request parameter, so paging or filter
        // keys come entirely from the caller.
        RxHttp.get("api/business/article/list")
                .addAll(map)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(businessBean -> {
                    List<BusinessBean.ItemsBean> businessList = businessBean.getItems();
                    // A null list and an empty list are treated the same, so onGetData never
                    // receives an empty list. onRequestComplete(true) runs in both branches so the
                    // view can finish its refresh or load-more state.
                    if (businessList == null || businessList.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(businessList);
                    }
                    mRootView.onRequestComplete(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // An error code of 0 is treated as "no data" rather than a failure. For
                    // example, code 0 leads to onEmptyData and onRequestComplete(true), while code
                    // 500 leads to onRequestComplete(false) and a toast of the server message.
                    if (error.getErrorCode() != 0) {
                        mRootView.onRequestComplete(false);
                        mRootView.showToast(error.getErrorMsg());
                    } else {
                        mRootView.onEmptyData();
                        mRootView.onRequestComplete(true);
                    }

                });


    }


    /**
     * 热门数据
     *
     * @param map 请求参数
     */
    public void getHotList(Map<String, Object> map) {

        RxHttp.get("api/business/article/hot")
                .addAll(map)
                .asResponse(HotListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Unlike getData, an empty or null hot list returns without calling the view
                    // at all, so no empty state and no completion callback are reported.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    mRootView.getHotListData(list);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // Failures go through the same onRequestComplete callback as the main list, so
                    // the view cannot tell which of the two requests ended.
                    if (error.getErrorCode() != 0) {
                        mRootView.onRequestComplete(false);
                        mRootView.showToast(error.getErrorMsg());
                    } else {
                        mRootView.onRequestComplete(true);
                    }

                });
    }

    /**
     * 关注
     *
     * @param map 请求参数
     */
    public void follow(HashMap<String, Object> map) {
        // The dialog is shown before the request and closed in whichever callback runs.
        mRootView.showLoadingDialog();

        RxHttp.postJson("api/business/follow/add")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // The view uses one callback for following and unfollowing and tells them
                    // apart by this flag; deleteFollow passes false.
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
     * @param map 请求参数
     */
    public void deleteFollow(Map<String, Object> map) {
        // Sends a DELETE request with the map's entries as form parameters.
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.attentOperate(false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 接口
     * 不喜欢作者
     *
     * @param map 参数
     */
    public void dislikeAuthor(Map<String, Object> map) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/dislike/add")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // A successful dislike reuses the deletion callback, so the view handles it
                    // the same way as a removed dynamic.
                    mRootView.deleteDynamicSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 删除动态
     *
     * @param id 动态id
     */
    public void deleteDynamic(String id) {
        mRootView.showLoadingDialog();

        RxHttp.deleteForm("api/business/article/del")
                .add("ids", id)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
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
     * @param accountId 用户id
     * @param id        文章id
     */
    public void praiseArticle(String accountId, String id) {
        // Sends a PUT request with a JSON body carrying the account id and the article id.
        RxHttp.putJson("api/business/article/like")
                .add("accountId", accountId)
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // true marks a like; unPraiseArticle reports false through the same callback.
                    mRootView.operationPraise(true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }


    /**
     * 取消点赞
     *
     * @param id 文章id
     */
    public void unPraiseArticle(String id) {

        // The article id fills the %s placeholder in the path. For example, id "42" gives
        // api/business/article/cancel/like/42, and no body parameters are added.
        RxHttp.putJson("api/business/article/cancel/like/%s", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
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
     * @param pkId 文章id
     */
    public void getArticle(String pkId) {

        RxHttp.get("api/business/article/info")
                .add("id", pkId)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleDetailBean -> {
                    // The parsed detail bean is passed to the view unchanged. A failure produces
                    // only a toast, with no completion callback.
                    mRootView.getArticleInfo(articleDetailBean);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
