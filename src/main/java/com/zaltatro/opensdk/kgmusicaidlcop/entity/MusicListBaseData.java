/*
 * A mutable list item with a title, id, image URL and an arbitrary attached object. It is built
 * with creates() and then filled through setters that return this, so calls can be chained.
 * Equality and hashing use only the id: two items with the same id match however their other
 * fields differ, and items with null ids match each other.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.entity;

import java.util.Objects;

public class MusicListBaseData {
    String title;
    String id;
    String imgUrl;
    Object mObject;
    public static MusicListBaseData creates(){
        return new MusicListBaseData();
    }
    public String getTitle() {
        return title;
    }
    public String getId() {
        return id;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public Object getObject() {
        return mObject;
    }
    public MusicListBaseData setObject(Object mObject) {
        this.mObject = mObject;
        return this;
    }
    public MusicListBaseData setTitle(String title) {
        this.title = title;
        return this;
    }
    public MusicListBaseData setId(String id) {
        this.id = id;
        return this;
    }
    public MusicListBaseData setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
    /**
     * The getClass comparison means a subclass instance never equals a base-class instance, even
     * when the ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MusicListBaseData data = (MusicListBaseData) o;
        return Objects.equals(id, data.id);
    }
    /**
     * A null id hashes to 0, which keeps this in line with equals treating two null ids as equal.
     * Changing the id after the item is placed in a hash-based collection makes it unfindable
     * there.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
    @Override
    public String toString() {
        return "MusicListBaseData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", mObject=" + mObject +
                '}';
    }
}
