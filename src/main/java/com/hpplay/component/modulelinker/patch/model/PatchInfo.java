/*
 * Read-only accessors for a patch's location, name, version, hash, payload bytes and signature.
 */
package com.hpplay.component.modulelinker.patch.model;

public interface PatchInfo {
    String getPath();

    String getName();

    int getVersion();

    String getHash();

    byte[] getData();

    byte[] getSignature();
}
