/*
 * Renders third-level classification entries with the same cell layout, icon lookup and holder as
 * ServiceClassificationDetailAdapter; only the tap behaviour differs. A tap first checks for a
 * stored user id, and users without one are sent to login. Logged-in users are routed by the
 * entry's content label to one of three activities. Any other label shows a toast instead of
 * navigating.
 */
package com.zalmedor.modules.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.findcapital.activity.FindCapitalActivity;
import com.zalmedor.modules.findproject.activity.FindProjectActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramActivity;
import com.zalmedor.utils.CategoryIconData;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceVentureCapitalDetailAdapter extends RecyclerView.Adapter<ServiceVentureCapitalDetailAdapter.ViewHolder> {
    /**
     * Empty until setData is called; after that it is the caller's list itself, so getItemCount
     * follows that list's size.
     */
    private List<ClassificationBean.SecondBean.ThirdClassificationBean> data = new ArrayList<>();
    private Context context;

    public ServiceVentureCapitalDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationBean.SecondBean.ThirdClassificationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_classification_detail_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassificationBean.SecondBean.ThirdClassificationBean dataBean = data.get(position);
        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(CategoryIconData.getServiceIconByKey(dataBean.getIcon_flag())));
        holder.tvDescri.setText(dataBean.getContent());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads "user_id" with an empty-string default. Concatenating with "" turns
                // whatever get returns into a String, and only an empty result counts as logged
                // out.
                String phone = "" + new SharedPreferencesHelper(context).get("user_id", "");
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.login(context);
                } else {
                    // A String switch compares labels with equals, so each label must match
                    // exactly, including spacing. A null content would throw NullPointerException
                    // here.
                    switch (dataBean.getContent()) {
                    case "找项目":
                        context.startActivity(new Intent(context, FindProjectActivity.class));
                        break;
                    case "找资金":
                        context.startActivity(new Intent(context, FindCapitalActivity.class));
                        break;
                    case "创业项目":
                        context.startActivity(new Intent(context, InnovationProgramActivity.class));
                        break;
                    default:
                        // Reached for every label outside the three cases, so new categories show
                        // this toast until a case is added.
                        ToastUtil.showToast(context, "暂未开放");
                        break;
                }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvDescri;
        private LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvDescri = itemView.findViewById(R.id.tv_descri);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
