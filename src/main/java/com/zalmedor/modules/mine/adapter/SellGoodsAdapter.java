/*
 * Backs a list of goods rows, each showing the first image, the title, a formatted price, a
 * checkbox that is visible only in manage mode, and a button that opens an operations popup. Check
 * state is kept in a map keyed by adapter position, apart from the data list. setData can clear
 * it, setCheckAll and setAllItemNotSelect fill it for every current index, binding adds missing
 * positions, the row and checkbox listeners write into it, and getCheckGoodsId reads it back. An
 * operation chosen in the popup goes to the OnMoreOperateClick set by the caller, and without one
 * the button does nothing.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.entity.SellGoodsBean;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.popupview.OperatePublishGoodsPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellGoodsAdapter extends RecyclerView.Adapter<SellGoodsAdapter.ViewHolder> {

    private List<SellGoodsBean.ItemsBean> data = new ArrayList<>();
    private Context context;
    /**
     * Maps a position in data to its checked flag; a position has an entry only after it has been
     * bound or filled by setCheckAll or setAllItemNotSelect.
     */
    private Map<Integer, Boolean> itemCheckStatusMap;
    /**
     * Read only at bind time to show or hide each row's checkbox, which is why the setter
     * refreshes every row.
     */
    private boolean manageGoods = false;

    public SellGoodsAdapter(Context context) {
        this.context = context;
        itemCheckStatusMap = new HashMap<>();
    }

    /**
     * Appending keeps the existing check flags, so rows that were already loaded stay checked; a
     * refresh clears them so old positions are not matched to the new items.
     */
    public void setData(List<SellGoodsBean.ItemsBean> data, boolean isRefresh) {
        if (isRefresh) {
            itemCheckStatusMap.clear();
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Sets a true flag for every index from 0 to size minus one, so 5 items give keys 0 to 4, then
     * rebinds the rows so the boxes show it.
     */
    public void setCheckAll() {
        for (int i = 0; i < data.size(); i++) {
            itemCheckStatusMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void setAllItemNotSelect() {
        for (int i = 0; i < data.size(); i++) {
            itemCheckStatusMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setManageGoods(boolean manageGoods) {
        this.manageGoods = manageGoods;
        notifyDataSetChanged();
    }

    /**
     * Walks indices from 0 to the map size minus one and collects each data item whose flag is
     * true; with entries for 0, 1 and 2 where only 1 is true, it returns one item, data.get(1).
     */
    public List<SellGoodsBean.ItemsBean> getCheckGoodsId() {
        List<SellGoodsBean.ItemsBean> goodsIds = new ArrayList<>();
        for (int i = 0; i < itemCheckStatusMap.size(); i++) {
            if (itemCheckStatusMap != null) {
                if (itemCheckStatusMap.get(i)) {
                    goodsIds.add(data.get(i));
                }
            }
        }
        return goodsIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sell_goods_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SellGoodsBean.ItemsBean itemsBean = data.get(position);


        // The images field holds a JSON string array, and only its first URL is shown; a null or
        // empty list loads an empty string instead of a URL.
        List<String> imageUrls = JsonUtil.JsonStr2List(itemsBean.getImages(), String.class);
        if (imageUrls == null || imageUrls.size() == 0) {
            GlideImageLoadUtils.loadImage(context, "", holder.ivGoods);
        } else {
            GlideImageLoadUtils.loadImage(context, imageUrls.get(0), holder.ivGoods);
        }
        holder.tvGoodsTitle.setText(itemsBean.getTitle());
        holder.tvPrice.setText(context.getString(R.string.pay_amount, itemsBean.getPrice()));

        holder.cb.setVisibility(manageGoods ? View.VISIBLE : View.GONE);
        // The old listener is removed first because it still holds the position this holder was
        // last bound to, and the reset to false below would otherwise write false into that other
        // position's entry.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(false);
        if (itemCheckStatusMap != null) {
            // A known position gets its stored flag back; an unseen one records the unchecked
            // default, so every bound position ends up with an entry.
            if (itemCheckStatusMap.containsKey(position)) {
                holder.cb.setChecked(itemCheckStatusMap.get(position));
            } else {
                itemCheckStatusMap.put(position, holder.cb.isChecked());
            }
        }
        setCustomCheckDrawable(holder.cb);
        holder.ivMoreOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreOperateClick != null) {
                    OperatePublishGoodsPopup operatePublishGoodsPopup = new OperatePublishGoodsPopup(context);
                    operatePublishGoodsPopup.setOnItemClickListener(new OperatePublishGoodsPopup.OnItemClickListener() {
                        @Override
                        public void onOperate(int operateType) {

                            // Operation type 1 on an item whose saleable value is 1 shows a toast
                            // and returns, so the callback never gets that pair and the popup
                            // stays open.
                            if (operateType == 1 && itemsBean.getSaleable() == 1) {
                                ToastUtil.showToast(context, "请先下架此商品再进行操作！");
                                return;
                            }

                            onMoreOperateClick.onClick(itemsBean, operateType);
                            //删除掉的如何处理，可以在弹窗dismiss的时间监听
                            operatePublishGoodsPopup.dismiss();
                        }
                    });
                    // The popup is destroyed on dismiss, so each click builds a fresh one anchored
                    // to the clicked view. onCreated adapts its menu: saleable 1 hides delete and
                    // calls setRemoveShelf, 3 calls setPutOnShelf, and other values keep the popup
                    // as built.
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .hasShadowBg(false)
                            .atView(v)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    super.onCreated(popupView);
                                    if (itemsBean.getSaleable() == 1) {
                                        operatePublishGoodsPopup.setDeleteMenuGone();
                                        operatePublishGoodsPopup.setRemoveShelf();
                                    } else if (itemsBean.getSaleable() == 3) {
                                        operatePublishGoodsPopup.setPutOnShelf();
                                    }
                                }
                            })
                            .asCustom(operatePublishGoodsPopup)
                            .show();
                }
            }
        });

        // This writes the same value as the checked-change listener below; that listener also
        // catches changes made in code, such as the row tap.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCheckStatusMap != null) {
                    itemCheckStatusMap.put(position, holder.cb.isChecked());
                }
            }
        });

        // A tap on the row toggles the checkbox and its stored flag even when the box is hidden
        // because manage mode is off.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb.setChecked(!holder.cb.isChecked());
                if (itemCheckStatusMap != null) {
                    itemCheckStatusMap.put(position, holder.cb.isChecked());
                }
            }
        });

        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (itemCheckStatusMap != null) {
                    itemCheckStatusMap.put(position, isChecked);
                }
            }
        });
    }

    /**
     * Loads the selector drawable, sizes it to 20dp square and sets it as the checkbox's left
     * drawable; this runs on each bind.
     */
    private void setCustomCheckDrawable(CheckBox cb) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_selector);
        drawable.setBounds(0, 0, ScreenUtils.dip2px(context, 20f), ScreenUtils.dip2px(context, 20f));
        cb.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl;
        private CheckBox cb;
        private ImageView ivGoods;
        private TextView tvGoodsTitle;
        private TextView tvPrice;
        private ImageView ivMoreOperate;

        public ViewHolder(View itemView) {
            super(itemView);
            cl = itemView.findViewById(R.id.cl);
            cb = itemView.findViewById(R.id.cb);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
            tvPrice = itemView.findViewById(R.id.tv_goods_price);
            ivMoreOperate = itemView.findViewById(R.id.iv_more_operate);
        }
    }

    /**
     * type is the operation number that the popup passes to onOperate.
     */
    public interface OnMoreOperateClick {
        void onClick(SellGoodsBean.ItemsBean itemsBean, int type);
    }

    private OnMoreOperateClick onMoreOperateClick;

    public void setOnMoreOperateClick(OnMoreOperateClick onMoreOperateClick) {
        this.onMoreOperateClick = onMoreOperateClick;
    }
}
