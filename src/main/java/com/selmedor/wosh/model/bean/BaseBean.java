package com.selmedor.wosh.model.bean;

import java.io.Serializable;

/**
 * Envelope of the calls that answer no content: status "0" is success, msg is URL-encoded.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 3190372845617309101L;
    String status;
    String msg;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
