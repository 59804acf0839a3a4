/*
 * Binds a list of project items into RecyclerView rows, one card per item. The adapter keeps its
 * own ArrayList. setData empties it and copies the new items in, LoadMoreData appends to it, and
 * both then redraw every row. Each bind fills the card from the item at that position. It also
 * wires two taps: the card opens the detail screen and the button opens the info form, and both
 * receive the item's id and title.
 */
package com.zalmedor.modules.findproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.FindProjectListBean;
import com.zalmedor.modules.common.activity.FillProjectInfoActivity;
import com.zalmedor.modules.findproject.activity.FindProjectDetailActivity;
import com.zalmedor.utils.GetValueFromStringUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FindProjectAdapter extends RecyclerView.Adapter<FindProjectAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty rather than null, so getItemCount returns 0 until the first setData and addAll
     * always has a list to add to.
     */
    private List<FindProjectListBean.ItemsBean> data = new ArrayList<>();

    public FindProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before copying, so the rows show exactly the passed list. notifyDataSetChanged then
     * makes every visible row bind again.
     */
    public void setData(List<FindProjectListBean.ItemsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and leaves earlier positions unchanged, yet still refreshes
     * the whole list rather than only the new range.
     */
    public void LoadMoreData(List<FindProjectListBean.ItemsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is passed only so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.rv_find_project_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FindProjectListBean.ItemsBean itemsBean = data.get(position);
        // mainImage holds a JSON array as text. Only its first entry is loaded, and a null or
        // empty array shows the default picture.
        String firstImage = null;
        if (itemsBean.getMainImage() != null){
            List<String> images = JsonUtil.JsonStr2List(itemsBean.getMainImage(), String.class);
            if (images != null && images.size() != 0){
                firstImage = images.get(0);
            }
        }
        GlideImageLoadUtils.loadRoundImage(context, firstImage, 5, holder.iv, R.drawable.default_round_pic);
        holder.tvTitle.setText(itemsBean.getTitle());
        // The amount from getProportionFund goes through GetValueFromStringUtil and is wrapped as
        // ￥…万, an amount in units of ten thousand. TextUtil then formats that text with the
        // argument 45.
        holder.tvMoney.setText(TextUtil.setDifferentTextSize("￥" + GetValueFromStringUtil.getInvestmentFund(itemsBean.getProportionFund()) + "万", 45));
        holder.tvAddress.setText(GetValueFromStringUtil.getAddress(itemsBean.getBelongRegion()));
        holder.tvFinancingWay.setText(itemsBean.getFinancingType() == null ? "" : itemsBean.getFinancingType());

        // Listeners are set again on every bind because holders are reused. Each new listener
        // captures the item for this position and replaces the one left over from the row shown
        // before.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindProjectDetailActivity.start(context, itemsBean.getId(), itemsBean.getTitle());
            }
        });

        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's id and title and the fixed value 1 to the form screen.
                FillProjectInfoActivity.start(context, itemsBean.getId(), itemsBean.getTitle(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cv;
        private ImageView iv;
        private TextView tvTitle;
        private TextView tvAddress;
        private TextView tvFinancingWay;
        private TextView tvMoney;
        private Button bt;

        public ViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvFinancingWay = (TextView) itemView.findViewById(R.id.tv_way_of_financing);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            bt = (Button) itemView.findViewById(R.id.bt);
        }
    }
}
