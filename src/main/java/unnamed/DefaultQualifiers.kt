/*
 * Wraps an EnumMap of qualifiers keyed by applicability type; get returns the mapped qualifier, or
 * null when the type is null or absent.
 */
package unnamed

import java.util.EnumMap

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType

class DefaultQualifiers(val defaultQualifiers: EnumMap<AnnotationQualifierApplicabilityType, TypeQualifier>) {
    operator fun get(type: AnnotationQualifierApplicabilityType?): TypeQualifier? = defaultQualifiers[type]
}
