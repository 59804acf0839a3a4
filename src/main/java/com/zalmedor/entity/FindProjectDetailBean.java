/*
 * Mutable holder for one project detail record with twenty-nine private fields. Each getter and
 * setter reads or assigns its field directly, with no validation, conversion or copying. Until a
 * setter runs, numeric fields are 0, isDel is false and every reference field is null, so readers
 * must handle missing text.
 */
package com.zalmedor.entity;

public class FindProjectDetailBean {

    /**
     * Zero until set; nothing here tells an unset id from a real id of 0.
     */
    private int id;
    private String mainImage;
    private String title;
    /**
     * Kept as a String rather than a number, so any arithmetic needs the caller to parse it first.
     */
    private String investmentFund;
    private String subImage;
    private String contactMan;
    /**
     * Declared Object rather than String, so the getter returns whatever was set; callers must
     * check the runtime type before treating it as text.
     */
    private Object contactPhone;
    private String belongRegion;
    /**
     * Typed Object, while belongRegion just above is a String, so the two region fields cannot be
     * handled alike.
     */
    private Object investmentRegion;
    /**
     * The Object id and the String name below are stored separately; setting one never updates the
     * other.
     */
    private Object investmentIndustryId;
    private String investmentIndustry;
    /**
     * Same split as the industry pair: the Object id and the financingType String are independent.
     */
    private Object financingTypeId;
    private String financingType;
    private String financingUse;
    private String proportionFund;
    /**
     * Stored as an unparsed string; this class enforces no date or time format.
     */
    private String exitedTime;
    private int storeId;
    /**
     * An int, not a boolean like isDel; this class gives no meaning to its values.
     */
    private int saleable;
    /**
     * Primitive boolean, so an unset value cannot be told from false.
     */
    private boolean isDel;
    /**
     * Both timestamps are plain strings with no format checked or converted here.
     */
    private String createTime;
    private String updateTime;
    private String companyName;
    /**
     * Another unparsed date string; ordering or comparing it as a date needs parsing by the
     * caller.
     */
    private String companyRegisterTime;
    private String companyManage;
    /**
     * From here down, the fields are free-text sections, and any of them may be null until set.
     */
    private String projectSummaryText;
    private String projectIntroduce;
    private String planText;
    private String demandText;
    private String projectText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInvestmentFund() {
        return investmentFund;
    }

    public void setInvestmentFund(String investmentFund) {
        this.investmentFund = investmentFund;
    }

    public String getSubImage() {
        return subImage;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    /**
     * Returns the raw Object; a caller expecting a String must check for null and cast or call
     * toString.
     */
    public Object getContactPhone() {
        return contactPhone;
    }

    /**
     * Accepts any Object, so a number or a string may be stored with no check.
     */
    public void setContactPhone(Object contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getBelongRegion() {
        return belongRegion;
    }

    public void setBelongRegion(String belongRegion) {
        this.belongRegion = belongRegion;
    }

    public Object getInvestmentRegion() {
        return investmentRegion;
    }

    public void setInvestmentRegion(Object investmentRegion) {
        this.investmentRegion = investmentRegion;
    }

    public Object getInvestmentIndustryId() {
        return investmentIndustryId;
    }

    public void setInvestmentIndustryId(Object investmentIndustryId) {
        this.investmentIndustryId = investmentIndustryId;
    }

    public String getInvestmentIndustry() {
        return investmentIndustry;
    }

    public void setInvestmentIndustry(String investmentIndustry) {
        this.investmentIndustry = investmentIndustry;
    }

    public Object getFinancingTypeId() {
        return financingTypeId;
    }

    public void setFinancingTypeId(Object financingTypeId) {
        this.financingTypeId = financingTypeId;
    }

    public String getFinancingType() {
        return financingType;
    }

    public void setFinancingType(String financingType) {
        this.financingType = financingType;
    }

    public String getFinancingUse() {
        return financingUse;
    }

    public void setFinancingUse(String financingUse) {
        this.financingUse = financingUse;
    }

    public String getProportionFund() {
        return proportionFund;
    }

    public void setProportionFund(String proportionFund) {
        this.proportionFund = proportionFund;
    }

    public String getExitedTime() {
        return exitedTime;
    }

    public void setExitedTime(String exitedTime) {
        this.exitedTime = exitedTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getSaleable() {
        return saleable;
    }

    public void setSaleable(int saleable) {
        this.saleable = saleable;
    }

    /**
     * Named isIsDel because the field already begins with "is" and a boolean getter adds the "is"
     * prefix.
     */
    public boolean isIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyRegisterTime() {
        return companyRegisterTime;
    }

    public void setCompanyRegisterTime(String companyRegisterTime) {
        this.companyRegisterTime = companyRegisterTime;
    }

    public String getCompanyManage() {
        return companyManage;
    }

    public void setCompanyManage(String companyManage) {
        this.companyManage = companyManage;
    }

    public String getProjectSummaryText() {
        return projectSummaryText;
    }

    public void setProjectSummaryText(String projectSummaryText) {
        this.projectSummaryText = projectSummaryText;
    }

    public String getProjectIntroduce() {
        return projectIntroduce;
    }

    public void setProjectIntroduce(String projectIntroduce) {
        this.projectIntroduce = projectIntroduce;
    }

    public String getPlanText() {
        return planText;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public String getDemandText() {
        return demandText;
    }

    public void setDemandText(String demandText) {
        this.demandText = demandText;
    }

    public String getProjectText() {
        return projectText;
    }

    /**
     * Assigns directly; passing null clears the text, and nothing else in the object changes.
     */
    public void setProjectText(String projectText) {
        this.projectText = projectText;
    }
}
