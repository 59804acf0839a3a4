/*
 * Wires six required views under the source view to the fragment's onClick with debounced
 * listeners and holds the views in fields for unbind. unbind clears the listeners and references
 * once and throws if called again.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds OfficeHardwareSellFragment's views from the view passed in and sends clicks from 6 views
 * to onClick. unbind undoes it.
 */
public class OfficeHardwareSellFragment_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; the listeners do not read it, and unbind uses it as its
   * already-cleared marker.
   */
  private OfficeHardwareSellFragment target;

  /**
   * Each of these six view fields exists only for unbind to reach and detach the view's listener.
   */
  private View llOfficeComputerView;

  private View llOfficeFurnitureView;

  private View llPrinterView;

  private View llOtherEquipmentView;

  private View llPlantView;

  private View llOfficeStationeryView;

  public OfficeHardwareSellFragment_ViewBinding(final OfficeHardwareSellFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup uses the shared local view, then stores it in its field before the next lookup
    // replaces it; a missing id makes findRequiredView throw and stops construction.
    view = Utils.findRequiredView(source, R.id.ll_office_computer, "method 'onClick'");
    llOfficeComputerView = view;
    // Debouncing suppresses a click that arrives before the main thread has re-enabled clicks
    // after the previous one, a state shared by every DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_furniture, "method 'onClick'");
    llOfficeFurnitureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_printer, "method 'onClick'");
    llPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_equipment, "method 'onClick'");
    llOtherEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant, "method 'onClick'");
    llPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_stationery, "method 'onClick'");
    llOfficeStationeryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeHardwareSellFragment target = this.target;
    // Once target is null every later call fails here, before touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners is required because each captured the fragment through the
    // constructor parameter.
    llOfficeComputerView.setOnClickListener(null);
    llOfficeComputerView = null;
    llOfficeFurnitureView.setOnClickListener(null);
    llOfficeFurnitureView = null;
    llPrinterView.setOnClickListener(null);
    llPrinterView = null;
    llOtherEquipmentView.setOnClickListener(null);
    llOtherEquipmentView = null;
    llPlantView.setOnClickListener(null);
    llPlantView = null;
    llOfficeStationeryView.setOnClickListener(null);
    llOfficeStationeryView = null;
  }
}
