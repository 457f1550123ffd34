/*
 * Holds an Int as a shared flow that replays one value, seeded from the constructor; increment and
 * value both lock the instance, so two increments never interleave.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl

internal class CounterStateFlow(initialValue: Int) : SharedFlowImpl<Int>(
  replay = 1,
  extraBufferCapacity = Int.MAX_VALUE,
  BufferOverflow.DROP_OLDEST
), ReadOnlyStateFlow<Int> {
  init {
    tryEmit(initialValue)
  }

  fun increment(delta: Int): Boolean =
    synchronized(this) {
      tryEmit(i() + delta)
    }

  override val value: Int
    get() = synchronized(this) { i() }
}
