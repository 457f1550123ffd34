/*
 * Base for objects that map one RefinableType to another through refineType.
 */
package unnamed

abstract class TypeRefiner {
    abstract fun refineType(type: RefinableType): RefinableType
}
