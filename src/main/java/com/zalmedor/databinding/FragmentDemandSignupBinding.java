/*
 * Exposes the signup screen's list view and refresh container, plus static factories that all
 * resolve to ViewDataBinding with the fixed fragment_demand_signup layout id. Component-free
 * overloads supply DataBindingUtil's default component before delegating to the deprecated
 * component-taking versions.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_demand_signup; each field is set once, in
 * the constructor. The root SmartRefreshLayout is exposed as srf.
 */
public abstract class FragmentDemandSignupBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rv;

  /**
   * Because this is also the root view, getRoot() returns the same object.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  protected FragmentDemandSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srf) {
    // _localFieldCount sizes the superclass's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srf = srf;
  }

  @NonNull
  public static FragmentDemandSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDemandSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, but root, if not null, still
    // supplies its layout params.
    return (FragmentDemandSignupBinding)ViewDataBinding.<FragmentDemandSignupBinding>inflateInternal(inflater, R.layout.fragment_demand_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDemandSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDemandSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML root's layout params are dropped.
    return (FragmentDemandSignupBinding)ViewDataBinding.<FragmentDemandSignupBinding>inflateInternal(inflater, R.layout.fragment_demand_signup, null, false, component);
  }

  public static FragmentDemandSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDemandSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_demand_signup layout for its tagged children
    // to be found.
    return (FragmentDemandSignupBinding)bind(component, view, R.layout.fragment_demand_signup);
  }
}
