/*
 * concat merges a collection into an optional receiver, keeping insertion order and dropping
 * duplicates; listOfNonEmptyScopes keeps only scopes that are non-null and not MemberScope.Empty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

fun <T> Collection<T>?.concat(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return this
    }

    if (this == null) {
        return collection
    }

    // A LinkedHashSet receiver is changed in place and returned; any other receiver is copied into
    // a new set first.
    return if (this is LinkedHashSet) {
        addAll(collection)
        this
    } else {
        val set = LinkedHashSet<T>(this)
        set.addAll(collection)
        set
    }
}

fun listOfNonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    for (scope in scopes) {
        if (scope != null && scope !== MemberScope.Empty) {
            result.add(scope)
        }
    }
    return result
}
