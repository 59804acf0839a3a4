/*
 * Binds the CollectionActivity layout's views to the activity's fields and sends clicks on two of
 * those views to the activity's onClick. unbind undoes this binding. The constructor looks up each
 * view under the given root, and Utils stops with an error if a required view is absent. It keeps
 * the two clickable views in its own fields so unbind can detach their listeners later. unbind
 * works only once: a second call throws because target has already been cleared.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View tvCategoryView;

  private View backView;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the lookup root, so each ID may sit anywhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_category, "field 'tvCateGory' and method 'onClick'");
    target.tvCateGory = Utils.castView(view, com.zalmedor.R.id.tv_category, "field 'tvCateGory'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    tvCategoryView = view;
    // Both clickable views forward to the same target.onClick, which has to tell them apart by
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // Only a click listener is bound for this ID, not a field, so backView is the sole reference
    // to this view.
    view = Utils.findRequiredView(source, 2131362547, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call reach the exception above.
    this.target = null;

    target.tvTitle = null;
    target.llLoaDataStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvCateGory = null;
    target.rv = null;
    target.srf = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
