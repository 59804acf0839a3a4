/*
 * Holds a store's verification record: an int state plus company name, social code, the own and
 * idCode fields, sources, contact information and three payout fields. Nine of the ten fields are
 * Strings stored as given with no validation, and there is no logic beyond the getters and
 * setters.
 */
package com.zalmedor.entity;

/**
 * 描述:店铺实名认证信息
 */
public class VerifiedInfoBean {
    /**
     * A status code with no values defined here; unset, it reads 0.
     */
    private int state;
    private String companyName;
    private String socialCode;
    private String own;
    private String idCode;
    /**
     * Shares its name and String type with ShopCertificationBean.sources, but nothing here states
     * or checks its format.
     */
    private String sources;
    private String contactInformation;
    /**
     * payee, payName and payAccount are independent strings; the class does not check that they
     * agree.
     */
    private String payee;
    private String payName;
    private String payAccount;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public String getOwn() {
        return own;
    }

    public void setOwn(String own) {
        this.own = own;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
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
}
