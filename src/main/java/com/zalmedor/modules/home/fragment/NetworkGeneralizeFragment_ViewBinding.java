/*
 * Binds three required views under the source view, each with a debounced listener calling the
 * fragment's onClick. The views are kept so unbind can later remove the listeners, and unbind may
 * run only once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds NetworkGeneralizeFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class NetworkGeneralizeFragment_ViewBinding implements Unbinder {
  private NetworkGeneralizeFragment target;

  private View llMediaGeneralizeView;

  private View llSoftwareGeneralizeView;

  private View llSeoSemView;

  public NetworkGeneralizeFragment_ViewBinding(final NetworkGeneralizeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with "method 'onClick'" used in the message to
    // name the binding.
    view = Utils.findRequiredView(source, R.id.ll_media_generalize, "method 'onClick'");
    llMediaGeneralizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three views, so onClick has to tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_software_generalize, "method 'onClick'");
    llSoftwareGeneralizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seo_sem, "method 'onClick'");
    llSeoSemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkGeneralizeFragment target = this.target;
    // target is null after the first unbind, so this check turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Without clearing these listeners the views would still hold the fragment captured by each
    // listener.
    llMediaGeneralizeView.setOnClickListener(null);
    llMediaGeneralizeView = null;
    llSoftwareGeneralizeView.setOnClickListener(null);
    llSoftwareGeneralizeView = null;
    llSeoSemView.setOnClickListener(null);
    llSeoSemView = null;
  }
}
