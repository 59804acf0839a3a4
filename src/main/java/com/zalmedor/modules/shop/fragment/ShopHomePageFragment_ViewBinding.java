/*
 * Fills five view fields of the fragment from its root view and routes taps on four more views to
 * the fragment's single onClick. The fragment stores none of those four views, so they are kept
 * here only for unbind to detach their listeners. Construct after the layout exists, and call
 * unbind only once, as a second call throws.
 */
package com.zalmedor.modules.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ShopHomePageFragment's 5 view fields from the view passed in and sends clicks from 4 views
 * to onClick. unbind undoes both.
 */
public class ShopHomePageFragment_ViewBinding implements Unbinder {
  private ShopHomePageFragment target;

  /**
   * Held so unbind can reach the view again, because the fragment has no field for it.
   */
  private View ivBackView;

  private View ivSearchView;

  private View llAttentionView;

  private View clStoreItemView;

  public ShopHomePageFragment_ViewBinding(final ShopHomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied into its matching field before it is
    // replaced.
    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvAttentionStatus = Utils.findRequiredViewAsType(source, R.id.tv_attention_status, "field 'tvAttentionStatus'", TextView.class);
    target.llPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_theme_pic_container, "field 'llPicContainer'", LinearLayout.class);
    // A missing id throws here, and the message names onClick as the member that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Every listener calls the same onClick with the tapped view, so the fragment must tell the
    // four apart by view id. The debouncing base class drops taps that arrive before the main
    // thread returns to its message queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_store_item, "method 'onClick'");
    clStoreItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.tvFansNum = null;
    target.tvAttentionStatus = null;
    target.llPicContainer = null;

    // The listeners must be removed because each one holds the fragment, so a view that stayed
    // alive would keep the fragment alive too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    clStoreItemView.setOnClickListener(null);
    clStoreItemView = null;
  }
}
