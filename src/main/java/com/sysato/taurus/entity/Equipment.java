/*
 * Serializable equipment entry: a name and a URL string.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class Equipment implements Serializable {
    public String name;
    public String url;
}
