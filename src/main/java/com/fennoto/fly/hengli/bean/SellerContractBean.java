/*
 * Holds one page of contract results: a total count and a list of ListBean rows. Each row stores
 * the contract's names, ids, status, address, supplier and time. getStatusStr derives a Chinese
 * signing-status label from bothStatus. Everything else is returned exactly as set.
 */
package com.fennoto.fly.hengli.bean;

import android.text.TextUtils;

import java.util.List;

public class SellerContractBean {

    /**
     * The total is stored as received and is not computed from the list's size.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Describes one contract row; of all its methods, only getStatusStr computes anything.
     */
    public static class ListBean {

        private String pactName;
        private int pactId;
        private String pactCode;
        private String pactStatus;
        private String pactUrl;
        private String supplier;
        private String createTime;
        private String oldPactName;
        /**
         * No getter or setter exists for this field, so it gets a value only through direct field
         * access such as reflection, and is read only by getStatusStr.
         */
        private String bothStatus;

        /**
         * Starts from the label used for neither party signed and returns it when bothStatus is
         * null or "". Only "1" or "2" replaces it. Any other value, such as "0" or "3", falls
         * through the switch and keeps the default label.
         */
        public String getStatusStr(){
            String str = "双方均未签";
            if(TextUtils.isEmpty(bothStatus)) return str;
            switch (bothStatus){
                case "1":
                    str = "买家未签订";
                    break;
                case "2":
                    str = "已签订";
                    break;
            }
            return str;
        }

        public String getPactName() {
            return pactName;
        }

        public void setPactName(String pactName) {
            this.pactName = pactName;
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

        public String getPactStatus() {
            return pactStatus;
        }

        public void setPactStatus(String pactStatus) {
            this.pactStatus = pactStatus;
        }

        public String getPactUrl() {
            return pactUrl;
        }

        public void setPactUrl(String pactUrl) {
            this.pactUrl = pactUrl;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOldPactName() {
            return oldPactName;
        }

        public void setOldPactName(String oldPactName) {
            this.oldPactName = oldPactName;
        }
    }
}
