/*
 * True only for a wildcard that has a bound which is not an extends bound.
 */
package unnamed

fun isSuperWildcard(type: ReferencedType?): Boolean = type is WildcardTypeInfo && type.bound != null && !type.isExtends
