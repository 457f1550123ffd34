/*
 * Declares one capability: exposing a list of Java annotations to callers.
 */
package unnamed

import java.lang.annotation.Annotation

interface AnnotationHolder {
    fun getAnnotations(): List<Annotation>
}
