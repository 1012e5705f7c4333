/*
 * Holds an operator-lookup reply for a mobile number: ERROR, STATUS and Message strings plus the
 * mobile, operator, circle and circle code. Unlike the list replies, it uses STATUS instead of
 * STATUSCODE and a mixed-case Message field, so any name-matching mapper would look for those
 * exact spellings.
 */
package com.jallavan.neww.mewadawallet.pojo;

public class OpretorFatchPojo {

    private String ERROR;
    private String STATUS;
    private String Mobile;
    private String Operator;
    private String Circle;
    /**
     * Circle and CircleCode are stored separately, and nothing here keeps them consistent with
     * each other.
     */
    private String CircleCode;
    private String Message;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getCircle() {
        return Circle;
    }

    public void setCircle(String Circle) {
        this.Circle = Circle;
    }

    public String getCircleCode() {
        return CircleCode;
    }

    public void setCircleCode(String CircleCode) {
        this.CircleCode = CircleCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
