/*
 * Shows goods rows with an image, a title and a price that starts with a yuan sign. setData either
 * replaces the list or appends a page to it, and every change refreshes all rows. A row tap passes
 * the bound position and item to the OnItemClickListener, if one is set.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.UserGoodsBean;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGoodsAdapter extends RecyclerView.Adapter<UserGoodsAdapter.ViewHolder> {

    private final Context context;
    private List<UserGoodsBean.ItemsBean> data = new ArrayList<>();

    public UserGoodsAdapter(Context context) {
        this.context = context;
    }

    public List<UserGoodsBean.ItemsBean> getData() {
        return data;
    }
    /**
     * Passes straight to List.get, so a position outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public UserGoodsBean.ItemsBean getItemByPosition(int position){
        return data.get(position);
    }
    /**
     * With isRefresh false the new items are appended after the current ones, for paging; with
     * true they replace the list.
     */
    public void setData(List<UserGoodsBean.ItemsBean> data, boolean isRefresh) {
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rv_user_goods_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        UserGoodsBean.ItemsBean dataBean = data.get(position);

        // The images value is passed as a single image address with no parsing.
        GlideImageLoadUtils.loadImage(context, dataBean.getImages(), holder.iv);
        holder.tvTitle.setText(dataBean.getTitle());
        // Appends getPrices to the sign, so a price of 12.5 shows as ￥12.5.
        holder.tvPrice.setText("￥"+dataBean.getPrices());

        // The listener holds the position and item from this bind; since setData refreshes all
        // rows, it is rebound after any change to the list.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvTitle;
        private TextView tvPrice;
        private ConstraintLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_goods);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_true_price);
            item = itemView.findViewById(R.id.item);
        }
    }

    public interface OnItemClickListener {
        void onClick(int index, UserGoodsBean.ItemsBean dataBean);
    }

    /**
     * Stays null until set, and taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
