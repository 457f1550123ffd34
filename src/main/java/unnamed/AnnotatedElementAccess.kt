/*
 * Lets a descriptor answer annotation queries from a reflective element's declared annotations,
 * giving null or an empty list when no element exists.
 */
package unnamed

import java.lang.reflect.AnnotatedElement

interface AnnotatedElementAccess : NamedFunctionDescriptor {
    fun getElement(): AnnotatedElement?

    override fun findAnnotation(fqName: FqName) =
        getElement()?.getDeclaredAnnotations()?.findAnnotation(fqName)

    override fun getAnnotations() =
        getElement()?.getDeclaredAnnotations()?.getAnnotations() ?: emptyList()

    override val isDeprecatedInJavaDoc: kotlin.Boolean
        get(){
        return false
    }
}
