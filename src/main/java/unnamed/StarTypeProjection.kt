/*
 * A star projection, treated as an out-projection of the nullable Any type from the given
 * built-ins; refining it returns the same instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.Variance

class StarTypeProjection(
  kotlinBuiltIns: KotlinBuiltIns,
) : TypeProjectionBase() {
  override val isStarProjection: Boolean
    get() = true
  /**
   * A star projection reads like out Any?, so consumers can only read values as nullable Any.
   */
  override val projectionKind: Variance
    get() = Variance.OUT_VARIANCE
  override val type: KotlinTypeRef = kotlinBuiltIns.nullableAnyType

  override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
}
