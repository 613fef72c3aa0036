/*
 * Reports the outcome of posting a bill: a bill number, a success flag and an error message. IsOk
 * is primitive, so a result whose flag was never set reads as false.
 */
package com.gm.grasp.selfshop.net.entity;

public class PostBillResult {
    private String BillNumber;
    private boolean IsOk;
    private String ErrorMessage;

    public String getBillNumber() {
        return BillNumber;
    }

    public void setBillNumber(String billNumber) {
        BillNumber = billNumber;
    }

    public boolean isOk() {
        return IsOk;
    }

    public void setOk(boolean ok) {
        IsOk = ok;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
