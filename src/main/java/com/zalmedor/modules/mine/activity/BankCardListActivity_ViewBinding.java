/*
 * Fills the activity's menu text, list, title and load-status fields from a view tree, then
 * attaches debounced click listeners to the back and menu views that forward to the activity's
 * onClick. The two click views are held in this object's own fields, so unbind can still detach
 * their listeners after it has nulled the activity's fields.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds BankCardListActivity's 4 view fields from the window's decor view and sends clicks from 2
 * views to onClick. unbind undoes both.
 */
public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View backView;

  private View tvMenuView;

  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    // The menu and title ids come from other modules' R classes, while the menu click lookup below
    // uses the app's R.id.tv_menu.
    target.tvMenu = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The clicked view is passed through, so onClick has to tell the back and menu views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onClick'");
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.rv = null;
    target.tvTitle = null;
    target.llLoaDataStatus = null;

    // Removing each listener before dropping the view stops the view from keeping the activity
    // reachable through the anonymous listener, which captures target.
    backView.setOnClickListener(null);
    backView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
