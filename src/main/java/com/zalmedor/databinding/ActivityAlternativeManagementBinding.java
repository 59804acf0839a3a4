/*
 * Abstract binding for activity_alternative_management that holds a clearing button, a checkbox
 * inside a select-all row, a total text, a toolbar view, a tab layout and a pager. mainView is one
 * of the bound views, next to the other widgets. The inflate overloads create the tree. The bind
 * overloads wrap an existing view. Each overload without a component argument uses
 * DataBindingUtil's default component and forwards to the overload that takes one. Fields are
 * assigned once in the protected constructor.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;

public abstract class ActivityAlternativeManagementBinding extends ViewDataBinding {

  @NonNull
  public final Button btClearing;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * The checkbox is a separate field from its enclosing row, so taps on the row and on the box can
   * be handled separately.
   */
  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TabLayout tl;

  /**
   * A plain View, so it must be cast before any toolbar-specific call.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Copies each view the subclass supplies into its final field.
   */
  protected ActivityAlternativeManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btClearing, CheckBox cbSelect, LinearLayout llSelectAll,
      LinearLayout mainView, TabLayout tl, View toolBar, TextView tvTotalMoney, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClearing = btClearing;
    this.cbSelect = cbSelect;
    this.llSelectAll = llSelectAll;
    this.mainView = mainView;
    this.tl = tl;
    this.toolBar = toolBar;
    this.tvTotalMoney = tvTotalMoney;
    this.vp = vp;
  }

  /**
   * A non-null root with attachToRoot set to true adds the new tree to that parent.
   */
  @NonNull
  public static ActivityAlternativeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlternativeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_alternative_management and casts the binding, which holds only
    // for that layout.
    return (ActivityAlternativeManagementBinding)ViewDataBinding.<ActivityAlternativeManagementBinding>inflateInternal(inflater, R.layout.activity_alternative_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlternativeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() afterward.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlternativeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAlternativeManagementBinding)ViewDataBinding.<ActivityAlternativeManagementBinding>inflateInternal(inflater, R.layout.activity_alternative_management, null, false, component);
  }

  /**
   * Binds a view that already contains this layout instead of inflating a new copy.
   */
  public static ActivityAlternativeManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlternativeManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates with the layout id and casts the result to this binding type.
    return (ActivityAlternativeManagementBinding)bind(component, view, R.layout.activity_alternative_management);
  }
}
