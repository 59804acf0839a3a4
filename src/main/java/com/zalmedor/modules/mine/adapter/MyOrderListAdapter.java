/*
 * Shows the goods lines of one order. Each line has a rounded product image, name, selected
 * parameters, price and count, plus a refund button when the order's status allows one. setData
 * takes the whole order, decides once from its status whether refunds are offered, then binds rows
 * from the order's details list. Taps go outward through two optional listeners. The refund button
 * builds a RefundInfoBean from the line and passes it with the row position to
 * OnRefundClickItemListener. A tap on the row passes the line itself to OnItemClickListener. When
 * a listener is unset, its tap does nothing.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.MainOrderDetailBean;
import com.zalmedor.entity.RefundInfoBean;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.RefundUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {

    private List<MainOrderDetailBean.OrderDetailsListBean> data = new ArrayList<>();
    private Context context;
    private OnRefundClickItemListener onRefundClickItemListener;
    /**
     * Applies to the whole order, not to single lines. It starts true and every setData call
     * recomputes it before the rows rebind.
     */
    private boolean isCanRefund = true;
    private OnItemClickListener onItemClickListener;

    public MyOrderListAdapter(Context context) {
        this.context = context;
    }

    public void setData(MainOrderDetailBean orderInfo) {
        // Statuses 1, 2, 3, 5 and 99 hide the refund button. Any other value, for example 4, shows
        // it on every line of the order.
        if (orderInfo.getStatus() == 1 || orderInfo.getStatus() == 2 || orderInfo.getStatus() == 3 || orderInfo.getStatus() == 5 || orderInfo.getStatus() == 99) {
            isCanRefund = false;
        } else {
            isCanRefund = true;
        }
        // The adapter holds the order's own details list rather than a copy.
        this.data = orderInfo.getOrderDetailsList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_my_order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderListAdapter.ViewHolder holder, int position) {
        MainOrderDetailBean.OrderDetailsListBean orderDetailsBean = data.get(position);
        // The product image is loaded with a corner radius of 10.
        GlideImageLoadUtils.loadRoundImage(context,
            orderDetailsBean.getImages(), 10,
            holder.ivGoods);
        holder.tvGoodsName.setText(orderDetailsBean.getItemTitle());
        // A null parameter string clears the text view.
        if (orderDetailsBean.getCheckParams() != null) {
            holder.tvParameter.setText(orderDetailsBean.getCheckParams());
        } else {
            holder.tvParameter.setText("");
        }
        // Price and count are formatted through the pay_amount and goods_num string resources.
        holder.tvPrice.setText(context.getString(R.string.pay_amount, orderDetailsBean.getPrices()));
        holder.tvNum.setText(context.getString(R.string.goods_num, orderDetailsBean.getNum()));
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // button state of the line it showed before.
        if (isCanRefund) {
            holder.tvRefund.setVisibility(View.VISIBLE);
            // Refund status text is filled for items already marked as refunded and cleared for
            // the rest. It is derived from both the refund status and the refund type.
            if (orderDetailsBean.isIsRefund()) {
                RefundUtil.setTvStatus(orderDetailsBean.getRefundStatus(), orderDetailsBean.getRefundType(), holder.tvRefundStatus);
            } else {
                holder.tvRefundStatus.setText("");
            }

        } else {
            holder.tvRefund.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so it captures the line and position of the current
        // binding. The position passed out is the one at bind time.
        holder.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefundClickItemListener != null) {
                    // The bean copies the line's display fields and its refund state into one
                    // object, which includes the status, refund flag, refund type and message. The
                    // sub-order id becomes the order number.
                    RefundInfoBean refundInfoBean = new RefundInfoBean();
                    refundInfoBean.setImageUrl(orderDetailsBean.getImages());
                    refundInfoBean.setGoodsName(orderDetailsBean.getItemTitle());
                    refundInfoBean.setParameter(orderDetailsBean.getCheckParams());
                    refundInfoBean.setNum(orderDetailsBean.getNum());
                    refundInfoBean.setGoodsPrice(orderDetailsBean.getPrices());
                    refundInfoBean.setOrderNumber(orderDetailsBean.getSubOrderId());
                    refundInfoBean.setRefund(orderDetailsBean.isIsRefund());
                    refundInfoBean.setStatus(orderDetailsBean.getStatus());
                    refundInfoBean.setRefundStatus(orderDetailsBean.getRefundStatus());
                    refundInfoBean.setRefundType(orderDetailsBean.getRefundType());
                    refundInfoBean.setRefundMessage(orderDetailsBean.getRefundMessage());
                    onRefundClickItemListener.onRefundCallback(position, refundInfoBean);
                }
            }
        });

        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(orderDetailsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Optional listener. Without it, refund taps are ignored.
     */
    public void setOnRefundClickItemListener(OnRefundClickItemListener onRefundClickItemListener) {
        this.onRefundClickItemListener = onRefundClickItemListener;
    }

    public interface OnRefundClickItemListener {
        void onRefundCallback(int position, RefundInfoBean refundInfoBean);
    }

    /**
     * Maps refund type to a label: 1 gives 待处理, 3 gives 退款成功, and any value outside 1 to 4 gives
     * an empty string.
     */
    private String getRefundStatusStr(int refundType) {
        if (refundType == 1) {
            return "待处理";
        } else if (refundType == 2) {
            return "已拒绝退款";
        } else if (refundType == 3) {
            return "退款成功";
        } else if (refundType == 4) {
            return "退款关闭";
        }
        return "";
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clItem;
        private ImageView ivGoods;
        private TextView tvGoodsName, tvParameter, tvPrice, tvNum, tvRefundStatus, tvRefund;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            clItem = itemView.findViewById(R.id.cl_item);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvParameter = itemView.findViewById(R.id.tv_parameter);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvRefundStatus = itemView.findViewById(R.id.tv_refund_status);
            tvRefund = itemView.findViewById(R.id.tv_refund);
        }
    }

    /**
     * Callback for a tap on the whole row. It receives the bound line rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(MainOrderDetailBean.OrderDetailsListBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
