package com.zalmedor.modules.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * An MVP screen (base.BaseActivity) bound by ButterKnife through its SettingActivity_ViewBinding:
 * the @BindView field is the layout's view and an @OnClick id reaches onClick.
 */
@RunWith(AppTestRunner.class)
public class SettingActivityBindingTest {

    @Test
    public void boundTitleAndClickHandler() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertSame(activity.findViewById(R.id.tv_title), activity.tvTitle);
        assertEquals(activity.getString(R.string.setting), activity.tvTitle.getText().toString());

        activity.findViewById(R.id.ll_add_address).performClick();
        assertEquals("com.zalmedor.modules.goods.activity.ShippingAddressActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
