/*
 * Shows a list of funding entries in a RecyclerView. setData either replaces or extends the
 * adapter's own list and then triggers a full redraw. onCreateViewHolder inflates one item layout
 * per holder, and onBindViewHolder fills a holder from the item at its position. Each bind decodes
 * the item's image JSON and formats the region, industry and amount text. It also attaches two
 * click handlers that open either the detail screen or the project-submission screen with that
 * item's id and title.
 */
package com.zalmedor.modules.findcapital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.FindCapitalListBean;
import com.zalmedor.modules.common.activity.FillProjectInfoActivity;
import com.zalmedor.modules.findcapital.activity.FindCapitalDetailActivity;
import com.zalmedor.utils.GetValueFromStringUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FindCapitalAdapter extends RecyclerView.Adapter<FindCapitalAdapter.ViewHolder> {

    /**
     * Owned by the adapter. setData copies the caller's items into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private List<FindCapitalListBean.ItemsBean> data = new ArrayList<>();
    private Context context;

    public FindCapitalAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isRefresh true the old items are dropped first; otherwise the new items are appended.
     * Passing a null list makes addAll throw, and after a refresh the old data has already been
     * cleared by then.
     */
    public void setData(List<FindCapitalListBean.ItemsBean> data, boolean isRefresh) {
        if(isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        // A full notify is used in both cases, so every visible row is rebound even when items
        // were only appended.
        notifyDataSetChanged();
    }

    @Override
    public FindCapitalAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_find_capital_item, viewGroup, false);
        FindCapitalAdapter.ViewHolder viewHolder = new FindCapitalAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FindCapitalAdapter.ViewHolder holder, int position) {

        // position stays within data's bounds because getItemCount reports data.size().
        FindCapitalListBean.ItemsBean itemsBean = data.get(position);

        /**
         * 图片
         */
        List<String> list = JsonUtil.JsonStr2List(itemsBean.getMainImage(), String.class);
        // Only the first image is loaded. With a null or empty image list, the image is cleared.
        if(list != null && list.size() != 0) {
            GlideImageLoadUtils.loadImage(context, list.get(0), holder.iv);
        } else {
            holder.iv.setImageDrawable(null);
        }

        /**
         * 标题
         */
        holder.tvTitle.setText(itemsBean.getTitle());

        /**
         * 项目地区
         */
        holder.tvAddress.setText(GetValueFromStringUtil.getAddress(itemsBean.getBelongRegion()));

        /**
         * 投资行业
         */
        holder.tvDetail.setText(context.getString(R.string.detail, GetValueFromStringUtil.getFindCapitalDetail(itemsBean.getInvestmentIndustry())));

        /**
         * 投资金额
         */
        holder.tvMoney.setText(TextUtil.setDifferentTextSize("￥" + GetValueFromStringUtil.getInvestmentFund(itemsBean.getInvestmentFund()) + "万", 45));

        // Listeners are recreated on every bind and capture this position's itemsBean. A recycled
        // holder therefore always opens the item it currently shows.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindCapitalDetailActivity.start(context, itemsBean.getId(), itemsBean.getTitle());
            }
        });

        // The button label is reset on each bind, which overwrites whatever text the item layout
        // declares.
        holder.bt.setText(context.getString(R.string.delivery_project));
        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the project form with the item's id and title, and the constant 2 as the
                // last argument.
                FillProjectInfoActivity.start(context, itemsBean.getId(), itemsBean.getTitle(), 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tied to the size of data, so the list shows nothing until the first setData.
        return data.size();
    }

    /**
     * Caches the six child views of one item layout, so binding does not search the view tree each
     * time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvTitle;
        private TextView tvAddress;
        private TextView tvDetail;
        private TextView tvMoney;
        private Button bt;

        public ViewHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.iv);
            // Unlike the other lookups, the title id comes from the library R class. If the item
            // layout has no view with that id, findViewById returns null and setText in
            // onBindViewHolder throws.
            tvTitle = (TextView) itemView.findViewById(com.lxj.xpopupext.R.id.tv_title);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_detail);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            bt = (Button) itemView.findViewById(R.id.bt);
        }
    }
}
