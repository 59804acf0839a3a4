/*
 * Holder for a group header row showing a shop name.
 */
package com.zalmedor.orderlist.viewholder;

import android.view.View;
import android.widget.TextView;

import com.zalmedor.R;

public class GroupViewHolder extends OrderListViewHolder {

    public TextView textView;

    public GroupViewHolder(View itemView) {
        super(itemView);
        // The view is found once at construction and then reused on every bind.
        textView = (TextView) itemView.findViewById(R.id.tv_shop_name);
    }
}
