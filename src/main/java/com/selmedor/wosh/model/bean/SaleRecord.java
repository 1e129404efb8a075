/*
 * Holds a response whose content is a list of sale records, beside a message and status string.
 * Each record has an amount, an apply date, an apply count and scale, a guest name, a product id,
 * logo, name and type, and its own status text. getContent returns the stored list itself. Both
 * classes are Serializable with fixed serialVersionUID values, so changing them stops earlier
 * serialized instances from being read.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

public class SaleRecord implements Serializable {
    private static final long serialVersionUID = -5584469111240962545L;

    /**
     * content is null until setContent is called.
     */
    private List<Content> content;
    private String msg;
    private String status;

    public List<Content> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Content implements Serializable {
        private static final long serialVersionUID = -4959887556299602202L;
        /**
         * { "amount": 10000,      //金额
         * "applyDate": 1465822925132,
         * "applyNum": 1,
         * "applyScale": 1,
         * "guestName": "",        //客人名称
         * "productId": 10001,
         * "productLogoUrl": "",
         * "productName": "",
         * "productType": 1,
         * "status": ""            //处理状态
         */

        private long amount;
        /**
         * applyDate and amount are primitive longs, so a record missing either reads as 0 instead
         * of null, and nothing here formats or converts them.
         */
        private long applyDate;
        /**
         * applyNum and applyScale are Strings here, matching Product.Content, while productType is
         * an int that reads 0 when absent.
         */
        private String applyNum;
        private String applyScale;
        private String guestName;
        private String productId;
        private String productLogoUrl;
        private String productName;
        private int productType;
        /**
         * This status belongs to each record and is separate from the outer SaleRecord status, so
         * getStatus on Content and getStatus on SaleRecord return different fields.
         */
        private String status;

        public long getAmount() {
            return amount;
        }

        public long getApplyDate() {
            return applyDate;
        }

        public String getApplyNum() {
            return applyNum;
        }

        public String getApplyScale() {
            return applyScale;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductLogoUrl() {
            return productLogoUrl;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setApplyDate(long applyDate) {
            this.applyDate = applyDate;
        }

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public void setApplyScale(String applyScale) {
            this.applyScale = applyScale;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductLogoUrl(String productLogoUrl) {
            this.productLogoUrl = productLogoUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
