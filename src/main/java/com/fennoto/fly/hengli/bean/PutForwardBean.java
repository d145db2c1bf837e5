/*
 * Holds an earnings summary: a preformatted total, an available amount formatted on read, a
 * supplier name and head URL, and a list of transactions. Each transaction maps its deal, pay and
 * receipt codes to Chinese labels, picks a color resource and icon from its amount and deal type,
 * and formats a signed amount. The outer class has no setters or constructor arguments, so its
 * private fields can only be filled by reflection.
 */
package com.fennoto.fly.hengli.bean;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.fennoto.fly.hengli.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PutForwardBean {

    /**
     * total : 456.00(总收入)
     * money : 123.00（可提现金额）
     * list : [{"oid":166,"orderCode":"2197711","createTime":1501480785000,"dealType":2,"putForward":4,"dealMoney":"60.00"},{"oid":167,"orderCode":"2197711","createTime":1501480748000,"dealType":2,"putForward":2,"dealMoney":"10.00"},{"oid":168,"orderCode":"709665BN","createTime":1501490292000,"dealType":2,"putForward":3,"dealMoney":"10.00"}]
     * sname : 供应商名
     * headUrl : 供应商头像
     */

    private String total;
    /**
     * A double, while total is already a String, so only this amount goes through formatting in
     * getMoney.
     */
    private double money;
    private String sname;
    private String headUrl;
    private List<ListBean> list;

    /**
     * Returns the sname field under a different accessor name.
     */
    public String getName() {
        return sname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMoney() {
        // "#,###.####" groups digits by thousands and keeps at most four decimals, dropping
        // trailing zeros. So 1234567.5 gives "1,234,567.5" and 123.0 gives "123".
        NumberFormat nf = new DecimalFormat("#,###.####");
        return nf.format(money);
    }

    public String getTotal() {

        return total;
    }

    public List<ListBean> getList() {
        return list;
    }


    /**
     * A non-static inner class, so each entry is bound to an enclosing PutForwardBean and must be
     * created through one, as outer.new ListBean().
     */
    public class ListBean implements Serializable {
        /**
         * oid : 166
         * orderCode : 2197711
         * createTime : 1501480785000
         * dealType : 2
         * putForward : 4
         * dealMoney : 60.00
         * payType : 微信
         * receiptType :
         */

        private int oid;
        private String orderCode;
        private String createTime;
        private int dealType;
        private String putForward;
        /**
         * Kept as text, but getMoneyTextColor parses it, so it must hold a number such as "60.00".
         */
        private String dealMoney;
        private String payType;
        private String receiptType;
        private int uid;

        public String getCreateTime() {
            return createTime;
        }

        public int getDealType() {
            return dealType;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public String getDealTypeText() {
            // Codes 1 to 5 get labels and any other value gives an empty string. dealType 2 is the
            // code that the color, icon and sign helpers below treat differently.
            return dealType == 1 ? "订单交易" : dealType == 2 ? "提现" : dealType == 3 ? "首付款" : dealType == 4 ? "尾款" : dealType == 5 ? "优惠券退回" : "";
        }

        public String getPayTypeText() {
            // A null code gives an empty string, and "2" to "5" get their own labels. Every other
            // value, including "1" and "", falls to the last label, "线下转账".
            return payType==null?"":payType.equals("2") ? "支付宝" : payType.equals("3") ? "微信支付" : payType.equals("4") ? "储蓄卡": payType.equals("5") ? "银联":"线下转账";
        }

        public String getReceiveState(){
            // "0", "1" and "2" get labels, and anything else gives an empty string. Because
            // "0".equals(null) is false, the explicit null check gives the same result the chain
            // would.
            return receiptType==null?"":"0".equals(receiptType)?"未收货":"1".equals(receiptType)?"收货":"2".equals(receiptType)?"订单已终止":"";
        }

        public int getMoneyTextColor(Context context){
            // Picks color_money_above only when the parsed amount is at least 0 and dealType is
            // not 2. So "60.00" with type 1 gets above, while "60.00" with type 2 and "-3" with
            // type 1 both get des. A null dealMoney throws NullPointerException and non-numeric
            // text throws NumberFormatException.
            return Double.parseDouble(dealMoney)>=0&&dealType!=2?ContextCompat.getColor(context,R.color.color_money_above):ContextCompat.getColor(context,R.color.color_money_des);
        }

        public int getTypeIcon(){
            // Only withdrawals, dealType 2, get the descending icon. Every other type, including
            // unknown codes, gets the ascending one.
            return dealType==2? R.mipmap.icon_money_desc:R.mipmap.icon_money_above;
        }

        public int getDealMoneyText(){
            return 0;
        }

        public String dealMoneyStyle(double money){
            // "##.##" keeps at most two decimals with no grouping separator and drops trailing
            // zeros, so 1234.5 gives "1234.5" and 1234.567 gives "1234.57".
            NumberFormat nf = new DecimalFormat("##.##");
            String str = nf.format(money);
            // "+" is added only for a positive amount outside withdrawals, and "-" for a positive
            // withdrawal; a negative amount or zero keeps its own form. For example, 60 gives
            // "+60", 10.5 with dealType 2 gives "-10.5", -5 gives "-5" and 0 gives "0".
            return money>0&&dealType!=2? "+"+str:money>0? "-"+str:str;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public String getPutForward() {
            return putForward;
        }

        public void setPutForward(String putForward) {
            this.putForward = putForward;
        }
    }
}
