/*
 * Shows bank names as plain text rows built in code and narrows them to the names that contain a
 * typed key. allBanks holds every bank passed in, and shownBanks is the list the rows read. The
 * Filter swaps shownBanks for a matching sub-list and then redraws. A tap on a row hands the bank
 * bound to that row to the listener given at construction.
 */
package com.zalmedor.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.entity.BankBean;
import com.zalmedor.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank names, one per row, narrowed by {@link #getFilter()} to the banks whose name contains the
 * typed text; a tapped row reports its bank.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> implements Filterable {

    public interface OnItemClickListener {
        void onItemClick(BankBean bankBean);
    }

    private final Context context;
    private final List<BankBean> allBanks;
    private List<BankBean> shownBanks;
    private final OnItemClickListener onItemClickListener;

    public BankAdapter(Context context, List<BankBean> bankBeans, OnItemClickListener onItemClickListener) {
        this.context = context;
        // A null list becomes empty, so getItemCount and filtering never meet null. A non-null
        // list is stored by reference, so the caller's later changes to it show up here without a
        // notify.
        this.allBanks = bankBeans == null ? new ArrayList<>() : bankBeans;
        this.shownBanks = this.allBanks;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(context, 45f)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dip2px(context, 15f);
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#333333"));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binds from shownBanks, so positions match the filtered rows. Each bind sets a fresh
        // listener that captures this bank, so a recycled row reports the bank it currently shows.
        BankBean bankBean = shownBanks.get(position);
        holder.tvName.setText(bankBean.getName());
        holder.tvName.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bankBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownBanks.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<BankBean> result;
                // A null or blank key restores the full list. Otherwise the match is a
                // case-sensitive substring test on the trimmed key: " Agr " becomes "Agr", which
                // matches "Agricultural Bank" but not "agricultural". Banks with a null name are
                // skipped.
                if (constraint == null || constraint.toString().trim().isEmpty()) {
                    result = allBanks;
                } else {
                    String key = constraint.toString().trim();
                    result = new ArrayList<>();
                    for (BankBean bank : allBanks) {
                        if (bank.getName() != null && bank.getName().contains(key)) {
                            result.add(bank);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on the Filter's worker thread and this method on the main
                // thread, so shownBanks is replaced only here, and each filter pass replaces the
                // whole list.
                shownBanks = (List<BankBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }
}
