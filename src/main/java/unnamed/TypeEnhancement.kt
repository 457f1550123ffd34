/*
 * Reports whether a type component position is anything other than INFLEXIBLE.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition

fun TypeComponentPosition.shouldEnhance() = this != TypeComponentPosition.INFLEXIBLE
