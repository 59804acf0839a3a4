/*
 * Requests SMS codes and binds an account, reporting to the attached BindAccountView. bindAccount
 * first fetches a request number from the idempotency endpoint and then posts the bind parameters
 * with that number as a header. On success it stores the returned UserLoginInfo through
 * CacheUserData and then calls bindSuccess. On failure it shows the server's message, and error
 * code 1010 also sends the view to registration.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.UserLoginInfo;
import com.zalmedor.modules.user.mvp.view.BindAccountView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.CacheUserData;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class BindAccountPresenter extends BasePresenter<BindAccountView> {
	private Context mContext;

	public BindAccountPresenter(Context context) {
		mContext = context;
	}

	public void getSmsCode(String phone) {
		mRootView.showLoadingDialog();
		// asResponse unwraps the reply and checks its code, so only a successful reply shows the
		// success toast.
		RxHttp.get("api/sms/code")
				.add("phone", phone)
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s -> {
					mRootView.dissmissLoadingDialog();
					mRootView.showToast("验证码发送成功");
				}, new OnError() {
					@Override
					public void onError(ErrorInfo error) throws Exception {
						mRootView.dissmissLoadingDialog();
						Log.d("AAA", "request falied: " + error.getErrorCode() + error.getErrorMsg());
						mRootView.showToast(error.getErrorMsg());
					}
				});
	}

	//绑定用户信息
	public void bindAccount(Map<String, Object> parameter) {
		mRootView.showLoadingDialog();
		// flatMap starts the bind POST only after the request number has arrived; a failure at
		// either step reaches the same OnError handler.
		RxHttp.get("api/auth/idempotency")
				.asResponse(Integer.class)
				.flatMap(new Function<Integer, ObservableSource<UserLoginInfo>>() {
					@Override
					public ObservableSource<UserLoginInfo> apply(Integer requestNo) throws Exception {
						return RxHttp.postJson("api/auth/bind/wx")
								.addHeader("requestNo", String.valueOf(requestNo))
								.addAll(parameter)
								.asResponse(UserLoginInfo.class);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(userLoginInfo -> {
					// The login info is stored before bindSuccess runs, so it is already in place
					// for whatever bindSuccess does.
					CacheUserData.saveUserData(mContext, userLoginInfo);
					mRootView.dissmissLoadingDialog();
					mRootView.bindSuccess();
				}, new OnError() {
					@Override
					public void onError(ErrorInfo error) throws Exception {
						mRootView.dissmissLoadingDialog();
						Log.d("AAA", "request fail: " + error.getErrorCode() + error.getErrorMsg());
						mRootView.showToast(error.getErrorMsg());

						// Every error first dismisses the dialog and shows the message; only code
						// 1010 also calls toRegister.
						if (error.getErrorCode() == 1010) {
							mRootView.toRegister();
						}
					}
				});

	}
}
