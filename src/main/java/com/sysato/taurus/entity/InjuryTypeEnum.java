/*
 * Injury kinds a user can report, with NONE meaning no injury, plus a helper that formats the
 * injury count for display.
 */
package com.sysato.taurus.entity;

import java.util.List;

import unnamed.CollectionUtils;

public enum InjuryTypeEnum {
    NONE,

    // 颈椎受限
    CERVICAL_VERTEBRA_LIMITED,

    // 腰椎受限
    LUMBAR_VERTEBRAE_LIMITED,

    // 肩膀受限
    SHOULDER_LIMITED,

    // 手腕受限
    WRIST_LIMITED,

    // 膝盖受限
    KNEE_LIMITED,

    // 脚腕受限
    ANKLE_LIMITED;

    /**
     * Any list containing NONE counts as zero, and zero gives the no-injury label; otherwise a
     * list of 2 gives "( 2 )".
     */
    public static String getInjury(List<InjuryTypeEnum> injuryList) {
        int count = 0;
        if (!CollectionUtils.isEmpty(injuryList)) {
            if (!injuryList.contains(InjuryTypeEnum.NONE)) {
                count = injuryList.size();
            }
        }
        String dynamaicText = count == 0?"":"( "+count+" )";
        String result = count == 0?"无伤病":dynamaicText;
        return result;
    }
}
