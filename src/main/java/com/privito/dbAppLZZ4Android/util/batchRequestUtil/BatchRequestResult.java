package com.privito.dbAppLZZ4Android.util.batchRequestUtil;

/**
 * 批量执行Request请求的一条记录的执行结果
 *
 */
public class BatchRequestResult {
    private boolean success;
    private String resultMessage;

    public BatchRequestResult(boolean success, String resultMessage) {
        this.success = success;
        this.resultMessage = resultMessage;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
