/*
 * Callback for a click on a group row, given its group position.
 */
package com.zalmedor.modules.goods.adapter;

import android.view.View;

public interface OnGroupClickListener {
    void onGroupItemClick(View v, int groupPosition);
}
