package unnamed;

public interface ObjectProvider {
    /**
     * Supplies a value on demand. The result is an untyped Object, so callers cast it.
     */
    Object get();
}
