/*
 * Describes an annotation as a PSI element: its class id, its named arguments, and a resolve step
 * that may yield null.
 */
package unnamed

interface AnnotationDescriptor2:PsiElement
{
    val isIdeExternalAnnotation:Boolean get() = false
    val isFreshlySupportedTypeUseAnnotation:Boolean get() = false
    /**
     * Тип аннотации.
     */
    val classId:ClassId
    /**
     * Аргументы аннотации.
     */
    val arguments:Collection<NamedDeclaration2>
    /**
     * Резолв аннотации.
     */
    fun resolve():ClassDescriptorOwner?
}
