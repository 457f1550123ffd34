/*
 * Serializable per-account notification setting, where businessType names a message category and
 * closed marks it switched off. Each predicate compares businessType case-insensitively with a
 * single category literal, so at most one is true, and a null type matches none.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class UserNotificationConfigInfo implements Serializable {


    public long id;

    public long accountId;

    // addComment(评论消息), followCourse(跟练消息), subscribe(订阅消息), followUser(关注消息), like(点赞消息)
    public String businessType;

    public boolean closed;

    public boolean isLike(){
        return "like".equalsIgnoreCase(businessType);
    }

    public boolean isFollow(){
        return "followUser".equalsIgnoreCase(businessType);
    }

    public boolean isSubscribe(){
        return "subscribe".equalsIgnoreCase(businessType);
    }

    /**
     * Matches followCourse, the follow-along category; followUser is handled by isFollow instead.
     */
    public boolean isWithPractice(){
        return "followCourse".equalsIgnoreCase(businessType);
    }

    public boolean isComment(){
        return "addComment".equalsIgnoreCase(businessType);
    }



}
