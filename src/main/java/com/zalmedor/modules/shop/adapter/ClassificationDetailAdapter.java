/*
 * Renders a grid of categories, each shown with an icon and a label. Tapping a cell opens
 * SearchServiceResultActivity with the store id and that cell's content text.
 */
package com.zalmedor.modules.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ServiceClassifyBean;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;
import com.zalmedor.utils.CategoryIconData;

import java.util.ArrayList;
import java.util.List;

public class ClassificationDetailAdapter extends RecyclerView.Adapter<ClassificationDetailAdapter.ViewHolder> {

    private List<ServiceClassifyBean> data = new ArrayList<>();
    private Context                   context;
    private String storeId;

    public ClassificationDetailAdapter(Context context,String storeId) {
        this.context = context;
        this.storeId = storeId;
    }

    public void setData(List<ServiceClassifyBean> data) {
        // A null list is ignored, so the earlier list, which starts out empty, stays shown.
        if (data!=null){
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_classification_detail_item, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceClassifyBean serviceClassifyBean = data.get(position);
        // The bean's icon flag is mapped by CategoryIconData to a drawable resource id, which is
        // then loaded from the context's resources.
        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(CategoryIconData.getServiceIconByKey(serviceClassifyBean.getIcon_flag())));
        holder.tvDescri.setText(serviceClassifyBean.getContent());
        // The listener is replaced on each bind and captures this position's bean, so a recycled
        // cell opens the item it currently shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchServiceResultActivity.startWithStoreId(context, storeId,serviceClassifyBean.getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView    ivIcon;
        private TextView     tvDescri;
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvDescri = (TextView) itemView.findViewById(R.id.tv_descri);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
