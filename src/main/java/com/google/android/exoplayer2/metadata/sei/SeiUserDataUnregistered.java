package com.google.android.exoplayer2.metadata.sei;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Metadata entry of an H.264 "user data unregistered" SEI message: its text payload.
 */
public final class SeiUserDataUnregistered implements Metadata.Entry {
    public final String userData;

    public SeiUserDataUnregistered(String userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        return "SEI: userData=" + userData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userData);
    }

    public static final Parcelable.Creator<SeiUserDataUnregistered> CREATOR = new Parcelable.Creator<SeiUserDataUnregistered>() {
        @Override
        public SeiUserDataUnregistered createFromParcel(Parcel in) {
            return new SeiUserDataUnregistered(in.readString());
        }

        @Override
        public SeiUserDataUnregistered[] newArray(int size) {
            return new SeiUserDataUnregistered[size];
        }
    };
}
