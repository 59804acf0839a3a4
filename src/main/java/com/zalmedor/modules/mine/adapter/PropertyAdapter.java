/*
 * Edits a list of named goods attributes; each row shows the attribute name, an input box bound to
 * its content, and a remove control. Typing is written straight back into the attribute object, so
 * getData returns the list with the user's current edits. setData appends rather than replaces.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.GoodsAttributeBean;

import java.util.ArrayList;
import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ViewHolder> {
    private Context context;
    private List<GoodsAttributeBean> data = new ArrayList<>();

    public PropertyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy, including content typed so far and without
     * removed rows.
     */
    public List<GoodsAttributeBean> getData() {
        return data;
    }

    public void setData(List<GoodsAttributeBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_property_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyAdapter.ViewHolder holder, int position) {
        final GoodsAttributeBean goodsAttributeBean = data.get(position);
        String title = goodsAttributeBean.getName();
        holder.tvPropertyTitle.setText(title);

        //复用的输入框先解绑上一条数据的监听
        if (holder.textWatcher != null) {
            holder.etPropertyContent.removeTextChangedListener(holder.textWatcher);
        }
        // Setting the text fires any attached watcher. The previous row's watcher therefore has to
        // be detached first, or it would copy this row's content into the previous attribute.
        holder.etPropertyContent.setText(goodsAttributeBean.getContent());
        holder.etPropertyContent.setHint(context.getString(R.string.fill_content, title));

        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind; the refresh that follows rebinds every
                // row, so later rows get their new positions.
                data.remove(position);
                //移除后刷新整个列表
                notifyDataSetChanged();
            }
        });

        // A new watcher is built on each bind so it captures this row's attribute. It is attached
        // only after setText, so the initial text is not written back.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goodsAttributeBean.setContent(s.toString());
            }
        };
        holder.etPropertyContent.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPropertyTitle;
        private TextView tvRemove;
        private EditText etPropertyContent;
        /**
         * Kept on the holder so the next bind can detach it before reusing the input box.
         */
        private TextWatcher textWatcher;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPropertyTitle = itemView.findViewById(R.id.tv_property_title);
            tvRemove = itemView.findViewById(R.id.tv_remove);
            etPropertyContent = itemView.findViewById(R.id.et_property_content);
        }
    }
}
