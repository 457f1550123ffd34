/*
 * Declares a generic contract for reading annotations, as values of type A, and compile-time
 * constants, as values of type C, from serialized Kotlin metadata protobuf messages. Most methods
 * take a ProtoContainer that locates the declaration, plus the proto message for the element, and
 * return a list of A. The type and type-parameter lookups take a NameResolver instead, and the two
 * constant loaders take an expected type and return a single C.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind

/**
 * @param <C> class for storing constants that are compile time values of properties
 */
interface AnnotationLoader<A, C> {

    
    fun loadClassAnnotations(
          container: ProtoContainer.ClassContainer): List<A>

    fun loadCallableAnnotations(
          container: ProtoContainer,
          callableProto: MessageLite,
          kind: AnnotatedCallableKind): List<A>

    /**
     * parameterIndex selects which value parameter of callableProto is read, and kind tells what
     * sort of callable owns it.
     */
    fun loadValueParameterAnnotations(
          container: ProtoContainer,
          callableProto: MessageLite,
          kind: AnnotatedCallableKind,
          parameterIndex: Int,
          proto: ValueParameter): List<A>

    fun loadExtensionReceiverParameterAnnotations(
          container: ProtoContainer,
          proto: MessageLite,
          kind: AnnotatedCallableKind): List<A>

    
    fun loadTypeAnnotations(
          proto: Type,
          nameResolver: NameResolver): List<A>

    
    fun loadTypeParameterAnnotations(
          proto: TypeParameter,
          nameResolver: NameResolver): List<A>

    
    fun loadPropertyBackingFieldAnnotations(
          container: ProtoContainer,
          proto: Property): List<A>

    
    fun loadPropertyDelegateFieldAnnotations(
          container: ProtoContainer,
          proto: Property): List<A>

    
    fun loadPropertyConstant(
          container: ProtoContainer,
          proto: Property,
          expectedType: KotlinTypeRef): C

    
    fun loadEnumEntryAnnotations(
          container: ProtoContainer,
          proto: EnumEntry): List<A>

    
    /**
     * Uses the same Property proto and expected-type inputs as loadPropertyConstant, but yields an
     * annotation's default value.
     */
    fun loadAnnotationDefaultValue(
          container: ProtoContainer,
          proto: Property,
          expectedType: KotlinTypeRef): C
}
