/*
 * Keeps the transport requests of one group key, picks one of them for each outgoing request, and
 * can run a background probe that keeps sending a test request through RequestInstance. A concrete
 * subclass supplies the requests through initGroups and builds RequestInfo objects through the
 * createRequest overloads, which the probe also uses. When a test method is set, request prefers
 * the enabled connection with the latest date if it passes its keep-alive test, and otherwise
 * takes an older enabled one. Without a test method, or when forced, the connection is picked at
 * random. stopTest ends the probe and disconnects every request.
 */
package com.privito.dbAppRequest2.request.urlGroup;

import com.privito.dbAppRequest2.request.RequestInstance;
import com.privito.dbAppRequest2.request.requestInfo.RequestControlInfo;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.AbstractRequest;
import com.privito.dbAppRequest2.request.transport.DisconnectException;
import com.privito.dbAppRequest2.request.transport.Request;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest2.request.util.RequestControlInfoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 网址分组，是客户端管理单一URL的单位
 */
public abstract class UrlGroup implements Serializable{

    private final static Log logger = LogFactory.getLog(UrlGroup.class);
    /**
     * Filled through initGroups; its order decides ties in findRequest and sets the order of
     * getUrlStrings.
     */
    private List<AbstractRequest> groups = new ArrayList<AbstractRequest>();
    private Thread testThread;
    /**
     * Overwritten by the constructor, which never lets it drop below 5000 milliseconds.
     */
    private int testThreadSleepTime = 5000;
    private String groupKey;
    /**
     * A null or blank value means no probe thread is started, and request then always uses random
     * selection.
     */
    private String testMethod;
    
    /**
     * 构造函数
     * @param groupKey      保证在exe运行期间唯一
     */
    protected UrlGroup(String groupKey,String testMethod, int testThreadSleepTime) {
        this.groupKey = groupKey;
        this.testMethod = testMethod;
        // Clamps to a minimum of 5000, so 3000 becomes 5000 and 8000 stays 8000.
        this.testThreadSleepTime = (testThreadSleepTime <= 5000) ? 5000 : testThreadSleepTime;
        // Must come after testMethod and testThreadSleepTime are set, since runTestMethod reads
        // both.
        runTestMethod();
    }
    
    /**
     * 子类调用，初始化有效连接的集合
     * @param groups 
     */
    protected void initGroups(List<AbstractRequest> groups){
        this.groups.addAll(groups);
    }
    
    /**
     * 停止测试线程，并断开所有连接
     */
    public void stopTest(){
        // Interrupting wakes the probe from its sleep, which breaks its loop; the requests are
        // disconnected whether or not a probe was started.
        if(testThread != null){
            testThread.interrupt();
        }
        for(Iterator<AbstractRequest> ita = groups.iterator();ita.hasNext();){
            AbstractRequest ar = ita.next();
            ar.disConnect();
        }
    }
    
    /**
     * 启动测试URL能正常访问的线程
     */
    private void runTestMethod(){
        if(testMethod != null && testMethod.trim().length() != 0){
            testThread = new Thread(new Runnable(){
                public void run() {
                    // Checked before each probe; an interrupt that arrives during the sleep is
                    // handled by the catch below instead.
                    while(!Thread.interrupted()){
                        //创建一个测试RequestInfo
                        RequestInfo testInfo = createRequest(testMethod,RequestControlInfoUtil.testControlInfo());
                        try{
                            RequestInstance.getInstance().sendRequestInfo(testInfo);
                            logger.debug("Test URL Success");
                        }catch(Exception e){
                            // Failures are only logged at debug level, and the loop probes again
                            // after the next interval.
                            logger.debug("Test URL Fault,Reason is [ "+e.getMessage()+"]");
                        }
                        //睡眠测试间隔次数
                        try {
                            Thread.sleep(testThreadSleepTime);
                        } catch (InterruptedException e) {
                            // Sleep clears the interrupt flag when it throws, so the loop has to
                            // break here; the while check alone would not see the interrupt.
                            break;
                        }
                    }
                }
            });
            // Daemon, so a running probe does not keep the JVM alive.
            testThread.setDaemon(true);
            testThread.setName("testUrlGroup");
            testThread.start();
        }
    }
    
