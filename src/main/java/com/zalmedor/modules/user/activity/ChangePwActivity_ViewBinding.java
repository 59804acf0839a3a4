/*
 * Connects ChangePwActivity to its layout by finding six views under a root view, storing them in
 * the activity's fields, and sending clicks on the get-code view, the back view and the button to
 * the activity's single onClick. The clickable views are also kept in this object's own fields so
 * that unbind can later detach their listeners. Call unbind once, after the constructor; a second
 * call throws.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ChangePwActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as already cleared.
   */
  private ChangePwActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131362547;

  private View view2131363922;

  private View view2131361923;

  public ChangePwActivity_ViewBinding(ChangePwActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwActivity_ViewBinding(final ChangePwActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_sms, "field 'etSms'", EditText.class);
    // Looked up once as a plain View, then cast, so the same instance serves as the activity's
    // field and as the click source.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = Utils.castView(view, com.zalmedor.R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    view2131363922 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onClick. onClick then
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPw = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_new_pw, "field 'etNewPw'", EditText.class);
    target.etCPw = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_c_pw, "field 'etCPw'", EditText.class);
    // The back view gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt, "method 'onClick'");
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwActivity target = this.target;
    // This.target is cleared before the fields, so any later call sees the cleared state and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.etNewPw = null;
    target.etCPw = null;

    // The anonymous listeners capture the activity, so removing them drops those references along
    // with this object's own.
    view2131363922.setOnClickListener(null);
    view2131363922 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
  }
}
