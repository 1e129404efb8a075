/*
 * Holds a response with a message, a status string and one Content record of merchant login
 * details. Content is a static nested class, so it can be built and serialized on its own without
 * an outer Account. Every member is a plain getter or setter over a field with no validation, so
 * values pass through exactly as set. Both classes are Serializable with fixed serialVersionUID
 * values, so changing either constant stops earlier serialized instances from deserializing.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class Account implements Serializable {
    private static final long serialVersionUID = -7062438111257619174L;
    private Content content;
    private String msg;
    private String status;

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

    /**
     * Content's fields have package access, so classes in this package can read or write them
     * directly and bypass the getters and setters.
     */
    public static class Content implements Serializable {
        /**
         * "balance": 000,               // 余额
         * "img": "",                   //商户头像
         * "loginCertificate": "",       //验证信息，JWT
         * "loginTime": 1465822925132,   //登陆时间
         * "merchantCardName": "",       //商户银行卡姓名
         * "merchantCode": 1,            //商户验证码
         * "merchantId": 2,              //商户ID
         * "merchantName": "",           //商户名称
         * "merchantNo": "",             //商户编号
         * "merchantProfit": 0.0010      //商户分润
         * "password": "",
         * "sessionId": "",              //sessionId
         * "userSource": 1
         */
        private static final long serialVersionUID = -3644059126793052220L;
        /**
         * balance is a boxed Long, so it is null until set, and unboxing the result of
         * getBalance() into a long throws NullPointerException when it was never filled.
         */
        Long balance;
        String img;
        String loginCertificate;
        /**
         * loginTime and userSource are primitives, so when never set they read as 0, and a real
         * zero cannot be told apart from a missing value.
         */
        long loginTime;
        String merchantCardName;
        String merchantCode;
        /**
         * merchantId is a boxed Long here while MessageCount.Content keeps merchantId as a String,
         * so passing an id between the two needs a conversion.
         */
        Long merchantId;
        String merchantName;
        String merchantNo;
        /**
         * merchantProfit is a boxed Double that may be null; arithmetic on it unboxes and throws
         * NullPointerException when unset.
         */
        Double merchantProfit;
        String password;

        String sessionId;
        int userSource;
        /**
         * jwtStr is the only String here with an initializer: it starts as an empty string, not
         * null, and stays non-null unless setJwtStr is given null.
         */
        String jwtStr = "";

        public Long getBalance() { return balance; }

        public String getImg() {
            return img;
        }

        public String getJwtStr() {
            return jwtStr;
        }

        public String getLoginCertificate() {
            return loginCertificate;
        }

        public long getLoginTime() {
            return loginTime;
        }

        public String getMerchantCardName() {
            return merchantCardName;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public Double getMerchantProfit() {
            return merchantProfit;
        }

        public String getPassword() {
            return password;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getUserSource() {
            return userSource;
        }

        public void setBalance(Long balance) {
            this.balance = balance;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setJwtStr(String jwtStr) {
            this.jwtStr = jwtStr;
        }

        public void setLoginCertificate(String loginCertificate) {
            this.loginCertificate = loginCertificate;
        }

        public void setLoginTime(long loginTime) {
            this.loginTime = loginTime;
        }

        public void setMerchantCardName(String merchantCardName) {
            this.merchantCardName = merchantCardName;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setMerchantProfit(Double merchantProfit) {
            this.merchantProfit = merchantProfit;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUserSource(int userSource) {
            this.userSource = userSource;
        }
    }
}
