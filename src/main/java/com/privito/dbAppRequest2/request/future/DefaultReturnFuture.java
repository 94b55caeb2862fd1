/*
 * Fallback ReturnFuture that RequestInfo creates when no future class is registered or
 * instantiation fails; it stores the analysed result for get to return.
 */
package com.privito.dbAppRequest2.request.future;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

/**
 * 若是不能实例化，则使用这个方法作为默认的处理方法
 */
public class DefaultReturnFuture<T> extends ReturnFuture<T> {
    private T resultObject;

    @Override
    protected void onCallSuccess(RequestInfo requestInfo, TransportResult tranResult) {
        try {
            // A fresh analysis instance converts the result; its RuntimeException becomes the
            // fault, so get throws instead of returning null.
            this.resultObject = (T) requestInfo.findRequestResultAnalysis().analysisResult(requestInfo, tranResult);
        }catch (RuntimeException ex) {
            insertFault(ex);
        }
    }

    /**
     * 空实现，因失败的地方在callFault中已经记录了，则在这里再处理就会变得混乱了，所以空实现这个方法
     */
    @Override
    protected void onCallFault(RequestInfo requestInfo, RuntimeException fault) {

    }

    @Override
    protected T onGet() {
        return this.resultObject;
    }

}
