/*
 * Drives the first-level classification menu, where exactly one row is shown as selected. The
 * selected index starts at 0, so the first row is highlighted before any tap. A tap stores the new
 * index, redraws every row so the highlight moves, and then tells the optional listener which row
 * and bean were chosen. Rows other than the selected one are drawn with a hidden indicator, the
 * unselected text style and a gray background.
 */
package com.zalmedor.modules.innovation_program.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class InnovationProgramClassificationFirstTitleAdapter extends RecyclerView.Adapter<InnovationProgramClassificationFirstTitleAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<ClassificationBean> data = new ArrayList<>();
    /**
     * Index of the highlighted row; setData leaves it unchanged, so after new data the same index
     * stays highlighted.
     */
    private int currentClickPosition = 0;
    private Context context;

    public InnovationProgramClassificationFirstTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_innovation_program_classification_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ClassificationBean dataBean = data.get(position);

        // The selected row shows its indicator, uses the selected text style and gets a white
        // background.
        if (position == currentClickPosition) {
            holder.view.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_select);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when selection moves.
            holder.view.setVisibility(View.INVISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_unselect);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
        }

        holder.tvTitle.setText(dataBean.getContent());
        // The position captured here stays correct because notifyDataSetChanged rebinds every row
        // after each tap.
        holder.ll.setOnClickListener(v -> {
            currentClickPosition = position;
            // Redrawing comes before the callback, so the highlight moves even when no listener is
            // set.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView tvTitle;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.v);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Callback for menu taps, given the tapped index and its classification entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ClassificationBean classificationBean);
    }

    /**
     * Passing null turns off the callback; taps still move the highlight.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
