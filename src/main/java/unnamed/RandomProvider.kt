/*
 * Supplies a separate Random for each thread, created the first time that thread reads impl.
 */
package unnamed

import java.util.Random

class RandomProvider : PlatformRandomBase() {
  private val implStorage = ThreadRandomStorage()

  override val impl: Random
    get() = implStorage.get()

  class ThreadRandomStorage : ThreadLocal<Random>() {
    override fun initialValue() = Random()
  }
}
