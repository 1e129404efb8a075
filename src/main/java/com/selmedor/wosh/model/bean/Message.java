/*
 * A message list as Gson builds it from the server's answer. The status and msg decide whether
 * content can be read.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope whose content lists messages: createDate in epoch milliseconds, content URL-encoded.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 7443915502391706164L;
    List<Content> content;
    String msg;
    String status;

    /**
     * Null when the answer carries no content field.
     */
    public List<Content> getContent() {
        return content;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class Content implements Serializable {
        private static final long serialVersionUID = -1036630452208312487L;
        /**
         * Gson leaves this 0 when the field is missing, which reads as the start of the epoch.
         */
        long createDate;
        /**
         * Must be URL-decoded before it is shown.
         */
        String content;

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
