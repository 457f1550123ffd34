package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

/**
 * Non-nullable primitive or unsigned types, and string types, can be used for a const val.
 */
fun uz3.canBeUsedForConstVal(): Boolean {
    // Because && binds tighter than ||, String qualifies even when nullable; primitives and
    // unsigned types must be non-nullable.
    return (KotlinBuiltIns.isPrimitiveType(this) || k18.isUnsignedType(this)) && !iy7.isNullableType(this) ||
        KotlinBuiltIns.isString(this)
}
