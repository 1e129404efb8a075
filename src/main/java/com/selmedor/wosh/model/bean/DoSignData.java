/*
 * Holds a response whose single Content record describes a product by description, logo URL, name,
 * slogan and QR URL, beside a message and status string. Every member is a direct getter or setter
 * with no checks. Both classes are Serializable with fixed serialVersionUID values, which must
 * stay unchanged for stored instances to deserialize.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class DoSignData implements  Serializable{
    private static final long serialVersionUID = 8248475435088512544L;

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

    public static class Content implements Serializable{
        private static final long serialVersionUID = 4454380879009985471L;

        String description;
        String productLogoUrl;
        String productName;
        String productSlogan;
        /**
         * QRUrl begins with two capitals, so under JavaBeans naming getQRUrl and setQRUrl map to a
         * property named QRUrl rather than qRUrl; renaming the field or its accessors changes that
         * property name.
         */
        String QRUrl;//二维码

        public String getDescription() {
            return description;
        }

        public String getProductLogoUrl() {
            return productLogoUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSlogan() {
            return productSlogan;
        }

        public String getQRUrl() {
            return QRUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setProductLogoUrl(String productLogoUrl) {
            this.productLogoUrl = productLogoUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSlogan(String productSlogan) {
            this.productSlogan = productSlogan;
        }

        public void setQRUrl(String QRUrl) {
            this.QRUrl = QRUrl;
        }
    }
}
