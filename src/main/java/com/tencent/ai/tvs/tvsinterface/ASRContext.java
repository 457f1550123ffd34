/*
 * Serializable, mutable pair of an integer type and a text content, with getters, setters and a
 * toString that prints both.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class ASRContext implements Serializable {
    private int type;
    private String sContent;

    public ASRContext(int type, String sContent) {
        this.type = type;
        this.sContent = sContent;
    }

    public String getContent() {
        return sContent;
    }

    public int getType() {
        return type;
    }

    public void setContent(String sContent) {
        this.sContent = sContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Uses full-width commas, like the toString of CustomEntity in this package.
        return "ASRContext，type = " + type + "， sContent = " + sContent;
    }


}
