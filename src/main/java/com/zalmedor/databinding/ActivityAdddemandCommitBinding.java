/*
 * Abstract binding for activity_adddemand_commit, with back and commit buttons, three selection
 * TextViews, one editable amount field and their titles. The inflate overloads create the view
 * tree. The bind overloads wrap an existing view. Overloads without a component obtain
 * DataBindingUtil's default component and forward to the deprecated overload that takes one. The
 * views are handed in by a subclass through the protected constructor and stored in final fields.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmedor.R;

public abstract class ActivityAdddemandCommitBinding extends ViewDataBinding {

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btCommit;

  /**
   * etCategory, etEndtime and etRegion are TextViews despite the prefix; only etRewardAmount is an
   * EditText that accepts typed input.
   */
  @NonNull
  public final TextView etCategory;

  @NonNull
  public final TextView etEndtime;

  @NonNull
  public final TextView etRegion;

  @NonNull
  public final EditText etRewardAmount;

  /**
   * Held as a plain View, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTitleArea;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleEndtime;

  @NonNull
  public final TextView tvTitlePrice;

  /**
   * Stores the views the subclass casts from its binding array; the parameter order must match the
   * subclass's call.
   */
  protected ActivityAdddemandCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btBack, Button btCommit, TextView etCategory, TextView etEndtime,
      TextView etRegion, EditText etRewardAmount, View toolbar, TextView tvTitleArea,
      TextView tvTitleCategory, TextView tvTitleEndtime, TextView tvTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btCommit = btCommit;
    this.etCategory = etCategory;
    this.etEndtime = etEndtime;
    this.etRegion = etRegion;
    this.etRewardAmount = etRewardAmount;
    this.toolbar = toolbar;
    this.tvTitleArea = tvTitleArea;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleEndtime = tvTitleEndtime;
    this.tvTitlePrice = tvTitlePrice;
  }

  /**
   * When attachToRoot is true, root must be non-null and receives the inflated tree.
   */
  @NonNull
  public static ActivityAdddemandCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdddemandCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_adddemand_commit through ViewDataBinding and casts the result;
    // the cast holds only for this layout.
    return (ActivityAdddemandCommitBinding)ViewDataBinding.<ActivityAdddemandCommitBinding>inflateInternal(inflater, R.layout.activity_adddemand_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdddemandCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot() to a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdddemandCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAdddemandCommitBinding)ViewDataBinding.<ActivityAdddemandCommitBinding>inflateInternal(inflater, R.layout.activity_adddemand_commit, null, false, component);
  }

  /**
   * Wraps a view that already contains this layout rather than inflating a new one.
   */
  public static ActivityAdddemandCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdddemandCommitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can build the matching binding, then casts it back
    // to this type.
    return (ActivityAdddemandCommitBinding)bind(component, view, R.layout.activity_adddemand_commit);
  }
}
