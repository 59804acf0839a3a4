/*
 * Feeds a RecyclerView of innovation program cards, one card per ItemsBean held in an internal
 * list that setData either replaces or extends. Each bind fills the first main image, the title,
 * an optional region and industry, the expected fund shown with a unit suffix, and the apply
 * count. The contact icon opens a chat with the store, unless the store's phone matches the user's
 * phone. That phone is read from SharedPreferences once, when the adapter is built. Tapping the
 * card opens the detail screen for that item's id and title.
 */
package com.zalmedor.modules.innovation_program.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramDetailActivity;
import com.zalmedor.utils.GetValueFromStringUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InnovationProgramAdapter extends RecyclerView.Adapter<InnovationProgramAdapter.ViewHolder> {

    private List<InnovationProgramListBean.ItemsBean> data = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Taken once in the constructor, so a phone saved later is not seen by this adapter; it
     * defaults to an empty string when nothing is stored.
     */
    private String userPhone;

    public InnovationProgramAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

        SharedPreferencesHelper help = new SharedPreferencesHelper(mContext);
        userPhone = (String) help.get("phone","");
    }

    /**
     * With isRefresh true the new page replaces the list, and with false it is appended for
     * paging; datas must not be null, since addAll reads it.
     */
    public void setData(List<InnovationProgramListBean.ItemsBean> datas, boolean isRefresh) {
        if (isRefresh) {
            data.clear();
        }
        data.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_innovation_program_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        InnovationProgramListBean.ItemsBean itemsBean = data.get(position);

        // The main image field holds a JSON array of strings, and only its first entry is shown,
        // with corners rounded by 10.
        List<String> images = JsonUtil.JsonStr2List(itemsBean.getMainImage(),String.class);
        if (!images.isEmpty()) {
            GlideImageLoadUtils.loadRoundImage(mContext,images.get(0),10,holder.iv);
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous item's
            // picture.
            holder.iv.setImageDrawable(null);
        }

        holder.tvTitle.setText(itemsBean.getTitle());

        if(itemsBean.getInvestmentRegion() != null){
            // Visibility is set back to VISIBLE explicitly, because a recycled holder may have
            // been hidden while showing an earlier item.
            holder.tvRegion.setVisibility(View.VISIBLE);
            holder.tvRegion.setText(itemsBean.getInvestmentRegion());
        }else {
            holder.tvRegion.setVisibility(View.GONE);
        }

        if(itemsBean.getInvestmentIndustry() != null){
            holder.tvIndustry.setVisibility(View.VISIBLE);
            holder.tvIndustry.setText(itemsBean.getInvestmentIndustry());
        }else {
            holder.tvIndustry.setVisibility(View.GONE);
        }

        // If the fund text comes back as "50", the string is "50万"; the span covers indexes 0 to
        // 2, so "50" is drawn at 40 pixels and the last character keeps the TextView's own size.
        String tempStr = GetValueFromStringUtil.getInvestmentFund(itemsBean.getInvestmentFund()) + "万";
        SpannableStringBuilder ssb = new SpannableStringBuilder(tempStr);
    
        AbsoluteSizeSpan absoluteSizeSpanChild = new AbsoluteSizeSpan( 40 );
        ssb.setSpan(absoluteSizeSpanChild, 0, ssb.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvExpectMoney.setText(ssb);


        holder.tvApplyNumber.setText(String.valueOf(itemsBean.getApplyLeague()));

        holder.ivContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comparing the stored phone with the store's phone stops users from chatting with
                // their own store and shows a toast instead.
                if(userPhone != null && userPhone.equals(itemsBean.getStorePhone())){
                    ToastUtil.showToast(mContext, "您自己的店铺不能进行此操作");
                }else {
                    UIHelper.startC2CChat(mContext, itemsBean.getStorePhone(), itemsBean.getStoreName());
                }
            }
        });

        // The listener is set on every bind, so it captures the item now at this position rather
        // than one the holder showed earlier.
        holder.cv.setOnClickListener(v -> InnovationProgramDetailActivity.start(mContext, itemsBean.getId(), itemsBean.getTitle()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks its views up once per holder, so binds reuse these references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cv;
        private ImageView iv;
        private ImageView ivContact;
        private TextView tvTitle;
        private TextView tvExpectMoney;
        private TextView tvRegion;
        private TextView tvIndustry;
        private TextView tvApplyNumber;

        ViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.item);
            iv = itemView.findViewById(R.id.iv_program);
            ivContact = itemView.findViewById(R.id.iv_contact);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvExpectMoney = itemView.findViewById(R.id.tv_expect_money_value);
            tvRegion = itemView.findViewById(R.id.tv_region);
            tvIndustry = itemView.findViewById(R.id.tv_industry);
            tvApplyNumber = itemView.findViewById(R.id.tv_apply_number);
        }
    }
}
