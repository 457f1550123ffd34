/*
 * Data holder for an interaction's answer tally: per-option counts and the total number of users.
 */
package com.sysato.virgo.live.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LiveQAStatics {
    public int interactId;
    public String interactType;
    public List<Integer> statisticOptions; // 选项数量统计
    public int totalUsers;//总数
}
