package com.zalmedor.modules.demand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.databinding.ActivityDemandRegionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * An MVVM screen (base.mvvm.BaseActivity) bound by data binding: DataBindingUtil.setContentView
 * gives the layout's binding, whose fields are the layout's views and which the screen fills.
 */
@RunWith(AppTestRunner.class)
public class DemandRegionActivityBindingTest {

    @Test
    public void bindingFieldsAreTheLayoutViews() {
        DemandRegionActivity activity = Robolectric.buildActivity(DemandRegionActivity.class).setup().get();

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityDemandRegionBinding binding = DataBindingUtil.getBinding(root);
        assertNotNull(binding);
        assertSame(activity.findViewById(R.id.rv_content), binding.rvContent);
        assertSame(activity.findViewById(R.id.toolbar), binding.toolbar);
        // initView reached the views through the binding.
        assertNotNull(binding.rvContent.getAdapter());
        assertTrue(binding.rvContent.getAdapter().getItemCount() > 2);
        assertEquals(View.VISIBLE, binding.toolbar.findViewById(R.id.tv_menu).getVisibility());
    }
}
