/*
 * A RecyclerView adapter that shows a grid or list of goods, each with its first image, title and
 * formatted price. Callers fill the list through setData or setLoadData, and each call redraws
 * every row. Tapping a row opens GoodsDetailActivity with the item's store id and goods id. When
 * an item has no goods id, a toast is shown instead.
 */
package com.zalmedor.modules.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmedor.R;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.GlideRoundTransform;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.StringUtil;
import com.zalmedor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    public static final String GOODS = "goods";
    /**
     * Backs every row. After setData(List) this field is the caller's own list, so later appends
     * through setLoadData or setData(List, boolean) change that caller's list too.
     */
    private List<GoodsListBean.ItemsBean> data = new ArrayList<>();
    private Context mContext;

    public GoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the backing list with the given one. If a different list was held before, it is
     * emptied first, which also empties it for anyone else still holding it.
     */
    public void setData(List<GoodsListBean.ItemsBean> data) {
        if (this.data != data) {
            this.data.clear();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends one more page of items to the current list, for example 20 held plus 10 loaded gives
     * 30 rows.
     */
    public void setLoadData(List<GoodsListBean.ItemsBean> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * With isRefresh true, the current items are replaced by copies of the given ones. With false,
     * the given items are added after the current ones.
     */
    public void setData(List<GoodsListBean.ItemsBean> data, boolean isRefresh) {
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsListBean.ItemsBean itemBean = data.get(position);
        // The images field holds a JSON array of URLs and only the first is shown. With an empty
        // array the image view is cleared and shows default_pic.
        List<String> images = JsonUtil.JsonStr2List(itemBean.getImages(), String.class);
        if (images.size() != 0) {
            GlideImageLoadUtils.loadImage(mContext, images.get(0), holder.iv);
        } else {
            // Clearing cancels any Glide load still pending for this recycled holder, so an image
            // from an earlier row cannot later overwrite the default picture.
            Glide.with(mContext).clear(holder.iv);
            holder.iv.setImageResource(R.drawable.default_pic);
        }

        holder.tvTitle.setText(itemBean.getTitle());
        // The price is first formatted by StringUtil and then inserted into the pay_amount string
        // resource.
        holder.tvPrice.setText(mContext.getString(R.string.pay_amount, StringUtil.formatPriceString(itemBean.getPrice())));
        holder.llItem.setOnClickListener(v -> {
            String goodsId = itemBean.getId();
            if (TextUtils.isEmpty(goodsId)) {
                ToastUtil.showToast(mContext, "获取该商品信息失败！");
            } else {
                // The store id is converted to a String because the detail screen takes both ids
                // as text.
                GoodsDetailActivity.start(mContext,String.valueOf(itemBean.getStoreId()), goodsId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cv;
        private LinearLayout llItem;
        private ImageView iv;
        private TextView tvTitle;
        private TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            llItem = itemView.findViewById(R.id.ll_item);
            iv = itemView.findViewById(R.id.iv_goods);
            tvTitle = itemView.findViewById(com.lxj.xpopupext.R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_true_price);
        }
    }

    /**
     * Loads a URL into the given view with center crop, a rounded-corner transform of radius 10,
     * and default_pic as both the placeholder and the error image.
     */
    private void loadRoundImage(String url, ImageView iv) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic);
        RequestOptions options1 = options.transform(new GlideRoundTransform(10));
        Glide.with(mContext)
                .load(url)
                .apply(options1)
                .into(iv);
    }
}
