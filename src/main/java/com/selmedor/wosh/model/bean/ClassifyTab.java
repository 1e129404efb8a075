/*
 * The catalogue's tab list, as Gson fills it from the server's answer. The status and msg sit
 * beside the list, and the caller checks them before reading content.
 */
package com.selmedor.wosh.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope whose content lists the catalogue's tabs; typeName is URL-encoded.
 */
public class ClassifyTab implements Serializable {
    private static final long serialVersionUID = -6310985412278046122L;
    List<Content> content;
    String msg;
    String status;

    /**
     * Gson leaves this null when the answer has no content field, as a refusal may.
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
        private static final long serialVersionUID = 2281472349561170537L;
        String id;
        /**
         * Must be URL-decoded before it is shown.
         */
        String typeName;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
