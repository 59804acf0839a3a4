/*
 * Shows the third-level categories under one second-level category as tappable labels. Tapping a
 * label returns the chosen category to the hosting activity, together with a joined
 * first_second_third name, and closes the activity. The two-argument setData is the one that also
 * records the parent first- and second-level categories the click reads.
 */
package com.zalmedor.modules.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类型详情
 */
public class GoodsClassifyDetailAdapter extends RecyclerView.Adapter<GoodsClassifyDetailAdapter.ViewHolder> {

    private List<ClassificationBean.SecondBean.ThirdClassificationBean> data = new ArrayList<>();
    private Activity activity;
    /**
     * Parent first- and second-level categories. Only the two-argument setData sets them, and the
     * click reads them to build the joined name.
     */
    private ClassificationBean classificationBean;
    private ClassificationBean.SecondBean secondBean;

    public GoodsClassifyDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassificationBean.SecondBean.ThirdClassificationBean> data) {
        // Holds the caller's list object itself rather than a copy, so later changes to that list
        // appear after the next notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setData(ClassificationBean classificationBean, ClassificationBean.SecondBean secondBean) {
        this.classificationBean = classificationBean;
        this.secondBean = secondBean;
        // The rows are the second-level category's own children list.
        this.data = secondBean.getChildren();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsClassifyDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_goods_classify_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsClassifyDetailAdapter.ViewHolder holder, int position) {
        ClassificationBean.SecondBean.ThirdClassificationBean itemBean = data.get(position);
        holder.tvDetail.setText(itemBean.getContent());

        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("goods_classify", itemBean);
                // Names are joined with underscores from the top level down. First "Clothing",
                // second "Men" and third "Shirts" give "Clothing_Men_Shirts".
                intent.putExtra("three_level_category_name", classificationBean.getContent() + "_" + secondBean.getContent() + "_" + itemBean.getContent());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
