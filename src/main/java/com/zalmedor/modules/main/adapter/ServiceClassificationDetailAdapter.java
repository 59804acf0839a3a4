/*
 * Renders third-level classification entries as cells with an icon and a label. Tapping a cell
 * opens SearchServiceResultActivity with that entry's content and icon flag.
 * ServiceClassificationContentAdapter creates one of these per section row and passes it that
 * section's children through setData, which swaps the list and redraws.
 */
package com.zalmedor.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;
import com.zalmedor.utils.CategoryIconData;

import java.util.ArrayList;
import java.util.List;

public class ServiceClassificationDetailAdapter extends RecyclerView.Adapter<ServiceClassificationDetailAdapter.ViewHolder> {
    /**
     * Starts empty so the grid shows nothing until setData; afterwards it is the caller's list
     * itself.
     */
    private List<ClassificationBean.SecondBean.ThirdClassificationBean> data = new ArrayList<>();
    private Context context;

    public ServiceClassificationDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationBean.SecondBean.ThirdClassificationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_classification_detail_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassificationBean.SecondBean.ThirdClassificationBean dataBean = data.get(position);
        // CategoryIconData maps the entry's icon flag to a drawable resource id, which is resolved
        // against the adapter's context.
        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(CategoryIconData.getServiceIconByKey(dataBean.getIcon_flag())));
        holder.tvDescri.setText(dataBean.getContent());
        // The listener is replaced on every bind and captures this bind's dataBean, so a recycled
        // cell always opens the search for the entry it currently shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchServiceResultActivity.start(context, dataBean.getContent(), dataBean.getIcon_flag());

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvDescri;
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvDescri = itemView.findViewById(R.id.tv_descri);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
