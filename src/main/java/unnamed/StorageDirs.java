package unnamed;

import java.io.File;

/**
 * Folders the device app writes its own records to.
 */
public class StorageDirs {

    private StorageDirs() {
    }

    /**
     * Where the AI engine writes the pose tracks, voice and pictures it collects during training;
     * made when missing.
     */
    public static File getAiRecordDir2() {
        File dir = new File(AppContext.getContext().getFilesDir(), "ai_record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
