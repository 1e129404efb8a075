package com.selmedor.wosh.model.bean;

import java.io.Serializable;

/**
 * Envelope whose payload sits in data rather than content.
 */
public class HttpBean<T> implements Serializable {
    private static final long serialVersionUID = -2385563021784013587L;
    String status;
    String msg;
    T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
