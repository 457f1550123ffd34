/*
 * Serializable course category with id, name, overview, status string and its list of device
 * strings.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseCategory implements Serializable {
    public long id;
    public String name;
    public String overview;
    public String status;
    public List<String> devices;
}
