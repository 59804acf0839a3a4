package com.zalmedor.shoppingcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.shoppingcart.cartbean.GoodsBean;
import com.zalmedor.shoppingcart.cartbean.ICartItem;
import com.zalmedor.shoppingcart.cartbean.ShopBean;
import com.zalmedor.shoppingcart.listener.OnCheckChangeListener;
import com.zalmedor.shoppingcart.listener.OnClickParameterListener;
import com.zalmedor.shoppingcart.viewholder.CartViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a flat cart list of store rows (group) each followed by its goods rows (child). A row's
 * view type is its item's getItemType. Checkbox taps update the row and are reported to
 * {@link OnCheckChangeListener#onCheckedChanged}, which keeps the store row and its goods rows in
 * step.
 */
public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {
	protected Context mContext;
	protected List<ICartItem> mDatas = new ArrayList<>();
	protected OnCheckChangeListener onCheckChangeListener;
	protected OnClickParameterListener onClickParameterListener;

	public CartAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Uses the given list as is, without copying it.
	 */
	public CartAdapter(Context context, List<ICartItem> datas) {
		mContext = context;
		mDatas = datas;
	}

	@NonNull
	@Override
	public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		if (viewType == ICartItem.TYPE_GROUP) {
			return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
		}
		return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull VH holder, int position) {
		final ICartItem item = mDatas.get(position);
		holder.bindData(item);
		if (holder.mCheckBox != null) {
			holder.mCheckBox.setChecked(item.isChecked());
			// A click (not a checked-state listener), so rebinding a recycled row reports nothing.
			holder.mCheckBox.setOnClickListener(v -> {
				boolean checked = holder.mCheckBox.isChecked();
				item.setChecked(checked);
				if (onCheckChangeListener != null) {
					onCheckChangeListener.onCheckedChanged(mDatas, getStoreId(item), checked, item.getItemType());
				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		return mDatas.get(position).getItemType();
	}

	@Override
	public int getItemCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	/**
	 * The rows shown. Typed with a wildcard so that a list of any ICartItem subtype can be passed
	 * to {@link #setData} and read back (Kotlin callers read and write this as one property).
	 */
	public List<? extends ICartItem> getData() {
		return mDatas;
	}

	/**
	 * Uses the given list as is (no copy) and redraws every row.
	 */
	@SuppressWarnings("unchecked")
	public void setData(List<? extends ICartItem> datas) {
		mDatas = (List<ICartItem>) datas;
		notifyDataSetChanged();
	}

	/**
	 * Checks or unchecks every row, then reports a selection change (with no single item) so the
	 * totals are recomputed.
	 */
	public void checkedAll(boolean isChecked) {
		if (mDatas == null) {
			return;
		}
		for (ICartItem item : mDatas) {
			item.setChecked(isChecked);
		}
		notifyDataSetChanged();
		if (onCheckChangeListener != null) {
			onCheckChangeListener.onCalculateChanged(null);
		}
	}

	public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
		this.onCheckChangeListener = onCheckChangeListener;
	}

	public void setOnClickParameterListener(OnClickParameterListener onClickParameterListener) {
		this.onClickParameterListener = onClickParameterListener;
	}

	/**
	 * The store a row belongs to: a store row's own id, or a goods row's store id; -1 otherwise.
	 */
	public static int getStoreId(ICartItem item) {
		if (item instanceof ShopBean) {
			return ((ShopBean) item).getShop_id();
		}
		if (item instanceof GoodsBean) {
			return ((GoodsBean) item).getStoreId();
		}
		return -1;
	}

	/**
	 * 设置组元素布局
	 */
	protected abstract int getGroupItemLayout();

	/**
	 * 设置子元素布局
	 */
	protected abstract int getChildItemLayout();

	/**
	 * 得到组元素ViewHolder
	 */
	protected abstract VH getGroupViewHolder(View itemView);

	/**
	 * 得到子元素ViewHolder
	 */
	protected abstract VH getChildViewHolder(View itemView);
}
