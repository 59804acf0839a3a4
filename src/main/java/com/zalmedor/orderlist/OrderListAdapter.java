/*
 * Abstract RecyclerView adapter over one flat list that mixes group and child entries. Each
 * entry's getItemType becomes the view type. onCreateViewHolder uses that type to pick a layout
 * and a holder from the subclass hooks. Binding hands the entry to the holder's bindData.
 * ParseHelper works on the same list, read through getData, to find a child's group or siblings.
 */
package com.zalmedor.orderlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.orderlist.orderlistbean.IOrderListItem;
import com.zalmedor.orderlist.viewholder.OrderListViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderListAdapter<VH extends OrderListViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;//上下文
    protected List<IOrderListItem> mDatas = new ArrayList<>();

    public OrderListAdapter(Context context) {
        mContext = context;
    }
    /**
     * The given list is kept, not copied, so setNewData and addData change the caller's list too.
     */
    public OrderListAdapter(Context context, List<IOrderListItem> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("OrderListAdapter", "onBindViewHolder 4 ");
        LayoutInflater inflater = LayoutInflater.from(mContext);
        VH vh;
        // Any type other than TYPE_GROUP or TYPE_CHILD falls back to getOtherViewHolder, which
        // returns null unless a subclass overrides it.
        switch (viewType) {
            case IOrderListItem.TYPE_GROUP:
                View groupView = inflater.inflate(getGroupItemLayout(), parent, false);
                vh = getGroupViewHolder(groupView);
                break;
            case IOrderListItem.TYPE_CHILD:
                View childView = inflater.inflate(getChildItemLayout(), parent, false);
                vh = getChildViewHolder(childView);
                break;
            default:
                vh = getOtherViewHolder();
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Log.d("OrderListAdapter", "onBindViewHolder 3 ");
        holder.bindData(mDatas.get(position));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // A non-empty payload list only logs, so partial updates leave the holder as it was.
        if (payloads.isEmpty()) {//payloads为空，表示需要执行完整更新
            Log.d("OrderListAdapter", "onBindViewHolder 1 ");
            onBindViewHolder(holder, position);
        } else {
            Log.d("OrderListAdapter", "onBindViewHolder 2 ");
        }
    }

    /**
     * setNewData and addData change the list but make no notify call themselves.
     */
    public void setNewData(List<IOrderListItem> beans) {
        mDatas.clear();
        addData(beans);
    }

    public void addData(List<IOrderListItem> beans) {
        mDatas.addAll(beans);
    }

    /**
     * After an insert, every row from position to the end shifts index; with 5 items after
     * inserting at 2, rows 2 to 4 (count 3) are marked changed.
     */
    private void addItem(int position, IOrderListItem bean) {
        mDatas.add(position, bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }


    /**
     * 子类如果需要增加其它类型的子布局时，需要重写此方法
     */
    protected VH getOtherViewHolder() {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<IOrderListItem> getData() {
        return mDatas;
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
