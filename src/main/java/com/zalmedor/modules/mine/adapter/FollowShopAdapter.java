/*
 * Shows the shops the user follows, each row with a circular logo and the shop name. Tapping a row
 * opens that shop through UIHelper.goShop with its id and name. refreshData replaces the list and
 * loadMoreData appends a page, and both redraw the whole list. getData and getItemByPosition let
 * the host read the same list the rows are bound from.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.FollowShopBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowShopAdapter extends RecyclerView.Adapter<FollowShopAdapter.ViewHolder> {

    private List<FollowShopBean> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public FollowShopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so an empty list empties the screen. loadMoreData keeps the existing
     * rows, so a page of 10 after 20 gives 30.
     */
    public void refreshData(List<FollowShopBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show in the rows after
     * the next notify call.
     */
    public List<FollowShopBean> getData() {
        return data;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to size - 1.
     */
    public FollowShopBean getItemByPosition(int position) {
        return data.get(position);
    }

    public void loadMoreData(List<FollowShopBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FollowShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_follow_shop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowShopAdapter.ViewHolder holder, int position) {
        FollowShopBean followShopBean = data.get(position);
        // The image loader is called only when a logo path is present. A null logo skips the call.
        if (followShopBean.getStoreLogo() != null) {
            GlideImageLoadUtils.LoadCircleImage(context, followShopBean.getStoreLogo(), holder.ivShopLogo);
        }
        holder.tvShopName.setText(followShopBean.getStoreName());

        // The listener is re-set on every bind, so a recycled row opens the shop now bound to it
        // rather than the one it showed before.
        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.goShop(context, followShopBean.getStoreId(), followShopBean.getStoreName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivShopLogo;
        private TextView tvShopName;
        private ConstraintLayout clItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivShopLogo = itemView.findViewById(R.id.iv_shop_logo);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            clItem = itemView.findViewById(R.id.cl_item);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, FollowShopBean shopBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
