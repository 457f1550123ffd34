/*
 * Immutable pair of a name and an integer count, exposed as a DataEntity.
 */
package unnamed;

public final class NamedCount implements DataEntity {

    public final String name;
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
