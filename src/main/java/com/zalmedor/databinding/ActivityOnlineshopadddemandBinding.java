/*
 * Gives typed access to the views of the activity_onlineshopadddemand layout: four EditText
 * inputs, a commit button, a platform row, a toolbar and the TextViews that label them. Callers
 * get an instance only through the static inflate or bind methods, and all of them pass
 * R.layout.activity_onlineshopadddemand to ViewDataBinding. Each view reference is stored once by
 * the constructor and is only read after that.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

/**
 * Abstract because ViewDataBinding creates the instance and returns the concrete class registered
 * for this layout.
 */
public abstract class ActivityOnlineshopadddemandBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTitleCode;

  @NonNull
  public final TextView tvTitleDemandDesc;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final TextView tvTitlePlatform;

  /**
   * Receives views already found in the inflated tree and keeps each one in its final field.
   * _localFieldCount is the number of observable fields the superclass must track, and it is
   * passed through unchanged.
   */
  protected ActivityOnlineshopadddemandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText etCode, EditText etDesc, EditText etName,
      EditText etPhone, LinearLayout llPlatform, View toolbar, TextView tvCode, TextView tvPlatform,
      TextView tvTitleCode, TextView tvTitleDemandDesc, TextView tvTitleName, TextView tvTitlePhone,
      TextView tvTitlePlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etCode = etCode;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llPlatform = llPlatform;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvPlatform = tvPlatform;
    this.tvTitleCode = tvTitleCode;
    this.tvTitleDemandDesc = tvTitleDemandDesc;
    this.tvTitleName = tvTitleName;
    this.tvTitlePhone = tvTitlePhone;
    this.tvTitlePlatform = tvTitlePlatform;
  }

  @NonNull
  public static ActivityOnlineshopadddemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopadddemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<ActivityOnlineshopadddemandBinding>inflateInternal(inflater, R.layout.activity_onlineshopadddemand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineshopadddemandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view gets no layout parameters until a caller adds
    // it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineshopadddemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineshopadddemandBinding>inflateInternal(inflater, R.layout.activity_onlineshopadddemand, null, false, component);
  }

  public static ActivityOnlineshopadddemandBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_onlineshopadddemand layout, because the lookup
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineshopadddemandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (ActivityOnlineshopadddemandBinding)bind(component, view, R.layout.activity_onlineshopadddemand);
  }
}
