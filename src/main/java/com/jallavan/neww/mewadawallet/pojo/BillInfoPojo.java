/*
 * Models a biller-information reply: ERROR, STATUSCODE, STATUS and MESSAGE strings, a BillInfoBean
 * with the biller's settings and a list of input parameters, and a BillFecthBean with the bill
 * details. Each ParameterBean gives a placeholder name and a minimum and maximum length, all
 * stored as strings. Nested records and lists are stored and returned by reference, and they stay
 * null until set. It matches BillFactchPojo except for the typed parameter list, the extra STATUS
 * field and the missing APITXNID.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

public class BillInfoPojo {

    private String ERROR;
    private BillInfoBean BillInfo;
    private BillFecthBean BillFecth;
    private String STATUSCODE;
    /**
     * Held separately from STATUSCODE; both are free text, and neither is checked against or
     * derived from the other here.
     */
    private String STATUS;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public BillInfoBean getBillInfo() {
        return BillInfo;
    }

    public void setBillInfo(BillInfoBean BillInfo) {
        this.BillInfo = BillInfo;
    }

    public BillFecthBean getBillFecth() {
        return BillFecth;
    }

    public void setBillFecth(BillFecthBean BillFecth) {
        this.BillFecth = BillFecth;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * The getter hands back this same list, which is null when never set, so check for null
         * before looping over it.
         */
        private List<ParameterBean> parameter;

        public String getIs_down() {
            return is_down;
        }

        public void setIs_down(String is_down) {
            this.is_down = is_down;
        }

        public String getIs_tup() {
            return is_tup;
        }

        public void setIs_tup(String is_tup) {
            this.is_tup = is_tup;
        }

        public String getBill_fetch() {
            return bill_fetch;
        }

        public void setBill_fetch(String bill_fetch) {
            this.bill_fetch = bill_fetch;
        }

        public String getService_provider() {
            return service_provider;
        }

        public void setService_provider(String service_provider) {
            this.service_provider = service_provider;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getPayment_channel() {
            return payment_channel;
        }

        public void setPayment_channel(String payment_channel) {
            this.payment_channel = payment_channel;
        }

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public void setParameter(List<ParameterBean> parameter) {
            this.parameter = parameter;
        }

        /**
         * Describes one input through a placeholder label and its length bounds.
         */
        public static class ParameterBean {

            private String placeholdername;
            /**
             * The bounds arrive as strings and must be parsed before any comparison. For example,
             * minlength "10" and maxlength "12" become 10 and 12 through Integer.parseInt, so an
             * 11-character input falls between them. A non-numeric bound makes parseInt throw
             * NumberFormatException.
             */
            private String minlength;
            private String maxlength;

            public String getPlaceholdername() {
                return placeholdername;
            }

            public void setPlaceholdername(String placeholdername) {
                this.placeholdername = placeholdername;
            }

            public String getMinlength() {
                return minlength;
            }

            public void setMinlength(String minlength) {
                this.minlength = minlength;
            }

            public String getMaxlength() {
                return maxlength;
            }

            public void setMaxlength(String maxlength) {
                this.maxlength = maxlength;
            }
        }
    }

    public static class BillFecthBean {

        /**
         * All bill values are kept as raw strings; this class does no amount or date parsing.
         */
        private String DueAmt;
        private String Duedate;
        private String Customername;
        private String Billno;
        private String Billdate;
        private String Reference_id;

        public String getDueAmt() {
            return DueAmt;
        }

        public void setDueAmt(String DueAmt) {
            this.DueAmt = DueAmt;
        }

        public String getDuedate() {
            return Duedate;
        }

        public void setDuedate(String Duedate) {
            this.Duedate = Duedate;
        }

        public String getCustomername() {
            return Customername;
        }

        public void setCustomername(String Customername) {
            this.Customername = Customername;
        }

        public String getBillno() {
            return Billno;
        }

        public void setBillno(String Billno) {
            this.Billno = Billno;
        }

        public String getBilldate() {
            return Billdate;
        }

        public void setBilldate(String Billdate) {
            this.Billdate = Billdate;
        }

        public String getReference_id() {
            return Reference_id;
        }

        public void setReference_id(String Reference_id) {
            this.Reference_id = Reference_id;
        }
    }
}
