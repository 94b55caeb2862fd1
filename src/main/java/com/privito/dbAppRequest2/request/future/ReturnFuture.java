/*
 * Single-use result holder shared between the thread that finishes a request and the thread that
 * waits for it. The finishing side calls callSuccess or callFault, which record the request,
 * result or fault, run a subclass hook, and set the volatile over flag; either get polls that flag
 * once a second. On a recorded fault both gets pass it to onExecuteFault; the blocking get then
 * throws, while the handler get skips the handler.
 */
package com.privito.dbAppRequest2.request.future;

import com.privito.dbAppRequest2.request.execute.ExecuteStaticUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

public abstract class ReturnFuture<T> {
    //错误放在这里是考虑，在onCallSuccess时，可能错误，但是那是非已解决的错误，所以需要在get时再次处理这个错误
    private RuntimeException fault;

    /**
     * Set once the request has ended; volatile so polling get calls see the change made by the
     * finishing thread.
     */
    private volatile boolean over;
    private RequestInfo requestInfo;
    private TransportResult tranResult;

    public void callSuccess(RequestInfo requestInfo, TransportResult tranResult) {
        this.requestInfo = requestInfo;
        this.tranResult = tranResult;
        try {
            this.onCallSuccess(requestInfo, tranResult);
        } finally {
            // In finally so a waiting get is released even if the subclass hook throws.
            this.over = true;
        }
    }

    protected void insertFault(RuntimeException fault) {
        this.fault = fault;
    }

    public void callFault(RequestInfo requestInfo, RuntimeException fault) {
        this.requestInfo = requestInfo;
        this.insertFault(fault);
        // Set before onCallFault runs, so a waiting get may handle the fault while the hook is
        // still running.
        this.over = true;
        this.onCallFault(requestInfo, fault);
    }

    /**
     * 主线程获取数据
     * @return
     */
    public T get() throws AllreadySolveFaultException {
        while (!over) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException("Exception Interrupted");
            }
        }
        //在这里处理错误
        if (this.fault != null) {
            this.onExecuteFault(requestInfo, tranResult, fault);
            throw new AllreadySolveFaultException(fault);
        }
        return this.onGet();
    }

    /**
     * 执行时，若发生exception，则再这里处理
     * @param requestInfo
     * @param tranResult
     * @param fault
     */
    protected void onExecuteFault(RequestInfo requestInfo, TransportResult tranResult, RuntimeException fault) {
        ExecuteStaticUtil.onFaultError(requestInfo, tranResult, fault);
    }

    //回调不应该抛出错误，这种错误应该已经已解决的了
    public void get(SuccessHandler<T> handler) {
        while (!over) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException("Exception Interrupted");
            }
        }
        //在这里处理错误
        if (this.fault != null) {
            this.onExecuteFault(requestInfo, tranResult, fault);
        }else {
            handler.success(tranResult, this.onGet());
        }
    }

    protected abstract void onCallSuccess(RequestInfo requestInfo, TransportResult tranResult);
    protected abstract void onCallFault(RequestInfo requestInfo, RuntimeException fault);
    protected abstract T onGet();
}
