/*
 * Describes an annotation by its type, argument values and source, and derives its qualified name
 * from the annotation class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameOrNull
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.getAnnotationClass

interface AnnotationDescriptor3 {

    val type: KotlinType2

    val allValueArguments: Map<Name, ConstantValue<*>>

    val source: SourceElement

    val fqName: FqName?
        get() {
            val annotationClass = getAnnotationClass()
            // An annotation class that ErrorChecks reports as an error counts as absent, so fqName
            // is null.
            val formed = if (annotationClass != null && ErrorChecks.isError(annotationClass)) null else annotationClass

            return formed?.fqNameOrNull()
        }
}
