package com.privito.dbAppLZZ4Android.util.batchRequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量执行Request请求的一条记录
 *
 */
public class BatchRequestRecord {
    private String url;
    private Map<String, Object> params = new HashMap<String, Object>();
    // 是否执行请求（默认执行，保证每条记录都有执行结果）
    private boolean requestEnable = true;
    private BatchRequestResult result;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public boolean isRequestEnable() {
        return requestEnable;
    }

    public BatchRequestResult getResult() {
        return result;
    }

    public void setResult(BatchRequestResult result) {
        this.result = result;
    }
}
