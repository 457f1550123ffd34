/*
 * One weekday's training target compared with what the user achieved, plus a status string. It can
 * travel as Serializable or as Parcelable.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WeekTrainingAim implements Serializable, Parcelable {
    /**
     * 周几
     */
    public String dayOfWeek;
    /**
     * 锻炼目标
     */
    public long aim;
    /**
     * 用户真实锻炼计划完成情况
     */
    public long reality;
    /**
     * 计划状态
     */
    public String status;

    public WeekTrainingAim() {
    }

    /**
     * Both status checks are exact and case-sensitive.
     */
    public boolean isComplete() {
        return "COMPLETE".equals(status);
    }

    public boolean isNoStart() {
        return "UNTRAINED".equals(status);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one side without the
     * other shifts every value.
     */
    protected WeekTrainingAim(Parcel in) {
        dayOfWeek = in.readString();
        aim = in.readLong();
        reality = in.readLong();
        status = in.readString();
    }

    /**
     * Parcelable uses this to rebuild single instances and arrays.
     */
    public static final Creator<WeekTrainingAim> CREATOR = new Creator<WeekTrainingAim>() {
        @Override
        public WeekTrainingAim createFromParcel(Parcel in) {
            return new WeekTrainingAim(in);
        }

        @Override
        public WeekTrainingAim[] newArray(int size) {
            return new WeekTrainingAim[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: dayOfWeek, aim, reality, status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayOfWeek);
        dest.writeLong(aim);
        dest.writeLong(reality);
        dest.writeString(status);
    }
}
