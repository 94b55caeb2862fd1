/*
 * Polls the server every five minutes for notices newer than a reference time, and posts one
 * status-bar notification with a running count. getInstance creates a single shared instance and
 * keeps the context from the first call. start posts the runnable, and each run sends a query and
 * then schedules itself again 5 minutes later, whether or not the query has answered. A successful
 * reply updates lastQueryTime and, when it holds rows, adds to noticeCount and messages
 * toNotifyHandler, which builds the notification under the fixed id. cancel removes that
 * notification and pending runs.
 */
package com.privito.dbAppLZZ4Android.util.myTimer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.notice.NoticeQueryActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 公告提醒计时器
 *
 */
public class NoticeNotifyTimer {
    private static NoticeNotifyTimer myTimer;
    private Runnable runnable;
    private Handler handler;
    /**
     * The device time of the last successful reply, in milliseconds. It is 0 until the first reply
     * arrives.
     */
    private Long lastQueryTime;
    private Context context;
    /**
     * The running total shown in the notification. It grows with each poll that returns rows and
     * goes back to 0 as described in the runnable.
     */
    private int noticeCount;
    // 定义一个唯一的ID，这个为了区分下一条通知
    private final int notifyID = 20;

    private NoticeNotifyTimer(Context contextArg) {
        context = contextArg;
        handler = new Handler();
        lastQueryTime = 0L;
        noticeCount = 0;
        runnable = new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                // The query date is the later of the notice screen's last date and lastQueryTime.
                // For example, with a last date of 1000 ms and a lastQueryTime of 5000 ms, it asks
                // for notices after 5000.
                params.put("pdate", new Date((NoticeQueryActivity
                        .getLastDate().getTime() > lastQueryTime) ? NoticeQueryActivity
                        .getLastDate().getTime() : lastQueryTime));
                params.put("countSearchFlag", true);
                params.put("orderFlag", "DESC");
                params.put("permissionCode", "query_notice_report");

                // When the notice screen's last date is later than the last poll, counting starts
                // again from 0. Otherwise new results add to the earlier total.
                noticeCount = (NoticeQueryActivity.getLastDate().getTime() > lastQueryTime) ? 0
                        : noticeCount;
                RequestUtil.sendRequestInfo(context, "dynamicReport.action",
                        params, new MyLoginResultCallback(context) {

                            @Override
                            protected void onSuccessComplete(
                                    RequestInfo requestInfo,
                                    TransportResult result, Object resultObject) {
                                JsonObject jo = (JsonObject) resultObject;
                                QueryResultValueObject qo = jo
                                        .toBean(QueryResultValueObject.class);
                                int num = qo.getResult().size();
                                // Updated on every successful reply, even when no rows come back,
                                // so the next poll starts from this moment.
                                lastQueryTime = new Date().getTime();
                                if (num > 0) {
                                    // The total grows by this poll's count. The message carries
                                    // only this poll's count and uses it as a gate, while the
                                    // notification text shows the total.
                                    noticeCount += num;
                                    Message message = Message
                                            .obtain(toNotifyHandler);
                                    Bundle bundle = new Bundle(1);
                                    bundle.putInt("num", num);
                                    message.setData(bundle);
                                    toNotifyHandler.sendMessage(message);
                                }
                            }
                        });

                // 每5分钟查询一次
                handler.postDelayed(this, 5 * 60 * 1000);

            }
        };
    }

    /**
     * Creates the instance lazily on the first call, and later calls return it and ignore their
     * argument. There is no synchronization, so calls are expected to come from one thread.
     */
    public static NoticeNotifyTimer getInstance(Context contextArg) {
        if (myTimer == null) {
            myTimer = new NoticeNotifyTimer(contextArg);
        }
        return myTimer;
    }

    public void start() {
        handler.post(runnable);
    }

    /**
     * Removes the notification posted under notifyID and any run of the polling runnable still
     * waiting in the handler.
     */
    public void cancel() {
        ((NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(notifyID);
        handler.removeCallbacks(runnable);
    }

    private Handler toNotifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A missing "num" reads as 0, and then no notification is built.
            int num = msg.getData().getInt("num", 0);
            if (num > 0) {
                // 定义Notification的各种属性
                Notification notification = new Notification(
                        R.drawable.main_item_notice, context
                        .getString(R.string.application_title_notify_notice_title),
                        System.currentTimeMillis());
                // Tapping the notification opens the notice query screen with "fromWhere" set to
                // "notify".
                Intent intent = new Intent(context, NoticeQueryActivity.class);
                // 设置Intent的参数
                Bundle intentBundle = new Bundle();
                intentBundle.putString("fromWhere", "notify");
                intent.putExtras(intentBundle);
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        0, intent, 0);
                // The title resource is formatted with noticeCount, and the body text also
                // includes the same total.
                notification.setLatestEventInfo(context, context.getString(
                        R.string.application_title_notify_notice_title, noticeCount), "亲，您有" + noticeCount + "条公告！", pendingIntent);
                // DEFAULT_ALL turns on the default sound, vibration and lights together.
                notification.defaults = Notification.DEFAULT_ALL;
                notification.ledARGB = R.color.red;
                notification.ledOnMS = 5000; // 闪光时间，毫秒
                // Assigning FLAG_AUTO_CANCEL replaces any other flags, and it makes the
                // notification go away when it is tapped.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                NotificationManager noticemanager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // 相同ID的通知会替换前一条
                noticemanager.notify(notifyID, notification);

            }

        }
    };

}
