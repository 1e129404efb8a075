/*
 * Holds a response whose content is a list of product summaries, each with an id, logo URL, name,
 * apply count and apply scale, beside a message and status string. getContent returns the stored
 * list itself, so callers that share a Product see each other's changes to it. Both classes are
 * Serializable with fixed serialVersionUID values.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    private static final long serialVersionUID = -4097804967528362513L;
    List<Content> content;
    String msg;
    String status;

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
        private static final long serialVersionUID = 2254836421343234103L;
        /**
         * applyNum and applyScale are held as Strings, so numeric comparison or sorting by them
         * needs parsing first; compared as text, "10" sorts before "9".
         */
        private String applyNum;
        private String applyScale;
        private String productId;
        private String productLogoUrl;
        private String productName;

        public String getApplyNum() {
            return applyNum;
        }

        public String getApplyScale() {
            return applyScale;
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

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public void setApplyScale(String applyScale) {
            this.applyScale = applyScale;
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
    }
}
