/*
 * Pairs an optional return TypeInfo with parameter TypeInfos, defaulting to null and empty.
 */
package unnamed

class MethodSignatureInfo(
    val returnTypeInfo: TypeInfo? = null,
    val parametersInfo: List<TypeInfo> = emptyList()
)
