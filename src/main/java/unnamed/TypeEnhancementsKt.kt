/*
 * Lets a type carry an enhancement type. Only TypeEnhancementHolder instances report one.
 * wrapEnhancement unwraps an existing holder to its origin before wrapping again, so wrappers
 * never nest. An enhancement that is null or equal to the type itself leaves the type unwrapped.
 */
package unnamed

public val KotlinType.enhancement: KotlinType?
    get() = (this as? TypeEnhancementHolder)?.enhancement

internal fun AbstractSimpleType.inheritEnhancement(
    origin: KotlinType,
    transform: (KotlinType) -> KotlinType
) : AbstractSimpleType = wrapEnhancement(origin.enhancement?.let(transform))

internal fun AbstractSimpleType.wrapEnhancement(
    enhancement: KotlinType?
) : AbstractSimpleType =
        when {
            this is TypeEnhancementHolder -> origin.wrapEnhancement(enhancement)

            enhancement != null && enhancement != this ->
                when (this) {
                    is SimpleType -> EnhancedSimpleType(this, enhancement)
                    is FlexibleType -> EnhancedFlexibleType(this, enhancement)
                }

            else -> this
        }

internal fun AbstractSimpleType.inheritEnhancement(origin: KotlinType) = wrapEnhancement(origin.enhancement)
