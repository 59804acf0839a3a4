/*
 * Exposes the two views of the activity_demand_region layout, a RecyclerView and a toolbar typed
 * as plain View, together with the static inflate and bind routes that build the concrete binding
 * through the data binding library. Every route passes the same layout id, and the overloads
 * without a component argument supply DataBindingUtil's default component.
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

import com.zalmedor.R;

/**
 * Abstract; the generated subclass sets both fields once, and callers obtain it through inflate or
 * bind.
 */
public abstract class ActivityDemandRegionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View toolbar;

  /**
   * rvContent and toolbar have different types, so passing them in swapped order fails to compile
   * rather than binding the wrong view.
   */
  protected ActivityDemandRegionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDemandRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set, and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot has an effect only when a non-null root is supplied.
    return ViewDataBinding.<ActivityDemandRegionBinding>inflateInternal(inflater, R.layout.activity_demand_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDemandRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must add the root view to a container for its layout
    // attributes to apply.
    return ViewDataBinding.<ActivityDemandRegionBinding>inflateInternal(inflater, R.layout.activity_demand_region, null, false, component);
  }

  public static ActivityDemandRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDemandRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that the library builds over the existing view, and
    // the cast expects that class to extend this one.
    return (ActivityDemandRegionBinding)bind(component, view, R.layout.activity_demand_region);
  }
}
