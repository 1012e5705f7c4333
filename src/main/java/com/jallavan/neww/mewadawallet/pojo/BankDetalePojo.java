/*
 * Holds a bank-list reply: three top-level strings (ERROR, STATUSCODE and MESSAGE) plus a list of
 * BANKLISTBean records, each with a bank id, bank name, branch, IFSC, holder name and account id.
 * The outer class keeps the list reference it is given and returns it unchanged, so callers share
 * that one list with this object. There are no serialization annotations, so any JSON mapper that
 * matches by name would need keys spelled exactly like these fields.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

public class BankDetalePojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Null until set; the getter returns this same list, not a copy, so a caller's edits to it
     * show up here too.
     */
    private List<BANKLISTBean> BANKLIST;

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

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> BANKLIST) {
        this.BANKLIST = BANKLIST;
    }

    public static class BANKLISTBean {

        /**
         * Primitive int, so a missing value reads as 0 rather than null, and that 0 cannot be told
         * apart from a real id of 0.
         */
        private int Bankid;
        private String Bank_name;
        private String Branch;
        private String IFSC;
        private String Holder_name;
        private String account_id;

        public int getBankid() {
            return Bankid;
        }

        public void setBankid(int Bankid) {
            this.Bankid = Bankid;
        }

        public String getBank_name() {
            return Bank_name;
        }

        public void setBank_name(String Bank_name) {
            this.Bank_name = Bank_name;
        }

        public String getIFSC() {
            return IFSC;
        }

        public void setIFSC(String IFSC) {
            this.IFSC = IFSC;
        }

        public String getHolder_name() {
            return Holder_name;
        }

        public void setHolder_name(String Holder_name) {
            this.Holder_name = Holder_name;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String Branch) {
            this.Branch = Branch;
        }
    }
}
