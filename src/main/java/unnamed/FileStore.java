/*
 * Passes its target file, serializer and listener unchanged to FileAudioRecorder, adding nothing.
 */
package unnamed;

import java.io.File;

public class FileStore extends FileAudioRecorder {

    public FileStore(File targetFile, FileSerializer serializer, StoreListener listener) {
        super(targetFile, serializer, listener);
    }
}
