/*
 * Exposes the views of the activity_search_page layout as final fields and supplies static
 * factories for instances. Overloads that omit the component fetch DataBindingUtil's default
 * component and pass it to their deprecated counterparts. These counterparts do the actual work:
 * ViewDataBinding.inflateInternal creates the views from the layout id, and ViewDataBinding.bind
 * wraps an already inflated view. The field set and its types match ActivitySearchDemandBinding,
 * but the layout id differs, so the two bindings cannot be swapped for each other.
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
 * Abstract, so instances come only from the inflate and bind factories below.
 */
public abstract class ActivitySearchPageBinding extends ViewDataBinding {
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
   * Typed as View alone, so access to its children needs a lookup or cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvHistoryHint;

  /**
   * clearAllRecords and ivArrow are both ImageView, so their argument order matters. A swap still
   * compiles but attaches each field to the other view.
   */
  protected ActivitySearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root. When it is false root only provides
    // layout parameters, and passing null gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and activity_search_page is the layout this factory
    // always inflates.
    return ViewDataBinding.<ActivitySearchPageBinding>inflateInternal(inflater, R.layout.activity_search_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout parameters are set only once the root is placed,
    // for example by setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPageBinding>inflateInternal(inflater, R.layout.activity_search_page, null, false, component);
  }

  public static ActivitySearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding that base bind returns for this view and
    // layout id is not this type.
    return (ActivitySearchPageBinding)bind(component, view, R.layout.activity_search_page);
  }
}
