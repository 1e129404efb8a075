/*
 * Serializable holder for a withdrawal amount and order number, both kept as strings with plain
 * getters and setters.
 */
package com.selmedor.wosh.model;

import java.io.Serializable;

public class ReqWoshuaWithdraw implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     * Changing it makes older ones fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4716845660714992194L;

    String amount;
    String orderNo;

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
