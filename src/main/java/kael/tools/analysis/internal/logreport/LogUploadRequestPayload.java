/*
 * Holds the final fields describing one log upload request; @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package kael.tools.analysis.internal.logreport;

import androidx.annotation.Keep;

@Keep
class LogUploadRequestPayload {

    public final String moduleName;
    public final String contentType;

    public final String fileName;
    public final String filePath;
    public final int totalNumber;
    public final int partNumber;
    public final String version;
    public final String extraData;

    /**
     * Stores each argument as given with no checks, so nulls and any part or total numbers are
     * accepted; the fields are final, so values cannot change after construction.
     */
    public LogUploadRequestPayload(String moduleName, String contentType, String fileName,
                            String filePath, int totalNumber, int partNumber, String version, String extraData) {
        this.moduleName = moduleName;
        this.contentType = contentType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.totalNumber = totalNumber;
        this.partNumber = partNumber;
        this.version = version;
        this.extraData = extraData;
    }
}
