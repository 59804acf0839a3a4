/*
 * Connects four clickable views in a CompanyAbnorDealFragment layout to the fragment's one onClick
 * handler. The constructor finds each view by id under source, keeps it in a field and attaches a
 * debouncing listener. unbind reads those fields to detach the listeners and drop every reference,
 * so it must follow the constructor and run only once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds CompanyAbnorDealFragment's views from the view passed in and sends clicks from 4 views to
 * onClick. unbind undoes it.
 */
public class CompanyAbnorDealFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null as the already-cleared marker.
   */
  private CompanyAbnorDealFragment target;

  private View llNormalLogoutView;

  private View llManageAbnormalRemoveView;

  private View llManageAbnormalLogoutView;

  private View llOtherLogoutView;

  public CompanyAbnorDealFragment_ViewBinding(final CompanyAbnorDealFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this id if the layout lacks the view, so a missing view
    // fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.ll_normal_logout, "method 'onClick'");
    llNormalLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the clicked view, so onClick must switch on its id to tell the four views
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_abnormal_remove, "method 'onClick'");
    llManageAbnormalRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_abnormal_logout, "method 'onClick'");
    llManageAbnormalLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_logout, "method 'onClick'");
    llOtherLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAbnorDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captures target, so removing it stops a surviving view from keeping
    // the fragment reachable.
    llNormalLogoutView.setOnClickListener(null);
    llNormalLogoutView = null;
    llManageAbnormalRemoveView.setOnClickListener(null);
    llManageAbnormalRemoveView = null;
    llManageAbnormalLogoutView.setOnClickListener(null);
    llManageAbnormalLogoutView = null;
    llOtherLogoutView.setOnClickListener(null);
    llOtherLogoutView = null;
  }
}
