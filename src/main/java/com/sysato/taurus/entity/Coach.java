/*
 * Serializable coach record; isEnable starts true, and isMale is true only for gender "MALE" in
 * any case, so null gives false.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class Coach implements Serializable {
    public long id;
    public long accountId;
    public String name;
    public String description;
    public String avatar;
    public String gender;
    public boolean isEnable = true;
    public boolean isChoice;

    public boolean isMale() {
        return "MALE".equalsIgnoreCase(gender);
    }
}
