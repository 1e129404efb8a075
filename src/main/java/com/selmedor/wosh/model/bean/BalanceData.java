/*
 * Holds a response whose single Content record carries a balance, beside a message and status
 * string; all accessors only read or replace fields.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class BalanceData implements Serializable {
    private static final long serialVersionUID = -7869295468960474916L;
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

        private static final long serialVersionUID = 4753748273456600169L;
        /**
         * The balance is a String here, unlike the Long in Account.Content, so numeric use needs
         * parsing and must deal with null or non-numeric text at that point.
         */
        String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
