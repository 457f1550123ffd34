/*
 * Contract for a suspension point inside a select expression. Its members claim or check
 * selection, attach handles to dispose on select, and resume the waiting completion continuation,
 * either normally or with an exception.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.AtomicDesc
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * 实现此接口，代表一个可以参与到 [select] 表达式中的挂起点.
 *
 * <p> [R] - [select] 表达式值的类型
 */
interface SelectInstance<R> {
    val completion: Continuation<R>

    fun disposeOnSelect(handle: DisposableHandle)

    /** 尝试恢复被挂起的 [select]. */
    fun trySelect(): Boolean

    fun trySelectOther(otherOp: LockFreeLinkedListNode.d): Any?

    fun performAtomicTrySelect(desc: AtomicDesc): Any?

    fun resumeSelectWithException(exception: Throwable)

    fun isSelected(): Boolean
}
