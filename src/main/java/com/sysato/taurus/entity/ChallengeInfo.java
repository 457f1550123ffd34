/*
 * Serializable challenge list entry with challenger count, online time, whether the user joined
 * and the user's ranking.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class ChallengeInfo implements Serializable {

    public int challengerCount;
    public long id;
    public long onlineTime;
    public String name;
    public String overview;
    public boolean challenged;
    public int ranking;

}
