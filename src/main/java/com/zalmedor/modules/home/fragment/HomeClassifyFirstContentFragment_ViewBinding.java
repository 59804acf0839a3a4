/*
 * Connects twelve clickable views of a HomeClassifyFirstContentFragment layout to the fragment's
 * single onClick handler. The constructor runs twelve identical steps in order: find the view
 * under source by id, keep it in a field, and attach a debouncing listener that calls onClick with
 * the tapped view. unbind visits the twelve fields in the same order, removing each listener
 * before nulling the field. The instance must be built before unbind and unbound at most once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds HomeClassifyFirstContentFragment's views from the view passed in and sends clicks from 12
 * views to onClick. unbind undoes it.
 */
public class HomeClassifyFirstContentFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; the listeners do not read it, since they
   * capture the constructor parameter.
   */
  private HomeClassifyFirstContentFragment target;

  /**
   * The twelve view fields mirror the twelve lookups one to one. Adding a clickable view means
   * adding a field, a lookup and a matching clear in unbind.
   */
  private View llIndustryCommerceRegisterView;

  private View llLawServiceView;

  private View llIntellectualPropertyView;

  private View llFinanceServiceView;

  private View llPlatformEnterView;

  private View llFiscalTaxationServiceView;

  private View llEnterpriseServiceView;

  private View llOfficeBuildingView;

  private View llTalentsServiceView;

  private View llOfficeServiceView;

  private View llMarketingGeneralizeView;

  private View llMoreServiceView;

  public HomeClassifyFirstContentFragment_ViewBinding(final HomeClassifyFirstContentFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks ll_industry_commerce_register, findRequiredView throws
    // IllegalStateException with a message built from the id name and "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.ll_industry_commerce_register, "method 'onClick'");
    llIndustryCommerceRegisterView = view;
    // The debounce flag is global to debouncing listeners. A tap on, say, ll_law_service that
    // lands before the re-enable posted by a tap here runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick read its id to choose among the twelve entries.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law_service, "method 'onClick'");
    llLawServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intellectual_property, "method 'onClick'");
    llIntellectualPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_finance_service and ll_enterprise_service also appear in
    // HomeClassifySecondContentFragment's binding; each binding searches only its own source, so
    // the shared names do not clash.
    view = Utils.findRequiredView(source, R.id.ll_finance_service, "method 'onClick'");
    llFinanceServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_enter, "method 'onClick'");
    llPlatformEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fiscal_taxation_service, "method 'onClick'");
    llFiscalTaxationServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_service, "method 'onClick'");
    llEnterpriseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_building, "method 'onClick'");
    llOfficeBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_talents_service, "method 'onClick'");
    llTalentsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_service, "method 'onClick'");
    llOfficeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marketing_generalize, "method 'onClick'");
    llMarketingGeneralizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any earlier one threw, construction never reaches this point, and the views
    // already processed keep their listeners with no binding left to clear them.
    view = Utils.findRequiredView(source, R.id.ll_more_service, "method 'onClick'");
    llMoreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeClassifyFirstContentFragment target = this.target;
    // Guards a repeated unbind, which would otherwise throw NullPointerException at the first
    // setOnClickListener below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener holds the fragment, so leaving one attached would let that view keep the
    // fragment reachable after unbind.
    llIndustryCommerceRegisterView.setOnClickListener(null);
    llIndustryCommerceRegisterView = null;
    llLawServiceView.setOnClickListener(null);
    llLawServiceView = null;
    llIntellectualPropertyView.setOnClickListener(null);
    llIntellectualPropertyView = null;
    llFinanceServiceView.setOnClickListener(null);
    llFinanceServiceView = null;
    llPlatformEnterView.setOnClickListener(null);
    llPlatformEnterView = null;
    llFiscalTaxationServiceView.setOnClickListener(null);
    llFiscalTaxationServiceView = null;
    llEnterpriseServiceView.setOnClickListener(null);
    llEnterpriseServiceView = null;
    llOfficeBuildingView.setOnClickListener(null);
    llOfficeBuildingView = null;
    llTalentsServiceView.setOnClickListener(null);
    llTalentsServiceView = null;
    llOfficeServiceView.setOnClickListener(null);
    llOfficeServiceView = null;
    llMarketingGeneralizeView.setOnClickListener(null);
    llMarketingGeneralizeView = null;
    llMoreServiceView.setOnClickListener(null);
    llMoreServiceView = null;
  }
}
