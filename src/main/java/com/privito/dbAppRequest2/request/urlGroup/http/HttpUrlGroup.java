/*
 * HTTP form of UrlGroup: it creates one HttpRequest per URL, connects each and hands the list to
 * the base class, and turns method names into HttpRequestInfo objects tagged with this group's
 * key. It also keeps the group's cookies in a concurrent map keyed by cookie name. When a cookie
 * repository is given, it mirrors them there as two strings per group key: one for memory cookies
 * and one for persistent cookies with expiry times. addCookies merges response cookies with the
 * stored ones and writes them back, and findValidCookies returns the combined view.
 */
package com.privito.dbAppRequest2.request.urlGroup.http;

import com.privito.dbAppRequest2.request.requestInfo.RequestControlInfo;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.requestInfo.http.HttpRequestInfo;
import com.privito.dbAppRequest2.request.transport.AbstractRequest;
import com.privito.dbAppRequest2.request.transport.http.HttpCookie;
import com.privito.dbAppRequest2.request.transport.http.HttpCookieRepository;
import com.privito.dbAppRequest2.request.transport.http.HttpRequest;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 提供对URL个最基本的操作方法
 */
public class HttpUrlGroup extends UrlGroup {

    /**
     * In-memory cookies by name; with a repository set, each addCookies call leaves only memory
     * cookies here, because the persistent ones are moved out.
     */
    private ConcurrentHashMap<String,HttpCookie> cookies = new ConcurrentHashMap<String,HttpCookie>();
    /**
     * Null disables every load, extraction and save, so all cookies then stay in the in-memory
     * map.
     */
    private HttpCookieRepository cookieRepository;
    
    /**
     * 构造函数
     * @param groupKey  要求在UrlGroupInstance中是唯一的
     */
    protected HttpUrlGroup(String groupKey,String testMethod,int testThreadSleepTime){
        super(groupKey,testMethod,testThreadSleepTime);
    }
    
    /**
     * 构造函数
     * @param groupKey  要求在UrlGroupInstance中是唯一的
     * @param urlStrings    
     */
    public HttpUrlGroup(String groupKey,String testMethod,int testThreadSleepTime,String[] urlStrings){
        this(groupKey,testMethod,testThreadSleepTime);
        List<AbstractRequest> groups = new ArrayList<AbstractRequest>();
        // A null or empty URL array gives a group with no requests.
        if(urlStrings != null && urlStrings.length > 0){
            for(int i = 0,k = urlStrings.length;i < k;i++){
                // Each request is connected as soon as it is created, in array order.
                AbstractRequest ar = new HttpRequest(urlStrings[i],this);
                ar.connect();
                groups.add(ar);
            }
        }
        initGroups(groups);
    }
    
    /**
     * 构造函数
     * @param groupKey  要求在UrlGroupInstance中是唯一的
     * @param urlStrings    
     * @param cookieRepository  cookie存放的仓库，如果为null则不存放Cookie
     */
    public HttpUrlGroup(String groupKey,String testMethod,int testThreadSleepTime,String[] urlStrings,HttpCookieRepository cookieRepository){
        this(groupKey,testMethod,testThreadSleepTime,urlStrings);
        // Set only after the chained constructors finish, so the repository is still null during
        // construction.
        this.cookieRepository = cookieRepository;
    }
    
    public void addCookies(Map<String,HttpCookie> resultCookies){
        //先合并仓库中的memory cookie与返回的cookie，并清除过期的值
        //再把需要持久化的cookie与仓库中有效的cookie一起保存
        Map<String,HttpCookie> temp = findValidMemoryCookies();
        // Order matters: stored memory cookies go in first and response cookies second, so a
        // response cookie overrides a stored one with the same name.
        cookies.putAll(temp);
        cookies.putAll(resultCookies);
        clearMemoryExpiresCookie();
        // Persistent cookies are loaded from the repository and then overlaid by non-memory
        // cookies pulled out of the in-memory map, so the newer values win.
        temp = findValidRepositoryCookies();
        temp.putAll(extractNeedRepositoryCookies());
        // Saves the persistent map, and separately the memory cookies left in the in-memory map.
        saveValidCookies(temp);
    }
    
