/*
 * Binds the eight trademark-service rows of BrandServiceFragment so that a tap on any of them
 * calls the fragment's single onClick with that view, which is told apart by id. Each row is found
 * by id in the root view handed in and stored in a field, because unbind needs the same views
 * later to take their listeners off again. The fragment passes its own root view, and unbind must
 * run at most once for each binding.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds BrandServiceFragment's views from the view passed in and sends clicks from 8 views to
 * onClick. unbind undoes it.
 */
public class BrandServiceFragment_ViewBinding implements Unbinder {
  private BrandServiceFragment target;

  private View llBrandRegisterView;

  private View llInternationalBrandRegisterView;

  private View llInvalidBrandDeclareView;

  private View llBrandObjectionView;

  private View llBrandExtensionView;

  private View llTrademarkRejectionReviewView;

  private View llTrademarkCancellationView;

  private View llOtherBrandServiceView;

  public BrandServiceFragment_ViewBinding(final BrandServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the text names onClick so the
    // error points to the method the row was bound for.
    view = Utils.findRequiredView(source, R.id.ll_brand_register, "method 'onClick'");
    llBrandRegisterView = view;
    // The debouncing state is shared by all such listeners, so two quick taps, even on different
    // rows, call onClick once until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_international_brand_register, "method 'onClick'");
    llInternationalBrandRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every row repeats the same three steps: look up, store, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_invalid_brand_declare, "method 'onClick'");
    llInvalidBrandDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_objection, "method 'onClick'");
    llBrandObjectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_extension, "method 'onClick'");
    llBrandExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trademark_rejection_review, "method 'onClick'");
    llTrademarkRejectionReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding or removing a row here also needs the matching field and its unbind lines, and a
    // matching case in onClick.
    view = Utils.findRequiredView(source, R.id.ll_trademark_cancellation, "method 'onClick'");
    llTrademarkCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the eight rows; the order here only decides the order of lookups, not any
    // behaviour of onClick.
    view = Utils.findRequiredView(source, R.id.ll_other_brand_service, "method 'onClick'");
    llOtherBrandServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandServiceFragment target = this.target;
    // target acts as the bound flag, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners go first and references second, so none of the eight rows can reach the fragment
    // after unbind.
    llBrandRegisterView.setOnClickListener(null);
    llBrandRegisterView = null;
    llInternationalBrandRegisterView.setOnClickListener(null);
    llInternationalBrandRegisterView = null;
    llInvalidBrandDeclareView.setOnClickListener(null);
    llInvalidBrandDeclareView = null;
    llBrandObjectionView.setOnClickListener(null);
    llBrandObjectionView = null;
    llBrandExtensionView.setOnClickListener(null);
    llBrandExtensionView = null;
    llTrademarkRejectionReviewView.setOnClickListener(null);
    llTrademarkRejectionReviewView = null;
    llTrademarkCancellationView.setOnClickListener(null);
    llTrademarkCancellationView = null;
    // Same two steps for the last row, which completes the teardown in the order the rows were
    // bound.
    llOtherBrandServiceView.setOnClickListener(null);
    llOtherBrandServiceView = null;
  }
}
