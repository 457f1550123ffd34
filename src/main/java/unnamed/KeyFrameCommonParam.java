package unnamed;

/**
 * The key-frame engine's common parameters: the "meta" JSON of a course's AI config.
 */
public class KeyFrameCommonParam {
    public String meta;
}
