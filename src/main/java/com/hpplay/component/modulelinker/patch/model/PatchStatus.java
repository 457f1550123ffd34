/*
 * Status of a patch: queries for validity, flags, size, bytes and counters, plus setters for
 * state, enabled flag and message.
 */
package com.hpplay.component.modulelinker.patch.model;

public interface PatchStatus {
    boolean isValid();

    boolean isForced();

    String getTag();

    int getFlags();

    int getSize();

    void setState(int state);

    void setEnabled(boolean enabled);

    void setMessage(String message);

    byte[] getBytes();

    int getCount();

    int getRetry();
}
