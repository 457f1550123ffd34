/*
 * Body areas where a user may report an injury, with NONE meaning no injury, plus a helper that
 * turns a list of them into a short label.
 */
package com.sysato.taurus_common.datasource.entity;

import java.util.List;

import unnamed.CollectionUtils;

/**
 * 伤部类型
 */
public enum InjuryTypeEnum {
    NONE, // 无
    CERVICAL_VERTEBRA_LIMITED, // 颈椎
    LUMBAR_VERTEBRAE_LIMITED, // 腰椎
    SHOULDER_LIMITED, // 肩部
    WRIST_LIMITED, // 腕部
    KNEE_LIMITED, // 膝盖
    PELVIS_LIMITED, // 髋部
    ELBOW_LIMITED, // 肘部
    ANKLE_LIMITED; // 踝部

    /**
     * Gives the no-injury label when the list is empty or contains NONE anywhere; otherwise gives
     * the count in parentheses, e.g. three entries give "( 3 )".
     */
    public static String getInjury(List<InjuryTypeEnum> injuries) {
        int injuryCount = 0;

        if (!CollectionUtils.isEmpty(injuries) && !injuries.contains(NONE)) {
            injuryCount = injuries.size();
        }

        String injuryDScription = injuryCount == 0 ? "无伤病" : "( " + injuryCount + " )";

        return injuryDScription;
    }
}
