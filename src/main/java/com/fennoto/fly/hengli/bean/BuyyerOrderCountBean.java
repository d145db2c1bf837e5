/*
 * Holds seven order and enquiry counters for a buyer: the totals countOrder, countEnquiry and
 * countPact and the counters notFinal, notAddress, notRece and notFirst. Every field is an int, so
 * a count that was never set reads 0 rather than null, and each has a plain getter and setter that
 * store and return it unchanged.
 */
package com.fennoto.fly.hengli.bean;

public class BuyyerOrderCountBean {

    private int countOrder;
    private int notFinal;
    private int notAddress;
    private int notRece;
    private int notFirst;
    private int countEnquiry;
    private int countPact;

    public int getNotFinal() {
        return notFinal;
    }

    public void setNotFinal(int notFinal) {
        this.notFinal = notFinal;
    }

    public int getCountPact() {
        return countPact;
    }

    public void setCountPact(int countPact) {
        this.countPact = countPact;
    }

    public int getNotAddress() {
        return notAddress;
    }

    public void setNotAddress(int notAddress) {
        this.notAddress = notAddress;
    }

    public int getCountOrder() {
        return countOrder;
    }

    public void setCountOrder(int countOrder) {
        this.countOrder = countOrder;
    }

    public int getNotRece() {
        return notRece;
    }

    public void setNotRece(int notRece) {
        this.notRece = notRece;
    }

    public int getCountEnquiry() {
        return countEnquiry;
    }

    public void setCountEnquiry(int countEnquiry) {
        this.countEnquiry = countEnquiry;
    }

    public int getNotFirst() {
        return notFirst;
    }

    public void setNotFirst(int notFirst) {
        this.notFirst = notFirst;
    }
}
