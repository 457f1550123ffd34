/*
 * Immutable result of one log upload, with final fields set once in the constructor; @Keep
 * preserves the class under code shrinking.
 */
package kael.tools.analysis.internal.logreport;

import androidx.annotation.Keep;

@Keep
class LogUploadResponsePayload {
    public final String fileName;
    public final String filePath;
    public final String url;
    public final int fileLength;
    public final String eTag;

    /**
     * Arguments are stored unchecked, so null strings are allowed.
     */
    public LogUploadResponsePayload(String fileName, String filePath, String url, int fileLength, String eTag) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.url = url;
        this.fileLength = fileLength;
        this.eTag = eTag;
    }
}
