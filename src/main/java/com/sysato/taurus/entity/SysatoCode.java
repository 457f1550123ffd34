/*
 * Serializable code record holding the fcode string and whether it has been used.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class SysatoCode implements Serializable {
    public String fcode;
    public boolean used;
}
