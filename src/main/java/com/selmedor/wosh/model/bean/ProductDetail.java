/*
 * Holds a response whose single Content record describes one product in full: conditions, rules,
 * code, deadline, description, images, income, name, count, rate, type id and a slogan, plus a
 * message and status string. Every Content field is a String, so numbers such as rate or num
 * arrive as text. All accessors only read or replace fields, and both classes are Serializable
 * with fixed serialVersionUID values.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;

public class ProductDetail implements Serializable {
    private static final long serialVersionUID = 426110014391260538L;


    /**
     * content : {"applyCondition":"","applyRule":"","code":"","deadline":"","description":"","ext1":"","id":"","imgAd":"","imgTitle":"","income":"","name":"","num":"","rate":"","typeId":""}
     * msg :
     * status :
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

    /**
     * Content's fields have package access, so classes in this package can set them without going
     * through the setters.
     */
    public static class Content implements Serializable {
        private static final long serialVersionUID = -6712768011416148690L;
        String applyCondition;
        String applyRule;
        String code;
        String deadline;
        String description;
        /**
         * ext1 is stored and returned as given; nothing here reads or interprets it.
         */
        String ext1;
        String id;
        String imgAd;
        String imgTitle;
        /**
         * income and rate are Strings, so turning them into numbers, for example with
         * Double.parseDouble on "0.5", throws NumberFormatException when the text is empty or
         * non-numeric.
         */
        String income;
        String name;
        String num;
        String rate;
        String typeId;
        /**
         * productSlogan is the only field with an initializer: it starts as a fixed non-null
         * default text, and that text stays until setProductSlogan replaces it, even with null. It
         * is not among the keys in the sample on the content field, so getProductSlogan returns
         * the default whenever the setter was never called.
         */
        String productSlogan = "专业性，精致,用心...";

        public String getApplyCondition() {
            return applyCondition;
        }

        public String getApplyRule() {
            return applyRule;
        }

        public String getCode() {
            return code;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getDescription() {
            return description;
        }

        public String getExt1() {
            return ext1;
        }

        public String getId() {
            return id;
        }

        public String getImgAd() {
            return imgAd;
        }

        public String getImgTitle() {
            return imgTitle;
        }

        public String getIncome() {
            return income;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getProductSlogan() {
            return productSlogan;
        }

        public String getRate() {
            return rate;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setApplyCondition(String applyCondition) {
            this.applyCondition = applyCondition;
        }

        public void setApplyRule(String applyRule) {
            this.applyRule = applyRule;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgAd(String imgAd) {
            this.imgAd = imgAd;
        }

        public void setImgTitle(String imgTitle) {
            this.imgTitle = imgTitle;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setProductSlogan(String productSlogan) {
            this.productSlogan = productSlogan;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
