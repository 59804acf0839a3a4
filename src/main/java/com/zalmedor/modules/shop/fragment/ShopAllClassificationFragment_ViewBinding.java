/*
 * Looks up four views in the fragment's root view by id, stores them in the fragment's fields, and
 * clears them again on unbind. The constructor must run after the layout is inflated, and unbind
 * must run only once before the view is dropped, since a second call throws.
 */
package com.zalmedor.modules.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ShopAllClassificationFragment's 4 view fields from the view passed in. unbind undoes it.
 */
public class ShopAllClassificationFragment_ViewBinding implements Unbinder {
  private ShopAllClassificationFragment target;

  /**
   * Each lookup fails at once with an IllegalStateException naming the field if the id is absent
   * or the view has another type.
   */
  public ShopAllClassificationFragment_ViewBinding(ShopAllClassificationFragment target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvServiceContent = Utils.findRequiredViewAsType(source, R.id.rv_service_content, "field 'rvServiceContent'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopAllClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.rvServiceContent = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
