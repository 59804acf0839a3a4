/*
 * Drives the friends' article feed and its per-article actions (follow, dislike, delete, like,
 * detail) by sending RxHttp requests and reporting each outcome to the attached view on the
 * Android main thread. The signed-in account id is read once from shared preferences at
 * construction. Loading the feed takes two calls in sequence: getAllUserId fetches all friend ids
 * as one string and passes it to getData, which adds it to the caller's query map. In several
 * error handlers an error code of 0 goes to the same view callback as success.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ArticleDetailBean;
import com.zalmedor.entity.BusinessBean;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FriendDynamicView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @类描述：人脉界面
 */
public class FriendDynamicPresenter extends BasePresenter<FriendDynamicView> {

    private Context context;
    /**
     * Account id of the signed-in user, or "" when preferences hold no "user_id"; sent with the
     * friend-id request.
     */
    private String userId;

    public FriendDynamicPresenter(Context context) {
        this.context = context;
        // The helper returns Object, so the value is cast to String; the "" default keeps the cast
        // working when the key is missing.
        userId = (String) new SharedPreferencesHelper(context).get("user_id", "");
    }

    /**
     * First step of loading the feed: the loading dialog stays up until the friend ids arrive or
     * the request fails, and the feed request itself runs without a dialog.
     */
    public void getAllUserId(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/selectFrient/ids")
                .add("accountId", userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d("AAA","返回结果 :"+ result );
                    //获取所有人脉的Id 查询他们的动态
                    mRootView.dissmissLoadingDialog();
                    // The feed request is only sent once the id string is known. The same
                    // parameter map is passed on and gets modified there.
                    getData(parameter,result);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());

                });
    }

    public void getData(Map<String, Object> parameter,String allFriendIds) {
        // Writes the friend ids into the caller's map in place, replacing any earlier "fids", so a
        // reused map carries the latest ids into later requests.
        parameter.put("fids",allFriendIds);
        RxHttp.get("api/business/article/list")
                .addAll(parameter)
                .asResponse(BusinessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ArrayList<BusinessBean.ItemsBean> data = result.getItems();
                    // A null or zero-length item list both lead to the empty state, so onGetData
                    // is never given an empty list.
                    if (data == null || data.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // Called on both the success and error paths so the view always learns the
                    // request has ended.
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.onCompleteRequest();
                    // Error code 0 is shown as an empty feed rather than a toast; any other code
                    // shows the server message.
                    if (error.getErrorCode() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.showToast(error.getErrorMsg());
                    }
                });
    }

    //关注
    public void follow(HashMap<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/follow/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // attentOperate(true) reports a follow; deleteFollow reports
                    // attentOperate(false) through the same callback.
                    mRootView.attentOperate(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();

                    // Code 0 counts as a successful follow, so the view updates just as on
                    // success.
                    if (error.getErrorCode() == 0)
                        mRootView.attentOperate(true);
                    else
                        mRootView.showToast(error.getErrorMsg());
                });
    }
    //取消关注
    public void deleteFollow(Map<String, Object> paramater) {
        // Sends the map as form fields of a DELETE request; success and error code 0 both report
        // attentOperate(false).
        RxHttp.deleteForm("api/business/follow/del")
                .addAll(paramater)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.attentOperate(false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    if (error.getErrorCode() == 0)
                        mRootView.attentOperate(false);
                    else
                        mRootView.showToast(error.getErrorMsg());


                });
    }

    /**
     * Success reuses deleteDynamicSuccess, the same callback deleteDynamic uses, so the view
     * handles both alike.
     */
    public void dislikeAuthor(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp.postJson("api/business/dislike/add")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();

                    if (error.getErrorCode() == 0)
                        mRootView.deleteDynamicSuccess();
                    else
                        mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * @删除动态
     */
    public void deleteDynamic(String id) {
        mRootView.showLoadingDialog();
        // Sends the single id under "ids" together with the fixed value 2 for "type".
        RxHttp.deleteForm("api/business/article/del")
                .add("ids", id)
                .add("type", 2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.deleteDynamicSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();

                    if (error.getErrorCode() == 0)
                        mRootView.deleteDynamicSuccess();
                    else
                        mRootView.showToast(error.getErrorMsg());
                });
    }

    //点赞
    public void praiseArticle(String userId, String articleId) {
        // Uses the userId argument, which shadows the field read at construction.
        RxHttp.putJson("api/business/article/like")
                .add("accountId", userId)
                .add("id", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(true);

                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    if (error.getErrorCode() == 0)
                        mRootView.operationPraise(true);
                    else
                        mRootView.showToast(error.getErrorMsg());
                });
    }

    //取消点赞
    public void unPraiseArticle(String articleId) {
        // The %s in the path is replaced by articleId, so no body fields are added.
        RxHttp.putJson("api/business/article/cancel/like/%s", articleId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.operationPraise(false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    if (error.getErrorCode() == 0)
                        mRootView.operationPraise(false);
                    else
                        mRootView.showToast(error.getErrorMsg());
                });
    }
    /**
     * Loads one article's details; unlike the other actions, no loading dialog is used and every
     * error, code 0 included, ends in a toast.
     */
    public void getArticle(String articleId) {
        RxHttp.get("api/business/article/info")
                .add("id", articleId)
                .asResponse(ArticleDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.getArticleInfo(result);

                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

}
