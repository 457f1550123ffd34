package unnamed

import kotlin.collections.HashSet

/**
 * Expands an inline class type to the type it is represented by.
 * Returns null if the expansion runs into a cycle or cannot be computed.
 */
fun TypeSystemContext.computeExpandedTypeForInlineClass(inlineClassType: KotlinTypeMarker) =
    computeExpandedTypeInner(inlineClassType, HashSet())

private fun TypeSystemContext.computeExpandedTypeInner(
        type: KotlinTypeMarker, visitedClasses: HashSet<TypeConstructorMarker>
): KotlinTypeMarker? {
    val typeConstructor = type.typeConstructor()
    // A constructor seen a second time means a cycle, so null ends the recursion.
    if (!visitedClasses.add(typeConstructor)) return null

    val typeParameterClassifier = typeConstructor.getTypeParameterClassifier()
    if (typeParameterClassifier != null) {
        // A type parameter expands through its representative upper bound, and fails if that bound
        // fails.
        val expanded = computeExpandedTypeInner(getRepresentativeUpperBound(typeParameterClassifier), visitedClasses)
                ?: return null

        return when {
            expanded.isNullableType() -> expanded
            // A marked-nullable use of a parameter with a non-null bound becomes nullable.
            type.isMarkedNullable() -> expanded.makeNullable()
            else -> expanded
        }
    }

    if (typeConstructor.isInlineClass()) {
        // An inline class without a substitutable underlying type cannot be expanded.
        val underlyingType = getSubstitutedUnderlyingType(type) ?: return null
        val expanded = computeExpandedTypeInner(underlyingType, visitedClasses) ?: return null

        return when {
            // a nullable inline class over a nullable or primitive type is kept as is
            type.isNullableType() -> {
                if (expanded.isNullableType() || expanded is SimpleTypeMarker && expanded.isPrimitiveType())
                    type
                else
                    expanded.makeNullable()
            }
            else -> expanded
        }
    }

    return type
}
