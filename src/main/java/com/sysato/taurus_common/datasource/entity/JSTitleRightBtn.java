/*
 * Right-hand title-bar button whose type string decides whether content is treated as an image or
 * as text.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class JSTitleRightBtn implements Serializable {
    public String type;
    public String content;
    public String color;
    public String onPress;

    /**
     * The comparison ignores case; a null or unknown type is neither image nor text.
     */
    public boolean isImage() {
        return "IMAGE".equalsIgnoreCase(type);
    }

   public boolean isText() {
        return "TEXT".equalsIgnoreCase(type);
    }

}
