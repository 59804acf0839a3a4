/*
 * Shows second-level classification sections, each row with a title and a nested three-column grid
 * of its third-level children. setData replaces the whole list and redraws every row. For each
 * bound row, onBindViewHolder builds a fresh ServiceClassificationDetailAdapter, hands it that
 * section's children and attaches it to the row's inner RecyclerView, so taps on child cells are
 * handled by that nested adapter.
 */
package com.zalmedor.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceClassificationContentAdapter extends RecyclerView.Adapter<ServiceClassificationContentAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private List<ClassificationBean.SecondBean> data = new ArrayList<>();
    private Context context;
    public ServiceClassificationContentAdapter(Context context) {
        this.context = context;
    }


    public void setData(List<ClassificationBean.SecondBean> data) {
        // Holds the caller's list reference rather than a copy; a null list would make
        // getItemCount throw.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_classification_content_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassificationBean.SecondBean secondBea = data.get(position);
        holder.tvSecondTitle.setText(secondBea.getContent());
        // A new nested adapter and grid manager are created on every bind, so a recycled row drops
        // whatever grid it showed before.
        ServiceClassificationDetailAdapter classificationDetailAdapter = new ServiceClassificationDetailAdapter(context);
        classificationDetailAdapter.setData(secondBea.getChildren());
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
