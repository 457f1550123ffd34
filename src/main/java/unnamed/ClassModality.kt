/*
 * Reports a class as final when its modality is FINAL and it isn't an enum.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

fun ClassDescriptor.isFinalClass(): Boolean = modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS
