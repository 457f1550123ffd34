/*
 * Pairs a system barrage message with a string tag.
 */
package com.sysato.virgo.barrage;

import androidx.annotation.Keep;

/**
 * 包装一下系统弹幕的类
 **/
@Keep
public class BarrageInfoWrap {
    public String tag;
    public BarrageInfo content;
}
