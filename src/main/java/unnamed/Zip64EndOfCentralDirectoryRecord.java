/*
 * Holds three Zip64 end-of-central-directory positioning values (the record's disk number, its
 * offset and the total disk count) as plain getter and setter properties with no validation; unset
 * values stay zero.
 */
package unnamed;

public class Zip64EndOfCentralDirectoryRecord extends ZipCentralDirectoryRecord {
    public Zip64EndOfCentralDirectoryRecord() {
    }

    /**
     * A long because Zip64 offsets can exceed the 32-bit range an int covers.
     */
    private long offsetZip64EndOfCentralDirectoryRecord;
    private int totalNumberOfDiscs;
    /**
     * Disk numbers are held as int and passed in and out unchanged.
     */
    private int numberOfDiskStartOfZip64EndOfCentralDirectoryRecord;


    public int getNumberOfDiskStartOfZip64EndOfCentralDirectoryRecord() {
        return numberOfDiskStartOfZip64EndOfCentralDirectoryRecord;
    }

    public long getOffsetZip64EndOfCentralDirectoryRecord() {
        return offsetZip64EndOfCentralDirectoryRecord;
    }

    public int getTotalNumberOfDiscs() {
        return totalNumberOfDiscs;
    }

    public void setNumberOfDiskStartOfZip64EndOfCentralDirectoryRecord(int numberOfDiskStartOfZip64EndOfCentralDirectoryRecord) {
        this.numberOfDiskStartOfZip64EndOfCentralDirectoryRecord = numberOfDiskStartOfZip64EndOfCentralDirectoryRecord;
    }

    public void setOffsetZip64EndOfCentralDirectoryRecord(long offsetZip64EndOfCentralDirectoryRecord) {
        this.offsetZip64EndOfCentralDirectoryRecord = offsetZip64EndOfCentralDirectoryRecord;
    }

    public void setTotalNumberOfDiscs(int totalNumberOfDiscs) {
        this.totalNumberOfDiscs = totalNumberOfDiscs;
    }
}
