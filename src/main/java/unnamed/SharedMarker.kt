package unnamed

/**
 * Marker interface that adds no members to ConverterMarker.
 */
interface SharedMarker : ConverterMarker {
}
