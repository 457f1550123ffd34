/*
 * Lists a module's built-in signed integer types: Int, Long, Byte, Short.
 */
package unnamed

internal fun ModuleDescriptor.getAllSignedLiteralTypes(): Collection<KotlinType> = listOf(
    builtIns.intType,
    builtIns.longType,
    builtIns.byteType,
    builtIns.shortType
)
