package unnamed;

/**
 * One action-engine model file that the pose engine loads for a movement.
 */
public class ActionEngineModel {
    public String name;
    public String filePath;
    public String md5;
}
