/*
 * Fills eight fields of the activity, namely its inputs, the checkbox and its text views, from the
 * window, and routes taps on tvGetSms, tvLogin and the register button to onClick. The three
 * clicked views are kept here because unbind must detach their listeners, each of which holds the
 * activity. setContentView must have run before binding, and unbind throws if called a second
 * time.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds RegisterActivity's 8 view fields from the window's decor view and sends clicks from 3
 * views to onClick. unbind undoes both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvGetSmsView;

  private View tvLoginView;

  private View btRegisterView;

  /**
   * Searches the whole decor view, so the views may sit anywhere in the window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etEnsurePw = Utils.findRequiredViewAsType(source, R.id.et_ensure_pw, "field 'etEnsurePw'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // The same found view becomes both the field and a click source, and a missing id throws with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb and tvService are bound as fields only, without listeners, so their taps do not reach
    // onClick through this class.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // The button is not stored in the activity, so btRegisterView is its only reference, used by
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPw = null;
    target.etEnsurePw = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.tvLogin = null;
    target.cb = null;
    target.tvService = null;

    // Listeners are removed after the fields are cleared, and both steps run only once the null
    // check has passed.
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
  }
}
