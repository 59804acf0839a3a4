/*
 * Holds typed references to the views of the activity_search_business_service layout: a search
 * toolbar, a history area, and a RecyclerView. The history area has a clear-all icon, an arrow
 * icon, a hint TextView, a content LinearLayout and a TagFlowLayout from the app's own view
 * package. Instances come only from the static inflate and bind methods, which route through
 * ViewDataBinding with R.layout.activity_search_business_service.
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
 * All view fields are final and non-null, so after creation callers read them directly instead of
 * calling findViewById.
 */
public abstract class ActivitySearchBusinessServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearAllRecords;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llSearchHistoryContent;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared as View, so widgets inside the search toolbar must be looked up from it by the
   * caller.
   */
  @NonNull
  public final View searchToolbar;

  @NonNull
  public final TagFlowLayout tf;

  @NonNull
  public final TextView tvHistoryHint;

  /**
   * Stores the views supplied positionally by the concrete subclass. Parameter order must stay
   * aligned with that subclass's call.
   */
  protected ActivitySearchBusinessServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearAllRecords, ImageView ivArrow,
      LinearLayout llSearchHistoryContent, RecyclerView rv, View searchToolbar, TagFlowLayout tf,
      TextView tvHistoryHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAllRecords = clearAllRecords;
    this.ivArrow = ivArrow;
    this.llSearchHistoryContent = llSearchHistoryContent;
    this.rv = rv;
    this.searchToolbar = searchToolbar;
    this.tf = tf;
    this.tvHistoryHint = tvHistoryHint;
  }

  @NonNull
  public static ActivitySearchBusinessServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBusinessServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root, which then must not be null.
    return ViewDataBinding.<ActivitySearchBusinessServiceBinding>inflateInternal(inflater, R.layout.activity_search_business_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBusinessServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBusinessServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBusinessServiceBinding>inflateInternal(inflater, R.layout.activity_search_business_service, null, false, component);
  }

  public static ActivitySearchBusinessServiceBinding bind(@NonNull View view) {
    // view must be the root of an activity_search_business_service layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBusinessServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind.
    return (ActivitySearchBusinessServiceBinding)bind(component, view, R.layout.activity_search_business_service);
  }
}
