/*
 * Serializable result holding a description text and a first-sub-account flag.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class AddMemberSubRes implements Serializable {
    public String   resultDesc;
    public boolean  firstAddSubAccount;
}
