/*
 * Every view must be in the given tree with the right class, or construction fails. The binder
 * keeps the activity and the iv_back view so that a single unbind call can clear the activity's
 * fields and drop the listener; a repeat call throws.
 */
package com.zalmedor.modules.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds AuthInfoActivity's 4 view fields from the window's decor view and sends clicks from 1 view
 * to onClick. unbind undoes both.
 */
public class AuthInfoActivity_ViewBinding implements Unbinder {
  private AuthInfoActivity target;

  private View ivBackView;

  /**
   * Searching from the decor view covers the whole window, so this must run after the activity's
   * content view is set, or the lookups throw.
   */
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_load_status, "field 'llEmptyData'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can remove the listener, which holds a reference to the activity.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llEmptyData = null;
    target.tvEmpty = null;
    target.ivTip = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
