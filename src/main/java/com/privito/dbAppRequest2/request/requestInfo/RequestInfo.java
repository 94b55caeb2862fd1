/*
 * Base description of one request: group key, method, an ordered parameter map, control settings,
 * optional callback, and the classes used to build its future and result analysis. Subclasses
 * decide how extra properties are stored. getReturnFuture returns null until initReturnFuture has
 * run; findRequestResultAnalysis supplies the object that converts a transport result, and reSend
 * repeats the send through RequestInstance within the limits held in RequestControlInfo.
 */
package com.privito.dbAppRequest2.request.requestInfo;

import com.privito.dbAppRequest2.request.RequestInstance;
import com.privito.dbAppRequest2.request.analysis.DefaultRequestResultAnalysis;
import com.privito.dbAppRequest2.request.analysis.RequestResultAnalysis;
import com.privito.dbAppRequest2.request.callback.ResultCallback;
import com.privito.dbAppRequest2.request.future.DefaultReturnFuture;
import com.privito.dbAppRequest2.request.future.ReturnFuture;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 请求参数集
 */
public abstract class RequestInfo implements Serializable {

    private static final Log logger = LogFactory.getLog(RequestInfo.class);

    /**
     * Insertion-ordered; re-adding a key replaces its value and keeps its first position.
     */
    private Map<String, Object> params = new LinkedHashMap<>();
    //控制内容
    private RequestControlInfo controlInfo = new RequestControlInfo();

    //请求的结果处理类
    private Class requestResultAnalysisClass;

    private String groupKey;    //请求组的key
    private String method;      //请求的具体方法
    private boolean async;      //异步方法，只有异步才能回调
    private ResultCallback callback; //回调函数

    private ReturnFuture returnFuture;
    private Class<ReturnFuture> returnFutureClass;

    public RequestInfo(String groupKey, String method) {
        this.groupKey = groupKey;
        this.method = method;
    }

    public RequestInfo(String groupKey, String method, RequestControlInfo controlInfo) {
        this(groupKey, method);
        // Keeps the caller's object itself, so send counts made through this request also show for
        // any other holder of it.
        this.controlInfo = controlInfo;
    }

    public RequestInfo(String groupKey, String method, boolean reSend) {
        this(groupKey, method);
        controlInfo.setReSend(reSend);
    }

    public RequestInfo(String groupKey, String method, boolean reSend, int maxTimes) {
        this(groupKey, method, reSend);
        controlInfo.setMaxTimes(maxTimes);
    }

    public RequestInfo(String groupKey, String method, boolean reSend, int maxTimes, int timeout) {
        this(groupKey, method, reSend, maxTimes);
        controlInfo.setTimeout(timeout);
    }

    /**
     * Each longer constructor calls the previous one and applies one more setting, so maxTimes and
     * timeout go through the clamping setters.
     */
    public RequestInfo(String groupKey, String method, boolean reSend, int maxTimes, int timeout, boolean forceSend) {
        this(groupKey, method, reSend, maxTimes, timeout);
        controlInfo.setForceSend(forceSend);
    }

    public int getTimeout() {
        return controlInfo.getTimeout();
    }

    public String getMethod() {
        return method;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public boolean isForceSend() {
        return controlInfo.isForceSend();
    }

    private boolean needReSend() {
        // Only true with resend enabled and fewer sends counted than the limit; with maxTimes 3,
        // counts 0, 1 and 2 pass and 3 stops.
        return controlInfo.isReSend() && controlInfo.getNowTimes() < controlInfo.getMaxTimes();
    }

    /**
     * 重新发送
     * @param force
     */
    public TransportResult reSend(boolean force) {
        // force skips the enabled check, the counter and the delay, sending at once.
        return force ? RequestInstance.getInstance().sendRequestInfo(this) : this.reSend();
    }

    /**
     * 重新发送
     */
    public TransportResult reSend() {
        // Stays null when no resend is allowed, so callers get null instead of a result.
        TransportResult result = null;
        if(needReSend()){
            // Counted before sleeping, so the delay grows with each attempt: 1000, 2000 then 3000
            // ms with default settings.
            addSendTimes();
            try {
                Thread.sleep(controlInfo.reSendSleepTime());
            } catch (InterruptedException e) {
                //这里即使是被打断，也继续发送请求
            }
            // Returns whatever RequestInstance.sendRequestInfo gives for this request.
            result = RequestInstance.getInstance().sendRequestInfo(this);
        }
        return result;
    }

    private void addSendTimes() {
        this.controlInfo.addSendTimes();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public abstract void addProperty(String key, Object value);

    public abstract Object getProperty(String key);

    public abstract void removeProperty(String key);

    public void addParam(String key, Object value){
        this.params.put(key, value);
    }

    public Object getParam(String key) {
        return this.params.get(key);
    }

    public void removeParam(String key) {
        this.params.remove(key);
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void registerCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public ReturnFuture getReturnFuture() {
        return returnFuture;
    }

    public void registerReturnFutureClass(Class<ReturnFuture> returnFutureClass) {
        this.returnFutureClass = returnFutureClass;
    }

    /**
     * Builds a new future through the no-argument constructor on each call, replacing any earlier
     * one; a failing class is logged and replaced by DefaultReturnFuture.
     */
    public void initReturnFuture() {
        if (returnFutureClass != null) {
            try {
                this.returnFuture = returnFutureClass.newInstance();
            } catch (Exception e) {
                //因实例化不了指定的ReturnFuture，则使用默认的
                logger.error("Cannot Instance Return Future Class,So Replace Default Return Future ", e);
                this.returnFuture = new DefaultReturnFuture();
            }
        }else {
            this.returnFuture = new DefaultReturnFuture();
        }

    }

    public void registerRequestResultAnalysis(Class requestResultAnalysisClass) {
        this.requestResultAnalysisClass = requestResultAnalysisClass;
    }

    //请求调用结束后，还没有进行处理的
    public boolean requestResultAnalysisNull() {
        return this.requestResultAnalysisClass == null;
    }

    public RequestResultAnalysis findRequestResultAnalysis() {
        // Once defaulted, the field stays set to DefaultRequestResultAnalysis, so
        // requestResultAnalysisNull turns false after the first call.
        if (this.requestResultAnalysisNull()) {
            //若调用结束，还是null，则使用默认的DefaultRequestResultAnalysis
            this.requestResultAnalysisClass = DefaultRequestResultAnalysis.class;
        }
        //调用
        try {
            // A new instance per call; any construction failure is logged and rethrown unchecked,
            // which DefaultReturnFuture then records as the fault.
            return (RequestResultAnalysis) this.requestResultAnalysisClass.newInstance();
        } catch (Exception e) {
            logger.error(e);
            throw new RuntimeException(e);
        }
    }
}
