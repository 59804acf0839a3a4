/*
 * Finds six required views under the source view, attaches to each a debounced listener that
 * forwards to the fragment's onClick, and records the views in fields. unbind later clears the
 * target, detaches every listener and nulls each field, and a second unbind throws.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds OfficeBuildingFragment's views from the view passed in and sends clicks from 6 views to
 * onClick. unbind undoes it.
 */
public class OfficeBuildingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction to unbind; unbind reads null here as bindings already cleared.
   */
  private OfficeBuildingFragment target;

  /**
   * Like the five fields below, kept only so unbind can reach the view again.
   */
  private View llOfficeBuildingSaleView;

  private View llOfficeBuildingRentView;

  private View llOfficeBuildingTransferView;

  private View llScreensSaleView;

  private View llScreensRentView;

  private View llOfficeDecorateView;

  public OfficeBuildingFragment_ViewBinding(final OfficeBuildingFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in declaration order and each must succeed; the first id absent from source
    // makes findRequiredView throw and ends construction there.
    view = Utils.findRequiredView(source, R.id.ll_office_building_sale, "method 'onClick'");
    llOfficeBuildingSaleView = view;
    // DebouncingOnClickListener passes a click to doClick only while a flag shared by all its
    // instances is set, and it re-enables that flag by posting to the main thread, so a burst of
    // taps yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view and must branch on its id to tell the six entries
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_building_rent, "method 'onClick'");
    llOfficeBuildingRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_building_transfer, "method 'onClick'");
    llOfficeBuildingTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screens_sale, "method 'onClick'");
    llScreensSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screens_rent, "method 'onClick'");
    llScreensRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_decorate, "method 'onClick'");
    llOfficeDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeBuildingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the constructor parameter rather than the field, so only removing them
    // stops clicks from reaching the fragment.
    llOfficeBuildingSaleView.setOnClickListener(null);
    llOfficeBuildingSaleView = null;
    llOfficeBuildingRentView.setOnClickListener(null);
    llOfficeBuildingRentView = null;
    llOfficeBuildingTransferView.setOnClickListener(null);
    llOfficeBuildingTransferView = null;
    llScreensSaleView.setOnClickListener(null);
    llScreensSaleView = null;
    llScreensRentView.setOnClickListener(null);
    llScreensRentView = null;
    llOfficeDecorateView.setOnClickListener(null);
    llOfficeDecorateView = null;
  }
}
