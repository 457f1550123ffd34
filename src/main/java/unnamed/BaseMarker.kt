/*
 * Declares a marker interface that adds no members to ConverterMarker.
 */
package unnamed

public interface BaseMarker : ConverterMarker
