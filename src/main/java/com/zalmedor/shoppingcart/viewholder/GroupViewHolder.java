/*
 * Holder for a group header row: it looks up its container, a shop-name text view and a checkbox
 * by fixed ids, and adds no click handling of its own.
 */
package com.zalmedor.shoppingcart.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmedor.R;

public class GroupViewHolder extends CartViewHolder {
    public LinearLayout clItem;
    public CheckBox cb;
    public TextView textView;

    public GroupViewHolder(View itemView, int chekbox_id) {
        super(itemView, chekbox_id);
        clItem = itemView.findViewById(R.id.item);
        textView = itemView.findViewById(R.id.tv_shop_name);
        // cb comes from the fixed checkbox id, separate from the base class's mCheckBox, which
        // uses the id passed in.
        cb = itemView.findViewById(R.id.checkbox);

    }
}
