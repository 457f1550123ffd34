package unnamed;

@SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
public final class TypeCasts {
    private TypeCasts() {}

    /**
     * A more powerful version of a simple cast. This will cast to any inferred type which can lead
     * to unexpected runtime errors.
     */
    public static <T> T unsafeCast(Object object) {
        // The cast is unchecked, so a wrong type fails only later, where the result is used as T.
        return (T) object;
    }
}
