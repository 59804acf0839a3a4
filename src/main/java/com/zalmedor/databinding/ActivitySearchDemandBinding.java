/*
 * Gives typed access to the views of the activity_search_demand layout and creates instances
 * through static factories. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload of the same shape.
 * Only those deprecated overloads reach the base class: inflate through
 * ViewDataBinding.inflateInternal with the layout id, and bind through ViewDataBinding.bind on an
 * existing view. The constructor receives views that are already resolved and keeps them in final
 * fields, so each field refers to one fixed view for the binding's lifetime.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.view.flowlayout.TagFlowLayout;

/**
 * Abstract, so the code here obtains instances only through the inflate and bind factories below.
 */
public abstract class ActivitySearchDemandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearAllRecords;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llSearchHistoryContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TagFlowLayout tf;

  /**
   * Declared as plain View, so anything beyond View methods requires the caller to find or cast
   * the children itself.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvHistoryHint;

  /**
   * Both ImageView parameters share a type, so passing them in swapped order would still compile
   * but would attach clearAllRecords and ivArrow to the wrong views.
   */
  protected ActivitySearchDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearAllRecords, ImageView ivArrow, LinearLayout llSearchHistoryContent,
      RecyclerView rv, TagFlowLayout tf, View toolbar, TextView tvHistoryHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAllRecords = clearAllRecords;
    this.ivArrow = ivArrow;
    this.llSearchHistoryContent = llSearchHistoryContent;
    this.rv = rv;
    this.tf = tf;
    this.toolbar = toolbar;
    this.tvHistoryHint = tvHistoryHint;
  }

  @NonNull
  public static ActivitySearchDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_demand, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The layout id is what ties this factory to
    // activity_search_demand.
    return ViewDataBinding.<ActivitySearchDemandBinding>inflateInternal(inflater, R.layout.activity_search_demand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until it is placed, for example by setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_demand, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDemandBinding>inflateInternal(inflater, R.layout.activity_search_demand, null, false, component);
  }

  public static ActivitySearchDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the view and layout id. The cast throws
    // ClassCastException if that binding is of another type.
    return (ActivitySearchDemandBinding)bind(component, view, R.layout.activity_search_demand);
  }
}
