/*
 * Connects FollowShopActivity's @BindView fields and its back-button handler to the views of a
 * layout, and undoes that in unbind. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any given view. unbind clears every reference it
 * set and throws if it is called twice.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FollowShopActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and nulled there; that null is how a second unbind is detected.
   */
  private FollowShopActivity target;

  /**
   * Kept so unbind can detach the back-button listener.
   */
  private View view7f0a02f3;

  public FollowShopActivity_ViewBinding(FollowShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowShopActivity_ViewBinding(final FollowShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change fails at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0a02f3 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.llLoaDataStatus = null;
    target.llCategory = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rv = null;
    target.srf = null;

    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
  }
}
