/*
 * Merges two annotation sets: returns the other set when one is empty, otherwise wraps both in a
 * composite.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations

fun composeAnnotations(first: Annotations, second: Annotations): Annotations {
    return if (first.isEmpty()) second else if (!second.isEmpty()) CompositeAnnotations(
        first,
        second
    ) else first
}
