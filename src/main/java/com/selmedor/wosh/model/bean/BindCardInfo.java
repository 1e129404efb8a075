package com.selmedor.wosh.model.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * The bound cards. The server sends the holder's name URL-encoded and the number and phone
 * encrypted; BindCardModel decodes them in place and adds the bank icon.
 */
public class BindCardInfo implements Serializable {
    private static final long serialVersionUID = 6115370722417838465L;
    List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content implements Serializable {
        private static final long serialVersionUID = -4512843706283940291L;
        String bankCode;
        String bankAccountName;
        String bankAccountNo;
        String bankMobile;
        /**
         * Transient: kept out of JSON and out of serialization.
         */
        transient Bitmap bitmap;

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankMobile() {
            return bankMobile;
        }

        public Bitmap getBitmap() {
            return bitmap;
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

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
