/*
 * Maps an after-sales record's status and type codes to the status text shown in a TextView. The
 * status code picks the outcome; for refused and succeeded only, the type code picks whether the
 * text names exchange, return with refund, or refund.
 */
package com.zalmedor.utils;

import android.widget.TextView;

public class RefundUtil {
    public static final  int PENDING = 1; //待处理
    public static final  int REFUSED = 2; //已拒绝
    public static final  int REFUND_SUCCESS = 3; //退款成功
    public static final int REFUND_CLOSE = 4;    //售后关闭

    /**
     * These type codes reuse the values 1 to 3 of the status codes but arrive in a separate
     * parameter, so 1 means pending as a status and exchange as a type.
     */
    public static final int EXCHANGE_GOODS = 1;  //换货
    public static final int REFUND_AND_RETURN_THE_PRODUCT = 2; //退换货
    public static final int REFUND = 3; //退款

    public static final String PENDING_DEAL = "待处理";
    public static final String REFUND_FAIL = "已拒绝退款申请";
    public static final String EXCHANGE_GOODS_FAIL = "已拒绝换货申请";
    public static final String REFUND_AND_RETURN_THE_PRODUCT_FAIL = "已拒绝退换退款申请";

    public static final String REFUND_EXCHANGE_GOODS_SUCCESS = "退款成功";
    public static final String EXCHANGE_GOODS_SUCCESS = "换货成功";
    public static final String REFUND_AND_RETURN_THE_PRODUCT_FAIL_SUCCESS = "已退换退款成功";

    public static final String REFUND_CLOSE_TEXT = "售后已关闭";

    public static void setTvStatus(int refundStatus, int refundType, TextView tvRefundStatus) {
        // A status outside 1 to 4 matches no branch and leaves the view's text unchanged.
        if (refundStatus == PENDING) {
            tvRefundStatus.setText(PENDING_DEAL);
        } else if (refundStatus == REFUSED) {
            if (refundType == EXCHANGE_GOODS) {
                tvRefundStatus.setText(EXCHANGE_GOODS_FAIL);
            } else if (refundType == REFUND_AND_RETURN_THE_PRODUCT) {
                tvRefundStatus.setText(REFUND_AND_RETURN_THE_PRODUCT_FAIL);
            } else if (refundType == REFUND) {
                tvRefundStatus.setText(REFUND_FAIL);
            }
        } else if (refundStatus == REFUND_SUCCESS) {
            if (refundType == EXCHANGE_GOODS) {
                tvRefundStatus.setText(EXCHANGE_GOODS_SUCCESS);
            } else if (refundType == REFUND_AND_RETURN_THE_PRODUCT) {
                tvRefundStatus.setText(REFUND_AND_RETURN_THE_PRODUCT_FAIL_SUCCESS);
            } else if (refundType == REFUND) {
                tvRefundStatus.setText(REFUND_EXCHANGE_GOODS_SUCCESS);
            }
        }else if (refundStatus == REFUND_CLOSE) {
            tvRefundStatus.setText(REFUND_CLOSE_TEXT);
        }
    }

}
