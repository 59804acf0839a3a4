/*
 * Gives direct references to the activity_view_report_detail layout's commit button, time
 * container, time text and toolbar, and builds instances through static factories. Each factory
 * without a component argument adds DataBindingUtil's default component and calls its deprecated
 * twin. inflate passes the layout id to ViewDataBinding.inflateInternal to create fresh views, and
 * bind passes it to ViewDataBinding.bind to wrap an existing view.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Abstract, so the code here yields instances only from the inflate and bind factories.
 */
public abstract class ActivityViewReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Typed only as View, so any child access needs a lookup or cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTime;

  /**
   * Each parameter has a distinct type except toolbar, which is a plain View. Passing any of the
   * other three views in its place would still compile, because they are all Views.
   */
  protected ActivityViewReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, LinearLayout llTime, View toolbar, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.llTime = llTime;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityViewReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root. false uses root only for layout parameters, and a
    // null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_report_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // activity_view_report_detail is the layout always inflated here, and the type argument fixes
    // the return type.
    return ViewDataBinding.<ActivityViewReportDetailBinding>inflateInternal(inflater, R.layout.activity_view_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_report_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a detached root that has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityViewReportDetailBinding>inflateInternal(inflater, R.layout.activity_view_report_detail, null, false, component);
  }

  public static ActivityViewReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityViewReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding the base bind returns for this view and
    // layout id is another type.
    return (ActivityViewReportDetailBinding)bind(component, view, R.layout.activity_view_report_detail);
  }
}