    private Map<String,HttpCookie> extractNeedRepositoryCookies(){
        Map<String,HttpCookie> result = new HashMap<String,HttpCookie>();
        if(cookieRepository != null){
            HttpCookie c;
            String key;
            // Removing entries while iterating works because the iterators of ConcurrentHashMap do
            // not throw ConcurrentModificationException.
            for(Iterator<String> ita = cookies.keySet().iterator();ita.hasNext();){
                key = ita.next();
                c = cookies.get(key);
                if(!c.isMemoryCookie()){
                    cookies.remove(key);
                    result.put(key, c);
                }
            }
        }
        return result;
    }
    
    private void saveValidCookies(Map<String,HttpCookie> cookies){
        if(cookieRepository != null){
            //此处涉及到cookie的有效性
            cookieRepository.saveCookies(getGroupKey(), analysis2RepositoryCookieString(cookies), analysis2MemoryCookieString());
        }
    }
    
    /**
     * Builds name^value^expiry entries joined by ';' with no trailing separator, and writes a null
     * value as empty. For example, a=1 expiring 100 and b=2 expiring 200 give a^1^100;b^2^200, in
     * map iteration order.
     */
    private String analysis2RepositoryCookieString(Map<String,HttpCookie> cookies){
        /*
         * cookie_name^cookie_value^cookie_expiresdatetime;...
         */
        StringBuffer repositoryCookies = new StringBuffer("");
        int i = 1;
        for(Iterator<HttpCookie> ita = cookies.values().iterator();ita.hasNext();){
            HttpCookie hc = ita.next();
            repositoryCookies.append(hc.getCookieName())
                .append("^")
                .append((hc.getCookieValue() != null) ? hc.getCookieValue() : "")
                .append("^")
                .append(hc.getExpiresDateTime());
            if(i < cookies.size()){
                repositoryCookies.append(";");
            }
            i++;
        }
        return repositoryCookies.toString();
    }
    
    /**
     * Same layout without the expiry, read from the in-memory map, so the example above would give
     * a^1;b^2.
     */
    private String analysis2MemoryCookieString(){
        /*
         * cookie_name^cookie_value;cookie_name^cookie_value;...
         */
        StringBuffer memoryCookies = new StringBuffer("");
        int i = 1;
        for(Iterator<HttpCookie> ita = cookies.values().iterator();ita.hasNext();){
            HttpCookie c = ita.next();
            memoryCookies.append(c.getCookieName())
                .append("^")
                .append((c.getCookieValue() != null) ? c.getCookieValue() : "");
            if(i < cookies.size()){
                memoryCookies.append(";");
            }
            i++;
        }
        return memoryCookies.toString();
    }
    
    private Map<String,HttpCookie> findValidMemoryCookies(){
        Map<String,HttpCookie> result = new HashMap<String,HttpCookie>();
        if(cookieRepository != null){
            String memoryCookiesString = cookieRepository.getMemoryCookies(getGroupKey());
            result.putAll(restoreCookiesString(memoryCookiesString));
        }
        return result;
    }
    
