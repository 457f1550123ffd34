/*
 * Serializable region record with id, pid, level and coordinates; as a PickerItem it shows its
 * name in the picker.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

import unnamed.PickerItem;

public class Region implements Serializable, PickerItem {
    public long id;
    public long pid;
    public String name;
    public int level;
    public String isDeleted;
    public double lat;
    public double lng;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
