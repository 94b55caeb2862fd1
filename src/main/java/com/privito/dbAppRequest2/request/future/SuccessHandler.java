/*
 * Receives the transport result and converted value from ReturnFuture.get(handler), only when no
 * fault was recorded.
 */
package com.privito.dbAppRequest2.request.future;

import com.privito.dbAppRequest2.request.transport.TransportResult;

public interface SuccessHandler<T> {
    /**
     * 成功时的处理
     * @param tranResult
     * @param result
     */
    void success(TransportResult tranResult, T result);
}
