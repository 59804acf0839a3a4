// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (library not served here).
//
// A wheel built on the platform's android.widget.NumberPicker: it shows the adapter's items, the user
// scrolls or flings it, getCurrentItem() is the index in the centre and OnItemSelectedListener hears
// each change. The styling setters apply what NumberPicker supports (text size and colour, from API
// 29); the visible item count, alpha gradient, line spacing, divider colour and divider type are
// recorded only, NumberPicker always showing three rows.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends FrameLayout {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final NumberPicker picker;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private String label;
    private boolean centerLabel = true;
    private int itemsVisibleCount = 3;
    private boolean alphaGradient;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private int dividerColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            currentItem = newVal;
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(newVal);
        });
        addView(picker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        applyItems();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        applyItems();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        applyCurrent();
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) picker.setTextColor(color);
    }

    /** NumberPicker draws all rows in one colour: the centre colour wins. */
    public void setTextColorOut(int color) {
    }

    /** Recorded only: NumberPicker offers no divider colour setter. */
    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    /** Label (e.g. a unit) shown after each item. */
    public void setLabel(String label) {
        this.label = label;
        applyItems();
    }

    /** Kept for the setter; the label is written after every item either way. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    private void applyItems() {
        int n = adapter == null ? 0 : adapter.getItemsCount();
        String[] shown = new String[Math.max(1, n)];
        shown[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = adapter.getItem(i);
            String text = item == null ? "" : item.toString();
            shown[i] = label == null || label.isEmpty() ? text : text + label;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        applyCurrent();
    }

    private void applyCurrent() {
        int max = picker.getMaxValue();
        picker.setValue(Math.max(0, Math.min(currentItem, max)));
    }
}
