/*
 * Connects ForgetPwActivity to its layout by finding five required views under a root view and
 * storing them in the activity's fields. Clicks on the get-code view, the back view and the
 * confirm button all go to the activity's onClick. The clickable views are also held in this
 * object's fields so unbind can detach their listeners. Call unbind once, after the constructor; a
 * second call throws.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class ForgetPwActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ForgetPwActivity target;

  private View view2131363922;

  private View view2131362547;

  private View view2131361957;

  public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
    // Searches the whole window, so the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.etNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'etNewPw'", EditText.class);
    target.etEnsurePw = Utils.findRequiredViewAsType(source, R.id.et_ensure_pw, "field 'etEnsurePw'", EditText.class);
    // One lookup supplies both the typed field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    view2131363922 = view;
    // Each listener captures the activity and sends the clicked view to its onClick, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131361957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.etNewPw = null;
    target.etEnsurePw = null;
    target.tvGetSms = null;

    // Removing the listeners releases their captured references to the activity.
    view2131363922.setOnClickListener(null);
    view2131363922 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
  }
}
