/*
 * Both extensions delegate to findKotlinClassOrContent and convert a non-null result; a null
 * result gives null.
 */
package unnamed

fun KotlinClassFinder.findKotlinClass(classId: ClassId): KotlinJvmBinaryClass? =
        findKotlinClassOrContent(classId)?.toKotlinJvmBinaryClass()

fun KotlinClassFinder.findKotlinClass(javaClass: ClassDescriptorOwner): KotlinJvmBinaryClass? =
        findKotlinClassOrContent(javaClass)?.toKotlinJvmBinaryClass()
