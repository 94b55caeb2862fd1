/*
 * Factory methods for RequestControlInfo objects used when creating requests. Each starts from a
 * new RequestControlInfo, so any field a method does not set keeps the constructor's default, and
 * overrides only the settings named in its signature or body: resend flag, maximum send count,
 * sleep between resends, timeout and forced sending.
 */
package com.privito.dbAppRequest2.request.util;

import com.privito.dbAppRequest2.request.requestInfo.RequestControlInfo;

public class RequestControlInfoUtil {
    /**
     * Sending is not repeated, yet maxTimes is still set to 3, timeout to 15 and forceSend to
     * true.
     */
    public static RequestControlInfo notReSendControlInfo() {
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(false);
        info.setMaxTimes(3);
        info.setTimeout(15);
        info.setForceSend(true);
        return info;
    }

    /**
     * Sets exactly the same four values as notReSendControlInfo.
     */
    public static RequestControlInfo testControlInfo() {
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(false);
        info.setMaxTimes(3);
        info.setTimeout(15);
        info.setForceSend(true);
        return info;
    }

    /**
     * 创建包含默认值的请求控制信息。
     *
     * @return 请求控制信息。
     */
    public static RequestControlInfo defaultControlInfo() {
        return new RequestControlInfo();
    }

    /**
     * 创建允许网络问题重发的请求控制信息。
     *
     * @return 请求控制信息。
     */
    public static RequestControlInfo defaultReSendControlInfo() {
        // Only the resend flag differs from the constructor defaults.
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(true);
        return info;
    }

    /**
     * 创建带超时时间的请求控制信息。
     */
    public static RequestControlInfo timeoutControlInfo(int timeout) {
        RequestControlInfo info = new RequestControlInfo();
        // The timeout is stored as given, with no range check.
        info.setTimeout(timeout);
        return info;
    }

    /**
     * 创建带超时时间的可重发的请求控制信息。
     */
    public static RequestControlInfo timeoutReSendControlInfo(int timeout) {
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(true);
        info.setTimeout(timeout);
        return info;
    }

    /**
     * Turns resend on as well, since maxTimes is only set together with it here.
     */
    public static RequestControlInfo multiSendControlInfo(int maxTimes) {
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(true);
        info.setMaxTimes(maxTimes);
        return info;
    }

    /**
     * Same as the one-argument overload plus the sleep time between resends.
     */
    public static RequestControlInfo multiSendControlInfo(int maxTimes, int reSendSleepTime) {
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(true);
        info.setMaxTimes(maxTimes);
        info.setReSendSleepTime(reSendSleepTime);
        return info;
    }

    /**
     * 根据指定属性创建对应的请求控制信息。
     */
    public static RequestControlInfo fullControlInfo(boolean reSend, int maxTimes, int reSendSleepTime, int timeout,
                                                     boolean forceSend) {
        // Sets all five settings, so no constructor default survives.
        RequestControlInfo info = new RequestControlInfo();
        info.setReSend(reSend);
        info.setMaxTimes(maxTimes);
        info.setReSendSleepTime(reSendSleepTime);
        info.setTimeout(timeout);
        info.setForceSend(forceSend);
        return info;
    }
}
