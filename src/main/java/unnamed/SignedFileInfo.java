/*
 * Mutable holder that pairs a list of file headers with one signature record. Both start non-null,
 * but the setters store whatever reference they are given, null included, without copying it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SignedFileInfo {
    private List<FileHeader> fileHeaders = new ArrayList<>();
    private SignatureInfo digitalSignature = new SignatureInfo();

    public SignatureInfo getDigitalSignature() {
        return this.digitalSignature;
    }

    public List<FileHeader> getFileHeaders() {
        return this.fileHeaders;
    }

    public void setDigitalSignature(SignatureInfo signatureInfo) {
        this.digitalSignature = signatureInfo;
    }

    public void setFileHeaders(List<FileHeader> list) {
        this.fileHeaders = list;
    }
}
