/*
 * Serializable carrier for one fragment of a named file's bytes; the no-argument constructor
 * leaves data null and both fragment counters at zero.
 */
package com.tencent.ai.tvs.logreport;

import java.io.Serializable;

public class FileBaseInfo implements Serializable {
    public String fileName = "";
    public byte[] data = null;
    public String description = "";
    public int totalFragment = 0;        ///< 分片的总数
    public int curFragment = 0;        ///< 当前分片的值

    public FileBaseInfo() {

    }

    /**
     * The array reference is stored as given, so later changes to the caller's array show through
     * data.
     */
    public FileBaseInfo(String fileName, byte[] data, String description, int totalFragment, int curFragment) {
        this.fileName = fileName;
        this.data = data;
        this.description = description;
        this.totalFragment = totalFragment;
        this.curFragment = curFragment;
    }
}
