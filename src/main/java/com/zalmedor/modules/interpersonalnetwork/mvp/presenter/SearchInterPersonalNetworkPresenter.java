/*
 * Sends the people-search screen's requests through RxHttp and passes each result to the attached
 * view on the Android main thread. These cover account and article searches, follow and unfollow,
 * dislike, deleting one's own post, liking, unliking and article details. The constructor reads
 * the logged-in user id and region once. The search methods reuse those values, while the other
 * methods take ids or parameter maps from the caller. Each method starts its own independent
 * subscription, and the int type argument is passed back unchanged so the view knows which item or
 * section to update.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.entity.RecommendFriendItem;
import com.zalmedor.entity.SearchRecommendUserBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SearchInterPersonalNetworkView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 *
 * 搜索人脉
 */
public class SearchInterPersonalNetworkPresenter extends BasePresenter<SearchInterPersonalNetworkView> {

    /**
     * Read once in the constructor, so a later change to the stored user id is not seen by this
     * instance.
     */
    private String userId;
    private String region;
    private Context context;
    public SearchInterPersonalNetworkPresenter(Context context) {
        this.context = context;
        // The casts rely on both preference keys having been stored as strings. A separate helper
        // is created for each read.
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
        region = (String) new SharedPreferencesHelper(context).get("area", "");
    }

    /**
     * 搜索人脉-账号
     */
    public void searchAccount(String keywork) {
        // Page 1 with 2 rows means only the first two matches are requested, which suits a short
        // preview rather than a full list.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("region", region);//行政区划
        parameter.put("accountId", userId);//当前登录用户ID
        parameter.put("page", 1);//页码
        parameter.put("rows", 2);//条数
        parameter.put("key", keywork);//关键字
        RxHttp.get("api/user/selectRegionIndustry")
                .addAll(parameter)
                .asResponse(SearchRecommendUserBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ArrayList<RecommendFriendItem> data = result.getItems();
                    // The view is called only when there are items. On a null or empty list
                    // nothing is reported, unlike searchBusinessData, which has empty callbacks.
                    if (data != null && data.size() != 0) {
                        mRootView.getAccount(data);
                    }
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    // Failures with error code 0 are only logged. Any other code is shown to the
                    // user as a toast.
                    if (error.getErrorCode() != 0) {
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    /**
     * 搜索人脉-动态、行业
     */
    public void searchBusinessData(String keyword, int type) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("accountId",userId);
        parameter.put("key",keyword);
        parameter.put("page",1);
        parameter.put("rows",2);
        // typeId chooses which list the server returns. The result handler reacts only to 4 and 5.
        parameter.put("typeId",type);

        RxHttp.get("api/business/article/list")
                .addAll(parameter)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ArrayList<BusinessBean.ItemsBean> data = result.getItems();
                    // For example, type 4 with three items goes to getBusinessData, and type 4
                    // with no items goes to onEmptyBusinessData. Type 5 does the same with the
                    // workplace callbacks, and any other type drops the response silently.
                    if (type == 4) {
                        if (data != null && data.size() != 0) {
                            mRootView.getBusinessData(data);
                        }else {
                            mRootView.onEmptyBusinessData();
                        }
                    }else if (type == 5) {
                        if (data != null && data.size() != 0) {
                            mRootView.getWorkplaceData(data);
                        }else {
                            mRootView.onEmptyWorkPlace();
                        }
                    }

                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 关注作者
     */
    public void follow(int type,HashMap<String, Object> parameter){
        // The dialog is shown before the request and dismissed in both the success and the error
        // callbacks.
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/follow/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // true tells the view the author is now followed; deleteFollow reports false
                    // through the same callback.
                    mRootView.attentOperate(type,true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 取消关注用户
     */
    public void deleteFollow(int type, Map<String, Object> parameter){
        // The parameters go as a form body on a DELETE request, and success reports the unfollow
        // through attentOperate with false.
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                   mRootView.attentOperate(type,false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 删除作者所有
     */
    public void dislikeAuthor(int type, Map<String, Object> parameter){
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/dislike/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // This uses the same callback as deleteDynamic, so the view handles removing a
                    // disliked author's content and deleting its own post alike.
                    mRootView.deleteDynamicSuccess(type);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 删除我自己的动态
     */
    public void deleteDynamic(int type,String id){
        mRootView.showLoadingDialog();
        // The id is sent as "ids" together with a fixed type value of 2, and the caller's type
        // argument is not sent to the server.
        RxHttp.deleteForm("api/business/article/del")
                .add("ids",id)
                .add("type",2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess(type);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 文章点赞
     */
    public void praiseArticle(int type,String userId,String articleId){
        // The userId parameter hides the field, so the account id sent here comes from the caller,
        // not from preferences.
        RxHttp.putJson("api/business/article/like")
                .add("accountId",userId)
                .add("id",articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // No dialog is shown by this method, so dismissing here only closes one the
                    // caller may have opened.
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(type,true);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 文章取消点赞
     */
    public void unPraiseArticle(int type,String articleId){
        // The article id is inserted into the path through the %s placeholder instead of being
        // sent as a parameter.
        RxHttp.putJson("api/business/article/cancel/like/%s",articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(type,false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 文章详情
     */
    public void getArticle(int type, String articleId){
        RxHttp.get("api/business/article/info")
                .add("id",articleId)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The whole detail object is passed with the type, and no empty or null check
                    // is made on it first.
                    mRootView.getArticleInfo(type,result);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+ error.getErrorCode() + ";message : " + error.getErrorMsg());

                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
