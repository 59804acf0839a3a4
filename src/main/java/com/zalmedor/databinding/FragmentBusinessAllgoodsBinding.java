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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_business_allgoods, exposing a RecyclerView and a
 * SmartRefreshLayout. Unlike the activity layouts here, it has no toolbar field.
 */
public abstract class FragmentBusinessAllgoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  protected FragmentBusinessAllgoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SmartRefreshLayout srf) {
    // super must run first. Both fields are final and assigned only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srf = srf;
  }

  @NonNull
  public static FragmentBusinessAllgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. In a fragment, root is usually the
    // container, with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_business_allgoods, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBusinessAllgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_business_allgoods ties this class to its XML. The rv and srf ids there
    // must match these fields.
    return ViewDataBinding.<FragmentBusinessAllgoodsBinding>inflateInternal(inflater, R.layout.fragment_business_allgoods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessAllgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_business_allgoods, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBusinessAllgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessAllgoodsBinding>inflateInternal(inflater, R.layout.fragment_business_allgoods, null, false, component);
  }

  public static FragmentBusinessAllgoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBusinessAllgoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated R.layout.fragment_business_allgoods. The returned
    // ViewDataBinding is cast to this type.
    return (FragmentBusinessAllgoodsBinding)bind(component, view, R.layout.fragment_business_allgoods);
  }
}
