/*
 * Serializable holder for signed payment data as a single string.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PaySignInfo implements Serializable {
    public String data;
}
