/*
 * Routes taps on three application rows to the fragment's onClick: each row is found under the
 * source view, given a debouncing listener and kept in a field, and unbind later strips the
 * listeners and drops the rows. No field of the fragment is written, so bind and unbind change
 * only the views and this object.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ProjectApplicationFragment's views from the view passed in and sends clicks from 3 views
 * to onClick. unbind undoes it.
 */
public class ProjectApplicationFragment_ViewBinding implements Unbinder {
  private ProjectApplicationFragment target;

  private View llTechnologyProjectApplicationView;

  private View llScientificResearchProjectApplicationView;

  private View llHighNewTechnologyEnterpriseApplicationView;

  /**
   * Throws IllegalStateException at the first lookup whose id is missing under source, and rows
   * bound before it keep their listeners.
   */
  public ProjectApplicationFragment_ViewBinding(final ProjectApplicationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_technology_project_application, "method 'onClick'");
    llTechnologyProjectApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onClick with the tapped view, so telling the three apart is
        // left to that method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scientific_research_project_application, "method 'onClick'");
    llScientificResearchProjectApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high_new_technology_enterprise_application, "method 'onClick'");
    llHighNewTechnologyEnterpriseApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectApplicationFragment target = this.target;
    // The first unbind sets target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llTechnologyProjectApplicationView.setOnClickListener(null);
    llTechnologyProjectApplicationView = null;
    llScientificResearchProjectApplicationView.setOnClickListener(null);
    llScientificResearchProjectApplicationView = null;
    llHighNewTechnologyEnterpriseApplicationView.setOnClickListener(null);
    llHighNewTechnologyEnterpriseApplicationView = null;
  }
}
