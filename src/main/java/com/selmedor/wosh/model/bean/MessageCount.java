/*
 * Holds a response whose single Content record gives a merchant id and a notice count, beside a
 * message and status string; accessors only read or replace fields.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class MessageCount implements Serializable {
    private static final long serialVersionUID = -4961586668197606733L;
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
        private static final long serialVersionUID = 6387625065549937260L;

        /**
         * merchantId is a String here, while Account.Content holds it as a Long.
         */
        String merchantId;
        /**
         * noticeCount is a primitive int, so a count that was never set reads as 0, the same as a
         * real zero.
         */
        int noticeCount;

        public String getMerchantId() {
            return merchantId;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }
    }
}
