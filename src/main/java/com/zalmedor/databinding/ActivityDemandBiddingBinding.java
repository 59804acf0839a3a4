/*
 * Exposes the activity_demand_bidding layout as typed view references: name, telephone and
 * introductory inputs with their labels, an annex row with upload and delete text, and a commit
 * button. The static factories pass R.layout.activity_demand_bidding to ViewDataBinding, which
 * inflates or wraps the view tree and returns a concrete subclass.
 * ActivityDemandBiddingBindingImpl extends this class, looks up each view and hands it to the
 * protected constructor. The fields are final and set once, so an instance always refers to the
 * one tree it was built for.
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

public abstract class ActivityDemandBiddingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etIntroductory;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final LinearLayout llAnnex;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAnnexName;

  @NonNull
  public final TextView tvDeleteAnnex;

  @NonNull
  public final TextView tvIntroductory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvUploadAnnex;

  /**
   * Parameters run in alphabetical field order, not layout order. The Impl passes bindings[12]
   * first as btnCommit and bindings[7] second as etIntroductory, so reordering here needs the same
   * change there.
   */
  protected ActivityDemandBiddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCommit, EditText etIntroductory, EditText etName,
      EditText etTelephone, LinearLayout llAnnex, View toolbar, TextView tvAnnexName,
      TextView tvDeleteAnnex, TextView tvIntroductory, TextView tvName, TextView tvTelephone,
      TextView tvUploadAnnex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etIntroductory = etIntroductory;
    this.etName = etName;
    this.etTelephone = etTelephone;
    this.llAnnex = llAnnex;
    this.toolbar = toolbar;
    this.tvAnnexName = tvAnnexName;
    this.tvDeleteAnnex = tvDeleteAnnex;
    this.tvIntroductory = tvIntroductory;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
    this.tvUploadAnnex = tvUploadAnnex;
  }

  @NonNull
  public static ActivityDemandBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, following the LayoutInflater contract.
    return ViewDataBinding.<ActivityDemandBiddingBinding>inflateInternal(inflater, R.layout.activity_demand_bidding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout attributes that need a parent container
    // are not applied, and the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityDemandBiddingBinding>inflateInternal(inflater, R.layout.activity_demand_bidding, null, false, component);
  }

  public static ActivityDemandBiddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandBiddingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on view if one exists, and the cast assumes view is the
    // root of activity_demand_bidding.
    return (ActivityDemandBiddingBinding)bind(component, view, R.layout.activity_demand_bidding);
  }
}
