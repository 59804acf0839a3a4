/*
 * Lists second-level classifications, each row showing a title above its own three-column grid of
 * third-level entries. A row's grid is driven by a fresh
 * InnovationProgramClassificationDetailAdapter filled from that entry's children. setData keeps
 * the caller's list reference rather than a copy, so the caller must not change that list without
 * notifying this adapter.
 */
package com.zalmedor.modules.innovation_program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class InnovationProgramClassificationContentAdapter extends RecyclerView.Adapter<InnovationProgramClassificationContentAdapter.ViewHolder> {

    private List<ClassificationBean.SecondBean> data = new ArrayList<>();
    private Context context;

    public InnovationProgramClassificationContentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationBean.SecondBean> data) {
        // Replaces the list reference, so later edits to the caller's list show here only after
        // another notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_classification_content_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ClassificationBean.SecondBean secondBea = data.get(position);
        holder.tvSecondTitle.setText(secondBea.getContent());

        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // shows the previous row's children.
        InnovationProgramClassificationDetailAdapter classificationDetailAdapter = new InnovationProgramClassificationDetailAdapter(context);
        classificationDetailAdapter.setData(secondBea.getChildren());

        // Three columns per row in the nested grid.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rv.setAdapter(classificationDetailAdapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSecondTitle;
        private RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSecondTitle = itemView.findViewById(R.id.tv_second_title);
            rv = itemView.findViewById(R.id.rv_content);
        }
    }
}
