/*
 * Routes clicks from eleven views of a HomeFirstContentFragment layout into the fragment's shared
 * onClick. The constructor finds each view by id under source in a fixed order, stores it and sets
 * a debouncing listener. unbind walks the same eleven fields to remove each listener and null the
 * field, so it must follow construction and run only once per instance.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds HomeFirstContentFragment's views from the view passed in and sends clicks from 11 views to
 * onClick. unbind undoes it.
 */
public class HomeFirstContentFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null after construction, null after unbind.
   */
  private HomeFirstContentFragment target;

  /**
   * The first eight ids here also appear, in the same order, in HomeSecondContentFragment's
   * binding, which stops after ll_crowd_funding.
   */
  private View llFindCapitalView;

  private View llFindProjectView;

  private View llInnovationProgramView;

  private View llIntegratedServicesView;

  private View llTechnologyTrainingView;

  private View llHeadhuntingAgencyView;

  private View llRoadShowView;

  private View llCrowdFundingView;

  private View llDataCollectionView;

  private View llEnterpriseFinancingView;

  private View llThinkTankView;

  public HomeFirstContentFragment_ViewBinding(final HomeFirstContentFragment target, View source) {
    this.target = target;

    View view;
    // This is the first lookup, so a failure here throws IllegalStateException before any view has
    // a listener.
    view = Utils.findRequiredView(source, R.id.ll_find_capital, "method 'onClick'");
    llFindCapitalView = view;
    // Clicks pass through the shared debounce flag. After one tap, further taps on any debouncing
    // listener are ignored until the posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven views funnel into this call; onClick distinguishes them by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_project, "method 'onClick'");
    llFindProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_innovation_program, "method 'onClick'");
    llInnovationProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integrated_services, "method 'onClick'");
    llIntegratedServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_technology_training, "method 'onClick'");
    llTechnologyTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headhunting_agency, "method 'onClick'");
    llHeadhuntingAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_road_show, "method 'onClick'");
    llRoadShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crowd_funding, "method 'onClick'");
    llCrowdFundingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_collection, "method 'onClick'");
    llDataCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup requires ll_enterprise_financing to exist under source. A failure here leaves
    // the nine earlier views with listeners but no binding to clear them.
    view = Utils.findRequiredView(source, R.id.ll_enterprise_financing, "method 'onClick'");
    llEnterpriseFinancingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the eleven lookups; the constructor completes only if every id was found.
    view = Utils.findRequiredView(source, R.id.ll_think_tank, "method 'onClick'");
    llThinkTankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFirstContentFragment target = this.target;
    // Throws on a second unbind instead of hitting the view fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the fragment, so detaching it prevents a view that outlives the
    // fragment from keeping it reachable.
    llFindCapitalView.setOnClickListener(null);
    llFindCapitalView = null;
    llFindProjectView.setOnClickListener(null);
    llFindProjectView = null;
    llInnovationProgramView.setOnClickListener(null);
    llInnovationProgramView = null;
    llIntegratedServicesView.setOnClickListener(null);
    llIntegratedServicesView = null;
    llTechnologyTrainingView.setOnClickListener(null);
    llTechnologyTrainingView = null;
    llHeadhuntingAgencyView.setOnClickListener(null);
    llHeadhuntingAgencyView = null;
    llRoadShowView.setOnClickListener(null);
    llRoadShowView = null;
    llCrowdFundingView.setOnClickListener(null);
    llCrowdFundingView = null;
    llDataCollectionView.setOnClickListener(null);
    llDataCollectionView = null;
    llEnterpriseFinancingView.setOnClickListener(null);
    llEnterpriseFinancingView = null;
    llThinkTankView.setOnClickListener(null);
    llThinkTankView = null;
  }
}
