package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Writes the decoded bitmap to a temporary file so that its EXIF orientation can be read.
 */
public class RotateFileOption {
    private File tempFile;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 100;

    public File getTempFile() {
        return tempFile;
    }

    public void setTempFile(File tempFile) {
        this.tempFile = tempFile;
    }

    public Bitmap.CompressFormat getMCompressFormat() {
        return mCompressFormat;
    }

    public void setMCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.mCompressFormat = compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
