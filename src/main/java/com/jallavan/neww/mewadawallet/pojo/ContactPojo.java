/*
 * Holds a contact-details reply: ERROR, STATUSCODE and MESSAGE strings and a list of DetailsBean
 * entries. Each entry has a company name, support id, phone, web detail, office address, hangout
 * id and image string. Nothing here is validated or formatted, and every entry field is a plain
 * String returned exactly as stored.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

public class ContactPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Stays null until set, and the getter returns this same list. A caller reading the first
     * entry must check both for null and for size, since get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<DetailsBean> Details;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    public static class DetailsBean {

        private String CompanyName;
        private String supportId;
        /**
         * The phone number is kept as text, so leading zeros or a plus sign survive; it is never
         * checked as a number.
         */
        private String phon;
        private String webdetail;
        private String officeAddress;
        private String HangoutId;
        /**
         * Only a string is kept; loading or decoding an image from it is left to the caller.
         */
        private String Image;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getSupportId() {
            return supportId;
        }

        public void setSupportId(String supportId) {
            this.supportId = supportId;
        }

        public String getPhon() {
            return phon;
        }

        public void setPhon(String phon) {
            this.phon = phon;
        }

        public String getWebdetail() {
            return webdetail;
        }

        public void setWebdetail(String webdetail) {
            this.webdetail = webdetail;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getHangoutId() {
            return HangoutId;
        }

        public void setHangoutId(String HangoutId) {
            this.HangoutId = HangoutId;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }
    }
}
