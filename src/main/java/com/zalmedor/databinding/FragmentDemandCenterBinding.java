/*
 * Declares the public view handles for the demand-center screen and the static entry points that
 * produce a concrete binding. Every inflate and bind overload funnels into ViewDataBinding with
 * the fixed layout id. The overloads without a component pass DataBindingUtil's default component
 * to their deprecated twins. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmedor.R;

/**
 * Typed references to the views with an id in fragment_demand_center; each field is set once, in
 * the constructor.
 */
public abstract class FragmentDemandCenterBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvBidsReceived;

  @NonNull
  public final TextView tvMyBids;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final ViewPager2 vp;

  protected FragmentDemandCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBidsReceived, TextView tvMyBids, TextView tvPublish, TextView tvSignup,
      ViewPager2 vp) {
    // _localFieldCount sizes the superclass's table of watched observables; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBidsReceived = tvBidsReceived;
    this.tvMyBids = tvMyBids;
    this.tvPublish = tvPublish;
    this.tvSignup = tvSignup;
    this.vp = vp;
  }

  @NonNull
  public static FragmentDemandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDemandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Root may still be null, in which
    // case nothing is attached.
    return (FragmentDemandCenterBinding)ViewDataBinding.<FragmentDemandCenterBinding>inflateInternal(inflater, R.layout.fragment_demand_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDemandCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDemandCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout params are not resolved against a
    // container.
    return (FragmentDemandCenterBinding)ViewDataBinding.<FragmentDemandCenterBinding>inflateInternal(inflater, R.layout.fragment_demand_center, null, false, component);
  }

  public static FragmentDemandCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDemandCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_demand_center layout for the framework to map
    // its tagged children.
    return (FragmentDemandCenterBinding)bind(component, view, R.layout.fragment_demand_center);
  }
}
