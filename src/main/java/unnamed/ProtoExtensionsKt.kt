/*
 * Null-returning lookups for protobuf-lite extendable messages. The single form checks
 * hasExtension first, and the list form checks the index against getExtensionCount. Absent fields
 * then give null rather than a default value or an out-of-range read.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * 扩展字段存在时返回其值, 否则返回 null.
 */
inline fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, T>
): T? = if (hasExtension(extension)) {
    getExtension(extension)
} else {
    null
}

/**
 * 下标在扩展列表范围内时返回该元素, 否则返回 null.
 */
inline fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index: Int
): T? = if (index < getExtensionCount(extension)) {
    getExtension(extension, index)
} else {
    null
}
