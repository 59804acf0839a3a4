/*
 * Connects six required views under the source view to the fragment's single onClick handler
 * through debounced listeners, holding each view in a field. The constructor does all binding
 * eagerly, and unbind reverses it once, clearing listeners and references.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds NetworkDevFragment's views from the view passed in and sends clicks from 6 views to
 * onClick. unbind undoes it.
 */
public class NetworkDevFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only for the null check in unbind; the click listeners use the captured
   * parameter instead.
   */
  private NetworkDevFragment target;

  private View llMediaMakeView;

  private View llAppDevelopmentView;

  private View llWeixinDevelopmentView;

  private View llSoftwareDevelopmentView;

  private View llIntelligentProductDevelopmentView;

  private View llWebsiteDevelopmentView;

  public NetworkDevFragment_ViewBinding(final NetworkDevFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not present under source, using "method 'onClick'" to
    // describe the binding in its message.
    view = Utils.findRequiredView(source, R.id.ll_media_make, "method 'onClick'");
    llMediaMakeView = view;
    // Debouncing drops a second click delivered before the main thread re-enables clicking after
    // the first, so rapid taps on two of these views call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so onClick distinguishes the six entries by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_development, "method 'onClick'");
    llAppDevelopmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_development, "method 'onClick'");
    llWeixinDevelopmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_software_development, "method 'onClick'");
    llSoftwareDevelopmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intelligent_product_development, "method 'onClick'");
    llIntelligentProductDevelopmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_website_development, "method 'onClick'");
    llWebsiteDevelopmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkDevFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the exception above rather than the null
    // view fields below.
    this.target = null;

    // Detaching each listener matters because it holds the fragment through the captured parameter
    // even after target is cleared.
    llMediaMakeView.setOnClickListener(null);
    llMediaMakeView = null;
    llAppDevelopmentView.setOnClickListener(null);
    llAppDevelopmentView = null;
    llWeixinDevelopmentView.setOnClickListener(null);
    llWeixinDevelopmentView = null;
    llSoftwareDevelopmentView.setOnClickListener(null);
    llSoftwareDevelopmentView = null;
    llIntelligentProductDevelopmentView.setOnClickListener(null);
    llIntelligentProductDevelopmentView = null;
    llWebsiteDevelopmentView.setOnClickListener(null);
    llWebsiteDevelopmentView = null;
  }
}
