/*
 * Helpers over Kotlin reflection's type classes: picking a star projection for a type parameter
 * and building attributes from a TypeUsage.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl

@JvmField
val javaLangClassId = nh2("java.lang.Class")


fun makeStarProjection(typeParameter: lx7, attr: as3): qx7 {
  // Supertype usage wraps the result of starProjectionType in sx7; every other usage gets a
  // StarProjectionImpl.
  return if (attr.howThisTypeIsUsed == TypeUsage.SUPERTYPE) {
    sx7(f77.starProjectionType(typeParameter))
  } else {
    StarProjectionImpl(typeParameter)
  }
}

fun TypeUsage.toAttributes(
  allowFlexible: Boolean = false, upperBound: lx7? = null
) = as3(this, allowFlexible = allowFlexible, upperBoundForApproximation = upperBound?.let { setOf(it) })
