/*
 * Function annotation kept at runtime that carries a string key readable through reflection.
 */
package unnamed

@kotlin.annotation.Target(AnnotationTarget.FUNCTION)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class MethodKey(val value: String)
