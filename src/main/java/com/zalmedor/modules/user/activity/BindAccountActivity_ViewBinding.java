/*
 * Fills etPhone, etSms and tvGetSms from the activity's window and routes taps on tvGetSms and the
 * confirm button to onClick. Only the clicked views are kept here, so that unbind can remove their
 * listeners, which hold the activity. Calling unbind twice throws.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds BindAccountActivity's 3 view fields from the window's decor view and sends clicks from 2
 * views to onClick. unbind undoes both.
 */
public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View tvGetSmsView;

  private View btConfirmView;

  /**
   * Binds against the decor view, so ids are found anywhere in the window. setContentView must
   * have run first, or the lookups throw.
   */
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // One lookup serves both the field and the listener, and a missing id throws with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.tvGetSms = null;

    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
