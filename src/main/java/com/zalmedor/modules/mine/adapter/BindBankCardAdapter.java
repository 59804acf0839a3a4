/*
 * Lists bound bank cards as a picker. Each row shows the payment name and account, and tapping a
 * row hands that card back to the hosting activity as its result and closes the activity. setData
 * replaces the whole list. The background gradient of each row cycles through five drawables by
 * position.
 */
package com.zalmedor.modules.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardAdapter extends RecyclerView.Adapter<BindBankCardAdapter.ViewHolder> {

    private List<BankCardBean> data = new ArrayList<>();
    /**
     * This is the hosting activity. Clicks call setResult and finish on it, so the adapter has to
     * be built with the activity whose result should carry the card.
     */
    protected Activity activity;
    /**
     * Intent extra key under which the chosen card is returned. The screen that receives the
     * result reads the card back with this same key.
     */
    public static final String BANK_INFO = "bank_info";


    public BindBankCardAdapter(Activity activity) {
        this.activity = activity;

    }

    /**
     * Always clears first, so each call shows exactly the given list, and an empty list empties
     * the picker.
     */
    public void setData(List<BankCardBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindBankCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_bind_bank_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindBankCardAdapter.ViewHolder holder, int position) {
        BankCardBean bankCardBean = data.get(position);
        holder.tvBankName.setText(bankCardBean.getPayName());
        holder.tvBankNumber.setText(bankCardBean.getPayAccount());
        // The colour cycles every five rows. Position 7 gives 7 % 5 = 2, the tint green gradient,
        // and position 10 wraps back to red. Positions are never negative, so one of the five
        // branches always matches.
        if (position % 5 == 0) {
            holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.gradient_red));
        } else if (position % 5 == 1) {
            holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.gradient_orange));
        } else if (position % 5 == 2) {
            holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.gradient_tint_green));
        } else if (position % 5 == 3) {
            holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.gradient_blue));
        } else if (position % 5 == 4) {
            holder.llItem.setBackground(activity.getResources().getDrawable(R.drawable.gradient_dark_green));
        }

        // The handler is set on every bind, so a recycled row returns the card now bound to it.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(BANK_INFO, bankCardBean);
                // Setting RESULT_OK with the intent before finish delivers the card to whatever
                // started this activity for a result.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvBankName, tvBankNumber;
        private LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvBankNumber = itemView.findViewById(R.id.tv_bank_number);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
