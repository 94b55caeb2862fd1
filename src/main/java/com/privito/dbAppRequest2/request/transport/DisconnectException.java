package com.privito.dbAppRequest2.request.transport;

public class DisconnectException extends RuntimeException {
    public DisconnectException() {
    }

    public DisconnectException(String message) {
        super(message);
    }

    public DisconnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public DisconnectException(Throwable cause) {
        super(cause);
    }
}
