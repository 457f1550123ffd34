/*
 * Contract deciding whether two converter markers carry identical arguments.
 */
package unnamed

interface ArgumentsComparator {
    fun identicalArguments(firstMarker: ConverterMarker, secondMarker: ConverterMarker): Boolean
}
