/*
 * Callback for a click on a child row, given its group and child positions.
 */
package com.zalmedor.modules.goods.adapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View v, int groupPosition, int childPosition);
}
