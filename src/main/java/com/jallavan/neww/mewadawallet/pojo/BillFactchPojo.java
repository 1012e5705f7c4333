/*
 * Models a bill-fetch reply: status strings (ERROR, STATUSCODE and MESSAGE) and two nested
 * records. BillInfoBean holds the biller's settings, and BillFecthBean holds the fetched bill's
 * amount, dates, customer name and reference ids. Every value is a String except parameter, which
 * is an untyped Object. The shape mirrors BillInfoPojo, but this version has no STATUS field,
 * types parameter loosely, and adds APITXNID to its bill record.
 */
package com.jallavan.neww.mewadawallet.pojo;

public class BillFactchPojo {

    private String ERROR;
    /**
     * Either nested record stays null when it is never set, so check it before reading its fields.
     */
    private BillInfoBean BillInfo;
    private BillFecthBean BillFecth;
    private String STATUSCODE;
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

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public static class BillInfoBean {

        /**
         * The flags is_down, is_tup and bill_fetch are strings, not booleans, so they must be
         * compared as text against the values the server sends.
         */
        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * Typed Object, so a caller has to check its type or cast it before use; BillInfoPojo
         * reads the same key as a list of ParameterBean.
         */
        private Object parameter;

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

        public Object getParameter() {
            return parameter;
        }

        public void setParameter(Object parameter) {
            this.parameter = parameter;
        }
    }

    public static class BillFecthBean {

        /**
         * Amounts and dates are plain strings and nothing here parses them. Convert DueAmt before
         * doing arithmetic, for example "250.00" becomes 250.0 through Double.parseDouble.
         */
        private String DueAmt;
        private String Duedate;
        private String Customername;
        private String Billno;
        private String Billdate;
        private String Reference_id;
        /**
         * Unlike the other fields, this one has package access, so classes in this package can
         * read it directly as well as through the getter.
         */
        String APITXNID;

        public String getAPITXNID() {
            return APITXNID;
        }

        public void setAPITXNID(String APITXNID) {
            this.APITXNID = APITXNID;
        }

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
