/*
 * Describes one parameter from reflection data, holding its type, its annotations, an optional
 * name and a vararg flag, and answers annotation lookups from the held array.
 */
package unnamed

class ReflectJavaValueParameter(
        override val type: ReflectTypeFactory,
        private val reflectAnnotations: Array<Annotation>,
        private val paramName: String?,
        override val isVararg: Boolean
) : AbstractDelegateBase(), ValueParameter2 {

    /**
     * Null when no parameter name was given; otherwise built by Name.guessByFirstCharacter.
     */
    override val name: Name?
        get() = paramName?.let(Name::guessByFirstCharacter)
    override fun findAnnotation(fqName: FqName): AnnotationValue? =
        reflectAnnotations.findAnnotation(fqName)

    override fun getAnnotations(): List<AnnotationValue> = reflectAnnotations.getAnnotations()
    override val isDeprecatedInJavaDoc: Boolean
    get() = false

    /**
     * "vararg " is prefixed only when isVararg is set, and a missing name prints as null.
     */
    override fun toString(): String {
        return ReflectJavaValueParameter::class.java.name + ": " +
               (if (isVararg) "vararg " else "") +
                "$name: $type"
    }
}
