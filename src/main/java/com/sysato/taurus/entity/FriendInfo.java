/*
 * Serializable friend entry with id, image url, name and ranking.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class FriendInfo implements Serializable {

    public long id;

    public String imgUrl;

    public String name;

    public int ranking;

}
