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
 * Binding for R.layout.activity_tender_list. It exposes a list, a SmartRefreshLayout wrapper and a
 * toolbar. toolbar is typed as plain View, so toolbar-specific calls need a cast.
 */
public abstract class ActivityTenderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final View toolbar;

  protected ActivityTenderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srf, View toolbar) {
    // Java requires super to run before the final fields are assigned. Each field is set once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srf = srf;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tender_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must name the XML these three views come from.
    return ViewDataBinding.<ActivityTenderListBinding>inflateInternal(inflater, R.layout.activity_tender_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTenderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false. The root is therefore unattached and
    // carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tender_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTenderListBinding>inflateInternal(inflater, R.layout.activity_tender_list, null, false, component);
  }

  public static ActivityTenderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTenderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated R.layout.activity_tender_list. The returned
    // ViewDataBinding is cast to this class.
    return (ActivityTenderListBinding)bind(component, view, R.layout.activity_tender_list);
  }
}
