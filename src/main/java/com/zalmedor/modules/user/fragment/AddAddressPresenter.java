/*
 * Creates and edits the user's addresses and opens a region picker, reporting each result to the
 * attached AddAddressView through mRootView. addAddress first fetches a request number from the
 * idempotency endpoint and then posts the address with that number as a header, while editAddress
 * sends a single PUT. Both show the loading dialog before the request, switch to the main thread
 * before touching the view, and dismiss the dialog on success and on failure. Every method calls
 * mRootView with no null check, so it relies on a view being attached.
 */
package com.zalmedor.modules.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;
import com.zalmedor.modules.user.mvp.view.AddAddressView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.picker.AddressPickTask;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {
	private Context mContext;

	public AddAddressPresenter(Context context) {
		mContext = context;
	}

	public void addAddress(Map<String, Object> parameter) {
		mRootView.showLoadingDialog();
		// The two requests are chained with flatMap, so the POST starts only after the request
		// number has arrived; if fetching the number fails, the POST never runs and the OnError
		// handler below receives that error.
		RxHttp.get("api/auth/idempotency")
				.asResponse(Integer.class)
				.flatMap(new Function<Integer, ObservableSource<String>>() {
					@Override
					public ObservableSource<String> apply(Integer requestNo) throws Exception {
						Log.d("AAA", "requestNo : " + requestNo);
						// The request number fetched just before is sent as the requestNo header,
						// tying this POST to that one number.
						return RxHttp.postJson("api/user/address")
								.addHeader("requestNo", String.valueOf(requestNo))
								.addAll(parameter)
								.asResponse(String.class);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s -> {
					mRootView.dissmissLoadingDialog();
					mRootView.showToast("添加地址成功!");
					// Add and edit both end in addAddressSuccess, so the view handles a created
					// and an edited address the same way.
					mRootView.addAddressSuccess();
				}, new OnError() {
					@Override
					public void onError(ErrorInfo error) throws Exception {
						mRootView.dissmissLoadingDialog();
						Log.d("AAA", "收藏失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
						mRootView.showToast(error.getErrorMsg());
					}
				});
	}

	public void editAddress(Map<String, Object> parameter) {
		mRootView.showLoadingDialog();
		RxHttp.putJson("api/user/address")
				.addAll(parameter)
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					mRootView.dissmissLoadingDialog();
					mRootView.showToast("修改成功!");
					mRootView.addAddressSuccess();
				}, new OnError() {
					@Override
					public void onError(ErrorInfo error) throws Exception {
						mRootView.dissmissLoadingDialog();
						Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
						mRootView.showToast(error.getErrorMsg());
					}
				});
	}

	/**
	 * All three levels are left visible, so the picker returns a province, a city and a county
	 * together.
	 */
	public void showSelectAreaPop(Activity activity) {
		AddressPickTask task = new AddressPickTask(activity);
		task.setHideProvince(false);
		task.setHideCounty(false);
		task.setCallback(new AddressPickTask.Callback() {
			@Override
			public void onAddressInitFailed() {
				mRootView.showToast("数据初始化失败");
			}

			@Override
			public void onAddressPicked(Province province, City city, County county) {
				mRootView.onGetLocationView(province, city, county);
			}
		});
		// The three names are the picker's initial selection; the chosen values go to
		// onGetLocationView, and a failed data load shows a toast instead.
		task.execute("广东", "广州", "天河");
	}

}
