/*
 * Connects ShopActivity to its layout by looking up the pager, the five tab icons and labels and
 * the five tab containers, storing views into the activity's fields and attaching click listeners
 * that forward to ShopActivity.onClick. Click targets are kept in fields so unbind can detach
 * their listeners and clear every reference, and unbind works once per instance.
 */
package com.zalmedor.modules.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.zalmedor.view.MyViewPager;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private ShopActivity target;

  /**
   * Holds the ll_home view; the following view fields hold ll_contact_seller, ll_all_service,
   * ll_all_classification and ll_company_introduce in declaration order.
   */
  private View view2131362890;

  private View view2131362815;

  private View view2131362767;

  private View view2131362766;

  private View view2131362807;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field or method when the id is missing from
    // source.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view2131362890 = view;
    // Each debouncing listener forwards the click to target.onClick, which tells the tabs apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_service, "method 'onClick'");
    view2131362767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_classification, "method 'onClick'");
    view2131362766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_introduce, "method 'onClick'");
    view2131362807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_seller, "method 'onClick'");
    view2131362815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order matches icon_n, icon_p and the page indexes; listFilteringNull drops null
    // entries, though every lookup here is required.
    target.bottomIvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'bottomIvs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_all_service, "field 'bottomIvs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_all_classification, "field 'bottomIvs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_company_introduce, "field 'bottomIvs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_contact_seller, "field 'bottomIvs'", ImageView.class));
    target.bottomTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'bottomTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_all_service, "field 'bottomTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_all_classification, "field 'bottomTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'bottomTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_contact_seller, "field 'bottomTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.bottomIvs = null;
    target.bottomTvs = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131362890.setOnClickListener(null);
    view2131362890 = null;
    view2131362815.setOnClickListener(null);
    view2131362815 = null;
    view2131362767.setOnClickListener(null);
    view2131362767 = null;
    view2131362766.setOnClickListener(null);
    view2131362766 = null;
    view2131362807.setOnClickListener(null);
    view2131362807 = null;
  }
}
