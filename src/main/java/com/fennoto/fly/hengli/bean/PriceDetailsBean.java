/*
 * Holds one offer record with no behaviour beyond getters and setters. It has ids and codes that
 * tie an enquiry to an offer, two parties (fields prefixed u and s) each with an id, name, phone
 * and company, cost figures, first and final payment rates, a creation time, an offer URL, and a
 * coupon id and win flag typed Object. No field is computed from another: totalCost, the rates and
 * the costs are stored exactly as set.
 */
package com.fennoto.fly.hengli.bean;

public class PriceDetailsBean {
    /**
     * oid : 177
     * eid : 340
     * enquiryCode : mm001
     * offerCode : bb001
     * uid : 299
     * ucompany : 公司
     * sid : 202
     * scompany : 公司
     * packCost : 0.6
     * transCost : 5
     * totalCost : 21.6
     * firstRate : 0.4
     * finalRate : 0.6
     * createTime : 1501572140000
     */

    private int oid;
    /**
     * Ids are primitive ints, so an unset id reads 0 rather than null.
     */
    private int eid;
    private String enquiryCode;
    private String offerCode;
    private int uid;
    private String uname;
    private String uphone;
    private String ucompany;
    private int sid;
    private String sname;
    private String sphone;
    private String scompany;
    /**
     * In the sample, 0.6 plus 5 falls well short of the totalCost of 21.6, so the total carries
     * more than these two costs and must not be rebuilt from them.
     */
    private double packCost;
    private double transCost;
    /**
     * Typed Object, so it keeps whatever type it was given, and callers must check it before
     * casting.
     */
    private Object userCouponId;
    private double totalCost;
    /**
     * Stored as fractions, as the sample's 0.4 and 0.6 show, not as percentages. Nothing here
     * checks that the two add up to 1.
     */
    private double firstRate;
    private double finalRate;
    /**
     * A long, because a 13-digit value like the sample's does not fit an int, whose maximum is
     * 2147483647.
     */
    private long createTime;
    private String offerUrl;

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getEnquiryCode() {
        return enquiryCode;
    }

    public void setEnquiryCode(String enquiryCode) {
        this.enquiryCode = enquiryCode;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUphone() {
        return uphone;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }

    public String getUcompany() {
        return ucompany;
    }

    public void setUcompany(String ucompany) {
        this.ucompany = ucompany;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public String getScompany() {
        return scompany;
    }

    public void setScompany(String scompany) {
        this.scompany = scompany;
    }

    public double getPackCost() {
        return packCost;
    }

    public void setPackCost(double packCost) {
        this.packCost = packCost;
    }

    public double getTransCost() {
        return transCost;
    }

    public void setTransCost(double transCost) {
        this.transCost = transCost;
    }

    public Object getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(Object userCouponId) {
        this.userCouponId = userCouponId;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public double getFirstRate() {
        return firstRate;
    }

    public void setFirstRate(double firstRate) {
        this.firstRate = firstRate;
    }

    public double getFinalRate() {
        return finalRate;
    }

    public void setFinalRate(double finalRate) {
        this.finalRate = finalRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getIsWin() {
        return isWin;
    }

    public void setIsWin(Object isWin) {
        this.isWin = isWin;
    }

    /**
     * Declared after its accessors and typed Object, so a boolean, a number or text is kept as
     * given.
     */
    private Object isWin;

    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }
}