    /**
     * Parses either string format back into cookies by name, skipping null, blank, malformed or
     * expired entries rather than failing the whole string.
     */
    private Map<String,HttpCookie> restoreCookiesString(String cookiesString){
        Map<String,HttpCookie> result = new HashMap<String,HttpCookie>();
        if(cookiesString != null && cookiesString.trim().length() != 0){
            String[] cookiesArray = cookiesString.split("\\;");
            for(String cookieString : cookiesArray){
                if(cookieString == null || cookieString.trim().length() == 0 ){
                    continue;
                }
                // String.split drops trailing empty parts, so a memory entry written as b^ with an
                // empty value splits into one part and is skipped below.
                String[] cookieArray = cookieString.split("\\^");
                if(cookieArray.length < 2){
                    continue;
                }
                String name = cookieArray[0],value = cookieArray[1],dateTimeString = null;
                // Only an entry with exactly three parts supplies an expiry; two parts leave it
                // null.
                if(cookieArray.length == 3){
                    dateTimeString = cookieArray[2];
                }
                if(name == null || name.trim().length() == 0){
                    continue;
                }
                Long l = null;
                try{
                    // A non-numeric expiry makes Long.valueOf throw, and the catch drops only that
                    // entry; expired entries are also left out.
                    l = (dateTimeString != null && dateTimeString.trim().length() != 0) ? Long.valueOf(dateTimeString.trim()) : null ;
                    HttpCookie c = new HttpCookie();
                    c.setCookieName(name.trim());
                    c.setCookieValue(value);
                    c.setExpiresDateTime(l);
                    if(!c.isExpires()){
                        result.put(c.getCookieName(), c);
                    }
                }catch(Exception e){
                    //不需要做任何工作，只需要不放就好了
                }
            }
        }
        return result;
    }
    
    private Map<String,HttpCookie> findValidRepositoryCookies(){
        Map<String,HttpCookie> result = new HashMap<String,HttpCookie>();
        if(cookieRepository != null){
            String repositoryCookiesString = cookieRepository.getRepositoryCookies(getGroupKey());
            result.putAll(restoreCookiesString(repositoryCookiesString));
        }
        return result;
    }
    
    /**
     * 清除内存中过期的cookie
     */
    public void clearMemoryExpiresCookie(){
        // Removes entries during iteration on the concurrent map, the same way
        // extractNeedRepositoryCookies does.
        for(Iterator<String> ita = cookies.keySet().iterator();ita.hasNext();){
            String name = ita.next();
            HttpCookie c = cookies.get(name);
            if(c.isExpires()){
                cookies.remove(name);
            }
        }
    }
    
    /**
     * 从cookie仓库中查找记录，然后从cookies中得到数据，做一次修正动作
     * @return
     */
    public Map<String,HttpCookie> findValidCookies(){
        //find cookies memory
        clearMemoryExpiresCookie();
        Map<String,HttpCookie> result = new HashMap<String,HttpCookie>();
        // Later puts win on a shared name: live memory cookies are overridden by stored memory
        // cookies, which are in turn overridden by stored persistent ones. The result is a new
        // map, so changes to it do not reach the group.
        result.putAll(cookies);
        //find cookies from cookieRepository
        result.putAll(findValidMemoryCookies());
        result.putAll(findValidRepositoryCookies());
        return result;
    }

    /**
     * Each overload passes its arguments unchanged to the matching HttpRequestInfo constructor,
     * with this group's key added first.
     */
    @Override
    public RequestInfo createRequest(String method) {
        return new HttpRequestInfo(getGroupKey(),method);
    }

    @Override
    public RequestInfo createRequest(String method, RequestControlInfo controlInfo) {
        return new HttpRequestInfo(getGroupKey(),method,controlInfo);
    }

    @Override
    public RequestInfo createRequest(String method, boolean reSend) {
        return new HttpRequestInfo(getGroupKey(),method,reSend);
    }

    @Override
    public RequestInfo createRequest(String method, boolean reSend, int maxTimes) {
        return new HttpRequestInfo(getGroupKey(),method,reSend,maxTimes);
    }

    @Override
    public RequestInfo createRequest(String method, boolean reSend, int maxTimes, int timeout) {
        return new HttpRequestInfo(getGroupKey(),method,reSend,maxTimes,timeout);
    }

    @Override
    public RequestInfo createRequest(String method, boolean reSend, int maxTimes, int timeout, boolean forceSend) {
        return new HttpRequestInfo(getGroupKey(),method,reSend,maxTimes,timeout,forceSend);
    }
    
}
