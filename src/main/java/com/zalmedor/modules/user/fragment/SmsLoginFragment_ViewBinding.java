/*
 * Stores etPhone, etSms and tvGetSms from the fragment's root view and clears them on unbind.
 * Unlike in BindAccountActivity_ViewBinding, tvGetSms gets no click listener here.
 */
package com.zalmedor.modules.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds SmsLoginFragment's 3 view fields from the view passed in. unbind undoes it.
 */
public class SmsLoginFragment_ViewBinding implements Unbinder {
  private SmsLoginFragment target;

  /**
   * Lookups throw on a missing id or a view of another type, so source must be the inflated root.
   */
  public SmsLoginFragment_ViewBinding(SmsLoginFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
  }

  /**
   * A second call throws, since target is already null.
   */
  @Override
  public void unbind() {
    SmsLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.tvGetSms = null;
  }
}
