package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Binding for R.layout.activity_view_report, holding two CardView fields and a toolbar. toolbar is
 * a plain View, so toolbar-specific methods need a cast.
 */
public abstract class ActivityViewReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBalanceSheet;

  @NonNull
  public final CardView cvIncomeStatement;

  @NonNull
  public final View toolbar;

  protected ActivityViewReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBalanceSheet, CardView cvIncomeStatement, View toolbar) {
    // super must be called before the final fields can be assigned. Each is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBalanceSheet = cvBalanceSheet;
    this.cvIncomeStatement = cvIncomeStatement;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_report, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must refer to the XML that declares cvBalanceSheet, cvIncomeStatement and
    // toolbar.
    return ViewDataBinding.<ActivityViewReportBinding>inflateInternal(inflater, R.layout.activity_view_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout params, so the caller
    // must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_report, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewReportBinding>inflateInternal(inflater, R.layout.activity_view_report, null, false, component);
  }

  public static ActivityViewReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityViewReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.activity_view_report. The superclass
    // result is narrowed by the cast.
    return (ActivityViewReportBinding)bind(component, view, R.layout.activity_view_report);
  }
}
