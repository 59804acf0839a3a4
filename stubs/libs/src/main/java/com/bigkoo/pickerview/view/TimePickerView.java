// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not served
// here): a bottom dialog with a wheel for each field the builder's type enables (year, month, day,
// hour, minute, second), starting at setDate (or now) and held inside setRangDate: months and days
// follow the chosen year and month and the range ends. returnData() passes the date on the wheels to
// OnTimeSelectListener (fields without a wheel keep the start date's value).
//
// With setLayoutRes the caller's layout is inflated, handed to CustomListener, and its WheelViews (in
// layout order) serve the enabled fields; a layout without enough WheelViews gets a row of wheels
// added below it. Without a custom layout a bar with cancel and confirm (confirm returns the data) is
// shown above the wheels.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final LinearLayout root;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] min = new int[6];
    private final int[] selected = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (initial.before(start)) initial = (Calendar) start.clone();
        if (initial.after(end)) initial = (Calendar) end.clone();
        for (int i = 0; i < 6; i++) selected[i] = value(initial, i);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        List<WheelView> provided = new ArrayList<>();
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            collectWheels(custom, provided);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        } else {
            TextView[] bar = buildTopBar(root, 0xFF057DFF, 0xFF057DFF);
            bar[0].setOnClickListener(v -> dismiss());
            bar[2].setOnClickListener(v -> {
                returnData();
                dismiss();
            });
        }
        createWheels(provided);
    }

    /** Reports the date set on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (builder.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected[0], selected[1] - 1, 1, selected[3], selected[4], selected[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(selected[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        builder.timeSelectListener.onTimeSelect(c.getTime(), root);
    }

    @Override
    protected View getContentView() {
        return root;
    }

    private void createWheels(List<WheelView> provided) {
        int enabled = 0;
        for (boolean b : builder.type) if (b) enabled++;
        boolean useProvided = provided.size() >= enabled;
        LinearLayout row = null;
        if (!useProvided) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, dp(8), 0, dp(8));
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int next = 0;
        for (int i = 0; i < 6; i++) {
            if (i >= builder.type.length || !builder.type[i]) continue;
            WheelView wheel;
            if (useProvided) {
                wheel = provided.get(next++);
            } else {
                wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheel.setTextSize(builder.contentTextSize);
            wheel.setDividerColor(builder.dividerColor);
            wheel.isCenterLabel(builder.centerLabel);
            wheel.setLabel(i < builder.labels.length ? builder.labels[i] : null);
            wheel.setCyclic(false);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                selected[field] = min[field] + index;
                refreshFrom(field + 1);
            });
            wheels[i] = wheel;
        }
        refreshFrom(0);
    }

    /** Recomputes the ranges of the fields from {@code first} on, keeping each choice inside its range. */
    private void refreshFrom(int first) {
        for (int i = first; i < 6; i++) {
            int lo = lowerBound(i);
            int hi = Math.max(lo, upperBound(i));
            selected[i] = Math.max(lo, Math.min(selected[i], hi));
            min[i] = lo;
            if (wheels[i] != null) {
                wheels[i].setAdapter(new RangeAdapter(lo, hi));
                wheels[i].setCurrentItem(selected[i] - lo);
            }
        }
    }

    private boolean atStart(int field) {
        for (int i = 0; i < field; i++) if (selected[i] != value(start, i)) return false;
        return true;
    }

    private boolean atEnd(int field) {
        for (int i = 0; i < field; i++) if (selected[i] != value(end, i)) return false;
        return true;
    }

    private int lowerBound(int field) {
        int natural = field == 1 || field == 2 ? 1 : 0;
        if (field == 0) return value(start, 0);
        return atStart(field) ? value(start, field) : natural;
    }

    private int upperBound(int field) {
        int natural;
        switch (field) {
            case 0:
                return value(end, 0);
            case 1:
                natural = 12;
                break;
            case 2:
                natural = new GregorianCalendar(selected[0], selected[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                natural = 23;
                break;
            default:
                natural = 59;
        }
        return atEnd(field) ? Math.min(natural, value(end, field)) : natural;
    }

    private static int value(Calendar c, int field) {
        int v = c.get(FIELDS[field]);
        return field == 1 ? v + 1 : v;
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i), out);
        }
    }

    private static final class RangeAdapter implements WheelAdapter<Integer> {
        private final int from;
        private final int to;

        RangeAdapter(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public int getItemsCount() {
            return to - from + 1;
        }

        @Override
        public Integer getItem(int index) {
            return from + index;
        }
    }
}
