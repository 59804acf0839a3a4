/*
 * Fills tvTitle, rv and tvMenu from the activity's window and routes taps on tvMenu and the back
 * view to onClick. The clicked views are kept here so unbind can take off their listeners, which
 * hold the activity. A second unbind throws.
 */
package com.zalmedor.modules.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Binds IdentifyLabelActivity's 3 view fields from the window's decor view and sends clicks from 2
 * views to onClick. unbind undoes both.
 */
public class IdentifyLabelActivity_ViewBinding implements Unbinder {
  private IdentifyLabelActivity target;

  private View tvMenuView;

  private View ivBackView;

  /**
   * setContentView must already have run, because the lookups search the decor view and throw on a
   * missing id.
   */
  public IdentifyLabelActivity_ViewBinding(IdentifyLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyLabelActivity_ViewBinding(final IdentifyLabelActivity target, View source) {
    this.target = target;

    View view;
    // The ids come from three R classes, but the lookup uses only the integer value. Each value
    // must therefore equal the id of the view in this activity's layout, or the constructor
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
    // tvMenu is found once and used both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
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
    IdentifyLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.tvMenu = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
