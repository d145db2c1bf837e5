/*
 * Holds a part list response: an int total and a list of ListBean rows, each with a part's ids,
 * names, thickness, craft code and drawing link. Rows add two fields that PartDetailsBean lacks,
 * select and count, which start at false and 0 and change only through their setters. Both classes
 * are Serializable and contain only primitives, Strings and the list.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

public class PartModel implements Serializable {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference, null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        private int partId;
        private String drawCode;
        private String markCode;
        private String partName;
        private String plateThickness;
        /**
         * craftType holds the raw code string; this row has no label method, while
         * PartDetailsBean.getCraftTypeStr maps a field of this name to a label.
         */
        private String craftType;
        private String drawUrl;
        private String drawName;
        /**
         * select and count are not computed from other fields; a caller sets them and reads them
         * back.
         */
        private boolean select;
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public String getDrawCode() {
            return drawCode;
        }

        public void setDrawCode(String drawCode) {
            this.drawCode = drawCode;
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

        public String getCraftType() {
            return craftType;
        }

        public void setCraftType(String craftType) {
            this.craftType = craftType;
        }

        public String getDrawUrl() {
            return drawUrl;
        }

        public void setDrawUrl(String drawUrl) {
            this.drawUrl = drawUrl;
        }

        public String getDrawName() {
            return drawName;
        }

        public void setDrawName(String drawName) {
            this.drawName = drawName;
        }
    }
}
