package com.sysato.virgo.training2.model;

import java.io.Serializable;

/**
 * 单次训练完成后，返回的取得的稀有成就
 */

public class Achievement implements Serializable {
    /**
     * 成就名称
     */
    public String achievementText;
    /**
     * 游戏化动画展示图
     */
    public String achievementAnimation;

    /**
     * 成就背景
     */
    public String achievementBackground;

}
