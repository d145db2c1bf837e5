/*
 * Models a page of enquiries: a total count and a list of enquiries, each holding its offers.
 * Every level is Serializable, so the whole tree can be written as one object. Each offer is also
 * Parcelable, so a single offer can be passed on its own. Parceling runs through writeToParcel and
 * the Parcel constructor, which must agree on field order and types. Refusal codes on an offer
 * become display text through getRefuseStr.
 */
package com.fennoto.fly.hengli.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MyEnquiryPriceModel implements Serializable {

    /**
     * total is not derived from the list, and nothing ties it to list.size().
     */
    private int total;
    /**
     * list is null until set, and getList returns the stored reference rather than a copy.
     */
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
     * One enquiry with its offers. offList stays null until setOffList is called, so iterate it
     * only after a null check.
     */
    public static class ListBean implements Serializable {

        private int eid;
        private String enquiryCode;
        private String enquiryTitle;
        /**
         * status is kept as raw text and is not mapped to anything in this class.
         */
        private String status;
        private List<OffListBean> offList;

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getEnquiryCode() {
            return enquiryCode;
        }

        public void setEnquiryCode(String enquiryCode) {
            this.enquiryCode = enquiryCode;
        }

        public String getEnquiryTitle() {
            return enquiryTitle;
        }

        public void setEnquiryTitle(String enquiryTitle) {
            this.enquiryTitle = enquiryTitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<OffListBean> getOffList() {
            return offList;
        }

        public void setOffList(List<OffListBean> offList) {
            this.offList = offList;
        }

        /**
         * One offer on an enquiry. As a Parcelable it can be put into an Intent or a Bundle, and as
         * a Serializable it travels inside its enquiry.
         */
        public static class OffListBean implements Parcelable, Serializable {

            private String companyName;
            private String mpicUrl;
            private int offerId;
            /**
             * totalCost is a double and compScore an int, so both read as 0 when the source
             * supplied no value.
             */
            private double totalCost;
            private String compAddress;
            private int compScore;
            private String isRefuse;
            /**
             * refuseDesc holds the code that getRefuseStr reads, while isRefuse is a separate
             * String that getRefuseStr never consults.
             */
            private String refuseDesc;

            // Maps the refusal reason code to its display text
            public String getRefuseStr() {
                // equals is called only after the null check, so null yields "" instead of an
                // exception. The codes "1" through "5" each give a fixed reason text; for example
                // "4" yields 缺乏原材料. Any other value, including "" or "6", falls through to 其他.
                return refuseDesc == null ? "" :
                        refuseDesc.equals("1") ? "设备无法满足图纸要求" :
                                refuseDesc.equals("2") ? "图纸不清晰" :
                                        refuseDesc.equals("3") ? "非本行业零件" :
                                                refuseDesc.equals("4") ? "缺乏原材料" :
                                                        refuseDesc.equals("5") ? "无法满足交货期" :
                                                                "其他";
            }

            public String getIsRefuse() {
                return isRefuse;
            }

            public void setIsRefuse(String isRefuse) {
                this.isRefuse = isRefuse;
            }

            public String getRefuseDesc() {
                return refuseDesc;
            }

            public void setRefuseDesc(String refuseDesc) {
                this.refuseDesc = refuseDesc;
            }


            /**
             * createFromParcel rebuilds an offer through the Parcel constructor, and newArray
             * returns a typed array of the requested size with every slot null.
             */
            public static final Creator<OffListBean> CREATOR = new Creator<OffListBean>() {
                @Override
                public OffListBean createFromParcel(Parcel in) {
                    return new OffListBean(in);
                }

                @Override
                public OffListBean[] newArray(int size) {
                    return new OffListBean[size];
                }
            };

            /**
             * Reads the values in writeToParcel's order and types: two strings, an int, a double,
             * a string, an int, then two strings. A mismatch in type or order would shift every
             * later field. A null string written by writeString reads back as null. This is the
             * only constructor declared.
             */
            protected OffListBean(Parcel in) {
                companyName = in.readString();
                mpicUrl = in.readString();
                offerId = in.readInt();
                totalCost = in.readDouble();
                compAddress = in.readString();
                compScore = in.readInt();
                isRefuse = in.readString();
                refuseDesc = in.readString();
            }

            public String getCompAddress() {
                return compAddress;
            }

            public void setCompAddress(String compAddress) {
                this.compAddress = compAddress;
            }

            public int getCompScore() {
                return compScore;
            }

            public void setCompScore(int compScore) {
                this.compScore = compScore;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getMpicUrl() {
                return mpicUrl;
            }

            public void setMpicUrl(String mpicUrl) {
                this.mpicUrl = mpicUrl;
            }

            public int getOfferId() {
                return offerId;
            }

            public void setOfferId(int offerId) {
                this.offerId = offerId;
            }

            public double getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(double totalCost) {
                this.totalCost = totalCost;
            }

            /**
             * Returns 0 because the offer carries no file descriptors, the special content this
             * value reports.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes eight fields in the same order the Parcel constructor reads them. A new
                // field has to be added at the same position in both methods.
                dest.writeString(companyName);
                dest.writeString(mpicUrl);
                // The flags argument is never read; the same eight values are written whatever it
                // holds.
                dest.writeInt(offerId);
                dest.writeDouble(totalCost);
                dest.writeString(compAddress);
                dest.writeInt(compScore);
                dest.writeString(isRefuse);
                dest.writeString(refuseDesc);
            }
        }
    }
}
