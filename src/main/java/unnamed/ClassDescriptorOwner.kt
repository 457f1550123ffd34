/*
 * Describes a class or interface as read-only properties: identity, modifiers and kind flags,
 * supertypes, and its members split into fields, methods, constructors and record components. It
 * also covers sealed-class permitted types and inner class names.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

/**
 * A class or interface.
 */
interface ClassDescriptorOwner : MemberDescriptor, Annotated, HasTypeParameters {

    val fqName: FqName
    override val name: Name
    override val annotations: Collection<AnnotationDescriptor2?>

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2?

    override val isAbstract: Boolean
    override val isStatic: Boolean

    val outerClass: ClassDescriptorOwner?
    val supertypes: Collection<KotlinType>
    val isInterface: Boolean
    val isAnnotationType: Boolean
    val isEnum: Boolean
    val isRecord: Boolean
    val isSealed: Boolean

    val lightClassOriginKind: LightClassOriginKind?

    val recordComponents: Collection<RecordComponentDescriptor>
    val fields: Collection<FieldDescriptor>
    val methods: Collection<MethodDescriptor>
    /**
     * Constructors are typed as MemberFunctionDescriptor and listed apart from methods.
     */
    val constructors: Collection<MemberFunctionDescriptor>
    override val isDeprecatedInJavaDoc: Boolean
    fun hasDefaultConstructor(): Boolean

    override val typeParameters: List<TypeParameterDescriptor>

    val permittedTypes: Collection<KotlinType>

    /**
     * Inner classes are given only by name, not as descriptors.
     */
    val innerClassNames: Collection<Name>

    override val isFinal: Boolean
    override val visibility: Visibility
}
