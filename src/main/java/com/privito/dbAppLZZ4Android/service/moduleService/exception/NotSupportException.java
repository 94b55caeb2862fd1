/*
 * Unchecked exception that AbstractModule throws when an operator is absent or of the wrong type,
 * and that every getActivity shown here throws on each call.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.exception;

/**
 * 模块不支持异常
 */
public class NotSupportException extends RuntimeException {
    public NotSupportException() {
    }

    public NotSupportException(String detailMessage) {
        super(detailMessage);
    }

    public NotSupportException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NotSupportException(Throwable throwable) {
        super(throwable);
    }
}
