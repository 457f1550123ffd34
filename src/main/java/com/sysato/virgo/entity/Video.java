/*
 * Describes a video whose play URI comes from an m3u8 playlist when one is present, and otherwise
 * from a plain url. The start offset, file size, duration and direction travel with it.
 */
package com.sysato.virgo.entity;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;

import unnamed.PlayUriUtils;

public class Video extends BaseObservable implements Serializable {
    public String id;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("m3u8")
    private String mM3u8;
    public long fileSize;
    public long duration;
    public long videoStartOffset = 0;
    public String videoDirection;

    public String meta;

    /**
     * m3u8 takes priority and is resolved to a local play URI; an IOException there yields null
     * without trying url. With no m3u8, an empty url also yields null.
     */
    public Uri getUri() {
        if (TextUtils.isEmpty(mM3u8)) {
            if (TextUtils.isEmpty(mUrl)) {
                return null;
            }

            return Uri.parse(mUrl);
        }

        try {
            return PlayUriUtils.getLocalPlayUri(id, mM3u8);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs the whole getUri lookup again on each call.
     */
    public boolean isValid() {
        return getUri() != null;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
