/*
 * Provides the inflate and bind factories for this layout. Every overload ends in ViewDataBinding
 * with the fixed fragment_group_accompany id, and those without a component argument pass
 * DataBindingUtil's default one. Both routes therefore build the same concrete binding.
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

/**
 * Binding for fragment_group_accompany, whose views have no ids, so it exposes only the root.
 */
public abstract class FragmentGroupAccompanyBinding extends ViewDataBinding {

  protected FragmentGroupAccompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sizes the superclass's table of watched observables; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGroupAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root when root is not null.
    return (FragmentGroupAccompanyBinding)ViewDataBinding.<FragmentGroupAccompanyBinding>inflateInternal(inflater, R.layout.fragment_group_accompany, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML root's layout params are not applied.
    return (FragmentGroupAccompanyBinding)ViewDataBinding.<FragmentGroupAccompanyBinding>inflateInternal(inflater, R.layout.fragment_group_accompany, null, false, component);
  }

  public static FragmentGroupAccompanyBinding bind(@NonNull View view) {
    // The default component is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAccompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_group_accompany layout.
    return (FragmentGroupAccompanyBinding)bind(component, view, R.layout.fragment_group_accompany);
  }
}
