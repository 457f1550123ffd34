/*
 * Maps each Variance constant to its TypeVariance; with no else branch, the when must cover every
 * Variance value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

/**
 * 将 Variance 转换为对应的 TypeVariance
 */
fun Variance.convertVariance() = when (this) {
    Variance.INVARIANT -> TypeVariance.INV
    Variance.IN_VARIANCE -> TypeVariance.IN
    Variance.OUT_VARIANCE -> TypeVariance.OUT
}
