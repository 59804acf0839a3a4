/*
 * Fills the partial-shadow popup with a list built once in onCreate from the labels given at
 * construction. Each row turns its index into the status string sent to the listener. statusLabels
 * is read only there, so changing the array after the popup is created does not change the rows.
 */
package com.zalmedor.view.popupview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zalmedor.utils.ScreenUtils;

/**
 * Drop-down list of demand statuses under the filter bar, built in code: one row per label, in the
 * order given. Tapping row i reports status "i+1" (so the first label, "全部", is "1") and closes
 * the list.
 */
public class CustomDemandStatusPopupView extends PartShadowPopupView {

    public interface OnSelectCategory {
        void onSelect(String status);
    }

    private final OnSelectCategory onSelectCategory;
    private final String[] statusLabels;

    public CustomDemandStatusPopupView(@NonNull Context context, OnSelectCategory onSelectCategory, String[] statusLabels) {
        super(context);
        this.onSelectCategory = onSelectCategory;
        this.statusLabels = statusLabels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < statusLabels.length; i++) {
            // The status is fixed for each row before its listener is made, so the first row sends
            // "1" and the third sends "3", whatever the label text says. Reordering the labels
            // changes which status each text stands for.
            final String status = String.valueOf(i + 1);
            TextView row = new TextView(context);
            row.setText(statusLabels[i]);
            row.setTextSize(14);
            row.setTextColor(Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = ScreenUtils.dip2px(context, 15f);
            row.setPadding(padding, 0, padding, 0);
            row.setOnClickListener(v -> {
                if (onSelectCategory != null) {
                    onSelectCategory.onSelect(status);
                }
                // dismiss runs even without a listener, so every tap closes the list.
                dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(context, 44f)));
            // Dividers go only between rows: three labels give three rows and two one-pixel
            // dividers.
            if (i < statusLabels.length - 1) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#f2f2f2"));
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        ((ViewGroup) getPopupContentView()).addView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
