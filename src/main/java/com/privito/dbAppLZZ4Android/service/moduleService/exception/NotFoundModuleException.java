/*
 * Unchecked exception whose four constructors pass any given message and cause straight to
 * RuntimeException, so methods throwing it need not declare it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.exception;

/**
 * 模块缺少异常
 */
public class NotFoundModuleException extends RuntimeException {
    public NotFoundModuleException() {
    }

    public NotFoundModuleException(String detailMessage) {
        super(detailMessage);
    }

    public NotFoundModuleException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NotFoundModuleException(Throwable throwable) {
        super(throwable);
    }
}
