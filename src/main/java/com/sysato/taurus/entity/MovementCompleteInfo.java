/*
 * Serializable completion entry for one movement type: alias, count, completion ratio, icon id,
 * and whether to show the count, which defaults to true.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MovementCompleteInfo implements Serializable {
    /**
     * 动作类型
     */
    public String type;

    /**
     * 动作别名
     */
    public String alias;

    /**
     * 动作完成数量 仅用于列表样式
     */
    public int count;

    /**
     * 完成率
     */
    public double ratio;

    /**
     * 动作图标
     */
    public int resId;

    /**
     * 是否展示 count
     */

    public boolean isShowCount = true;

}
