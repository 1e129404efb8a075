/*
 * Holds a response whose single Content record carries the billId and successAmount described in
 * the comment on its content field, beside a message and status string; accessors only read or
 * replace fields.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class PreWithdrawals implements Serializable {
    private static final long serialVersionUID = 6370507124849555287L;

    /**
     * "billId": "100717842",  //提现批次号
     * "successAmount": 1      //提现金额
     */
    Content content;
    String msg;
    String status;

    public Content getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Content implements Serializable {
        private static final long serialVersionUID = 1110531367449486256L;

        String billId;
        /**
         * successAmount is a primitive long, so it reads 0 when never set, and it is stored
         * exactly as given with no unit or scale applied here.
         */
        long successAmount;

        public String getBillId() {
            return billId;
        }

        public long getSuccessAmount() {
            return successAmount;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setSuccessAmount(long successAmount) {
            this.successAmount = successAmount;
        }
    }
}
