/*
 * Wraps the activity_demand_company_auth_commit layout, whose only named view is a toolbar. The
 * static factories pass the layout id to ViewDataBinding, which inflates a new tree or binds an
 * existing one. The resulting subclass stores the toolbar through the protected constructor.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public abstract class ActivityDemandCompanyAuthCommitBinding extends ViewDataBinding {
  /**
   * Kept as a plain View, so child widgets inside it are reached by casting or by searching this
   * view.
   */
  @NonNull
  public final View toolbar;

  protected ActivityDemandCompanyAuthCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDemandCompanyAuthCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set,
    // so this path and the four-argument one inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandCompanyAuthCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemandCompanyAuthCommitBinding>inflateInternal(inflater, R.layout.activity_demand_company_auth_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandCompanyAuthCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandCompanyAuthCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching, which leaves placing getRoot() to the
    // caller.
    return ViewDataBinding.<ActivityDemandCompanyAuthCommitBinding>inflateInternal(inflater, R.layout.activity_demand_company_auth_commit, null, false, component);
  }

  public static ActivityDemandCompanyAuthCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandCompanyAuthCommitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If view already carries a binding, that instance is returned, and the cast holds only when
    // it was made for this layout.
    return (ActivityDemandCompanyAuthCommitBinding)bind(component, view, R.layout.activity_demand_company_auth_commit);
  }
}
