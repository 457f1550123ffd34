/*
 * Unwraps a KotlinType and then tests it, casts it or picks a bound: simple types pass through,
 * and flexible types yield their lower or upper bound.
 */
package unnamed

/**
 * The cast throws ClassCastException when the unwrapped type is not flexible.
 */
fun KotlinType.asFlexibleType(): FlexibleType = unwrap() as FlexibleType
fun KotlinType.isFlexible(): Boolean = unwrap() is FlexibleType
fun KotlinType.lowerIfFlexible(): SimpleType = when (val type = unwrap()) {
    is SimpleType -> type
    is FlexibleType -> type.lowerBound
}

fun KotlinType.upperIfFlexible(): SimpleType = when (val type = unwrap()) {
    is SimpleType -> type
    is FlexibleType -> type.upperBound
}
