/*
 * Adapts a java.util.Random, which subclasses supply as impl, to the Kotlin Random API by
 * forwarding each overridden call to it.
 */
package unnamed

import kotlin.random.Random

abstract class DelegatingRandom : Random() {
    abstract val impl: java.util.Random

    /**
     * Draws one full 32-bit int from impl and reduces it to bitCount bits with takeUpperBits.
     */
    override fun nextBits(bitCount: Int): Int =
        takeUpperBits(impl.nextInt(), bitCount)

    override fun nextBoolean(): Boolean =
        impl.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray =
        array.apply { impl.nextBytes(this) }

    override fun nextDouble(): Double =
        impl.nextDouble()

    override fun nextFloat(): Float =
        impl.nextFloat()

    override fun nextInt(): Int =
        impl.nextInt()

    override fun nextInt(until: Int): Int =
        impl.nextInt(until)

    override fun nextLong(): Long =
        impl.nextLong()
}
