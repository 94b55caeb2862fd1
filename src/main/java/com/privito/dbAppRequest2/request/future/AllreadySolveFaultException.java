/*
 * Checked exception that ReturnFuture.get throws after a recorded fault has already gone through
 * onExecuteFault, carrying that fault as its cause.
 */
package com.privito.dbAppRequest2.request.future;

public class AllreadySolveFaultException extends Exception {
    public AllreadySolveFaultException() {
    }

    public AllreadySolveFaultException(String message) {
        super(message);
    }

    public AllreadySolveFaultException(String message, Throwable cause) {
        super(message, cause);
    }

    public AllreadySolveFaultException(Throwable cause) {
        super(cause);
    }
}
