/*
 * Holds one int payId, zero until set, with plain accessors.
 */
package com.zalmedor.entity;

public class AddBankSuccessBean {

    private int payId;

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }
}
