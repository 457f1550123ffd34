/*
 * Implementers report allocation success as a Boolean; freeLocked returns nullable continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * 在持有锁时为给定的 flow 分配和释放槽位
 */
abstract class FlowSlotAllocator<F> {
    abstract fun allocateLocked(flow: F): Boolean
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>

}
