/*
 * A subject with a numeric id and a name, plus a nested subscription flag and message.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;

public class SubjectInfo implements Serializable {

    public long id;
    public String name;
    public SubjectSubscribe subjectSubscribe;

    public static class SubjectSubscribe implements Serializable {
        public String subscribeMsg;
        public boolean subscribed;
    }
}
