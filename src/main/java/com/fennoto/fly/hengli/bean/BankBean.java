/*
 * Holds a bank card, its owner and account amounts, and formats two values for display. totalMoney
 * is public, and its getter returns formatted text, not the double the setter takes.
 */
package com.fennoto.fly.hengli.bean;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BankBean {
    private String bank;
    private String bankCode;
    private String name;
    private String idcard;
    private String phone;
    public double totalMoney;
    private String addMoney;
    private double putCharge;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    public double getPutCharge() {
        return putCharge;
    }

    public void setPutCharge(double putCharge) {
        this.putCharge = putCharge;
    }

    /**
     * Only codes longer than 12 characters are shortened to their last four; null, empty or
     * shorter codes give "", e.g. 16 characters ending in 1234 give "1234".
     */
    public String getBankCode() {
        String code = "";
        if (!TextUtils.isEmpty(bankCode) && bankCode.length() > 12) {
            code = bankCode.substring(bankCode.length() - 4);
        }
        return code;
    }

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, using the default locale's separator:
     * 3.456 gives 3.46 and 5.0 gives 5.
     */
    public String getTotalMoney() {
        // 保留小数位数
        NumberFormat nf = new DecimalFormat("##.##");
        return nf.format(totalMoney);
    }

    public String getAddMoney() {
        return addMoney;
    }
}
