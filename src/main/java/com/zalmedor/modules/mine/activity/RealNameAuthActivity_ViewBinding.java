/*
 * Stores the title and the company and personal auth images into the activity. Each image is both
 * a field and a click source, so it is found once, cast for the field and given a debounced
 * listener that forwards to onClick. The back view gets only a listener. unbind nulls the three
 * fields, then clears the three listeners.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds RealNameAuthActivity's 3 view fields from the window's decor view and sends clicks from 3
 * views to onClick. unbind undoes both.
 */
public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View ivCompanyAuthView;

  private View ivPersonageAuthView;

  private View ivBackView;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both uses, so an error for a missing view reports it as both a field
    // and a method.
    view = Utils.findRequiredView(source, R.id.iv_company_auth, "field 'ivCompanyAuth' and method 'onClick'");
    // castView reuses the view already found and checks that it is an ImageView, failing with the
    // field description otherwise.
    target.ivCompanyAuth = Utils.castView(view, R.id.iv_company_auth, "field 'ivCompanyAuth'", ImageView.class);
    ivCompanyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personage_auth, "field 'ivPersonageAuth' and method 'onClick'");
    target.ivPersonageAuth = Utils.castView(view, R.id.iv_personage_auth, "field 'ivPersonageAuth'", ImageView.class);
    ivPersonageAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is kept only in this object, not on the activity, so unbind can still reach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCompanyAuth = null;
    target.ivPersonageAuth = null;

    // The auth images still lose their listeners even though their activity fields are already
    // null, because this object holds its own references.
    ivCompanyAuthView.setOnClickListener(null);
    ivCompanyAuthView = null;
    ivPersonageAuthView.setOnClickListener(null);
    ivPersonageAuthView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
