/*
 * Wraps the activity_search_demand_filter layout: it holds its search field, back button, filter
 * and empty-state containers, a list and a SmartRefreshLayout as final fields. Callers obtain an
 * instance from the static inflate or bind factories. Each factory without a component argument
 * adds DataBindingUtil's default component and delegates to its deprecated twin. Those twins hand
 * the layout id to ViewDataBinding.inflateInternal when creating views, or to ViewDataBinding.bind
 * when wrapping a view that already exists.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the inflate and bind factories are the only source of instances in this code.
 */
public abstract class ActivitySearchDemandFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvDemand;

  /**
   * A SmartRefreshLayout from the refresh library, reached directly through this field rather than
   * by a view lookup.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * The three LinearLayout parameters share a type, so their order must match llFilter, llNoData
   * and llSearch. A swap would compile and wire the wrong containers.
   */
  protected ActivitySearchDemandFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, LinearLayout llFilter,
      LinearLayout llNoData, LinearLayout llSearch, RecyclerView rvDemand,
      SmartRefreshLayout srf) {
    // Java requires super first. It gives the base the component, the root view this binding wraps
    // and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFilter = llFilter;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.rvDemand = rvDemand;
    this.srf = srf;
  }

  @NonNull
  public static ActivitySearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. false uses root only to size layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_demand_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects activity_search_demand_filter, and the type argument fixes the
    // result as this binding.
    return ViewDataBinding.<ActivitySearchDemandFilterBinding>inflateInternal(inflater, R.layout.activity_search_demand_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_demand_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root detached, with no parent layout
    // parameters, until a caller adds it.
    return ViewDataBinding.<ActivitySearchDemandFilterBinding>inflateInternal(inflater, R.layout.activity_search_demand_filter, null, false, component);
  }

  public static ActivitySearchDemandFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchDemandFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up a binding for the view and this layout id and returns it as a general
    // ViewDataBinding. The cast fails with ClassCastException if it is of another type.
    return (ActivitySearchDemandFilterBinding)bind(component, view, R.layout.activity_search_demand_filter);
  }
}
