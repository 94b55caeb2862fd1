/*
 * Runs a list of server requests strictly one after another, then shows a dialog that sums up how
 * each one went. batchRequest makes a fresh iterator over params and calls request, which sends
 * the next enabled record through RequestUtil. Each callback stores a BatchRequestResult on its
 * record and posts to nextHandler, which calls request again. When the iterator runs out,
 * overHandler builds the summary dialog, and pressing its button notifies the optional
 * resultHandler. Both handlers use the no-argument Handler constructor, so they bind to the looper
 * of the thread that builds this object, normally the UI thread.
 */
package com.privito.dbAppLZZ4Android.util.batchRequestUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.com.evsatia.businessException.BusinessException;

import com.privito.dbAppLZZ4Android.activity.WaitDialog;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 批量执行Request请求工具类
 *
 */
public class BatchRequestUtil {
    private Activity activity;
    /**
     * Starts as an empty list, and setParams replaces it. batchRequest shows the "no data" toast
     * when this is null or empty.
     */
    private List<BatchRequestRecord> params = new ArrayList<BatchRequestRecord>();
    /**
     * The cursor shared by every step of one run. Each callback resumes from it, and each
     * batchRequest call resets it to the start of params.
     */
    private Iterator<BatchRequestRecord> ita;
    /**
     * Optional receiver of one empty message, sent only after the user closes the summary dialog.
     */
    private Handler resultHandler;

    private BatchRequestUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Entry point. setParams (or build with a list) must come first, and the actual work goes on
     * asynchronously after this returns.
     */
    public void batchRequest() {
        if (params != null && params.size() > 0) {
            ita = params.iterator();
            request();
        } else {
            ToastRequestErrorInfoService.showErrorMessage(activity, "没有数据!");
        }
    }

    /**
     * Handles one step: it sends the next record, skips a disabled record, or finishes the run. On
     * both success and failure the callback stores a result and moves on, so one failed record
     * does not stop the rest of the batch.
     */
    private void request() {
        if (ita.hasNext()) {
            final BatchRequestRecord record = ita.next();
            if (record.isRequestEnable()) {
                RequestUtil.sendRequestInfo(activity, record.getUrl(), record.getParams(),
                        new MyLoginResultCallback(activity) {

                            @Override
                            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result,
                                                             Object resultObject) {
                                JsonObject jo = (JsonObject) resultObject;
                                // The success text adds the server's "simple_success_information"
                                // field to a fixed prefix.
                                record.setResult(new BatchRequestResult(true, "执行成功，" + jo.getString("simple_success_information")));
                                // Going through the handler starts the next request on a new pass
                                // of the message loop, instead of nesting the next send inside
                                // this callback.
                                nextHandler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onFault(RequestInfo requestInfo, RuntimeException e) {
                                WaitDialog.getInstance().hide();
                                // A BusinessException's message is shown to the user. Any other
                                // exception is logged and replaced by a generic failure text.
                                if (e instanceof BusinessException) {
                                    record.setResult(new BatchRequestResult(false, "执行失败，" + e.getMessage()));
                                    nextHandler.sendEmptyMessage(0);
                                } else {
                                    MyLog.e("FaultError", "Request Fault Error", e);
                                    record.setResult(new BatchRequestResult(false, "执行失败，本条信息处理出现异常。"));
                                    nextHandler.sendEmptyMessage(0);
                                }
                            }
                        });
            } else {
                // A disabled record is skipped without sending anything, and no result is set on
                // it here.
                nextHandler.sendEmptyMessage(0);
            }
        } else {
            overHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Numbers every record from 1 in list order and joins their result messages with CRLF and a
     * dashed separator. For two records the text is "1.<msg>", a separator, "2.<msg>", a
     * separator.
     */
    private Handler overHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            StringBuffer resultMessage = new StringBuffer("");
            int i = 1;
            for (BatchRequestRecord record : params) {
                resultMessage.append(i).append(".").append(record.getResult().getResultMessage())
                        .append('\r').append('\n')
                        .append("---------------------------------------")
                        .append('\r').append('\n');
                i++;
            }
            new AlertDialog.Builder(activity).setTitle("操作结果")
                    .setMessage(resultMessage.toString())
                    .setNegativeButton("确认",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (resultHandler != null) {
                                        resultHandler.sendEmptyMessage(0);
                                    }
                                }
                            }).show();
        }
    };

    /**
     * Goes back into request from the message loop to move the shared iterator on by one.
     */
    private Handler nextHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            request();
        }
    };

    /**
     * Stores the list it is given and returns this, so calls can be chained.
     */
    public BatchRequestUtil setParams(List<BatchRequestRecord> params) {
        this.params = params;
        return this;
    }

    public BatchRequestUtil setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    /**
     * Builds an instance with activity, list and result handler in one call. The overload below
     * leaves the list empty and the handler unset.
     */
    public static BatchRequestUtil build(Activity activity, List<BatchRequestRecord> params, Handler resultHandler) {
        return new BatchRequestUtil(activity).setParams(params).setResultHandler(resultHandler);
    }

    public static BatchRequestUtil build(Activity activity) {
        return new BatchRequestUtil(activity);
    }
}
