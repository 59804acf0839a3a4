/*
 * Binds six design-service rows of BrandPlanningFragment to its onClick. Each row is found by id
 * in the root view passed in, stored in a field and given a debouncing click listener that
 * forwards the tapped view; onClick then tells the rows apart by id. unbind walks the same six
 * fields in order, removing each listener and dropping each reference, and can only run once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds BrandPlanningFragment's views from the view passed in and sends clicks from 6 views to
 * onClick. unbind undoes it.
 */
public class BrandPlanningFragment_ViewBinding implements Unbinder {
  private BrandPlanningFragment target;

  private View llLogoDesignView;

  private View llVIDesignView;

  private View llAlbumDesignView;

  private View llPrintAdsDesignView;

  private View llVideoDesignView;

  private View llVCAdsMakeView;

  public BrandPlanningFragment_ViewBinding(final BrandPlanningFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing, and its message names the onClick method the
    // view was meant for.
    view = Utils.findRequiredView(source, R.id.ll_logo_design, "method 'onClick'");
    llLogoDesignView = view;
    // A debouncing listener turns a burst of taps into one onClick call until its posted re-enable
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name follows the id's uppercase "VI"; both must be renamed together to keep the
    // lookup and the field matched.
    view = Utils.findRequiredView(source, R.id.ll_VI_design, "method 'onClick'");
    llVIDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album_design, "method 'onClick'");
    llAlbumDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_ads_design, "method 'onClick'");
    llPrintAdsDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_design, "method 'onClick'");
    llVideoDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last row; like the others it has no typed field in the fragment and is kept here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_VC_ads_make, "method 'onClick'");
    llVCAdsMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandPlanningFragment target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled; this order drops every path from a row
    // back to the fragment.
    llLogoDesignView.setOnClickListener(null);
    llLogoDesignView = null;
    llVIDesignView.setOnClickListener(null);
    llVIDesignView = null;
    llAlbumDesignView.setOnClickListener(null);
    llAlbumDesignView = null;
    llPrintAdsDesignView.setOnClickListener(null);
    llPrintAdsDesignView = null;
    llVideoDesignView.setOnClickListener(null);
    llVideoDesignView = null;
    llVCAdsMakeView.setOnClickListener(null);
    llVCAdsMakeView = null;
  }
}
