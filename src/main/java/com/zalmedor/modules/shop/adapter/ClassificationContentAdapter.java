/*
 * Shows a list of second-level categories. Each row has a title and a nested three-column grid of
 * that category's children, which ClassificationDetailAdapter renders. The store id given at
 * construction is passed on to every nested adapter.
 */
package com.zalmedor.modules.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ServiceClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class ClassificationContentAdapter extends RecyclerView.Adapter<ClassificationContentAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<ServiceClassifyBean> data = new ArrayList<>();
    private Context                   context;
    private String storeId;

    public ClassificationContentAdapter(Context context,String storeId) {
        this.context = context;
        this.storeId = storeId;
    }

    public void setData(List<ServiceClassifyBean> data){
        // Keeps the caller's list reference rather than a copy; callers must pass a non-null list,
        // since getItemCount calls size on it.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_classification_content_item, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceClassifyBean categoryBean = data.get(position);
        holder.tvSecondTitle.setText(categoryBean.getContent());

        // A fresh detail adapter and layout manager are created on every bind, so a recycled row's
        // grid is replaced instead of showing the previous category's children.
        ClassificationDetailAdapter detailAdapter = new ClassificationDetailAdapter(context,storeId);
        detailAdapter.setData(categoryBean.getChildren());
        // Three columns: for example, seven children fill rows of 3, 3 and 1.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rv.setAdapter(detailAdapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView     tvSecondTitle;
        private RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSecondTitle = (TextView) itemView.findViewById(R.id.tv_second_title);
            rv = (RecyclerView) itemView.findViewById(R.id.rv_content);
        }
    }
}
