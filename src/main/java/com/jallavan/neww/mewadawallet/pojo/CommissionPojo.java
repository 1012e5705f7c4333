/*
 * Holds a commission-list reply: ERROR, STATUSCODE and MESSAGE strings plus a list of
 * CommissionlistBean rows. Each row names an operator, a type and a margin type, and carries a
 * numeric commission value. The list is stored and returned by reference.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

public class CommissionPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<CommissionlistBean> Commissionlist;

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

    public List<CommissionlistBean> getCommissionlist() {
        return Commissionlist;
    }

    public void setCommissionlist(List<CommissionlistBean> Commissionlist) {
        this.Commissionlist = Commissionlist;
    }

    public static class CommissionlistBean {

        private String operatorname;
        private String type;
        /**
         * Kept as text and never interpreted here, so how packcomm_comm is applied is left to the
         * caller.
         */
        private String margintype;
        /**
         * Primitive float, so a missing value reads as 0.0f and cannot be told apart from a true
         * zero. As a float it also holds decimals only approximately; for example, 0.1f is not
         * exactly 0.1.
         */
        private float packcomm_comm;

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMargintype() {
            return margintype;
        }

        public void setMargintype(String margintype) {
            this.margintype = margintype;
        }

        public float getPackcomm_comm() {
            return packcomm_comm;
        }

        public void setPackcomm_comm(float packcomm_comm) {
            this.packcomm_comm = packcomm_comm;
        }
    }
}
