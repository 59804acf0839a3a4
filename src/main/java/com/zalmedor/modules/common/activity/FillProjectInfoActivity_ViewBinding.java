/*
 * Wires a FillProjectInfoActivity to its layout. The constructor looks up each required view under
 * the source root and stores it in the activity's fields. It also gives the send-code text, the
 * back icon and the commit button click listeners that forward to the activity's onClick. Those
 * three clicked views are kept here as well, so unbind() can detach their listeners after clearing
 * the activity's fields.
 */
package com.zalmedor.modules.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds the project form's fields and its three click targets; unbind() undoes both and may be
 * called only once.
 */
public class FillProjectInfoActivity_ViewBinding implements Unbinder {
  private FillProjectInfoActivity target;

  /**
   * These clicked views are held only so unbind() can remove their listeners; the back and commit
   * views have no activity field of their own.
   */
  private View backView;
  private View tvSendSmsCodeView;
  private View btCommitView;

  public FillProjectInfoActivity_ViewBinding(FillProjectInfoActivity target) {
    // Binding an activity starts the search at the window's decor view, so the layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FillProjectInfoActivity_ViewBinding(final FillProjectInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once, then cast and
    // stored in both places.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'onClick'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    tvSendSmsCodeView = view;
    // The debouncing listener drops rapid repeat taps before the activity's onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillProjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProjectTitle = null;
    target.llProjectName = null;
    target.etProjectName = null;
    target.etName = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSendSmsCode = null;
    target.etMsg = null;
    target.llPic = null;
    target.rvPic = null;

    // Listeners are removed after the fields are cleared; these views are reached through this
    // binding, not through the activity.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
