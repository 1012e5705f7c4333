/*
 * Holds an operator-list reply: ERROR, STATUSCODE and MESSAGE strings and a list of OperatorBean
 * items, each with an operator code, a name and an image string. The list is kept and returned by
 * reference, and it is null until set.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

public class OpretorsPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<OperatorBean> Operator;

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

    public List<OperatorBean> getOperator() {
        return Operator;
    }

    public void setOperator(List<OperatorBean> Operator) {
        this.Operator = Operator;
    }

    public static class OperatorBean {
        /**
         * The only constructor needs all three values, so there is no no-argument form; null is
         * accepted for any of them and stored as is.
         */
        public OperatorBean(String opcodenew, String operatorname, String operator_img) {
            this.opcodenew = opcodenew;
            this.operatorname = operatorname;
            this.operator_img = operator_img;
        }

        private String opcodenew;
        private String operatorname;
        private String operator_img;

        public String getOpcodenew() {
            return opcodenew;
        }

        public void setOpcodenew(String opcodenew) {
            this.opcodenew = opcodenew;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperator_img() {
            return operator_img;
        }

        public void setOperator_img(String operator_img) {
            this.operator_img = operator_img;
        }
    }
}
