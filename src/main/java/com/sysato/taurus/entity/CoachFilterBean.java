/*
 * Serializable coach filter option holding a coach's id, name and avatar.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CoachFilterBean implements Serializable {

    public String coachName;

    public int coachId;

    public String coachAvatar;

}
