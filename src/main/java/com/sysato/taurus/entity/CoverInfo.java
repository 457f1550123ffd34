/*
 * Serializable course cover image: its url and aspect-ratio code, with R_1_1 as the square code.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

/**
 * description:课程封面
 */

public class CoverInfo implements Serializable{

    public static final String R_1_1 = "R_1_1"; //1:1尺寸封面
    public String url;
    public String ratio; //R_1_1:1:1尺寸封面

}
