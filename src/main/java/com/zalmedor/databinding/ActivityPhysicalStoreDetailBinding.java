/*
 * Exposes the views of the activity_physical_store_detail layout to callers. These are a Banner, a
 * SmartRefreshLayout wrapping the content, a RecyclerView, two clickable LinearLayouts, a toolbar
 * and many TextViews. The numeric entries for rent, transfer fee and acreage each have a caption,
 * a value and a unit view. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.activity_physical_store_detail. ActivityPhysicalStoreDetailBindingImpl fills the
 * constructor from a mapped view array.
 */
package com.zalmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every field is final and non-null, so code using the binding can read any view directly after
 * creation without lookups or null checks.
 */
public abstract class ActivityPhysicalStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final RecyclerView rvSupport;

  /**
   * Refresh container from the scwang SmartRefreshLayout library; refresh and load-more listeners
   * are attached by whoever owns this binding.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed as a plain View, so callers must find any child views inside it themselves.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAcreage;

  @NonNull
  public final TextView tvAcreageUnit;

  /**
   * Value part of the acreage entry; tvAcreage and tvAcreageUnit hold the other two pieces, and
   * the rent and transfer fee entries use the same caption, value and unit pattern.
   */
  @NonNull
  public final TextView tvAcreageValue;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBannar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetailedAddress;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIsBusiness;

  @NonNull
  public final TextView tvItemIntroduce;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPreviewNumber;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRentUnit;

  @NonNull
  public final TextView tvRentValue;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvTransferFeeUnit;

  @NonNull
  public final TextView tvTransferFeeValue;

  /**
   * Takes 25 views positionally and assigns each to its field. The order here is the contract with
   * the implementation class, which passes bindings[3] as banner, bindings[24] as
   * llCustomerService, and so on. Reordering parameters without updating that call would put views
   * into the wrong fields or fail the casts.
   */
  protected ActivityPhysicalStoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, LinearLayout llCustomerService, LinearLayout llShop,
      RecyclerView rvSupport, SmartRefreshLayout srf, View toolbar, TextView tvAcreage,
      TextView tvAcreageUnit, TextView tvAcreageValue, TextView tvAddress, TextView tvBannar,
      TextView tvContact, TextView tvCreateTime, TextView tvDetailedAddress, TextView tvIndustry,
      TextView tvIsBusiness, TextView tvItemIntroduce, TextView tvItemTitle,
      TextView tvPreviewNumber, TextView tvRent, TextView tvRentUnit, TextView tvRentValue,
      TextView tvTransferFee, TextView tvTransferFeeUnit, TextView tvTransferFeeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llCustomerService = llCustomerService;
    this.llShop = llShop;
    this.rvSupport = rvSupport;
    this.srf = srf;
    this.toolbar = toolbar;
    this.tvAcreage = tvAcreage;
    this.tvAcreageUnit = tvAcreageUnit;
    this.tvAcreageValue = tvAcreageValue;
    this.tvAddress = tvAddress;
    this.tvBannar = tvBannar;
    this.tvContact = tvContact;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailedAddress = tvDetailedAddress;
    this.tvIndustry = tvIndustry;
    this.tvIsBusiness = tvIsBusiness;
    this.tvItemIntroduce = tvItemIntroduce;
    this.tvItemTitle = tvItemTitle;
    this.tvPreviewNumber = tvPreviewNumber;
    this.tvRent = tvRent;
    this.tvRentUnit = tvRentUnit;
    this.tvRentValue = tvRentValue;
    this.tvTransferFee = tvTransferFee;
    this.tvTransferFeeUnit = tvTransferFeeUnit;
    this.tvTransferFeeValue = tvTransferFeeValue;
  }

  @NonNull
  public static ActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a null root is not valid for LayoutInflater; pass a parent or
    // false.
    return ViewDataBinding.<ActivityPhysicalStoreDetailBinding>inflateInternal(inflater, R.layout.activity_physical_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no layout parameters from a container apply yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhysicalStoreDetailBinding>inflateInternal(inflater, R.layout.activity_physical_store_detail, null, false, component);
  }

  public static ActivityPhysicalStoreDetailBinding bind(@NonNull View view) {
    // view must be the root of an activity_physical_store_detail layout so that the binding
    // matches this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhysicalStoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the inherited bind result to this type.
    return (ActivityPhysicalStoreDetailBinding)bind(component, view, R.layout.activity_physical_store_detail);
  }
}
