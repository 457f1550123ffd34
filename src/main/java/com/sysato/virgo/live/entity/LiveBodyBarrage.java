/*
 * Data holder for a live session's gesture barrages: a content id and three lists of per-user
 * entries, each with a timestamp, text, type name and label.
 */
package com.sysato.virgo.live.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LiveBodyBarrage {
    public int contentId;
    public List<BodyBarrage> handHeart; // 比心
    public List<BodyBarrage> namaste; // 合十
    public List<BodyBarrage> wipeSweat; // 擦汗
    @Keep
    public static class BodyBarrage {
        public long ts;
        public String uid;
        public String text;
        public String typeName;
        public String label;
    }
}
