/*
 * Serializable result holding a Status string and an integer code.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class RecordScreen implements Serializable {
    public String Status;
    public int code;
}
