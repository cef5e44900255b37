/*
 * Holds a payment outcome in three fields: whether it succeeded, an error text and a serial
 * number, each set and read through plain accessors.
 */
package com.syneren.model_pay;

/**
 * The result of a WeChat payment, posted on the bus by WXPayEntryActivity.
 */
public class PayResult {
    private String errStr;
    private boolean success;
    private String serialNo;

    public String getErrStr() {
        return errStr;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
