/*
 * Shows third-level classification entries as grid cells, each with an icon and a text label. The
 * icon is found by passing the entry's icon flag to CategoryIconData, which gives a drawable
 * resource id that is then loaded from the resources. Tapping a cell opens the classification
 * details screen with that icon flag. setData swaps in the caller's list and redraws every cell.
 */
package com.zalmedor.modules.innovation_program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramClassificationDetailsActivity;
import com.zalmedor.utils.CategoryIconData;

import java.util.ArrayList;
import java.util.List;

public class InnovationProgramClassificationDetailAdapter extends RecyclerView.Adapter<InnovationProgramClassificationDetailAdapter.ViewHolder> {

    private List<ClassificationBean.SecondBean.ThirdClassificationBean> data = new ArrayList<>();
    private Context context;

    public InnovationProgramClassificationDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationBean.SecondBean.ThirdClassificationBean> data) {
        // Keeps the caller's list itself, not a copy, and redraws all cells.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_innovation_program_classification_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ClassificationBean.SecondBean.ThirdClassificationBean dataBean = data.get(position);
        // The icon flag is turned into a drawable resource id, and that drawable is loaded from
        // the context's resources.
        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(CategoryIconData.getInnovationProgramIconByKey(dataBean.getIcon_flag())));
        holder.tvDescri.setText(dataBean.getContent());
        // The whole cell layout takes the tap, not only the icon or the label.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon flag identifies the chosen category here; the other two arguments
                // are passed as empty strings.
                InnovationProgramClassificationDetailsActivity.start(context, "", dataBean.getIcon_flag(), "");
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
