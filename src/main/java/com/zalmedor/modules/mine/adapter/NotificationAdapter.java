/*
 * Shows notifications as rows of title, message, sender name and time. setData either replaces or
 * extends the list depending on a load type, then redraws all rows. Each bind copies four text
 * fields from the item into the row's views. Rows have no click handling.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.NotificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知adapter
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * The adapter owns this list. setData copies elements into it rather than keeping the caller's
     * list.
     */
    private List<NotificationBean.ItemsBean> data = new ArrayList<>();
    private Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Any load type other than 0 appends. A first page of ten followed by a call with type 1 and
     * five items gives fifteen rows.
     */
    public void setData(int loadDataType, List<NotificationBean.ItemsBean> data) {
        // 0 为刷新，清空旧数据
        if (loadDataType == 0) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
        NotificationBean.ItemsBean itemsBean = data.get(position);
        holder.tvTitle.setText(itemsBean.getTitle());
        holder.tvContent.setText(itemsBean.getMessage());
        holder.tvSender.setText(itemsBean.getName());
        holder.tvCreateTime.setText(itemsBean.getTime());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvContent, tvSender, tvCreateTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(com.lxj.xpopupext.R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvSender = itemView.findViewById(R.id.tv_sender);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
        }
    }
}
