package com.selmedor.wosh.model.exception;

/**
 * A refusal from the server; the message is the server's msg, URL-encoded as it came.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
