/*
 * Shows the second-level categories of one first-level category. Each row has a title and a nested
 * two-column grid of that category's third-level categories. Every bind gives the row a fresh
 * GoodsClassifyDetailAdapter holding the first-level category and that row's second-level
 * category, so a tap in the nested grid can report the full three-part name. The two-argument
 * setData is the call that makes the first-level category known to those nested adapters.
 */
package com.zalmedor.modules.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.utils.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类，每项内含其三级分类列表
 */
public class GoodsClassifySecondTitleAdapter extends RecyclerView.Adapter<GoodsClassifySecondTitleAdapter.ViewHolder> {
    private List<ClassificationBean.SecondBean> data = new ArrayList<>();
    private Activity activity;
    /**
     * First-level category handed to each nested adapter. Only the two-argument setData sets it.
     */
    private ClassificationBean classificationBean;

    public GoodsClassifySecondTitleAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassificationBean.SecondBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setData(ClassificationBean classificationBean, int position) {
        this.classificationBean = classificationBean;
        // Rows are the given first-level category's children, held as the same list object.
        this.data = classificationBean.getChildren();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsClassifySecondTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_classification_content_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsClassifySecondTitleAdapter.ViewHolder holder, int position) {
        ClassificationBean.SecondBean secondBea = data.get(position);
        holder.tvSecondTitle.setText(secondBea.getContent());
        GoodsClassifyDetailAdapter classificationDetailAdapter = new GoodsClassifyDetailAdapter(activity);
        classificationDetailAdapter.setData(classificationBean, secondBea);

        // Holders are recycled, so the spacing decoration is added only when the nested list has
        // none yet. Adding it on every bind would stack spacing each time a row is reused.
        if (holder.rv.getItemDecorationCount() == 0) {
            holder.rv.addItemDecoration(new GridSpaceItemDecoration(20));
        }
        // Each bind sets a new two-column grid and a new adapter, replacing whatever the recycled
        // row held before.
        holder.rv.setLayoutManager(new GridLayoutManager(activity, 2));
        holder.rv.setAdapter(classificationDetailAdapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSecondTitle;
        private RecyclerView rv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSecondTitle = (TextView) itemView.findViewById(R.id.tv_second_title);
            rv = (RecyclerView) itemView.findViewById(R.id.rv_content);
        }
    }
}
