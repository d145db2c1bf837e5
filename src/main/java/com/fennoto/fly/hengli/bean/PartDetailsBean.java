/*
 * Holds one part's detail fields and turns its code strings into display labels.
 * getCutStandardTypeStr, getInciseTypeStr and getCraftTypeStr each map a numeric code string to a
 * fixed Chinese label, and isShowTip decides from drawUrl whether the drawing is a plain image.
 * The other members are plain getters and setters. The label methods read the current field values
 * on each call, so they reflect the latest setter.
 */
package com.fennoto.fly.hengli.bean;

public class PartDetailsBean {

    private int partId;
    private String partName;
    private String markCode;
    private String drawCode;
    private String plateThickness;
    private String cutStandardType;
    /**
     * cutStandardDesc and inciseDesc are Object-typed and are not read by the label methods.
     */
    private Object cutStandardDesc;
    private String inciseType;
    private Object inciseDesc;
    private String craftType;
    private String drawUrl;
    private String drawName;

    /**
     * Lower-cases drawUrl and returns false if .jpg, .jpeg, .gif or .png appears anywhere in it,
     * true otherwise; a URL ending in .PNG gives false and one ending in .pdf gives true. A null
     * drawUrl throws NullPointerException.
     */
    public boolean isShowTip(){
        if (drawUrl.toLowerCase().contains(".jpg")||
                drawUrl.toLowerCase().contains(".jpeg")||
                drawUrl.toLowerCase().contains(".gif")||
                drawUrl.toLowerCase().contains(".png")){
            return false;
        }else {
            return true;
        }
    }
    /**
     * Null maps to an empty string, unlike the other two label methods. "1" gives an international
     * class N label and "3" a label meaning other, while "2" or any unlisted code gives the label
     * meaning as per drawing.
     */
    public String getCutStandardTypeStr(){
        String str="";
        if (cutStandardType==null){
            str="";
        }else {
            switch (cutStandardType){
                case "1":
                    str="国际N类";
                    break;
                case "2":
                    str="按图纸要求";
                    break;
                case "3":
                    str="其他";
                    break;
                default:
                    str="按图纸要求";
                    break;
            }
        }
        return str;
    }
    /**
     * Only "1" and null give the as-per-drawing label; every other value, including an empty
     * string, gives the label meaning other.
     */
    public String getInciseTypeStr(){
        String str="";
        if (inciseType==null){
            str="按图纸要求";
        }else {
            if (inciseType.equals("1")){
                str="按图纸要求";
            }else {
                str="其他";
            }
        }
        return str;
    }

    /**
     * Codes "1" to "5" map to flame, waterjet, laser, wire cutting and plasma labels; null and any
     * other code fall back to the as-per-drawing label.
     */
    public String getCraftTypeStr(){
        String str="";
        if (craftType==null){
            str="按图纸要求";
        }else {
            switch (craftType){
                case "1":
                    str="火焰";
                    break;
                case "2":
                    str="水切割";
                    break;
                case "3":
                    str="激光";
                    break;
                case "4":
                    str="线切割";
                    break;
                case "5":
                    str="等离子";
                    break;
                default:
                    str="按图纸要求";
                    break;
            }
        }
        return str;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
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

    public String getDrawCode() {
        return drawCode;
    }

    public void setDrawCode(String drawCode) {
        this.drawCode = drawCode;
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
