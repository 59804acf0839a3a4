/*
 * Holds the result of placing or paying an order as one nested MsgBean, reached through getMsg and
 * setMsg. MsgBean is a plain holder of seven String fields with an accessor pair each. It has no
 * checks, defaults or derived values, so every field is null until a caller sets it and reads back
 * exactly what was stored.
 */
package com.zalmedor.entity;

/**
 * 描述:下单/支付结果, msg 为微信支付参数
 */
public class WXOrderBean {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * Declared static so it can be created on its own, without an enclosing WXOrderBean instance.
     */
    public static class MsgBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is kept as a String like every other field, so no number conversion happens
         * here.
         */
        private String timestamp;
        private String sign;
        /**
         * orderIds is one String, so several ids stay in whatever joined form the caller stored.
         */
        private String orderIds;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }
    }
}
