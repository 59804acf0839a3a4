/*
 * Lists the values of one specification, each with a delete icon, by reading straight from the
 * bean's content list. Nothing is copied, so a delete here changes the bean that the parent
 * specification list holds too. After a delete the adapter refreshes and posts a
 * SpecificationChangeEvent on the default EventBus.
 */
package com.zalmedor.modules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.PublishGoodsSpecificationBean;

import org.greenrobot.eventbus.EventBus;

public class SpecificationChildAdapter extends RecyclerView.Adapter<SpecificationChildAdapter.ViewHolder> {

    private PublishGoodsSpecificationBean itemBean;

    public SpecificationChildAdapter(PublishGoodsSpecificationBean itemBean) {
        this.itemBean = itemBean;
    }

    public PublishGoodsSpecificationBean getData() {
        return itemBean;
    }

    /**
     * Taking the same bean after its content list has changed only serves to refresh the rows; the
     * parent does this after it adds a value.
     */
    public void setData(PublishGoodsSpecificationBean itemBean) {
        this.itemBean = itemBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_publish_goods_specification_child_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = itemBean.getContent().get(position);
        holder.tvContent.setText(title);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the position captured at bind time from the shared list, then refreshes
                // all rows so the positions captured by the remaining delete icons match the list
                // again.
                itemBean.getContent().remove(position);
                notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent.SpecificationChangeEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the bean's live list on each call, so changes made elsewhere
        // count once a refresh is requested.
        return itemBean.getContent().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
