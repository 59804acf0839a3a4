/*
 * Shopping-cart list built on CartAdapter. mDatas is one flat list of ICartItem in which ShopBean
 * headers are followed by their GoodsBean children. The base class picks group or child holders
 * through the two holder factories and the two layout methods. onBindViewHolder here fills the
 * goods name, parameter, price, amount and image, or the shop name, and forwards taps to the
 * registered listeners. setData keeps a snapshot in oldData that refreshOldData can restore.
 * mergeData collapses goods with equal parameters under each header into one entry with their
 * amounts summed.
 */
package com.zalmedor.modules.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import com.zalmedor.R;
import com.zalmedor.shoppingcart.CartAdapter;
import com.zalmedor.shoppingcart.cartbean.GoodsBean;
import com.zalmedor.shoppingcart.cartbean.ICartItem;
import com.zalmedor.shoppingcart.cartbean.ShopBean;
import com.zalmedor.shoppingcart.viewholder.CartViewHolder;
import com.zalmedor.shoppingcart.viewholder.ChildViewHolder;
import com.zalmedor.shoppingcart.viewholder.GroupViewHolder;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends CartAdapter<CartViewHolder> {
    private Context context;
    private OnGroupItemClickListener onGroupItemClickListener;
    private OnChildItemClickListener onChildItemClickListener;
    private OnParameterClickListener onParameterClickListener;
    /**
     * Raw list filled by cacheData with the same item objects as mDatas, not copies of them.
     * Amount changes that mergeData makes on those objects therefore show up in the snapshot as
     * well.
     */
    private List oldData = new ArrayList<>();

    public ShoppingCartAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    public ShoppingCartAdapter(Context context, List<ICartItem> datas) {
        super(context, datas);
        this.context = mContext;
    }


    /**
     * 设置数据并缓存
     */
    public void setData(List datas) {
        // Keeps the caller's list itself, snapshots it, and redraws. It then asks the check-change
        // listener to recalculate, passing null rather than any particular item.
        mDatas = datas;
        cacheData();
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(null);
        }
    }

    /**
     * 缓存当前数据
     */
    public void cacheData() {
        // Clears first so repeated calls replace the snapshot instead of appending to it.
        oldData.clear();
        oldData.addAll(mDatas);
    }

    /**
     * 恢复缓存的数据
     */
    public void refreshOldData() {
        // Refills the current mDatas object in place; after mergeData, that object is the new list
        // mergeData built, not the caller's original.
        mDatas.clear();
        mDatas.addAll(oldData);
        notifyDataSetChanged();
    }

    @Override
    protected CartViewHolder getGroupViewHolder(View itemView) {
        return new GroupViewHolder(itemView, R.id.checkbox);
    }

    @Override
    protected CartViewHolder getChildViewHolder(View itemView) {
        // The anonymous holder bridges its two hooks: onNeedCalculate passes the goods item to
        // onCheckChangeListener, and onSelectParameter calls onClickParameterListener. Each does
        // nothing while its listener is null.
        return new ChildViewHolder(itemView, R.id.checkbox) {
            @Override
            public void onNeedCalculate(GoodsBean mICartItem) {
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCalculateChanged(mICartItem);
                }
            }

            @Override
            public void onSelectParameter() {
                if (onClickParameterListener != null) {
                    onClickParameterListener.onParameterSelect();
                }
            }
        };
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.rv_shopping_cart_main_item;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.rv_shopping_cart_group;
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // Runs the base bind before filling the item-specific views below.
        super.onBindViewHolder(holder, position);
        // Declared final so the click listeners below capture the item bound at this position.
        final ICartItem itemBean = mDatas.get(position);
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.tvTitle.setText(((GoodsBean) itemBean).getGoods_name());
            ((ChildViewHolder) holder).clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildItemClickListener != null) {
                        onChildItemClickListener.onClickListener(((GoodsBean) itemBean));
                    }

                }
            });
            // setCompoundDrawables draws nothing without bounds, so the arrow gets an explicit
            // 15dp square converted to pixels.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.down_arrows);
            drawable.setBounds(0, 0,
                    ScreenUtils.dip2px(context, 15),
                    ScreenUtils.dip2px(context, 15));
            childViewHolder.tvParameter.setText(((GoodsBean) itemBean).getGoods_parameter());
            childViewHolder.tvParameter.setCompoundDrawables(null, null, drawable, null);
            // Shows the yuan sign followed by the raw getGoods_price value, with no number
            // formatting.
            childViewHolder.textViewPrice.setText("￥" + ((GoodsBean) itemBean).getGoods_price());
            childViewHolder.textViewNum.setText(String.valueOf(((GoodsBean) itemBean).getGoods_amount()));
            setCustomCheckDrawable(childViewHolder.cb);
            //商品图片
            GlideImageLoadUtils.loadRoundImage(context, ((GoodsBean) itemBean).getImage(), 10
                    , childViewHolder.ivGoods);
            childViewHolder.llParameter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onParameterClickListener != null) {
                        // Looks the item up again in mDatas by the bound position at click time
                        // and passes that position, which counts headers as well as goods.
                        onParameterClickListener.onClickListener((GoodsBean)mDatas.get(position),position);
                    }
                }
            });

        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGroupItemClickListener != null) {
                        onGroupItemClickListener.onClickListener((ShopBean) itemBean);
                    }
                }
            });
            // The header only shows the shop name; its checkbox gets the same drawable as the
            // children.
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.textView.setText(((ShopBean) itemBean).getShop_name());
            setCustomCheckDrawable(groupViewHolder.cb);

        }
    }

    /**
     * 设置CheckBox的样式
     *
     * @param cb 设置CheckBox
     */
    private void setCustomCheckDrawable(CheckBox cb) {
        // The selector is given a 20dp square bound and placed left of the checkbox text; without
        // the bound it would not draw.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.checkbox_selector);
        drawable.setBounds(0, 0,
                ScreenUtils.dip2px(context, 20),
                ScreenUtils.dip2px(context, 20));
        cb.setCompoundDrawables(drawable, null, null, null);
    }


    public void setOnParameterClickListener(OnParameterClickListener onParameterClickListener) {
        this.onParameterClickListener = onParameterClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    /**
     * 合并购物车数据
     */
    public void mergeData() {
        // A null or empty list returns without redrawing.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        List resultList = new ArrayList();
        List compareList = new ArrayList();
        // Collects runs of consecutive goods and flushes each run through deleteSaveParameterData
        // when the next header arrives or the list ends. Example: [Shop A, g1(red,2), g2(red,3),
        // Shop B, g3(blue,1)] becomes [Shop A, g1(red,5), Shop B, g3(blue,1)]. Items that are
        // neither goods nor headers are dropped.
        for (int i = 0; i < mDatas.size(); i++) {
            Object itemBean = mDatas.get(i);
            if (itemBean instanceof GoodsBean) {
                compareList.add(itemBean);
                //判断当前数组是否是最后的子项
                if (i == mDatas.size() - 1 && compareList.size() != 0) {
                    compareList = deleteSaveParameterData(compareList);
                    resultList.addAll(compareList);
                    compareList.clear();
                }
            } else if (itemBean instanceof ShopBean) {//如果是头部，前面有两个或一个以上相连的子项则导入
                if (compareList.size() != 0) {
                    compareList = deleteSaveParameterData(compareList);
                    resultList.addAll(compareList);
                    compareList.clear();
                }
                resultList.add(itemBean);
            }
        }
        // mDatas now points to a new list, so oldData and the caller's list keep the unmerged
        // order.
        this.mDatas = resultList;
        notifyDataSetChanged();

    }

    /**
     * 合并商品相同属性的数据
     *
     * @return 返回合并商品相同属性的数据
     */
    private List deleteSaveParameterData(List compareList) {
        // The first pass collects distinct parameters in first-seen order; List.contains treats
        // null as one value.
        List resultDatas = new ArrayList();
        //保存不重复的参数
        List<String> parameters = new ArrayList<>();
        for (int i = 0; i < compareList.size(); i++) {
            Object itemBean = compareList.get(i);
            if (itemBean instanceof GoodsBean) {
                String goodsParameter = ((GoodsBean) itemBean).getGoods_parameter();
                //不存在时才添加
                if (!parameters.contains(goodsParameter)) {
                    parameters.add(goodsParameter);
                }
            }
        }
        //保存相同参数的数据到List
        List sameParameterDatas = new ArrayList<>();
        //合并相同参数的数据
        for (int i = 0; i < parameters.size(); i++) {
            sameParameterDatas.clear();
            String parameter = parameters.get(i);
            for (int j = 0; j < compareList.size(); j++) {
                Object itemBean = compareList.get(j);
                if (itemBean instanceof GoodsBean) {
                    // Null-safe equality, so goods with a null parameter group together. Only the
                    // parameter is compared, so different goods that share a parameter value
                    // within one run are merged as well.
                    if (parameter == null ? ((GoodsBean) itemBean).getGoods_parameter() == null
                            : parameter.equals(((GoodsBean) itemBean).getGoods_parameter())) {
                        sameParameterDatas.add(itemBean);
                    }
                }

            }
            if (sameParameterDatas.size() == 0) {
                continue;
            }

            int totalNum = 0;
            for (int k = 0; k < sameParameterDatas.size(); k++) {
                totalNum += ((GoodsBean) sameParameterDatas.get(k)).getGoods_amount();
            }
            //获取第一次出现数据
            GoodsBean firstSameParamterGoodsBean = (GoodsBean) sameParameterDatas.get(0);
            firstSameParamterGoodsBean.setGoods_amount(totalNum);
            //只存储非重复的商品数据
            resultDatas.add(firstSameParamterGoodsBean);
        }
        return resultDatas;
    }

    /**
     * 头部点击回调
     */
    public interface OnGroupItemClickListener {
        void onClickListener(ShopBean mICartItem);
    }

    /**
     * 子项点击回调
     */
    public interface OnChildItemClickListener {
        void onClickListener(GoodsBean mICartItem);
    }

    /**
     * 商品属性点击回调
     */
    public interface OnParameterClickListener {
        /**
         * position is the adapter position in mDatas, which counts headers as well as goods.
         */
        void onClickListener(GoodsBean mICartItem, int position);
    }
}
