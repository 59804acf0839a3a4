package com.zalmedor.utils;

import android.content.Context;

/**
 * Grid spacing for topic labels: 10 dp between columns and between rows.
 */
public class LabelGridItemDecoration extends GridSpaceItemDecoration {

    public LabelGridItemDecoration(Context context) {
        super(ScreenUtils.dip2px(context, 10f));
    }
}
