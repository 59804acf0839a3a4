/*
 * Abstract binding for activity_onlineshop_search_demand_filter with five typed view fields, an
 * EditText, an ImageView, a LinearLayout, a RecyclerView and a SmartRefreshLayout, each final and
 * set once by the constructor. The inflate overloads create the layout and return its binding, and
 * the bind overloads wrap a view already inflated from it. The forms without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in activity_onlineshop_search_demand_filter; each field
 * is set once, in the constructor.
 */
public abstract class ActivityOnlineshopSearchDemandFilterBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * The concrete subclass passes 0 for _localFieldCount; the fields are assigned after super
   * returns, so the base constructor cannot see them.
   */
  protected ActivityOnlineshopSearchDemandFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, LinearLayout llFilter,
      RecyclerView rv, SmartRefreshLayout srf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFilter = llFilter;
    this.rv = rv;
    this.srf = srf;
  }

  @NonNull
  public static ActivityOnlineshopSearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopSearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the new view.
    return (ActivityOnlineshopSearchDemandFilterBinding)ViewDataBinding.<ActivityOnlineshopSearchDemandFilterBinding>inflateInternal(inflater, R.layout.activity_onlineshop_search_demand_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineshopSearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopSearchDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the inflated root gets no parent layout parameters and stays
    // detached.
    return (ActivityOnlineshopSearchDemandFilterBinding)ViewDataBinding.<ActivityOnlineshopSearchDemandFilterBinding>inflateInternal(inflater, R.layout.activity_onlineshop_search_demand_filter, null, false, component);
  }

  public static ActivityOnlineshopSearchDemandFilterBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineshopSearchDemandFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind with this layout's id returns the binding for a view inflated from it.
    return (ActivityOnlineshopSearchDemandFilterBinding)bind(component, view, R.layout.activity_onlineshop_search_demand_filter);
  }
}
