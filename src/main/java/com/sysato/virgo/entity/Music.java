package com.sysato.virgo.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * A background music track of a course or section: where it plays from, when it starts and the
 * title and singer shown while it plays.
 */
public class Music extends BaseObservable implements Serializable {
    public String url;
    public String name;
    public String singer;
    /** The section tag the track belongs to. */
    public String tag;
    /** Start on the course time line, in milliseconds. */
    public long start;
    public final ObservableBoolean showSinger = new ObservableBoolean();
}
