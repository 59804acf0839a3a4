/*
 * Holds typed references to the views of the activity_demand_publisher layout, a
 * SmartRefreshLayout, a RecyclerView, an ImageView, a plain View and several TextViews, and offers
 * static ways to obtain them. The inflate overloads delegate to ViewDataBinding.inflateInternal
 * with that layout id, either with a parent and an attach choice or with no parent. bind wraps a
 * view that has already been inflated. Each overload without a component fills in
 * DataBindingUtil's default component.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract; the generated subclass fills the final fields from its slot array, and callers reach
 * it through inflate or bind.
 */
public abstract class ActivityDemandPublisherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final RecyclerView rvDemand;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed as plain View, so callers must cast it before any toolbar-specific use.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDemandNumber;

  @NonNull
  public final TextView tvDemandTotalAmount;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccessNumber;

  /**
   * The seven TextView parameters are assigned in order, so the subclass must pass them in exactly
   * this sequence; a swap would compile and silently bind the wrong text view. _localFieldCount
   * goes to the base class as the number of observable fields to track.
   */
  protected ActivityDemandPublisherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImages, RecyclerView rvDemand,
      SmartRefreshLayout srf, View toolbar, TextView tvContact, TextView tvDemandNumber,
      TextView tvDemandTotalAmount, TextView tvNikeName, TextView tvSex, TextView tvStatus,
      TextView tvSuccessNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImages = ivImages;
    this.rvDemand = rvDemand;
    this.srf = srf;
    this.toolbar = toolbar;
    this.tvContact = tvContact;
    this.tvDemandNumber = tvDemandNumber;
    this.tvDemandTotalAmount = tvDemandTotalAmount;
    this.tvNikeName = tvNikeName;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvSuccessNumber = tvSuccessNumber;
  }

  @NonNull
  public static ActivityDemandPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set, on to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot matters only when a root is given, as with LayoutInflater.
    return ViewDataBinding.<ActivityDemandPublisherBinding>inflateInternal(inflater, R.layout.activity_demand_publisher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout attributes are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<ActivityDemandPublisherBinding>inflateInternal(inflater, R.layout.activity_demand_publisher, null, false, component);
  }

  public static ActivityDemandPublisherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDemandPublisherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build over the existing view; the
    // cast holds only if that class extends this one.
    return (ActivityDemandPublisherBinding)bind(component, view, R.layout.activity_demand_publisher);
  }
}
