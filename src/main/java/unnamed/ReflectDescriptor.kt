/*
 * Declares a member descriptor that also exposes its serialized proto message, the name resolver
 * and type table used to read it, and an optional container source. It narrows the inherited
 * descriptor getters to this package's own types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.protobuf.k

interface ReflectDescriptor: NamedDeclaration, MemberDescriptor, ReflectTypeParameter {
    val proto: k

    val nameResolver: NameResolver

    val typeTable: TypeTable

    val containerSource: ContainerSource?

    override fun getOriginal(): DeclarationDescriptor2

    override fun getContainingDeclaration(): DeclarationDescriptor2

    override fun getAnnotations(): Annotations

    override fun getName(): Name

    override fun getSource(): SourceElement

    override fun getVisibility(): DescriptorVisibility

    override fun getModality(): Modality

    override fun isExternal(): Boolean

    override fun isActual(): Boolean

    override fun isExpect(): Boolean

    override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R
}
