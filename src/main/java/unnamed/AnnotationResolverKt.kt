/*
 * Wraps an owner's annotations in a lazy view bound to this resolver context.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations

fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: Annotated): Annotations =
    LazyJavaAnnotations(this, annotationsOwner)
