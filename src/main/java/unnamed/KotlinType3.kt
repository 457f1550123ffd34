/*
 * Abstract base for a type whose annotation and nullability copies stay of its own kind, and which
 * prints itself as bracketed annotations, constructor, type arguments and a trailing question mark
 * when nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

abstract class KotlinType3 : AbstractSimpleType(), ConverterMarker, ArgumentListMarker {

    abstract override fun replaceAnnotations(newAnnotations: Annotations): KotlinType3

    abstract override val annotations: Annotations

    abstract override fun makeNullableAsSpecified(nullable: Boolean): KotlinType3

    override fun toString(): String {
        val sb = StringBuilder()
        for (annotation in annotations) {
            sb.append(
                "[", DescriptorRenderer.j.renderAnnotation(annotation), "] "
            )
        }
        sb.append(constructor)
        // Skipped for an empty list, so no bare "<>" appears; e.g. two arguments print as "<A,
        // B>".
        if (!arguments.isEmpty()) {
            arguments.joinTo(
                buffer = sb, separator = ", ", prefix = "<", postfix = ">"
            )
        }
        if (this.isMarkedNullable) {
            sb.append("?")
        }
        return sb.toString()
    }
}
