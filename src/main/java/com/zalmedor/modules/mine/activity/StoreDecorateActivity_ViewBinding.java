/*
 * Stores the title text and the list into the activity, and forwards clicks on fl_finish and bt to
 * onClick through debounced listeners. The imported R belongs to another module, so tv_title is
 * taken from that module's ids and every app id is written fully qualified.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Binds StoreDecorateActivity's 2 view fields from the window's decor view and sends clicks from 2
 * views to onClick. unbind undoes both.
 */
public class StoreDecorateActivity_ViewBinding implements Unbinder {
  private StoreDecorateActivity target;

  private View flFinishView;

  private View btView;

  public StoreDecorateActivity_ViewBinding(StoreDecorateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDecorateActivity_ViewBinding(final StoreDecorateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.fl_finish, "method 'onClick'");
    flFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners pass the clicked view, so onClick can tell fl_finish from bt by id.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt, "method 'onClick'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDecorateActivity target = this.target;
    // Nulling target first makes any repeated unbind throw before it touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    // Listeners are cleared after the activity fields are nulled, and the click views are released
    // last.
    flFinishView.setOnClickListener(null);
    flFinishView = null;
    btView.setOnClickListener(null);
    btView = null;
  }
}
