/*
 * Forwards clicks from three views of an EnterpriseServiceFragment layout to the fragment's
 * onClick. The constructor finds and stores each view and sets its debouncing listener. unbind,
 * valid once per instance, removes those listeners and clears every stored reference.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds EnterpriseServiceFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class EnterpriseServiceFragment_ViewBinding implements Unbinder {
  private EnterpriseServiceFragment target;

  private View llEnterpriseDevelopmentView;

  private View llEnterpriseTeamBuildingView;

  private View llCorporateTrainingView;

  public EnterpriseServiceFragment_ViewBinding(final EnterpriseServiceFragment target, View source) {
    this.target = target;

    View view;
    // Searches under source only; a missing ll_enterprise_development aborts the constructor with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ll_enterprise_development, "method 'onClick'");
    llEnterpriseDevelopmentView = view;
    // A second tap that arrives before the re-enable posted by the first tap runs is dropped
    // rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_team_building, "method 'onClick'");
    llEnterpriseTeamBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corporate_training, "method 'onClick'");
    llCorporateTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseServiceFragment target = this.target;
    // The null check on target makes the second of two unbind calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the captured fragment reference that the view holds.
    llEnterpriseDevelopmentView.setOnClickListener(null);
    llEnterpriseDevelopmentView = null;
    llEnterpriseTeamBuildingView.setOnClickListener(null);
    llEnterpriseTeamBuildingView = null;
    llCorporateTrainingView.setOnClickListener(null);
    llCorporateTrainingView = null;
  }
}
