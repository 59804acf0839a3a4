/*
 * Holds one user's account data as a single nested UserVoBean, read and written through getUserVo
 * and setUserVo. The nested class is static, so it can be created on its own and attached with
 * setUserVo. userVo is null until set, so a chained call such as getUserVo().getUserName() needs a
 * null check first.
 */
package com.zalmedor.entity;

public class MineInfo {

    private UserVoBean userVo;

    public UserVoBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVoBean userVo) {
        this.userVo = userVo;
    }

    /**
     * Plain holder of identity strings, counters, a balance and three int flags; every accessor
     * reads or assigns its field directly.
     */
    public static class UserVoBean {

        private int userId;
        private String userName;
        private String loginId;
        private String lastLoginTime;
        /**
         * Both counters default to 0 until set.
         */
        private int historicalDealC;
        private int todayAddC;
        /**
         * A double, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004, which matters
         * when formatting or comparing amounts.
         */
        private double accountMoney;
        /**
         * The three authentication fields are ints, and this class defines no constants for their
         * values.
         */
        private int realNameAuthentication;
        private int proxyAuthentication;
        private int accountingAuthentication;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getHistoricalDealC() {
            return historicalDealC;
        }

        public void setHistoricalDealC(int historicalDealC) {
            this.historicalDealC = historicalDealC;
        }

        public int getTodayAddC() {
            return todayAddC;
        }

        public void setTodayAddC(int todayAddC) {
            this.todayAddC = todayAddC;
        }

        public double getAccountMoney() {
            return accountMoney;
        }

        public void setAccountMoney(double accountMoney) {
            this.accountMoney = accountMoney;
        }

        public int getRealNameAuthentication() {
            return realNameAuthentication;
        }

        public void setRealNameAuthentication(int realNameAuthentication) {
            this.realNameAuthentication = realNameAuthentication;
        }

        public int getProxyAuthentication() {
            return proxyAuthentication;
        }

        public void setProxyAuthentication(int proxyAuthentication) {
            this.proxyAuthentication = proxyAuthentication;
        }

        public int getAccountingAuthentication() {
            return accountingAuthentication;
        }

        public void setAccountingAuthentication(int accountingAuthentication) {
            this.accountingAuthentication = accountingAuthentication;
        }
    }
}
