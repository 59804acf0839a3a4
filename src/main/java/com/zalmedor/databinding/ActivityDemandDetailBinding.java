/*
 * Exposes the activity_demand_detail layout through final typed fields. It holds thirteen buttons,
 * seven image views, six linear layouts, a RecyclerView, a SmartRefreshLayout, a toolbar and
 * eighteen text views. The static factories give R.layout.activity_demand_detail to
 * ViewDataBinding, which inflates a new tree or reuses a bound one. It returns a concrete subclass
 * that passes all 47 views into the protected constructor. This class sets no text, visibility or
 * listeners itself, and only holds the references.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDemandDetailBinding extends ViewDataBinding {
  /**
   * The thirteen Button fields share one type, so which view each holds depends only on its
   * argument position in the constructor.
   */
  @NonNull
  public final Button btnAcceptanceCompleted;

  @NonNull
  public final Button btnAcceptanceFailed;

  @NonNull
  public final Button btnAuditTask;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnCompleteTask;

  @NonNull
  public final Button btnDeleteDemand;

  @NonNull
  public final Button btnEditPublish;

  @NonNull
  public final Button btnOfflineDemand;

  @NonNull
  public final Button btnResubmitTask;

  @NonNull
  public final Button btnStartTask;

  @NonNull
  public final Button btnTender;

  @NonNull
  public final Button btnTenderCancel;

  @NonNull
  public final Button btnTenderResubmit;

  @NonNull
  public final ImageView ivCollect;

  /**
   * ivStatus1 to ivStatus6 and tvStatus1 to tvStatus6 are numbered sets of six. No array holds
   * them, so code that walks them by index must map each number to its field by hand.
   */
  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final ImageView ivStatus4;

  @NonNull
  public final ImageView ivStatus5;

  @NonNull
  public final ImageView ivStatus6;

  /**
   * Each LinearLayout field is an independent reference, and this class never relates one to
   * another.
   */
  @NonNull
  public final LinearLayout llDetailDemand;

  @NonNull
  public final LinearLayout llOfflineDemand;

  @NonNull
  public final LinearLayout llPublishDemand;

  @NonNull
  public final LinearLayout llPublishTender;

  @NonNull
  public final LinearLayout llSignupDemand;

  @NonNull
  public final LinearLayout llTenderList;

  /**
   * This class sets neither an adapter nor a layout manager on rvDepict.
   */
  @NonNull
  public final RecyclerView rvDepict;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library, and no refresh or load
   * listener is set on it here.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed as a plain View, so widgets inside the toolbar need a cast or a lookup on this view.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCutoffTime;

  @NonNull
  public final TextView tvDemandDepict;

  @NonNull
  public final TextView tvDemandSpecificDepict;

  @NonNull
  public final TextView tvDemandStatus;

  @NonNull
  public final TextView tvEndOfBidding;

  @NonNull
  public final TextView tvIndustryName;

  @NonNull
  public final TextView tvIndustryNameTitle;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvStatus5;

  @NonNull
  public final TextView tvStatus6;

  @NonNull
  public final TextView tvTenderNumber;

  @NonNull
  public final TextView tvTitleRewardAmount;

  /**
   * Takes 47 views in alphabetical field order: buttons, image views, linear layouts, rvDepict,
   * srf, toolbar, then text views. Many neighbouring parameters share a type. For example,
   * swapping btnTender and btnTenderCancel at the call site compiles and silently wires each
   * button to the other's view.
   */
  protected ActivityDemandDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAcceptanceCompleted, Button btnAcceptanceFailed,
      Button btnAuditTask, Button btnCancelOrder, Button btnCompleteTask, Button btnDeleteDemand,
      Button btnEditPublish, Button btnOfflineDemand, Button btnResubmitTask, Button btnStartTask,
      Button btnTender, Button btnTenderCancel, Button btnTenderResubmit, ImageView ivCollect,
      ImageView ivStatus1, ImageView ivStatus2, ImageView ivStatus3, ImageView ivStatus4,
      ImageView ivStatus5, ImageView ivStatus6, LinearLayout llDetailDemand,
      LinearLayout llOfflineDemand, LinearLayout llPublishDemand, LinearLayout llPublishTender,
      LinearLayout llSignupDemand, LinearLayout llTenderList, RecyclerView rvDepict,
      SmartRefreshLayout srf, View toolbar, TextView tvCollect, TextView tvCutoffTime,
      TextView tvDemandDepict, TextView tvDemandSpecificDepict, TextView tvDemandStatus,
      TextView tvEndOfBidding, TextView tvIndustryName, TextView tvIndustryNameTitle,
      TextView tvPublisherName, TextView tvRewardAmount, TextView tvStatus1, TextView tvStatus2,
      TextView tvStatus3, TextView tvStatus4, TextView tvStatus5, TextView tvStatus6,
      TextView tvTenderNumber, TextView tvTitleRewardAmount) {
    // _localFieldCount tells the base class how many observable fields to track. The caller
    // chooses it, and it is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptanceCompleted = btnAcceptanceCompleted;
    this.btnAcceptanceFailed = btnAcceptanceFailed;
    this.btnAuditTask = btnAuditTask;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCompleteTask = btnCompleteTask;
    this.btnDeleteDemand = btnDeleteDemand;
    this.btnEditPublish = btnEditPublish;
    this.btnOfflineDemand = btnOfflineDemand;
    this.btnResubmitTask = btnResubmitTask;
    this.btnStartTask = btnStartTask;
    this.btnTender = btnTender;
    this.btnTenderCancel = btnTenderCancel;
    this.btnTenderResubmit = btnTenderResubmit;
    this.ivCollect = ivCollect;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivStatus4 = ivStatus4;
    this.ivStatus5 = ivStatus5;
    this.ivStatus6 = ivStatus6;
    this.llDetailDemand = llDetailDemand;
    this.llOfflineDemand = llOfflineDemand;
    this.llPublishDemand = llPublishDemand;
    this.llPublishTender = llPublishTender;
    this.llSignupDemand = llSignupDemand;
    this.llTenderList = llTenderList;
    this.rvDepict = rvDepict;
    this.srf = srf;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvCutoffTime = tvCutoffTime;
    this.tvDemandDepict = tvDemandDepict;
    this.tvDemandSpecificDepict = tvDemandSpecificDepict;
    this.tvDemandStatus = tvDemandStatus;
    this.tvEndOfBidding = tvEndOfBidding;
    this.tvIndustryName = tvIndustryName;
    this.tvIndustryNameTitle = tvIndustryNameTitle;
    this.tvPublisherName = tvPublisherName;
    this.tvRewardAmount = tvRewardAmount;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvStatus5 = tvStatus5;
    this.tvStatus6 = tvStatus6;
    this.tvTenderNumber = tvTenderNumber;
    this.tvTitleRewardAmount = tvTitleRewardAmount;
  }

  @NonNull
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_demand_detail into root when attachToRoot is true, and otherwise
    // only borrows root's layout parameters. The component goes to the base class together with
    // the layout id.
    return ViewDataBinding.<ActivityDemandDetailBinding>inflateInternal(inflater, R.layout.activity_demand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching, which leaves placing getRoot() in a
    // container to the caller.
    return ViewDataBinding.<ActivityDemandDetailBinding>inflateInternal(inflater, R.layout.activity_demand_detail, null, false, component);
  }

  public static ActivityDemandDetailBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemandDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on view if present, and the cast holds only when that
    // binding belongs to activity_demand_detail.
    return (ActivityDemandDetailBinding)bind(component, view, R.layout.activity_demand_detail);
  }
}
