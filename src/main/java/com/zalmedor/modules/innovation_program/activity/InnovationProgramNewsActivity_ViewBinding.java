/*
 * Fills the news activity's six view fields from a root view and sets them back to null in unbind;
 * no click listeners are attached. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InnovationProgramNewsActivity_ViewBinding implements Unbinder {
  private InnovationProgramNewsActivity target;

  @UiThread
  public InnovationProgramNewsActivity_ViewBinding(InnovationProgramNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnovationProgramNewsActivity_ViewBinding(InnovationProgramNewsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class, naming the
    // field in the message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnovationProgramNewsActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so the activity must not touch them.
    target.ivLeft = null;
    target.llLoaDataStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rv = null;
    target.srf = null;
  }
}
