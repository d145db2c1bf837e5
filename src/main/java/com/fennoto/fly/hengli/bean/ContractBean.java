/*
 * Holds a list of contracts with a separate total, each entry carrying name, id, code, status,
 * URL, supplier and creation time. getStatusStr turns an entry's bothStatus code into display
 * text; bothStatus has no getter or setter here, so that method is its only reader in this class.
 */
package com.fennoto.fly.hengli.bean;

import android.text.TextUtils;

import java.util.List;

public class ContractBean {

    /**
     * Stored apart from list, so it need not equal list.size(); list is null until set.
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

    public static class ListBean {

        private String pactName;
        /**
         * pactId is an int and reads 0 when never set, while pactCode is a separate String.
         */
        private int pactId;
        private String pactCode;
        private String pactStatus;
        private String pactUrl;
        /**
         * Kept apart from pactName; setting one leaves the other as it was.
         */
        private String oldPactName;
        private String supplier;
        private String createTime;
        private String bothStatus;

        /**
         * Maps bothStatus "1" to "买家未签订" and "2" to "已签订"; null, empty and any other value, e.g.
         * "3", give "双方均未签".
         */
        public String getStatusStr() {
            String status = "";

            // Tested before the switch because switching on a null String throws
            // NullPointerException.
            if (TextUtils.isEmpty(bothStatus)) {
                status = "双方均未签";
            } else {
                switch (bothStatus) {
                    case "1":
                        status = "买家未签订";
                        break;
                    case "2":
                        status = "已签订";
                        break;
                    default:
                        status = "双方均未签";
                        break;
                }
            }
            return status;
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
