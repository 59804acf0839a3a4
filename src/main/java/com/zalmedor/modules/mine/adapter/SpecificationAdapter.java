/*
 * Edits a list of specifications. Each row shows the name, an input whose hint includes that name,
 * a three-column grid of the row's values and buttons to add or remove. Each row's bean is shared
 * with a SpecificationChildAdapter, so adding a value changes the bean's content list in place
 * before the child is refreshed. Each add or remove here and in the child posts a
 * SpecificationChangeEvent on the default EventBus, so subscribers can read the current list
 * through getData.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.PublishGoodsSpecificationBean;
import com.zalmedor.view.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder> {

    private List<PublishGoodsSpecificationBean> data = new ArrayList<>();
    private Context context;

    public SpecificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects every add and remove made
     * in the rows.
     */
    public List<PublishGoodsSpecificationBean> getData() {
        return data;
    }

    /**
     * Only appends, so calling it twice with the same list shows each specification twice.
     */
    public void setData(List<PublishGoodsSpecificationBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_publish_goods_specification_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PublishGoodsSpecificationBean publishGoodsSpecificationBean = data.get(position);

         List<String> contentList = publishGoodsSpecificationBean.getContent();

        holder.tvTitle.setText(publishGoodsSpecificationBean.getName());
        holder.etContent.setHint(context.getString(R.string.fill_content, publishGoodsSpecificationBean.getName()));

        holder.rv.setLayoutManager(new GridLayoutManager(context, 3));
        // A recycled holder keeps its decorations, so adding one on every bind would stack the
        // 20-unit spacing.
        if (holder.rv.getItemDecorationCount() == 0) {
            holder.rv.addItemDecoration(new GridItemDecoration(20));
        }
        // A new child adapter is made on each bind, but it wraps the same bean, so values added
        // earlier still show.
        SpecificationChildAdapter specificationChildAdapter = new SpecificationChildAdapter(publishGoodsSpecificationBean);
        holder.rv.setAdapter(specificationChildAdapter);
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the position captured at bind time and then refreshes all rows, so the
                // rows after it rebind with their shifted positions.
                data.remove(position);
                notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent.SpecificationChangeEvent());
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = holder.etContent.getText().toString();
                // Empty input is ignored, but the same value can be added more than once; the
                // field is cleared only after a value has been added.
                if (!TextUtils.isEmpty(content)) {
                    contentList.add(content);
                    specificationChildAdapter.setData(publishGoodsSpecificationBean);
                    holder.etContent.setText("");
                    EventBus.getDefault().post(new MessageEvent.SpecificationChangeEvent());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvAdd;
        private TextView tvRemove;
        private EditText etContent;
        private RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_specification_title);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvRemove = itemView.findViewById(R.id.tv_remove);
            etContent = itemView.findViewById(R.id.et_specification_content);
            rv = itemView.findViewById(R.id.rv_specification_child);

        }
    }
}
