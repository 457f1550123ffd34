/*
 * Immutable value object holding three strings, compared field by field.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Holds three strings. The first one must not be null.
 */
public final class StringTriple {

    public final String first;

    public final String second;

    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) return true;
        // Only the exact same class counts as equal, so a subclass instance never matches.
        if (object == null || getClass() != object.getClass()) return false;
        StringTriple that = (StringTriple) object;
        // All three fields are compared pairwise through AndroidVersion.areEqual.
        return
                AndroidVersion.areEqual(first, that.first) &&
                        AndroidVersion.areEqual(second, that.second) &&
                        AndroidVersion.areEqual(third, that.third);
    }

    @Override
    public int hashCode() {
        // first is dereferenced directly, so a null first throws a NullPointerException here. A
        // null second or third adds 0, as in 31 * result + 0.
        int result = first.hashCode();
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
