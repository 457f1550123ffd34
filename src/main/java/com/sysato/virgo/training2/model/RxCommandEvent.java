/*
 * Event with a fixed command string plus a type and data map that can be replaced after
 * construction. It is declared Parcelable, but writeToParcel writes nothing, so no field goes into
 * the parcel.
 */
package com.sysato.virgo.training2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class RxCommandEvent implements Parcelable {

    public final String command;

    /**
     * Keeps the caller's map reference as given, so later changes to that map show through
     * getData.
     */
    public RxCommandEvent(String command, String type, Map<String, Object> data) {
        this.command = command;
        this.type = type;
        this.data = data;
    }

    private String type;

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
