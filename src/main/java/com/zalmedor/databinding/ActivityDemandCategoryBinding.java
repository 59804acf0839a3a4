/*
 * Gives typed access to the activity_demand_category layout: two RecyclerViews and a toolbar. The
 * static factories pass the layout id to ViewDataBinding, which inflates or reuses the tree. It
 * then builds a concrete subclass that supplies the three views to the protected constructor.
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

public abstract class ActivityDemandCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvServiceContent;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final View toolbar;

  /**
   * Both list parameters are RecyclerView, so a subclass that swapped rvServiceContent and rvTitle
   * would compile but wire the wrong lists. The order must match the call site.
   */
  protected ActivityDemandCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvServiceContent, RecyclerView rvTitle, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServiceContent = rvServiceContent;
    this.rvTitle = rvTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component from DataBindingUtil,
    // which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemandCategoryBinding>inflateInternal(inflater, R.layout.activity_demand_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() into a
    // container.
    return ViewDataBinding.<ActivityDemandCategoryBinding>inflateInternal(inflater, R.layout.activity_demand_category, null, false, component);
  }

  public static ActivityDemandCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found or built for view belongs to
    // activity_demand_category.
    return (ActivityDemandCategoryBinding)bind(component, view, R.layout.activity_demand_category);
  }
}
