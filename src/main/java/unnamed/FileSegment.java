/*
 * A plain mutable holder for one segment of a file: which file it belongs to, the segment's index,
 * whether it is the last segment, and extra int data. No field is checked, and unset fields keep
 * Java's zero, false and null; the array is stored and returned as the same object.
 */
package unnamed;

public final class FileSegment {
    private String fileId;
    private int segmentIndex;
    private boolean lastSegment;
    private int[] optionalData;

    public String getFileId() {
        return fileId;
    }

    public int[] getOptionalData() {
        return optionalData;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }
}
