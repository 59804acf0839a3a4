/*
 * Stores the title text and two lists from a view tree into the activity, and clears them on
 * unbind. No click handlers are attached here, so any list interaction is wired outside this
 * binding.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds PublishGoodsClassifyActivity's 3 view fields from the window's decor view. unbind undoes
 * it.
 */
public class PublishGoodsClassifyActivity_ViewBinding implements Unbinder {
  private PublishGoodsClassifyActivity target;

  public PublishGoodsClassifyActivity_ViewBinding(PublishGoodsClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishGoodsClassifyActivity_ViewBinding(PublishGoodsClassifyActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.rvServiceContent = Utils.findRequiredViewAsType(source, R.id.rv_service_content, "field 'rvServiceContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishGoodsClassifyActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves are left untouched.
    target.tvTitle = null;
    target.rvTitle = null;
    target.rvServiceContent = null;
  }
}
