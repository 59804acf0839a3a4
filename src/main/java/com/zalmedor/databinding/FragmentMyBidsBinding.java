/*
 * Holds typed handles to the LinearLayout, TextView, RecyclerView and SmartRefreshLayout of
 * fragment_my_bids. It supplies inflate and bind factories that all resolve through
 * ViewDataBinding with that fixed layout id. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated versions that take one.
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
 * Typed references to the views with an id in fragment_my_bids; each field is set once, in the
 * constructor.
 */
public abstract class FragmentMyBidsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDemandStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvDemandStatus;

  protected FragmentMyBidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDemandStatus, RecyclerView rv, SmartRefreshLayout srf,
      TextView tvDemandStatus) {
    // Each final field is assigned once here and cannot be replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDemandStatus = llDemandStatus;
    this.rv = rv;
    this.srf = srf;
    this.tvDemandStatus = tvDemandStatus;
  }

  @NonNull
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both routes share the deprecated overload, so inflation happens in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root when root is not null.
    return (FragmentMyBidsBinding)ViewDataBinding.<FragmentMyBidsBinding>inflateInternal(inflater, R.layout.fragment_my_bids, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout params are not applied.
    return (FragmentMyBidsBinding)ViewDataBinding.<FragmentMyBidsBinding>inflateInternal(inflater, R.layout.fragment_my_bids, null, false, component);
  }

  public static FragmentMyBidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBidsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_my_bids layout for its tagged children to be
    // found.
    return (FragmentMyBidsBinding)bind(component, view, R.layout.fragment_my_bids);
  }
}
