/*
 * Serializable injury option with a selection flag for choosing in the UI, plus a helper that
 * strips the NONE entry from a list.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class InjuryType implements Serializable {
    public InjuryTypeEnum injuryType;
    public String description;
    private boolean mIsChoice = false;

    public boolean isChoice() {
        return mIsChoice;
    }

    public void setChoice(boolean choice) {
        mIsChoice = choice;
    }


    /**
     * Changes and returns the same list. The last NONE entry found is removed, so with two NONE
     * entries one stays; an empty list comes back unchanged.
     */
    public static List<InjuryType> fiterNone(List<InjuryType> list) {
        if (!CollectionUtils.isEmpty(list)) {
            InjuryType noneInjuryType = null;
            for (InjuryType injuryType: list) {
                if (injuryType.injuryType == InjuryTypeEnum.NONE) {
                    noneInjuryType =  injuryType;
                }
            }
            if (noneInjuryType != null) {
                list.remove(noneInjuryType);
            }
        }
        return list;
    }

}
