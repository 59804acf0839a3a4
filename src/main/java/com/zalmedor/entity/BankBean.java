/*
 * Holds only the name of a bank, one item of a bank list.
 */
package com.zalmedor.entity;

/**
 * 描述:银行(bank.json 中的一项)
 */
public class BankBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
