/*
 * Provides the views of the activity_search_business_serviceresult layout: a search EditText, a
 * filter row, an address TextView, a toolbar, and a TabLayout above a ViewPager2. A caller can
 * link the TabLayout and ViewPager2 to show result pages. Instances are made only through the
 * static inflate and bind methods, which pass R.layout.activity_search_business_serviceresult to
 * ViewDataBinding.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;

/**
 * The fields are final and set once, so the view references never change for the binding's
 * lifetime.
 */
public abstract class ActivitySearchBusinessServiceresultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TabLayout tl;

  /**
   * Typed as a plain View, so any views inside the toolbar are reached through it by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Assigns the views passed positionally by the concrete subclass; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivitySearchBusinessServiceresultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, LinearLayout llFilter, TabLayout tl, View toolbar,
      TextView tvAddress, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llFilter = llFilter;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.vp = vp;
  }

  @NonNull
  public static ActivitySearchBusinessServiceresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBusinessServiceresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ActivitySearchBusinessServiceresultBinding>inflateInternal(inflater, R.layout.activity_search_business_serviceresult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBusinessServiceresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBusinessServiceresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBusinessServiceresultBinding>inflateInternal(inflater, R.layout.activity_search_business_serviceresult, null, false, component);
  }

  public static ActivitySearchBusinessServiceresultBinding bind(@NonNull View view) {
    // view must be the root of an activity_search_business_serviceresult layout for the lookup by
    // layout id to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBusinessServiceresultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the inherited ViewDataBinding result into this type.
    return (ActivitySearchBusinessServiceresultBinding)bind(component, view, R.layout.activity_search_business_serviceresult);
  }
}
