/*
 * Plain data holder that extends a zip central directory record with a signature string and its
 * data size, read and set through getters and setters.
 */
package unnamed;

public class SignatureInfo  extends ZipCentralDirectoryRecord {
    private int sizeOfData;

    private String signatureData;

    public SignatureInfo() {
    }

    public String getSignatureData() {
        return signatureData;
    }

    public int getSizeOfData() {
        return sizeOfData;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

    public void setSizeOfData(int sizeOfData) {
        this.sizeOfData = sizeOfData;
    }
}
