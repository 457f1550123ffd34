/*
 * Abstract base whose single method maps a KotlinTypeMarker to a prepared KotlinTypeMarker.
 */
package unnamed

abstract class TypePreparer {
    abstract fun prepareType(type: KotlinTypeMarker): KotlinTypeMarker
}
