/*
 * Unchecked exception offering the four usual message and cause constructors, with no fields or
 * behaviour of its own.
 */
package com.privito.dbAppRequest2.request.requestInfo;

public class RequestPauseException extends RuntimeException {
    public RequestPauseException() {
    }

    public RequestPauseException(String message) {
        super(message);
    }

    public RequestPauseException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestPauseException(Throwable cause) {
        super(cause);
    }
}
