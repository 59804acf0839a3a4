/*
 * Abstract binding for activity_annex_view that exposes a single toolbar view. The inflate
 * overloads create that layout and the bind overloads wrap an existing view of it. Each overload
 * without a component argument supplies DataBindingUtil's default component to its counterpart.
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

public abstract class ActivityAnnexViewBinding extends ViewDataBinding {

  /**
   * A plain View; cast it before any toolbar-specific use.
   */
  @NonNull
  public final View toolbar;

  /**
   * Passes the framework arguments to ViewDataBinding and keeps the toolbar view.
   */
  protected ActivityAnnexViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot set to true needs a non-null root, which becomes the tree's parent.
   */
  @NonNull
  public static ActivityAnnexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_annex_view and casts the binding to this type.
    return (ActivityAnnexViewBinding)ViewDataBinding.<ActivityAnnexViewBinding>inflateInternal(inflater, R.layout.activity_annex_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnexViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, which the caller must attach itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAnnexViewBinding)ViewDataBinding.<ActivityAnnexViewBinding>inflateInternal(inflater, R.layout.activity_annex_view, null, false, component);
  }

  /**
   * Use this on a view that already holds the layout.
   */
  public static ActivityAnnexViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnexViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the layout id and casts the result.
    return (ActivityAnnexViewBinding)bind(component, view, R.layout.activity_annex_view);
  }
}
