/*
 * Connects a GetShopBackstageDialog to its own views. The constructor assigns two EditTexts and
 * the send-code TextView, and attaches debouncing listeners to three views that all forward to the
 * dialog's single onClick. That method must therefore tell the clicks apart by the view's id. The
 * click views are kept here so that one later call to unbind can clear both fields and listeners.
 */
package com.zalmedor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds GetShopBackstageDialog's 3 view fields from the popup itself and sends clicks from 3 views
 * to onClick. unbind undoes both.
 */
public class GetShopBackstageDialog_ViewBinding implements Unbinder {
  private GetShopBackstageDialog target;

  private View tvSendSmsCodeView;

  private View btCancelView;

  private View btGetLinkView;

  public GetShopBackstageDialog_ViewBinding(GetShopBackstageDialog target) {
    // Uses the dialog itself as the root for every id lookup.
    this(target, target);
  }

  public GetShopBackstageDialog_ViewBinding(final GetShopBackstageDialog target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // One lookup serves both roles. castView rejects the view with an error naming 'tvSendSmsCode'
    // if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'onClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    tvSendSmsCodeView = view;
    // Clicks arriving in quick succession after one that was handled are dropped, so the send-code
    // and get-link actions are not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_link, "method 'onClick'");
    btGetLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetShopBackstageDialog target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws instead of acting on
    // a dialog it no longer binds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSendSmsCode = null;

    // Clearing the listeners releases the view references to the dialog.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btGetLinkView.setOnClickListener(null);
    btGetLinkView = null;
  }
}
