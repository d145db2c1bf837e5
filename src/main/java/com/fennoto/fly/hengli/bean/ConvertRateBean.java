/*
 * Holds four offer counts and exposes them both as ints and as decimal strings for display, plus
 * one string that sums three of them.
 */
package com.fennoto.fly.hengli.bean;

public class ConvertRateBean {
    /**
     * The count fields are public, so they can be assigned directly without the setters; the
     * string getters read them either way.
     */
    public int offerNum;
    public int winOfferNum;
    public int refuseOfferNum;
    public int noResOfferNum;

    public int getOfferNum() {
        return offerNum;
    }

    public void setOfferNum(int offerNum) {
        this.offerNum = offerNum;
    }

    public int getWinOfferNum() {
        return winOfferNum;
    }

    public void setWinOfferNum(int winOfferNum) {
        this.winOfferNum = winOfferNum;
    }

    public int getRefuseOfferNum() {
        return refuseOfferNum;
    }

    public void setRefuseOfferNum(int refuseOfferNum) {
        this.refuseOfferNum = refuseOfferNum;
    }

    public int getNoResOfferNum() {
        return noResOfferNum;
    }

    public String getNoResOfferNumStr(){
        return String.valueOf(noResOfferNum);
    }

    public void setNoResOfferNum(int noResOfferNum) {
        this.noResOfferNum = noResOfferNum;
    }


    /**
     * Each underscore-named getter returns String.valueOf of its field, so 12 becomes "12";
     * getNoResOfferNumStr does the same for the fourth count.
     */
    public String getOffer_num() {
        return String.valueOf(offerNum);
    }


    public String getWin_offer_num() {
        return String.valueOf(winOfferNum);
    }


    public String getRefuse_offer_num() {
        return String.valueOf(refuseOfferNum);
    }


    /**
     * Adds the win, refuse and no-response counts, leaving out offerNum, then appends 份. Counts of
     * 3, 1 and 2 give "6份". The int sum is formed before conversion, so it wraps if it exceeds
     * Integer.MAX_VALUE.
     */
    public String getTotal() {
        return String.valueOf(winOfferNum+refuseOfferNum+noResOfferNum) + "份";
    }
}
