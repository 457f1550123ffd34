/*
 * Both extensions unwrap a KotlinType and accept it only when the result is a TypeParameterType
 * whose isTypeParameter() returns true.
 */
package unnamed

public fun KotlinType.getCustomTypeParameter(): TypeParameterType? {
    val type = unwrap().takeIf { it is TypeParameterType } ?: return null
    if ((type as TypeParameterType).isTypeParameter()) return type else return null
}

public fun KotlinType.isCustomTypeParameter(): Boolean = unwrap().let { it is TypeParameterType && it.isTypeParameter() }
