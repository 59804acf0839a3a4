/*
 * Gives typed access to two RecyclerViews, a LinearLayout, a SmartRefreshLayout and the root of
 * fragment_enterprise_service_alternative. It offers inflate and bind factories that all end in
 * ViewDataBinding with that fixed layout id. Overloads without a component pass DataBindingUtil's
 * default component to their deprecated twins.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_enterprise_service_alternative; each field
 * is set once, in the constructor. The root LinearLayout is exposed as mainView.
 */
public abstract class FragmentEnterpriseServiceAlternativeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llOffline;

  /**
   * The same view that getRoot() returns, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvOffline;

  @NonNull
  public final SmartRefreshLayout srf;

  protected FragmentEnterpriseServiceAlternativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOffline, LinearLayout mainView, RecyclerView rv,
      RecyclerView rvOffline, SmartRefreshLayout srf) {
    // Each final field is assigned once here, in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.llOffline = llOffline;
    this.mainView = mainView;
    this.rv = rv;
    this.rvOffline = rvOffline;
    this.srf = srf;
  }

  @NonNull
  public static FragmentEnterpriseServiceAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterpriseServiceAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root when root is not null.
    return (FragmentEnterpriseServiceAlternativeBinding)ViewDataBinding.<FragmentEnterpriseServiceAlternativeBinding>inflateInternal(inflater, R.layout.fragment_enterprise_service_alternative, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterpriseServiceAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterpriseServiceAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout params are not applied.
    return (FragmentEnterpriseServiceAlternativeBinding)ViewDataBinding.<FragmentEnterpriseServiceAlternativeBinding>inflateInternal(inflater, R.layout.fragment_enterprise_service_alternative, null, false, component);
  }

  public static FragmentEnterpriseServiceAlternativeBinding bind(@NonNull View view) {
    // The default component is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterpriseServiceAlternativeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_enterprise_service_alternative layout for its
    // tagged children to be found.
    return (FragmentEnterpriseServiceAlternativeBinding)bind(component, view, R.layout.fragment_enterprise_service_alternative);
  }
}
