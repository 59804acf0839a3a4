/*
 * Holds typed handles to a LinearLayout, a TextView, a RecyclerView and a SmartRefreshLayout from
 * fragment_demand_publish. It also offers inflate and bind factories that all reach
 * ViewDataBinding with that fixed layout id. Overloads without a component argument fill in
 * DataBindingUtil's default component; the deprecated variants take an explicit one.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_demand_publish; each field is set once, in
 * the constructor.
 */
public abstract class FragmentDemandPublishBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDemandStatus;

  @NonNull
  public final RecyclerView rv;

  /**
   * srf is a child view here, not the root; the root LinearLayout is held only by the subclass.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvDemandStatus;

  protected FragmentDemandPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDemandStatus, RecyclerView rv, SmartRefreshLayout srf,
      TextView tvDemandStatus) {
    // Fields are final, so each is assigned exactly once here and cannot be swapped after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDemandStatus = llDemandStatus;
    this.rv = rv;
    this.srf = srf;
    this.tvDemandStatus = tvDemandStatus;
  }

  @NonNull
  public static FragmentDemandPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDemandPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for the root.
    return (FragmentDemandPublishBinding)ViewDataBinding.<FragmentDemandPublishBinding>inflateInternal(inflater, R.layout.fragment_demand_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDemandPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDemandPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDemandPublishBinding)ViewDataBinding.<FragmentDemandPublishBinding>inflateInternal(inflater, R.layout.fragment_demand_publish, null, false, component);
  }

  public static FragmentDemandPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDemandPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_demand_publish layout for its tagged children
    // to be found.
    return (FragmentDemandPublishBinding)bind(component, view, R.layout.fragment_demand_publish);
  }
}
