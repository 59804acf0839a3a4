// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not served
// here): a bottom dialog with a title bar (cancel, title, confirm) over one to three independent
// wheels (setPicker: one list; setNPicker: three lists). Confirm reports the index on each wheel to
// OnOptionsSelectListener and closes the dialog; cancel closes it without a result.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Builds the dialog in code: a cancel, title and confirm bar over up to three independent wheels.
 * Each setPicker or setNPicker call rebuilds the wheels, all starting at index 0. Confirm reports
 * each wheel's index, with 0 for a wheel that has no list, then dismisses. Unlike
 * Android-PickerView, this stub has no linked setPicker lists and no setSelectOptions.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final LinearLayout root;
    private final LinearLayout wheels;
    private final TextView titleView;
    private final WheelView[] wheelViews = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        super(context);
        this.listener = listener;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView[] bar = buildTopBar(root, cancelColor, submitColor);
        titleView = bar[1];
        bar[0].setOnClickListener(v -> dismiss());
        bar[2].setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onOptionsSelect(index(0), index(1), index(2), v);
            }
            dismiss();
        });
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, dp(8), 0, dp(8));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setPicker(List<? extends T> optionsItems) {
        setWheels(optionsItems, null, null);
    }

    public void setNPicker(List<? extends T> options1Items, List<? extends T> options2Items, List<? extends T> options3Items) {
        setWheels(options1Items, options2Items, options3Items);
    }

    @Override
    protected View getContentView() {
        return root;
    }

    private void setWheels(List<? extends T> l1, List<? extends T> l2, List<? extends T> l3) {
        wheels.removeAllViews();
        List<?>[] lists = {l1, l2, l3};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null) {
                wheelViews[i] = null;
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setAdapter(new ListAdapter(lists[i]));
            wheel.setCurrentItem(0);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheelViews[i] = wheel;
        }
    }

    private int index(int wheel) {
        return wheelViews[wheel] == null ? 0 : wheelViews[wheel].getCurrentItem();
    }

    private static final class ListAdapter implements WheelAdapter<Object> {
        private final List<?> items;

        ListAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index);
        }
    }
}
