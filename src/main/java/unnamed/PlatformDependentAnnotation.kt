/*
 * Holds the fully qualified name of the PlatformDependent annotation as an FqName constant.
 */
package unnamed

public val PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME: FqName = FqName("kotlin.internal.PlatformDependent")
