package com.zalmedor.modules.goods.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups, each shown as a header row (the shop) followed by its child rows (its
 * goods). Subclasses create and bind the two kinds of rows and give each group's child count.
 *
 * @param <G>   group bean
 * @param <GVH> holder of a group header row
 * @param <CVH> holder of a child row
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_GROUP = 1;
    static final int TYPE_CHILD = 2;

    private List<G> groups = new ArrayList<>();

    public void setData(List<G> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    protected abstract GVH onCreateOrderShopViewHolder(ViewGroup parent);

    protected abstract CVH onCreateOrderGoodsViewHolder(ViewGroup parent);

    protected abstract void onBindOrderShopViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindOrderGoodsViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    /**
     * True when the row at the adapter position is a group header.
     */
    boolean isGroup(int position) {
        return getItemViewType(position) == TYPE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateOrderShopViewHolder(parent) : onCreateOrderGoodsViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindOrderShopViewHolder((GVH) holder, location[0]);
        } else {
            onBindOrderGoodsViewHolder((CVH) holder, location[0], location[1]);
        }
    }

    /**
     * {groupPosition, childPosition} of an adapter position; childPosition is -1 for a header.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int size = 1 + getChildCount(groups.get(g));
            if (position < start + size) {
                return new int[]{g, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }
}
