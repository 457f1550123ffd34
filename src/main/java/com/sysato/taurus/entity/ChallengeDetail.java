/*
 * Serializable detail of one challenge: description, duration, challenger count, whether the user
 * took part or favorited it, score unit and its ranking list.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeDetail implements Serializable {

    public String description;

    public long duration;
    public int challengerCount;
    public boolean challenged;
    public long contentId;
    public String scoreUnit;
    public String id;
    public String name;
    public String overview;
    public String position;
    public boolean favorite;
    public List<ChallengeRank> ranks;

}
