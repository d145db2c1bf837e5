/*
 * Holds one page of part records: a total count and a list of entries, each carrying a part's
 * drawing, cutting, marking and process fields as strings. Each entry also has helpers that turn
 * the coded type strings into Chinese display labels, and one that uses the drawing URL's
 * extension to decide whether a tip is shown. Only the nested entry class is Serializable; the
 * outer holder is not.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

public class PartsListBean {

    /**
     * Stored on its own and never derived from the list, so it can differ from list.size().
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
     * Static nested class, so entries can be created and serialized without an outer
     * PartsListBean.
     */
    public static class ListBean implements Serializable {
        /**
         * drawCode : aaa
         * partName : dd
         * markCode : 哈哈
         * plateThickness :  123
         * cutStandardType : 2
         * cutStandardDesc : null
         * inciseType : 1
         * inciseDesc : null
         * craftType : 3
         */

        private String drawCode;
        private String partName;
        private String markCode;
        private String plateThickness;
        private String cutStandardType;
        /**
         * Typed Object, like inciseDesc, so the value keeps whatever type it was given and callers
         * must check it before casting.
         */
        private Object cutStandardDesc;
        private String inciseType;
        private Object inciseDesc;
        private String craftType;
        private String drawUrl;
        private String drawName;
        /**
         * A primitive int, so it reads as 0 when never set.
         */
        private int processNum;

        public int getProcessNum() {
            return processNum;
        }

        public void setProcessNum(int processNum) {
            this.processNum = processNum;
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

        public String getCutStandardType() {
            return cutStandardType;
        }

        /**
         * A null code gives an empty string, and "1" to "3" get their own labels. Any other code,
         * including an empty string, falls back to the same label as "2", so "7" gives "按图纸要求".
         */
        public String getCutStandardTypeStr(){
            return cutStandardType==null?"":cutStandardType.equals("1") ? "国际N类" :
                                               cutStandardType.equals("2") ? "按图纸要求" :
                                               cutStandardType.equals("3") ?  "其他" : "按图纸要求";
        }

        public void setCutStandardType(String cutStandardType) {
            this.cutStandardType = cutStandardType;
        }

        public Object getCutStandardDesc() {
            return cutStandardDesc;
        }

        public void setCutStandardDesc(Object cutStandardDesc) {
            this.cutStandardDesc = cutStandardDesc;
        }

        public String getInciseType() {
            return inciseType;
        }

        /**
         * 刻印要求
         */
        public String getInciseTypeStr(){
            // Null and "1" give the same label, and every other value gives "其他", so "2" gives
            // "其他".
            return inciseType==null?"按图纸要求":inciseType.equals("1") ? "按图纸要求" :"其他";
        }


        public void setInciseType(String inciseType) {
            this.inciseType = inciseType;
        }

        public Object getInciseDesc() {
            return inciseDesc;
        }

        public void setInciseDesc(Object inciseDesc) {
            this.inciseDesc = inciseDesc;
        }

        public String getCraftType() {
            return craftType;
        }

        /**
         * 工序类型
         * <p>
         * 1:火焰
         * 2:水切割
         * 3:激光
         * 4:线切割
         * 5:等离子
         */
        public String getCraftTypeStr(){
            // The match is exact, so a null code, a code outside "1" to "5", or a padded code such
            // as " 3" all get the fallback label.
            return craftType==null?"按图纸要求":craftType.equals("1") ? "火焰" :
                                              craftType.equals("2") ? "水切割" :
                                              craftType.equals("3") ? "激光" :
                                              craftType.equals("4") ? "线切割" :
                                              craftType.equals("5") ? "等离子" :"按图纸要求";
        }

        public void setCraftType(String craftType) {
            this.craftType = craftType;
        }

        public String getDrawUrl() {
            return drawUrl;
        }

        /**
         * Returns true only when the lower-cased URL contains none of the four image extensions,
         * so "A.PNG" gives false. The match is anywhere in the string, not just at its end, so
         * "a.png.pdf" also gives false. drawUrl must be set first, or toLowerCase throws a
         * NullPointerException.
         */
        public boolean isShowTip(){
            return !(drawUrl.toLowerCase().contains(".jpg") || drawUrl.toLowerCase().contains(".jpeg")||drawUrl.toLowerCase().contains(".gif")||drawUrl.toLowerCase().contains(".png"));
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
