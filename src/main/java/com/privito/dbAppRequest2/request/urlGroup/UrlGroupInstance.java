/*
 * Process-wide registry that holds one UrlGroup per group key in a concurrent map; findUrlGroup
 * returns null for a key that was never added.
 */
package com.privito.dbAppRequest2.request.urlGroup;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 系统资源管理入口点，该类作为URL组管理的入口地方
 */
public class UrlGroupInstance {

    private static UrlGroupInstance instance = new UrlGroupInstance();
    private ConcurrentHashMap<String,UrlGroup> groups = new ConcurrentHashMap<String,UrlGroup>();
    
    private UrlGroupInstance(){
    }
    
    public static UrlGroupInstance getInstance(){
        return instance;
    }
    
    /**
     * 根据传递过来的groupKey查找其UrlGroup，如果没有则返回为null，外部调用者先根据groupKey，事先调用addUrlGroup向集合中添加URL组
     * @param groupKey
     * @return   
     */
    public UrlGroup findUrlGroup(String groupKey){
        return groups.get(groupKey);
    }
    
    /**
     * 向集合中添加一个URL组,如果已有则先移除改条信息，再进行添加
     * @param group
     */
    public void addUrlGroup(UrlGroup group){
        // Replacing a group first stops the old group's probe thread and disconnects its requests,
        // then stores the new group.
        removeUrlGroup(group.getGroupKey());
        groups.put(group.getGroupKey(), group);
    }
    
    /**
     * 移除该Group，并且停止URL组中的所有线程
     * @param groupKey
     */
    public void removeUrlGroup(String groupKey){
        // Removing a key that is not present does nothing.
        UrlGroup group = groups.remove(groupKey);
        if(group != null){
            group.stopTest();
        }
    }
}
