/*
 * Stores etPhone and etPw from the fragment's root view into the fragment and nulls them on
 * unbind, with no click handling. Bind after inflation, and unbind only once.
 */
package com.zalmedor.modules.user.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds PasswordLoginFragment's 2 view fields from the view passed in. unbind undoes it.
 */
public class PasswordLoginFragment_ViewBinding implements Unbinder {
  private PasswordLoginFragment target;

  /**
   * Throws IllegalStateException naming the field if an id is missing or the view is not an
   * EditText.
   */
  public PasswordLoginFragment_ViewBinding(PasswordLoginFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
  }

  /**
   * Nulls target first, so a second call fails the check.
   */
  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPw = null;
  }
}
