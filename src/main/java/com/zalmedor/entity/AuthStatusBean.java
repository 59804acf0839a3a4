/*
 * Stores a verification kind and a state as ints, with constants for each. The constants overlap:
 * UN_VERIFIED and AUDIT_PASS are both 2, and IN_AUDIT equals ENTERPRISE_VERIFIED. So a value means
 * something only next to the field it is compared with.
 */
package com.zalmedor.entity;

public class AuthStatusBean {

    private int isCompany;//0:个人,1:公司
    private int states;

    public static final int PERSONAGE_VERIFIED = 0;
    public static final int ENTERPRISE_VERIFIED = 1;

    public static final int UN_VERIFIED = 2;
    public static final int IN_AUDIT = 1;
    public static final int AUDIT_PASS = 2;
    public static final int AUDIT_FAILE = 3;

    public int getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
