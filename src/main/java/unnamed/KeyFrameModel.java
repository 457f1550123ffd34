package unnamed;

/**
 * One key-frame model file (from a course's AI config "download_list") and where it is cached.
 */
public class KeyFrameModel {
    public String name;
    public String taskType;
    public String md5;
    public String cacheFilePath;
}
