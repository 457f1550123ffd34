/*
 * Title-bar description with a theme, text, background color, back and close handler strings and
 * right-hand buttons; only the theme is interpreted here.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class JSTitle implements Serializable {
    public String theme;
    public String onBackPress;
    public String onClosePress;
    public String text;
    public String backgroundColor;
    public List<JSTitleRightBtn> buttons;

    /**
     * The comparison ignores case, and a null theme counts as not light.
     */
    public boolean isThemeLight() {
        return "LIGHT".equalsIgnoreCase(theme);
    }
}
