/*
 * Serializable explanation entry: a name and whether it is playing now.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CourseExplain implements Serializable {
    public String name;
    public boolean playing;
}
