/*
 * Shows a paged list of orders, each as a card with the store name, a status label, one row per
 * goods line, the order number, a count and total line, and two action buttons whose labels and
 * visibility follow the order status. Callers fill the list through setData or setLoadMoreData,
 * and can rewrite or drop entries with refreshItemToRefundStatus and removeData; each change
 * notifies RecyclerView so the cards rebind. Button taps are not acted on here. They are passed,
 * with the order and its bind-time position, to the listeners registered through the two setters.
 * Taps on the store name or the goods area navigate directly.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.mine.activity.MyOrderDetailActivity;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.MoneyMathUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so getItemCount works before any data arrives; the one-argument
     * setData swaps it for the caller's list.
     */
    private List<OrderBean.ItemsBean> data = new ArrayList<>();
    private OnNegativeClickListener onNegativeClickListener;
    private OnPositiveClickListener onPositiveClickListener;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the current list, then keeps a reference to the caller's list rather than a copy, so
     * later setLoadMoreData, removeData and the refresh form of setData all change that same list.
     */
    public void setData(List<OrderBean.ItemsBean> data) {
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; a null or empty page is ignored, so paging past the end leaves the
     * list and the view untouched.
     */
    public void setLoadMoreData(List<OrderBean.ItemsBean> data) {
        //没数据什么都不做
        if (data == null || data.size() == 0) {

        } else {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * In refresh mode the current list is emptied before appending; otherwise the new items go
     * after the existing ones. The argument must be non-null because addAll is called on it.
     */
    public void setData(List<OrderBean.ItemsBean> data, boolean isRefresh) {
        if (isRefresh) {
            this.data.clear();
        }

        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Uses a full rebind rather than notifyItemRemoved, so every card re-runs onBindViewHolder and
     * its button listeners pick up the shifted positions.
     */
    public void removeData(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }


    /**
     * 更新一整个订单的商品的退款状态信息
     */
    public void refreshItemToRefundStatus(int position) {
        // Marks every goods line of the order as refunded with status 1 and rebinds only that
        // card. The bind step shows status 1 as pending review, and for a status-2 order it
        // switches the left button to the cancel-payment label.
        List<OrderBean.ItemsBean.OrderDetailsListBean> childOrderList = data.get(position).getOrderDetailsList();
        for (int i = 0; i < childOrderList.size(); i++) {
            OrderBean.ItemsBean.OrderDetailsListBean orderDetailsListBean = childOrderList.get(i);
            orderDetailsListBean.setIsRefund(true);
            orderDetailsListBean.setRefundStatus(1);
        }
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so the view state below is set on each bind; itemsBean is final so
        // the click listeners can capture it.
        final OrderBean.ItemsBean itemsBean = data.get(position);
        holder.tvShopName.setText(itemsBean.getStoreName());
        holder.tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转店铺详情
                UIHelper.goShop(context,itemsBean.getStoreId(),itemsBean.getStoreName());
            }
        });
        // Both buttons are made visible again before the status switch because a recycled holder
        // may still have one hidden from a previous order.
        holder.btNegative.setVisibility(View.VISIBLE);
        holder.btPositive.setVisibility(View.VISIBLE);
        // Status drives the buttons. 1 shows cancel and pay, 2 shows only the left button, 3 only
        // the right, 4 shows after-sales and review, 6 only view-detail, and 5 and 99 hide both.
        if (itemsBean.getStatus() == 1) {//待付款
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.pending_payment));
            holder.btNegative.setText(context.getResources().getString(R.string.cancel_order));
            holder.btPositive.setText(context.getResources().getString(R.string.pay_immediate));
        } else if (itemsBean.getStatus() == 2) {//待发货
            // The refund state of the first goods line decides the left label for the whole order,
            // so status-2 orders are expected to have at least one line.
            if (itemsBean.getOrderDetailsList().get(0).getRefundStatus() == 1) {//如果是退款中
                holder.btNegative.setText("取消付款");
            } else {
                holder.btNegative.setText("取消订单");
            }
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.wait_deliver));
            holder.btPositive.setVisibility(View.GONE);
        } else if (itemsBean.getStatus() == 3) {//交接中
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.handing_over));
            holder.btPositive.setText(context.getString(R.string.confirm_handing_over));
            holder.btNegative.setVisibility(View.GONE);
        } else if (itemsBean.getStatus() == 4) {//交易完成
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.deal_success));
            holder.btNegative.setText(context.getResources().getString(R.string.after_sales));
            holder.btPositive.setText(context.getResources().getString(R.string.evaluate));
        } else if (itemsBean.getStatus() == 5) {//交易关闭
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.deal_close));
            holder.btPositive.setVisibility(View.GONE);
            holder.btNegative.setVisibility(View.GONE);
        } else if (itemsBean.getStatus() == 6) {//退款中
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.refunding));
            holder.btNegative.setVisibility(View.GONE);
            holder.btPositive.setText(context.getResources().getString(R.string.view_detail));
        } else if (itemsBean.getStatus() == 99) {//过期订单
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.overdue_order));
            holder.btPositive.setVisibility(View.GONE);
            holder.btNegative.setVisibility(View.GONE);
        }

        List<OrderBean.ItemsBean.OrderDetailsListBean> orderDetails = itemsBean.getOrderDetailsList();
        String totalPrice = "0";
        // Clears the goods rows left by the holder's previous order; without this, rows would pile
        // up across rebinds.
        holder.llGoodsContainer.removeAllViews();
        for (int i = 0; i < orderDetails.size(); i++) {
            OrderBean.ItemsBean.OrderDetailsListBean orderDetailsBean = orderDetails.get(i);
            // Each row is inflated without a parent and attached by addView below, one row per
            // goods line.
            View goodsView = LayoutInflater.from(context).inflate(R.layout.rv_order_goods_info_item, null);
            ImageView ivGoods = goodsView.findViewById(R.id.iv_goods);
            TextView tvGoodsName = goodsView.findViewById(R.id.tv_goods_name);
            TextView tvParameter = goodsView.findViewById(R.id.tv_parameter);
            TextView tvPrice = goodsView.findViewById(R.id.tv_price);
            TextView tvGoodsNum = goodsView.findViewById(R.id.tv_goods_num);
            TextView tvRefundStatus = goodsView.findViewById(R.id.tv_refund_status);
            View divide = goodsView.findViewById(R.id.divide);

            // Only the last row hides its divider; for example, with three lines, rows 0 and 1
            // keep it.
            if (i == orderDetails.size() - 1) {
                divide.setVisibility(View.GONE);
            }
            totalPrice = MoneyMathUtil.add(totalPrice, MoneyMathUtil.add(totalPrice, MoneyMathUtil.mulNum(orderDetailsBean.getNum() + "", orderDetailsBean.getPrices())));
            GlideImageLoadUtils.loadRoundImage(context, orderDetailsBean.getImages(), 10, ivGoods);
            tvGoodsName.setText(orderDetailsBean.getItemTitle());
            tvParameter.setText(orderDetailsBean.getCheckParams());
            tvPrice.setText(context.getString(R.string.pay_amount, orderDetailsBean.getPrices()));
            tvGoodsNum.setText(context.getString(R.string.goods_num, orderDetailsBean.getNum()));
            // The refund label is written only when the line is flagged as refunded; codes 1 to 4
            // map to pending, refused, success and closed.
            if (orderDetailsBean.isIsRefund()) {
                if (orderDetailsBean.getRefundStatus() == 1) {//待审核
                    tvRefundStatus.setText(context.getString(R.string.pending));
                } else if (orderDetailsBean.getRefundStatus() == 2) {//退款拒绝
                    tvRefundStatus.setText(context.getString(R.string.refused));
                } else if (orderDetailsBean.getRefundStatus() == 3) {//退款成功
                    tvRefundStatus.setText(context.getString(R.string.refund_success));
                } else if (orderDetailsBean.getRefundStatus() == 4) {//退款关闭
                    tvRefundStatus.setText(context.getString(R.string.refund_close));
                }
            }

            holder.llGoodsContainer.addView(goodsView);
        }

        // Tapping anywhere in the goods area opens the order detail screen with the order's id and
        // status.
        holder.llGoodsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderDetailActivity.start(context, itemsBean.getId(), itemsBean.getStatus());
            }
        });

        holder.tvOrderNumber.setText(context.getString(R.string.order_number, itemsBean.getId()));
        // Shows the number of goods lines and the order total as returned by getTotalPay().
        holder.tvOrderInfo.setText(context.getString(R.string.order_price_and_num, orderDetails.size(), itemsBean.getTotalPay()));

        //左按钮
        holder.btNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the callback is skipped until a
                // listener has been registered.
                if (onNegativeClickListener != null) {
                    onNegativeClickListener.onNegativeCallback(itemsBean, position);
                }
            }
        });

        //右按钮
        holder.btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onPositiveCallback(itemsBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child view once when the card is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvShopName;
        private TextView tvOrderStatus;
        private TextView tvOrderNumber;
        private TextView tvOrderInfo;
        private Button btNegative;
        private Button btPositive;
        private LinearLayout llGoodsContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvOrderInfo = itemView.findViewById(R.id.tv_order_info);
            btNegative = itemView.findViewById(R.id.bt_negative);
            btPositive = itemView.findViewById(R.id.bt_positive);
            llGoodsContainer = itemView.findViewById(R.id.ll_goods_container);
        }

    }

    /**
     * Receives left-button taps with the order and its adapter position.
     */
    public interface OnNegativeClickListener {
        void onNegativeCallback(OrderBean.ItemsBean itemsBean, int position);
    }

    public interface OnPositiveClickListener {
        void onPositiveCallback(OrderBean.ItemsBean itemsBean, int position);
    }

    public void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
    }


    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }
}
