package unnamed;

/**
 * The hook takes no arguments, so it can only work with fields already restored.
 */
public interface PostDeserializable {
    /**
     * Called after deserialization completes.
     */
    void doAfterDeserialize();
}
