/*
 * Mutable per-request send settings that RequestInfo consults when resending; setters clamp their
 * input instead of rejecting it, and the send counter only grows.
 */
package com.privito.dbAppRequest2.request.requestInfo;

import java.io.Serializable;

/**
 * 用来定义控制内容
 */
public class RequestControlInfo implements Serializable {

    private int timeout = 60; //请求超时时间
    private boolean forceSend; //say 数据发送，而不是直接保存
    private boolean reSend; //是否需要异常的情况下重发，
    private int reSendSleepTime = 1000; //在有重发情况下，需要多少等待时间

    /**
     * Sends counted so far; raised only through addSendTimes.
     */
    private int nowTimes = 0;
    private int maxTimes = 3; //最大发送次数

    public int getReSendSleepTime() {
        return reSendSleepTime;
    }

    public void setReSendSleepTime(int reSendSleepTime) {
        this.reSendSleepTime = reSendSleepTime <= 1000 ? 1000 : reSendSleepTime;
    }

    public boolean isForceSend() {
        return forceSend;
    }

    public void setForceSend(boolean forceSend) {
        this.forceSend = forceSend;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes <= 0 ? 3 : maxTimes;
    }

    public int getNowTimes() {
        return nowTimes;
    }

    public boolean isReSend() {
        return reSend;
    }

    public void setReSend(boolean reSend) {
        this.reSend = reSend;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        // Keeps the larger value, so the timeout can only rise: from 60, setTimeout(30) leaves 60
        // and setTimeout(90) gives 90.
        this.timeout = Math.max(timeout, this.timeout);
    }

    public void addSendTimes() {
        this.nowTimes++;
    }

    public int reSendSleepTime() {
        // Linear back-off in milliseconds as used by Thread.sleep: with the 1000 default, the
        // first resend waits 1000, the second 2000.
        return this.getNowTimes() * this.getReSendSleepTime();
    }

}
