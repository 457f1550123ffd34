/*
 * Holds the "kotlin.suspend" qualified name and a class id named "suspend".
 */
package unnamed

internal object SuspendNames {
    val FQ_NAME_SUSPEND: FqName = FqName("kotlin.suspend")
    val CLASS_ID_SUSPEND = ClassId(kotlin.reflect.jvm.internal.impl.builtins.c.q, Name.identifier("suspend"))
}
