/*
 * Holds the detail of one capital offer as the backend sends it: two int ids beside a title,
 * contact and region details, fund type, investment terms and a creation time, all as unparsed
 * strings. Nothing here splits, converts or validates a value, so each screen that shows a field
 * must parse it in the format noted on that field.
 */
package com.zalmedor.entity;

/**
 * 描述:找资金详情
 * Text values arrive as the backend stores them: lists joined with "_" (for example the
 * investment industries or the fund range "10_50"), images as a JSON array string.
 */
public class FindCapitalDetailBean {
    private int storeId;
    private int id;
    private String title;//标题
    /**
     * This is JSON array text, so a reader parses it itself and must handle null or malformed
     * text.
     */
    private String subImage;//详情图片，json数组
    /**
     * For example, "10_50" split on "_" gives a lower bound of 10 and an upper bound of 50. A
     * value with no "_" yields a single part, so callers must check the split length before
     * reading the upper bound.
     */
    private String investmentFund;//投资金额（万），"下限_上限"
    private String contactMan;//联系人
    private String belongRegion;//所在地区
    private String fundType;//资金类型
    private String investmentRegion;//投资地区
    /**
     * "a_b" splits into two industries. In Java an empty string splits into one empty entry, not
     * zero entries.
     */
    private String investmentIndustry;//投资行业
    private String investmentType;//投资方式
    private String investmentStage;//投资阶段
    /**
     * Kept as the backend's text, so no time-zone or format conversion happens here.
     */
    private String createTime;//发布时间
    private String advantageText;//资金优势

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * The value is 0 until set, as an unset int field is zero.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getInvestmentFund() {
        return investmentFund;
    }

    public void setInvestmentFund(String investmentFund) {
        this.investmentFund = investmentFund;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getBelongRegion() {
        return belongRegion;
    }

    public void setBelongRegion(String belongRegion) {
        this.belongRegion = belongRegion;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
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

    public String getInvestmentType() {
        return investmentType;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public String getInvestmentStage() {
        return investmentStage;
    }

    public void setInvestmentStage(String investmentStage) {
        this.investmentStage = investmentStage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAdvantageText() {
        return advantageText;
    }

    public void setAdvantageText(String advantageText) {
        this.advantageText = advantageText;
    }
}
