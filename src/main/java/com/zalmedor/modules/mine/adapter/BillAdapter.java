/*
 * Shows a scrollable list of bill records. Each row has a circular account image, a time, an
 * account name, a signed amount and a status line. Callers feed pages through setData, which
 * either replaces the list or appends to it and then redraws every row. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder to inflate each row and fill it from the list.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.BillBean;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单adapter
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    /**
     * The adapter owns this backing list. setData copies incoming elements into it, so it never
     * becomes the caller's list object.
     */
    private List<BillBean.CheckListBean> data = new ArrayList<>();
    private Context context;


    public BillAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isRefresh true the old rows are dropped first, so passing an empty list clears the
     * screen. With false the new items go after the existing ones: 10 shown plus 10 loaded gives
     * 20 rows.
     */
    public void setData(List<BillBean.CheckListBean> data, boolean isRefresh) {
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_bill_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BillAdapter.ViewHolder holder, int position) {
        BillBean.CheckListBean itemBean = data.get(position);
        GlideImageLoadUtils.LoadCircleImage(context,
            itemBean.getAccountImage(),
            holder.ivAvatar);
        holder.tvTime.setText(itemBean.getTime());
        holder.tvName.setText(itemBean.getAccountName());
        // 1 为收入，2 为支出
        if (itemBean.getSymbol() == 1) {
            // The amount is formatted through the pay_amount string resource and then prefixed
            // with the sign, so symbol 1 shows "+" followed by the formatted amount.
            holder.tvMoney.setText("+" + context.getString(R.string.pay_amount, itemBean.getMoney()));
        } else if (itemBean.getSymbol() == 2) {
            holder.tvMoney.setText("-" + context.getString(R.string.pay_amount, itemBean.getMoney()));
        }
        String recordStatus = itemBean.getRecordStatus();
        holder.tvStatus.setText(recordStatus);
        // Only the exact status text 审核中 turns red. Every other status, including null, gets the
        // sub_text colour. The colour is set in both branches because a recycled row keeps its
        // last colour.
        if ("审核中".equals(recordStatus)) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_red));
        } else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.sub_text));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivAvatar;

        private TextView tvTime, tvName, tvMoney, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
