/*
 * Mutable holder for one detail record with thirty-two private fields. Each getter and setter
 * reads or assigns its field directly, with no validation or copying. Several names pair a String
 * id with a display name, for region, industry and categories, and the class keeps no link between
 * the two halves. Numeric fields default to 0 and references to null until set.
 */
package com.zalmedor.entity;

public class InnovationProgramDetailBean {

    private int id;
    /**
     * Both id and pid are ints that default to 0; this class does not relate the two.
     */
    private int pid;
    private String mainImage;
    private String title;
    private String subImage;
    private String sourceRegion;
    /**
     * categories and categoriesName are independent Strings, so changing one leaves the other as
     * it was.
     */
    private String categories;
    private String categoriesName;
    private String investmentFund;
    /**
     * The display names here and their id fields below are separate fields that must be set
     * together by the caller.
     */
    private String investmentRegion;
    private String investmentIndustry;
    private String investmentObj;
    /**
     * Ids in this class are Strings, whereas FindProjectDetailBean holds its id fields as Object,
     * so code shared between the two cannot assume one type.
     */
    private String sourceRegionId;
    private String investmentRegionId;
    private String investmentIndustryId;
    /**
     * The only id field typed Object in this class; callers must check its runtime type before
     * use.
     */
    private Object investmentObjId;
    private int storeId;
    private int saleable;
    /**
     * An int here, unlike the boolean isDel in FindProjectDetailBean, so its accessor is getIsDel
     * rather than isIsDel.
     */
    private int isDel;
    /**
     * The four fee fields are ints, so they cannot hold fractional amounts and each defaults to 0.
     * Summing them as int can overflow for very large values.
     */
    private int joinFee;
    private int marginFee;
    private int deviceFee;
    private int otherFee;
    /**
     * Timestamps are unparsed strings, and no format is enforced.
     */
    private String createTime;
    private String updateTime;
    private String contactMan;
    /**
     * A String here, while FindProjectDetailBean types its contactPhone as Object.
     */
    private String contactPhone;
    /**
     * The free-text sections that follow may each be null until set.
     */
    private String projectSummaryText;
    private String oddsText;
    private String termText;
    private String companySummaryText;
    private String projectText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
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

    public String getSubImage() {
        return subImage;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
    }

    public String getSourceRegion() {
        return sourceRegion;
    }

    public void setSourceRegion(String sourceRegion) {
        this.sourceRegion = sourceRegion;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getCategoriesName() {
        return categoriesName;
    }

    public void setCategoriesName(String categoriesName) {
        this.categoriesName = categoriesName;
    }

    public String getInvestmentFund() {
        return investmentFund;
    }

    public void setInvestmentFund(String investmentFund) {
        this.investmentFund = investmentFund;
    }

    public String getInvestmentRegion() {
        return investmentRegion;
    }

    public void setInvestmentRegion(String investmentRegion) {
        this.investmentRegion = investmentRegion;
    }

    public String getInvestmentIndustry() {
        return investmentIndustry;
    }

    public void setInvestmentIndustry(String investmentIndustry) {
        this.investmentIndustry = investmentIndustry;
    }

    public String getInvestmentObj() {
        return investmentObj;
    }

    public void setInvestmentObj(String investmentObj) {
        this.investmentObj = investmentObj;
    }

    public String getSourceRegionId() {
        return sourceRegionId;
    }

    public void setSourceRegionId(String sourceRegionId) {
        this.sourceRegionId = sourceRegionId;
    }

    public String getInvestmentRegionId() {
        return investmentRegionId;
    }

    public void setInvestmentRegionId(String investmentRegionId) {
        this.investmentRegionId = investmentRegionId;
    }

    public String getInvestmentIndustryId() {
        return investmentIndustryId;
    }

    public void setInvestmentIndustryId(String investmentIndustryId) {
        this.investmentIndustryId = investmentIndustryId;
    }

    /**
     * Returns the raw Object as set; check it with instanceof before casting.
     */
    public Object getInvestmentObjId() {
        return investmentObjId;
    }

    public void setInvestmentObjId(Object investmentObjId) {
        this.investmentObjId = investmentObjId;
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
     * Returns the raw int; this class gives no meaning to particular values.
     */
    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * Fee getters return the stored int unchanged; there is no total accessor, so the caller
     * computes any sum.
     */
    public int getJoinFee() {
        return joinFee;
    }

    public void setJoinFee(int joinFee) {
        this.joinFee = joinFee;
    }

    public int getMarginFee() {
        return marginFee;
    }

    public void setMarginFee(int marginFee) {
        this.marginFee = marginFee;
    }

    public int getDeviceFee() {
        return deviceFee;
    }

    public void setDeviceFee(int deviceFee) {
        this.deviceFee = deviceFee;
    }

    public int getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(int otherFee) {
        this.otherFee = otherFee;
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

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getProjectSummaryText() {
        return projectSummaryText;
    }

    public void setProjectSummaryText(String projectSummaryText) {
        this.projectSummaryText = projectSummaryText;
    }

    public String getOddsText() {
        return oddsText;
    }

    public void setOddsText(String oddsText) {
        this.oddsText = oddsText;
    }

    public String getTermText() {
        return termText;
    }

    public void setTermText(String termText) {
        this.termText = termText;
    }

    public String getCompanySummaryText() {
        return companySummaryText;
    }

    public void setCompanySummaryText(String companySummaryText) {
        this.companySummaryText = companySummaryText;
    }

    public String getProjectText() {
        return projectText;
    }

    /**
     * Assigns directly; passing null clears the text.
     */
    public void setProjectText(String projectText) {
        this.projectText = projectText;
    }
}