    /**
     * Chooses the connection for one send and throws DisconnectException when no connection is
     * chosen.
     */
    private Request findRequest(boolean forceSend){
        Request result = null;
        if(!forceSend){
            AbstractRequest maxRequest = null;
            AbstractRequest oldRequest = null;
            boolean getCurrentRequest = false;
            for(Iterator<AbstractRequest> ita = groups.iterator();ita.hasNext();){
                AbstractRequest ar = ita.next();
                //如果是无用的连接，是不要的
                if(!ar.isEnabled()){
                    continue;
                }
                // maxRequest ends as the enabled entry with the largest getLastDate, and >= lets a
                // later entry win a tie.
                if(maxRequest == null){
                    maxRequest = ar;
                    result = maxRequest;
                }else if(ar.getLastDate() >= maxRequest.getLastDate()){
                    maxRequest = ar;
                    result = maxRequest;
                }
                
                // oldRequest starts at the first enabled entry and moves to any later entry whose
                // date is below the newest seen so far. With enabled dates A=10, B=30, C=20, max
                // becomes B and old becomes C.
                if(oldRequest == null){
                    oldRequest = ar;
                }else if(ar.getLastDate() < maxRequest.getLastDate()){
                    oldRequest = ar;
                }
            }
            // The newest entry is kept only if its keep-alive test passes; otherwise the fallback
            // is oldRequest, C in the example above. With a single enabled entry, both are the
            // same object.
            if(result != null && maxRequest.testKeepAlive()){
                getCurrentRequest = true;
            }
            if(!getCurrentRequest){
                if((getCurrentRequest == false) && oldRequest != null){
                    result = oldRequest;
                }
            }
        }else{
            //强制状态下，采用随机数据策略
            result = groups.get(new Double((Math.random() * groups.size())).intValue());
        }
        // In the non-forced path, result is still null here when no entry is enabled.
        if(result == null ){
            throw new DisconnectException("Not Found Enable Connection");
        }
        return result;
    }
    
    /**
     * 产生对象之前，先看看该URL是否可用
     * @param requestInfo   要发送的请求信息
     * @return
     */
    public TransportResult request(RequestInfo requestInfo){
        //如果找不到可用的连接，则丢出异常
        
        if(testMethod != null && testMethod.trim().length() != 0){
            // With a test method set, the caller's force flag chooses the strategy; without one,
            // selection is always random.
            return findRequest(requestInfo.isForceSend()).request(requestInfo);                
        }
        return findRequest(true).request(requestInfo);
    }
    
    /**
     * @return the groupKey
     */
    public String getGroupKey() {
        return groupKey;
    }
    
    /**
     * @return 组内各请求的URL
     */
    public String[] getUrlStrings() {
        // One string per request, in list order, so an empty group yields an empty array.
        String[] urlStrings = new String[groups.size()];
        for(int i = 0;i < urlStrings.length;i++){
            urlStrings[i] = groups.get(i).getUrlString();
        }
        return urlStrings;
    }
    
    /**
     * 创建一个Request
     * @param method    要调用的方法ID
     * @return  
     */
    public abstract RequestInfo createRequest(String method);
    
    /**
     * 创建一个Request对象
     * @param method        要调用的方法ID
     * @param controlInfo   控制信息
     * @return
     */
    public abstract RequestInfo createRequest(String method,RequestControlInfo controlInfo);
    
    /**
     * 创建一个Request
     * @param method    要调用的方法ID
     * @param reSend    是否需要在失败的状态下做重新发送动作
     * @return
     */
    public abstract RequestInfo createRequest(String method,boolean reSend);
    
    /**
     * 创建一个Request对象
     * @param method    要调用的方法ID
     * @param reSend    是否需要在失败的状态下做重新发送动作
     * @param maxTimes  最大的循环次数，该变量只有在reSend为true的时候有意义
     * @return
     */
    public abstract RequestInfo createRequest(String method,boolean reSend,int maxTimes);
    
    /**
     * 创建一个Request对象
     * @param method    要调用的方法ID
     * @param reSend    是否需要在失败的状态下做重新发送动作
     * @param maxTimes  最大的循环次数，该变量只有在reSend为true的时候有意义
     * @param timeout   超时时间
     * @return
     */
    public abstract RequestInfo createRequest(String method,boolean reSend,int maxTimes,int timeout);
    
    /**
     * 创建一个Request对象
     * @param method        要调用的方法ID
     * @param reSend        是否需要在失败的状态下做重新发送动作
     * @param maxTimes      最大的循环次数，该变量只有在reSend为true的时候有意义
     * @param timeout       超时时间
     * @param forceSend     是否强制发送
     * @return
     */
    public abstract RequestInfo createRequest(String method, boolean reSend, int maxTimes, int timeout,boolean forceSend);
    
}
