/*
 * Parcelable featured-activity entry with title, type and overview, where type is compared against
 * the CHALLENGE and GAME codes. Only the three text fields cross a Parcel, written and read in the
 * same order.
 */
package com.sysato.taurus.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:活动相关
 */

public class FeaturedContent implements Parcelable {

    /**
     * Being instance constants, these need an object to read and are not written to the Parcel.
     */
    public final String CHALLENGE = "CHALLENGE";//挑战
    public final String GAME = "GAME";//游戏

    public String title;
    public String type;
    public String overview;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.overview);
    }

    public FeaturedContent() {
    }

    protected FeaturedContent(Parcel in) {
        this.title = in.readString();
        this.type = in.readString();
        this.overview = in.readString();
    }

    public static final Parcelable.Creator<FeaturedContent> CREATOR = new Parcelable.Creator<FeaturedContent>() {
        @Override
        public FeaturedContent createFromParcel(Parcel source) {
            return new FeaturedContent(source);
        }

        @Override
        public FeaturedContent[] newArray(int size) {
            return new FeaturedContent[size];
        }
    };
}
