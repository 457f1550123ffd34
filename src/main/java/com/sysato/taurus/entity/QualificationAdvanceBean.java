/*
 * Serializable pair of description text and an icon reference.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class QualificationAdvanceBean implements Serializable {
    public String desc;
    public String icon;

}
