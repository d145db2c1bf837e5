/*
 * Holds one contract record as plain fields, with a getter and setter for each, plus a nested list
 * of parts. Nothing is computed or validated. Every setter stores its argument as given, and every
 * getter returns the stored value. Totals, rates and the two parallel groups of party fields
 * therefore agree only as far as the code that fills them keeps them so. Each nested part can copy
 * some of its values into an order-detail list item through build, which returns one item owned by
 * that part.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

public class ContractInfoBean {

    /**
     * offerId and pactId are primitives, so an unset id reads as 0 rather than null, and a real id
     * of 0 can't be told apart from a missing one.
     */
    private int offerId;
    private int pactId;
    private String pactCode;
    private String demander;
    /**
     * productTotal, packCost, transCost and pactTotalMoney are independent doubles, and
     * pactTotalMoney is not computed from the others. Setting productTotal to 100, packCost to 5
     * and transCost to 10 leaves pactTotalMoney at whatever was last set, or 0.0 by default.
     */
    private double productTotal;
    /**
     * Object-typed fields such as userCouponId and deduMoney accept any value, null included, and
     * their getters return it uncast. A caller has to check the runtime type before treating the
     * value as a number or as text.
     */
    private Object userCouponId;
    private Object deduMoney;
    private double packCost;
    private double transCost;
    private double pactTotalMoney;
    /**
     * upperPactTotalMoney is kept apart from pactTotalMoney and is never derived from it, so
     * updating one leaves the other unchanged.
     */
    private Object upperPactTotalMoney;
    /**
     * deliveryEndTime is held as a String, with no date parsing or format check here.
     */
    private String deliveryEndTime;
    private String deliveryWayType;
    private String deliveryAddress;
    private String packClaim;
    private Object packDesc;
    private String checkDesc;
    private int firstPayDay;
    /**
     * firstMoney, finalMoney, firstRate and finalRate are set one by one. The class does not check
     * that the two amounts add up to pactTotalMoney or that the two rates add up to any value, so
     * each pair must be kept in step by whoever sets them.
     */
    private double firstMoney;
    private double finalMoney;
    private double firstRate;
    private double finalRate;
    private Object payRemark;
    private Object otherClause;
    /**
     * The three URL fields are plain strings, stored without any check of their form.
     */
    private String pactUrl;
    private String certificateUrl;
    private String signatureUrl;
    /**
     * supplier and demander are separate from the prefixed party groups below, so setting one does
     * not change any of the others.
     */
    private String supplier;
    /**
     * The fields prefixed s and the fields prefixed u form two parallel groups of party details,
     * but their types differ. saddress and semail are Object while the rest of the s group is
     * String. uemail, ufax, ubank, ubankCode and utaxCode are Object. Copying a value into the
     * matching field of the other group may need a cast or String.valueOf.
     */
    private String scompany;
    private String sagent;
    private Object saddress;
    private String sphone;
    private Object semail;
    private String sfax;
    private String sbank;
    private String sbankCode;
    private String staxCode;
    private String ucompany;
    private String uagent;
    private String uaddress;
    private String uphone;
    private Object uemail;
    private Object ufax;
    private Object ubank;
    private Object ubankCode;
    private Object utaxCode;
    private Object refundId;
    /**
     * isFillPact is a String rather than a boolean, so a check has to compare against the exact
     * text the filling code puts in. It is null while unset.
     */
    private String isFillPact;
    private Object relevancePactCode;
    private String signAddress;
    /**
     * parts stays null until setParts is called, so callers must null-check it before iterating.
     */
    private List<PartsBean> parts;

    public int getOfferId() {
        return offerId;
    }

    /**
     * Stores any int, negative values included; no range check is made.
     */
    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getPactId() {
        return pactId;
    }

    public void setPactId(int pactId) {
        this.pactId = pactId;
    }

    public String getPactCode() {
        return pactCode;
    }

    public void setPactCode(String pactCode) {
        this.pactCode = pactCode;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getDemander() {
        return demander;
    }

    public void setDemander(String demander) {
        this.demander = demander;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public Object getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(Object userCouponId) {
        this.userCouponId = userCouponId;
    }

    public Object getDeduMoney() {
        return deduMoney;
    }

    public void setDeduMoney(Object deduMoney) {
        this.deduMoney = deduMoney;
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

    public double getPactTotalMoney() {
        return pactTotalMoney;
    }

    /**
     * Stores the double as given, with no rounding to a fixed number of decimal places.
     */
    public void setPactTotalMoney(double pactTotalMoney) {
        this.pactTotalMoney = pactTotalMoney;
    }

    public Object getUpperPactTotalMoney() {
        return upperPactTotalMoney;
    }

    public void setUpperPactTotalMoney(Object upperPactTotalMoney) {
        this.upperPactTotalMoney = upperPactTotalMoney;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getDeliveryWayType() {
        return deliveryWayType;
    }

    public void setDeliveryWayType(String deliveryWayType) {
        this.deliveryWayType = deliveryWayType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getPackClaim() {
        return packClaim;
    }

    public void setPackClaim(String packClaim) {
        this.packClaim = packClaim;
    }

    public Object getPackDesc() {
        return packDesc;
    }

    public void setPackDesc(Object packDesc) {
        this.packDesc = packDesc;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public int getFirstPayDay() {
        return firstPayDay;
    }

    /**
     * Any int is kept, including 0 and negative day counts.
     */
    public void setFirstPayDay(int firstPayDay) {
        this.firstPayDay = firstPayDay;
    }

    public double getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(double firstMoney) {
        this.firstMoney = firstMoney;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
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

    public Object getPayRemark() {
        return payRemark;
    }

    public void setPayRemark(Object payRemark) {
        this.payRemark = payRemark;
    }

    public Object getOtherClause() {
        return otherClause;
    }

    public void setOtherClause(Object otherClause) {
        this.otherClause = otherClause;
    }

    public String getPactUrl() {
        return pactUrl;
    }

    public void setPactUrl(String pactUrl) {
        this.pactUrl = pactUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public String getScompany() {
        return scompany;
    }

    public void setScompany(String scompany) {
        this.scompany = scompany;
    }

    public String getSagent() {
        return sagent;
    }

    public void setSagent(String sagent) {
        this.sagent = sagent;
    }

    public Object getSaddress() {
        return saddress;
    }

    public void setSaddress(Object saddress) {
        this.saddress = saddress;
    }

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public Object getSemail() {
        return semail;
    }

    public void setSemail(Object semail) {
        this.semail = semail;
    }

    public String getSfax() {
        return sfax;
    }

    public void setSfax(String sfax) {
        this.sfax = sfax;
    }

    public String getSbank() {
        return sbank;
    }

    public void setSbank(String sbank) {
        this.sbank = sbank;
    }

    public String getSbankCode() {
        return sbankCode;
    }

    public void setSbankCode(String sbankCode) {
        this.sbankCode = sbankCode;
    }

    public String getStaxCode() {
        return staxCode;
    }

    public void setStaxCode(String staxCode) {
        this.staxCode = staxCode;
    }

    public String getUcompany() {
        return ucompany;
    }

    public void setUcompany(String ucompany) {
        this.ucompany = ucompany;
    }

    public String getUagent() {
        return uagent;
    }

    public void setUagent(String uagent) {
        this.uagent = uagent;
    }

    public String getUaddress() {
        return uaddress;
    }

    public void setUaddress(String uaddress) {
        this.uaddress = uaddress;
    }

    public String getUphone() {
        return uphone;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }

    public Object getUemail() {
        return uemail;
    }

    public void setUemail(Object uemail) {
        this.uemail = uemail;
    }

    public Object getUfax() {
        return ufax;
    }

    public void setUfax(Object ufax) {
        this.ufax = ufax;
    }

    public Object getUbank() {
        return ubank;
    }

    public void setUbank(Object ubank) {
        this.ubank = ubank;
    }

    public Object getUbankCode() {
        return ubankCode;
    }

    public void setUbankCode(Object ubankCode) {
        this.ubankCode = ubankCode;
    }

    public Object getUtaxCode() {
        return utaxCode;
    }

    public void setUtaxCode(Object utaxCode) {
        this.utaxCode = utaxCode;
    }

    public Object getRefundId() {
        return refundId;
    }

    public void setRefundId(Object refundId) {
        this.refundId = refundId;
    }

    public String getIsFillPact() {
        return isFillPact;
    }

    public void setIsFillPact(String isFillPact) {
        this.isFillPact = isFillPact;
    }

    public Object getRelevancePactCode() {
        return relevancePactCode;
    }

    public void setRelevancePactCode(Object relevancePactCode) {
        this.relevancePactCode = relevancePactCode;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this contract's parts.
     */
    public List<PartsBean> getParts() {
        return parts;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    public static class PartsBean {

        // Fills the shared order-detail item from this part and returns it
        public SellerOrderDetailsBean.ListBean build(){
            // Each call writes into the one item instance created with this part. If a setter on
            // this part runs and build is called again, an item returned earlier changes as well,
            // because both results are the same object.
            orderDetailsBean.setModel(model);
            orderDetailsBean.setMarkCode(markCode);
            // pid, not ppartId, becomes the item's part id.
            orderDetailsBean.setPartId(pid);
            orderDetailsBean.setPartName(partName);
            orderDetailsBean.setPlateThickness(plateThickness);
            orderDetailsBean.setRemark(remark);
            // processNum goes into the item's total field, so a part with processNum 4 yields an
            // item whose total is 4, a count rather than a price. unitPrice and totalPrice are not
            // copied.
            orderDetailsBean.setTotal(processNum);
            return orderDetailsBean;
        }
        private String model;
        private String remark;
        /**
         * pactId and ppartId are stored on each part but build never reads them.
         */
        private int pactId;
        private int ppartId;

        /**
         * Created once when the part is constructed, and build fills and returns this same
         * instance on every call. The field is package-private and not final, so code in this
         * package could replace it, and build would then fill the replacement.
         */
        SellerOrderDetailsBean.ListBean orderDetailsBean =new SellerOrderDetailsBean.ListBean();

        public int getPpartId() {
            return ppartId;
        }

        public void setPpartId(int ppartId) {
            this.ppartId = ppartId;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPactId() {
            return pactId;
        }

        public void setPactId(int pactId) {
            this.pactId = pactId;
        }

        private int pid;
        private String partName;
        private String markCode;
        private String plateThickness;
        /**
         * unitPrice, processNum and totalPrice are independent. With unitPrice 2.5 and processNum
         * 4, totalPrice keeps its own set value rather than becoming 10.0.
         */
        private double unitPrice;
        private int processNum;
        private double totalPrice;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getMarkCode() {
            return markCode;
        }

        public void setMarkCode(String markCode) {
            this.markCode = markCode;
        }

        public String getPlateThickness() {
            return plateThickness;
        }

        public void setPlateThickness(String plateThickness) {
            this.plateThickness = plateThickness;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getProcessNum() {
            return processNum;
        }

        public void setProcessNum(int processNum) {
            this.processNum = processNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
