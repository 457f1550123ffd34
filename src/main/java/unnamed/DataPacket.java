/*
 * Holds a header value, a data byte array and a separate size count as plain fields on top of
 * ZipCentralDirectoryRecord; the setters store values as given, and nothing ties sizeOfData to
 * data.length.
 */
package unnamed;

public class DataPacket extends ZipCentralDirectoryRecord {
    private long header;
    private byte[] data;
    private int sizeOfData;

    public byte[] getData() {
        return data;
    }

    public long getHeader() {
        return header;
    }

    public int getSizeOfData() {
        return sizeOfData;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setHeader(long header) {
        this.header = header;
    }

    public void setSizeOfData(int sizeOfData) {
        this.sizeOfData = sizeOfData;
    }
}
