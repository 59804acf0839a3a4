/*
 * Holds a bound receiving account: an id, the payee, and a pay name and account. It passes between
 * components as a Parcelable whose read order mirrors its write order.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:绑定的银行卡(收款账户)
 */
public class BankCardBean implements Parcelable {
    private int id;
    private String payee;
    private String payName;
    private String payAccount;

    public BankCardBean() {
    }

    /**
     * Reads id, then payee, payName and payAccount, the same order writeToParcel uses. Reordering
     * only one side silently swaps the three string fields.
     */
    protected BankCardBean(Parcel in) {
        id = in.readInt();
        payee = in.readString();
        payName = in.readString();
        payAccount = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the order the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(payee);
        dest.writeString(payName);
        dest.writeString(payAccount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to recreate cards from a Parcel.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };
}
