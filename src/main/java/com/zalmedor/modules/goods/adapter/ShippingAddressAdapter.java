/*
 * A RecyclerView adapter for the shipping address list. Each row shows the name, phone and full
 * address, plus a selected or unselected icon taken from the checked flag. The host screen gets
 * events through optional listeners that it sets. Delete taps go to onDeleteAddressListener. Taps
 * on the icon or on the address area go to onItemClickListener. A default address reports its id
 * to onSaveDefaultAddressId. The edit icon opens AddAddressActivity itself, passing the bean under
 * the ADDRESS extra key.
 */
package com.zalmedor.modules.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.modules.user.activity.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder> {

    /**
     * The Intent extra key under which the AddressBean is passed to AddAddressActivity.
     */
    public static final String ADDRESS = "address";
    private List<AddressBean> data = new ArrayList<>();
    private Context context;
    private OnDeleteAddressClickListener onDeleteAddressListener;
    private OnSaveDefaultAddressId onSaveDefaultAddressId;
    private OnEditClickListener onEditClickListener;
    private OnItemClickListener onItemClickListener;

    public ShippingAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference with the caller's list and redraws all rows. It is not a merge:
     * rows that are not in the new list are gone.
     */
    public void refreshData(List<AddressBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressBean addressBean = data.get(position);
        holder.tvName.setText(addressBean.getName());
        holder.tvPhone.setText(addressBean.getPhone());
        // The parts are joined with no separators, so a state "A", a city "B", a district "C" and
        // the address "1 Road" show as "ABC1 Road".
        holder.tvAddress.setText(addressBean.getState() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
        // A checked value of 1 marks the default address, and any other value shows as unselected.
        if (addressBean.getChecked() == 1) {
            if (onSaveDefaultAddressId != null)
                onSaveDefaultAddressId.saveDefaultAddressId(addressBean.getId());
            holder.ivSelectStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.select));
        } else {
            holder.ivSelectStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.unselect));
        }

        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen directly instead of going through a listener, passing the
                // bean so the form can be filled in.
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtra(ADDRESS, addressBean);
                context.startActivity(intent);
            }
        });

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound, so it can be out of
                // date if items moved without a full redraw.
                if (onDeleteAddressListener != null) onDeleteAddressListener.onDeleteListener(position,addressBean);
            }
        });

        holder.ivSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select icon and the address area below both send the same onItemClick event.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position,addressBean);
            }
        });

        holder.clAddressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position,addressBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private ImageView ivSelectStatus;
        private ImageView ivEdit;
        private ImageView ivDel;
        private ConstraintLayout clAddressDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivSelectStatus = itemView.findViewById(R.id.iv_select_status);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            ivDel = itemView.findViewById(R.id.iv_delete);
            clAddressDetail = itemView.findViewById(R.id.cl_address_detail);
        }
    }

    /**
     * Called when the delete icon is tapped, with the row's bound position and its bean.
     */
    public interface OnDeleteAddressClickListener {
        void onDeleteListener(int position,AddressBean addressBean);
    }

    public void setOnDeleteAddressListener(OnDeleteAddressClickListener onDeleteAddressListener) {
        this.onDeleteAddressListener = onDeleteAddressListener;
    }

    public interface OnEditClickListener {
        void oEditListener(int position, AddressBean addressBean);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Called when a row's select icon or address area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, AddressBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the id of the address whose checked flag is 1, each time that row is bound.
     */
    public interface OnSaveDefaultAddressId {
        void saveDefaultAddressId(int addressId);
    }

    public void setOnSaveDefaultAddressId(OnSaveDefaultAddressId onSaveDefaultAddressId) {
        this.onSaveDefaultAddressId = onSaveDefaultAddressId;
    }
}
