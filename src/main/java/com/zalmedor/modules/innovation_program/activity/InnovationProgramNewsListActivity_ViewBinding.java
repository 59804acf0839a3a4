/*
 * Connects the views of the news list activity's layout to the activity's fields and clears them
 * again through Butterknife's Unbinder contract. The one-argument constructor searches the whole
 * window, while the two-argument one searches under any given root view. unbind may run only once
 * per binding, because the cleared target marks that it has already run.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InnovationProgramNewsListActivity_ViewBinding implements Unbinder {

    private InnovationProgramNewsListActivity target;

    public InnovationProgramNewsListActivity_ViewBinding(InnovationProgramNewsListActivity target) {
        // Using the decor view as the root lets every view in the activity's window be found,
        // including ones the content view sits inside.
        this(target, target.getWindow().getDecorView());
    }


    public InnovationProgramNewsListActivity_ViewBinding(InnovationProgramNewsListActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent under the source or the view has another
        // type, so a layout change surfaces at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InnovationProgramNewsListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target and every view field lets the activity's views be collected after
        // unbinding.
        this.target = null;
        target.ivBack = null;
        target.llLoaDataStatus = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.rv = null;
        target.srf = null;
    }
}
