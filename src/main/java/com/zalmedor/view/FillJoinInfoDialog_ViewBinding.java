/*
 * Connects a FillJoinInfoDialog to the views of its own layout. The constructor assigns five
 * EditText fields and one TextView field, and gives three views a debouncing listener that
 * forwards clicks to the dialog's onClick. The send-code view is both a field and a click source,
 * so a single lookup serves both roles. The three click views are kept here so unbind can strip
 * their listeners. unbind must follow construction and may run only once.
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
 * Binds FillJoinInfoDialog's 6 view fields from the popup itself and sends clicks from 3 views to
 * onClick. unbind undoes both.
 */
public class FillJoinInfoDialog_ViewBinding implements Unbinder {
  private FillJoinInfoDialog target;

  private View tvSendSmsCodeView;

  private View tvCancelView;

  private View tvCommitView;

  public FillJoinInfoDialog_ViewBinding(FillJoinInfoDialog target) {
    // The dialog is its own view root, so all ids resolve inside the dialog.
    this(target, target);
  }

  public FillJoinInfoDialog_ViewBinding(final FillJoinInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming its field if the id is missing or has the
    // wrong type, so a layout that lacks any of these five inputs fails at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // One findRequiredView call serves both the field and the listener. castView then checks that
    // this same view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'onClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    // The same view object is stored for unbind, even though the dialog also holds it as
    // tvSendSmsCode.
    tvSendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillJoinInfoDialog target = this.target;
    // A null target means unbind already ran. Throwing here stops a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etTitle = null;
    target.etMsg = null;
    target.etSmsCode = null;
    target.tvSendSmsCode = null;

    // Listeners are cleared through this class's own references, because the dialog's
    // tvSendSmsCode was nulled just above.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
