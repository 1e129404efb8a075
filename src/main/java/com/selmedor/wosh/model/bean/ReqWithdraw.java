/*
 * Collects the fields of a withdrawal request (amount, card holder name, card number, bank mobile
 * and order number) as plain Strings, with no response wrapper, status or msg. Nothing validates
 * or formats the values; each setter stores its argument as given, including null or empty text.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class ReqWithdraw implements Serializable {
    private static final long serialVersionUID = -2950798930475138000L;

    /**
     * amount:金额
     * bankAccountName：持卡人姓名
     * bankAccountNo：银行卡账号
     * bankMobile:预留在银行的手机号
     * orderNo：申请批次号
     */

    String amount;
    String bankAccountName;
    String bankAccountNo;
    String bankMobile;
    String orderNo;

    public String getAmount() {
        return amount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The amount is kept as text, so a value such as "10.50" is stored exactly as written and is
     * never rounded here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
