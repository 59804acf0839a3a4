/*
 * Routes taps on twelve category rows of the fragment's layout to the fragment's single onClick.
 * The constructor finds each row by id under the source view, wraps the call in a debouncing
 * listener and stores the row in a field. unbind may run only once; it removes the twelve
 * listeners and nulls the fields in the order they were bound. Only views, listeners and this
 * object change; no field of the fragment is written.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ShoppingMallFragment's views from the view passed in and sends clicks from 12 views to
 * onClick. unbind undoes it.
 */
public class ShoppingMallFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment and also marks the bound state: unbind throws if it is already null.
   */
  private ShoppingMallFragment target;

  /**
   * The twelve view fields below match the twelve lookups one for one, and unbind needs each to
   * reach its view again.
   */
  private View llHouseholdView;

  private View llMobileView;

  private View llComputerView;

  private View llDigitalView;

  private View llBootsView;

  private View llClocksandwatchesView;

  private View llClothingunderwearView;

  private View llPersonalprotectionView;

  private View llMoreView;

  private View llEntertainmentView;

  private View llKitchenwareView;

  private View llFurnitureView;

  /**
   * The anonymous listeners use the final target parameter, not the field, so nulling the field in
   * unbind does not stop them; removing the listeners does.
   */
  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException whose message includes "method 'onClick'"; without
    // ll_more, for example, the ninth lookup fails after eight rows already carry listeners, and
    // the caller gets no Unbinder for them.
    view = Utils.findRequiredView(source, R.id.ll_household, "method 'onClick'");
    llHouseholdView = view;
    // The debouncing listeners share one enabled state, so a tap on ll_mobile right after one on
    // ll_household, before the main thread runs the posted re-enable step, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_computer, "method 'onClick'");
    llComputerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_digital, "method 'onClick'");
    llDigitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boots, "method 'onClick'");
    llBootsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clocksandwatches, "method 'onClick'");
    llClocksandwatchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clothingunderwear, "method 'onClick'");
    llClothingunderwearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personalprotection, "method 'onClick'");
    llPersonalprotectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_more is the ninth of twelve rows; its listener, like the rest, passes the tapped view on
    // unchanged.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entertainment, "method 'onClick'");
    llEntertainmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kitchenware, "method 'onClick'");
    llKitchenwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final lookup; once it returns, all twelve rows are wired and the constructor completes.
    view = Utils.findRequiredView(source, R.id.ll_furniture, "method 'onClick'");
    llFurnitureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    // A repeated unbind throws here instead of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each row loses its listener before its field is cleared; in the other order the listener,
    // and the fragment it captures, would stay attached with no way to reach the view from here.
    llHouseholdView.setOnClickListener(null);
    llHouseholdView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llComputerView.setOnClickListener(null);
    llComputerView = null;
    llDigitalView.setOnClickListener(null);
    llDigitalView = null;
    llBootsView.setOnClickListener(null);
    llBootsView = null;
    llClocksandwatchesView.setOnClickListener(null);
    llClocksandwatchesView = null;
    llClothingunderwearView.setOnClickListener(null);
    llClothingunderwearView = null;
    llPersonalprotectionView.setOnClickListener(null);
    llPersonalprotectionView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llEntertainmentView.setOnClickListener(null);
    llEntertainmentView = null;
    llKitchenwareView.setOnClickListener(null);
    llKitchenwareView = null;
    // After this last pair the binding holds no view and no fragment, and the rows hold no
    // listener from it.
    llFurnitureView.setOnClickListener(null);
    llFurnitureView = null;
  }
}
