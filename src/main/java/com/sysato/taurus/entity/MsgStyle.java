/*
 * Serializable text style: bold flag, plus font size, font name and colour as strings.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MsgStyle implements Serializable {
    public boolean bold;
    public String fontSize;
    public String font;
    public String fontColor;
}
