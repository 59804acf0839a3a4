/*
 * Holds the phone-and-SMS-code login form. Tapping the get-code text validates the phone, starts a
 * countdown on that text through RxUtils, and asks the presenter to send the code.
 * isLoginInfoIntact and getLoginInfo work like the password form's, with the map carrying the code
 * instead of a password. showToast is overridden to go through ToastUtil with the fragment's
 * activity.
 */
package com.zalmedor.modules.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.modules.user.mvp.presenter.SmsLoginFragmentPresenter;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.RxUtils;
import com.zalmedor.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginFragment extends BaseFragment<SmsLoginFragmentPresenter> {
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_sms)
	EditText etSms;
	@BindView(R.id.tv_get_sms)
	TextView tvGetSms;


	@Override
	public SmsLoginFragmentPresenter createPresenter() {
		return new SmsLoginFragmentPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_sms_login;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvGetSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//获取手机号
				String phoneStr = etPhone.getText().toString();

				//手机号格式是否合法
				if (PhoneUtil.isMobile(phoneStr)) {
					// The countdown starts before the request and does not depend on whether
					// sending succeeds. An invalid number gets only a toast, with no countdown and
					// no request.
					RxUtils.countDown(activity, tvGetSms);

					mPresenter.getSmsCode(phoneStr);//发送短信
				} else {
					showToast("请输入正确的手机号");
				}
			}
		});
	}

	@Override
	public void initData() {

	}

	public boolean isLoginInfoIntact() {

		if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
			showToast("请输入正确的手机号");
			return false;
		}

		// The code is checked only for emptiness, not for length or format.
		if ("".equals(etSms.getText().toString())) {
			showToast("请输入验证码");
			return false;
		}
		return true;
	}

	@Override
	public void showToast(String msg) {
		ToastUtil.showToast(activity, msg);
	}

	/**
	 * Besides the code and phone, the map sets type and loginTerminal to 1, the same values the
	 * password form sends.
	 */
	public Map<String, Object> getLoginInfo() {
		Map<String, Object> map = new HashMap<>();
		map.put("code", etSms.getText().toString());
		map.put("loginTerminal", 1);
		map.put("phone", etPhone.getText().toString());
		map.put("type", 1);

		return map;
	}

	public String getPhone() {
		return etPhone.getText().toString();
	}

	public void clearEditInfo() {
		etPhone.setText("");
		etSms.setText("");
	}

	public void cleaSmsCode() {
		etSms.setText("");
	}

	/**
	 * A null or empty phone leaves the field unchanged.
	 */
	public void setEtPhone(String phone) {
		if (!TextUtils.isEmpty(phone)) {
			etPhone.setText(phone);
		}
	}
}
