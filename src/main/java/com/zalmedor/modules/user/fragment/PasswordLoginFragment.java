/*
 * Holds the phone-and-password login form, whose text is read by callers rather than submitted
 * here. isLoginInfoIntact validates the fields and shows a toast for the first check that fails,
 * and getLoginInfo packs the field text into a request map. The clear and set methods let the host
 * reset or prefill the fields. No click handling is wired in this class.
 */
package com.zalmedor.modules.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.modules.user.mvp.presenter.PwLoginFragmentPresenter;
import com.zalmedor.utils.PhoneUtil;

import java.util.HashMap;
import java.util.Map;

public class PasswordLoginFragment extends BaseFragment<PwLoginFragmentPresenter> {
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_pw)
	EditText etPw;

	@Override
	public PwLoginFragmentPresenter createPresenter() {
		return new PwLoginFragmentPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_password_login;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

	}

	@Override
	public void initData() {

	}

	/**
	 * Checks run in order: phone format, empty password, then length. For example, "12345" passes
	 * the empty check and fails the length check with its own toast.
	 */
	public boolean isLoginInfoIntact() {
		if (!PhoneUtil.isMobile(etPhone.getText().toString())) {
			showToast("请检查手机号是否正确");
			return false;
		}
		if ("".equals(etPw.getText().toString())) {
			showToast("请填写密码");
			return false;
		}
		//密码需要6位以上
		if (etPw.getText().toString().length() < 6) {
			showToast("密码不能低于6位哦~");
			return false;
		}
		return true;
	}

	public Map<String, Object> getLoginInfo() {
		Map<String, Object> map = new HashMap<>();
		Integer one = 1;
		// type and loginTerminal both carry the value 1.
		map.put("type", one);
		map.put("loginTerminal", 1);
		map.put("phone", etPhone.getText().toString());
		map.put("pass", etPw.getText().toString());

		return map;
	}

	public String getPhone() {
		return etPhone.getText().toString();
	}

	public void clearEditInfo() {
		etPhone.setText("");
		etPw.setText("");
	}

	public void clearPassWord() {
		etPw.setText("");
	}

	/**
	 * A null or empty phone leaves the field as it is, so prefilling never wipes what was typed.
	 */
	public void setEtPhone(String phone) {
		if (!TextUtils.isEmpty(phone)) {
			etPhone.setText(phone);
		}
	}

	public void setEtPw(String pw) {
		if (!TextUtils.isEmpty(pw)) {
			etPw.setText(pw);
		}
	}


}
