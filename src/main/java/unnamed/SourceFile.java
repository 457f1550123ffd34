package unnamed;

/**
 * Something that has a name.
 */
public interface SourceFile {

    /**
     * An instance without a name.
     */
    SourceFile EMPTY =
            new SourceFile() {

                // Always returns null, so callers of getName must handle null even from EMPTY.
                @Override
                public String getName() {
                    return null;
                }
            };

    /** Returns the name, or null if there is none. */
    String getName();
}
