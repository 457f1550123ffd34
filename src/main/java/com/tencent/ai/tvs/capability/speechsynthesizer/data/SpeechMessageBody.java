/*
 * Holds one speech-synthesis message: the token, url and format, plus TTS text details, with
 * transient fields for an audio stream delivered separately. getAttachedContentId derives the
 * content id from url on first use and caches it, so url must be set before that call.
 * setAttachedContent checks that id before storing the stream with its rate and channel count.
 * hasAttachedContent and requiresAttachedContent are exact opposites, both keyed on whether the
 * stream is non-null.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data;

import android.text.TextUtils;

import com.tencent.ai.tvs.core.data.MessageBody;

import java.io.InputStream;
import java.io.Serializable;

import unnamed.AttachedContentMessage;

public class SpeechMessageBody extends MessageBody implements AttachedContentMessage {
    /**
     * Transient fields are skipped by Java serialization, so of the fields declared here only
     * token, url, format and tvsTtsInformation are serialized.
     */
    public transient String dialogRequestId;
    public String token;
    public String url;
    public String format;
    private transient String contentId;
    public transient String tag;
    public transient InputStream inputStream;
    public transient int sampleSize;
    public transient int channel;
    public TvsTtsInformation tvsTtsInformation;

    public class TvsTtsInformation implements Serializable {
        public int flag;
        public String text;
        public int beginIndices;
        public int endIndices;
        public int durationInMilliseconds;
    }

    public InputStream getAttachedContent() {
        return inputStream;
    }

    public String getAttachedContentId() {
        if (TextUtils.isEmpty(contentId)) {
            // Drops the first four characters of url and caches the rest; for example, url
            // "abcd1234" gives "1234". A null url throws NullPointerException, and a url shorter
            // than four characters throws StringIndexOutOfBoundsException.
            return contentId = url.substring(4);
        }
        return contentId;
    }

    public boolean hasAttachedContent() {
        return inputStream != null;
    }

    public boolean isAudio() {
        return TextUtils.equals(format, "AUDIO_MPEG");
    }

    public boolean isVideo() {
        return !TextUtils.isEmpty(format) && format.startsWith("video/");
    }

    @Override
    public boolean requiresAttachedContent() {
        return !hasAttachedContent();
    }

    public void setAttachedContent(String contentId, InputStream inputStream, int rate, int channel) {
        // A mismatched id throws IllegalArgumentException and leaves the current stream, rate and
        // channel unchanged.
        if (!getAttachedContentId().equals(contentId)) {
            throw new IllegalArgumentException("set inputStream cid mismatch : " + getAttachedContentId() + "new: " + contentId);
        }
        this.inputStream = inputStream;
        this.sampleSize = rate;
        this.channel = channel;
    }

    public void setUrl(String url) {
        // Stores the url as given; getAttachedContentId strips its first four characters.
        this.url = url;
    }
}
