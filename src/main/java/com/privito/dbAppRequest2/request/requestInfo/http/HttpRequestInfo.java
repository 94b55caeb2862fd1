/*
 * HTTP flavour of RequestInfo that keeps extra properties as strings in a map, except the
 * updateStream key, which is routed to a boolean flag instead; add, get and remove all check that
 * key first.
 */
package com.privito.dbAppRequest2.request.requestInfo.http;

import com.privito.dbAppRequest2.request.requestInfo.RequestControlInfo;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestInfo extends RequestInfo {

    public static final String UPDATE_STREAM = "updateStream";

    /**
     * Plain HashMap, so unlike the parameters it keeps no order.
     */
    private Map<String, String> properties = new HashMap<>();
    //在web应用中，上传文件时，是直接传入Stream的
    private boolean updateStream;


    public HttpRequestInfo(String groupKey, String method) {
        super(groupKey, method);
    }

    public HttpRequestInfo(String groupKey, String method, RequestControlInfo controlInfo) {
        super(groupKey, method, controlInfo);
    }

    public HttpRequestInfo(String groupKey, String method, boolean reSend) {
        super(groupKey, method, reSend);
    }

    public HttpRequestInfo(String groupKey, String method, boolean reSend, int maxTimes) {
        super(groupKey, method, reSend, maxTimes);
    }

    public HttpRequestInfo(String groupKey, String method, boolean reSend, int maxTimes, int timeout) {
        super(groupKey, method, reSend, maxTimes, timeout);
    }

    public HttpRequestInfo(String groupKey, String method, boolean reSend, int maxTimes, int timeout, boolean forceSend) {
        super(groupKey, method, reSend, maxTimes, timeout, forceSend);
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public void addProperty(String key, Object value) {
        if (UPDATE_STREAM.equals(key)) {
            // Value must be a Boolean: another type throws ClassCastException and null fails on
            // unboxing.
            this.updateStream = (Boolean) value;
        } else {
            // Other keys need String values or the cast throws; a repeated key overwrites.
            this.properties.put(key, (String) value);
        }
    }

    @Override
    public Object getProperty(String key) {
        // Returns the flag boxed for the updateStream key, else the map value, null for unknown
        // keys.
        return UPDATE_STREAM.equals(key) ? updateStream : properties.get(key);
    }

    public boolean isUpdateStream() {
        return updateStream;
    }

    @Override
    public void removeProperty(String key) {
        if (UPDATE_STREAM.equals(key)) {
            // The flag has no absent state, so removing it resets it to false.
            this.updateStream = false;
        } else {
            properties.remove(key);
        }
    }

}
