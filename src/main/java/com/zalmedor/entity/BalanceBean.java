/*
 * Holds the account balance, with the amount kept as a string.
 */
package com.zalmedor.entity;

/**
 * 描述:账户余额
 */
public class BalanceBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
