/*
 * Loads the list of followed businesses, and adds and removes follows, reporting to the attached
 * AttentFansView. getData sorts the reply into empty or filled data and then signals completion
 * with true, or with false on failure. follow and deleteFollow both report through attentOperate,
 * with true after following and false after unfollowing.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.BusinessFollowBean;
import com.zalmedor.entity.BusinessFollowItemBean;
import com.zalmedor.modules.user.mvp.view.AttentFansView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AttentFansPresenter extends BasePresenter<AttentFansView> {
	/**
	 * getData never shows the loading dialog itself; it only dismisses it, on both success and
	 * failure.
	 */
	public void getData(Map<String, Object> parameter) {
		RxHttp.get("api/business/follow/list")
				.addAll(parameter)
				.asResponse(BusinessFollowBean.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result ->{
					//动画
					mRootView.dissmissLoadingDialog();
					//数组实体类对象
					ArrayList<BusinessFollowItemBean> data = result.getItems();
					// A null list and an empty list both go to onEmptyData, so onGetData receives
					// only lists with at least one item.
					if (data == null || data.size() == 0){
						mRootView.onEmptyData();
					} else {
						mRootView.onGetData(data);
					}
					//View的一些刷新操作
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

	//关注操作
	public void follow(HashMap<String, Object> parameter) {
		mRootView.showLoadingDialog();
		// The loading dialog shown here is dismissed on success before attentOperate(true), and on
		// failure before the toast.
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
						Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
						mRootView.dissmissLoadingDialog();
						mRootView.showToast(error.getErrorMsg());
					}
				});
	}

	//取消关注
	public void deleteFollow(Map<String, Object> paramater) {
		// The parameters are sent as form fields with a DELETE request, and no loading dialog is
		// shown before it.
		RxHttp.deleteForm("api/business/follow/del")
				.addAll(paramater)
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					mRootView.attentOperate(false);
				}, new OnError() {
					@Override
					public void onError(ErrorInfo error) throws Exception {
						mRootView.dissmissLoadingDialog();
						Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
						mRootView.showToast(error.getErrorMsg());
					}
				});
	}
}
