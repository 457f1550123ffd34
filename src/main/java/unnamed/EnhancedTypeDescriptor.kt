/*
 * Singleton annotation descriptor used only as a marker: its type, argument and source accessors
 * all throw IllegalStateException, and only toString returns a value.
 */
package unnamed

private object EnhancedTypeDescriptor :
    AnnotationDescriptor {
    private fun throwError(): Nothing =
        throw IllegalStateException("No methods should be called on this descriptor. Only its presence matters")

    override val type: KotlinType2 get() = throwError()

    override val allValueArguments: Map<Name, ConstantValue<*>> get() = throwError()

    override val source: SourceElement get() = throwError()

    override fun toString(): String = "[EnhancedType]"
}
