/*
 * Event with a fixed command, a replaceable type and a data map, made Parcelable so Android can
 * pass it through a Parcel. Only type and command are written to the parcel, and the CREATOR
 * rebuilds instances from those two strings alone, leaving data null on the receiving side.
 */
package com.sysato.virgo.training2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class RxEvent implements Parcelable {

    public final String command;

    /**
     * The public constructor and the parcel constructor both assign type, so this initial value is
     * replaced by whatever they are given.
     */
    private String type = "welcome";

    public RxEvent(String command, String type, Map<String, Object> data) {
        this.command = command;
        this.type = type;
        this.data = data;
    }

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
        // Type is written before command, and the private constructor reads them back in that same
        // order; reordering either side swaps the two values.
        dest.writeString(this.type);
        dest.writeString(this.command);
    }

    private RxEvent(Parcel parcel) {
        this.type = parcel.readString();
        this.command = parcel.readString();
    }

    /**
     * Android calls this to rebuild an event from a parcel or to size an array of events.
     */
    public static final Creator<RxEvent> CREATOR = new Creator<RxEvent>() {
        @Override
        public RxEvent createFromParcel(Parcel source) {
            return new RxEvent(source);
        }

        @Override
        public RxEvent[] newArray(int size) {
            return new RxEvent[size];
        }
    };
}
