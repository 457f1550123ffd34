/*
 * Gives ClassDescriptor a default findAnnotation that scans getAnnotations in iteration order and
 * returns the first match, or null.
 */
package unnamed

interface AnnotatedDescriptor : ClassDescriptor {
    // 返回第一个类名与 fqName 相同的注解，没有则返回 null
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2? {
        var res: AnnotationDescriptor2? = null

        for (annotation in getAnnotations()) {
            // A null classId yields null, which never equals the non-null fqName.
            if (annotation.classId?.asSingleFqName() == fqName) {
                res = annotation
                break
            }
        }

        return res
    }

    override fun getAnnotations(): Collection<AnnotationDescriptor2>

    override fun isDeprecatedInJavaDoc(): Boolean
}
