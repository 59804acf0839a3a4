/*
 * Holds a bill statement as a list of entries. Each entry has a sign flag, an amount string, the
 * counterpart's image and name, a time and a record status.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:账单流水
 */
public class BillBean {
    /**
     * Null unless set or filled by deserialization, since it has no initializer.
     */
    private List<CheckListBean> checkList;

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    /**
     * One statement line. The sign and the amount come from two separate fields, symbol and money.
     */
    public static class CheckListBean {
        /**
         * 1 = income (+), 2 = expense (-)
         */
        private int symbol;
        private String money;
        private String accountImage;
        private String accountName;
        private String time;
        private String recordStatus;

        /**
         * Any int is returned as stored; nothing here checks that it is 1 or 2.
         */
        public int getSymbol() {
            return symbol;
        }

        public void setSymbol(int symbol) {
            this.symbol = symbol;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAccountImage() {
            return accountImage;
        }

        public void setAccountImage(String accountImage) {
            this.accountImage = accountImage;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }
    }
}
