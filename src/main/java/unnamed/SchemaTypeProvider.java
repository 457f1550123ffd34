/*
 * A single method that reports a schema type as a string.
 */
package unnamed;

public interface SchemaTypeProvider {
    String getSchemaType();
}
