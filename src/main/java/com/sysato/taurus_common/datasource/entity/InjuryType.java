/*
 * Selectable injury-area entry that pairs a display name with two resource ids, an InjuryTypeEnum
 * value and a choice flag. fiterNone removes a NONE entry from a list of these entries.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class InjuryType implements Serializable {
    public String name;
    public String description;
    public int resIdNor;
    public int resIdSel;
    public InjuryTypeEnum injuryType;
    private boolean mIsChoice = false;

    public InjuryType() {

    }

    /**
     * Removes at most one NONE entry, the last one found, from the given list and returns that
     * same list. A list that CollectionUtils.isEmpty reports as empty is returned untouched.
     */
    public static List<InjuryType> fiterNone(List<InjuryType> items) {
        if (!CollectionUtils.isEmpty(items)) {
            InjuryType targetItem = null;
            // 取最后一个 NONE 项
            for (InjuryType item : items) {
                if (item.injuryType == InjuryTypeEnum.NONE) {
                    targetItem = item;
                }
            }
            if (targetItem != null) {
                items.remove(targetItem);
            }
        }

        return items;
    }

    public boolean isChoice() {
        return mIsChoice;
    }

    public void setChoice(boolean choice) {
        mIsChoice = choice;
    }

    public InjuryType(String name, int resIdNor, int resIdSel, InjuryTypeEnum injuryType) {
        this.name = name;
        // The description starts out equal to the name.
        description=name;
        this.resIdNor = resIdNor;
        this.resIdSel = resIdSel;
        mIsChoice = false;
        this.injuryType = injuryType;
    }
}
