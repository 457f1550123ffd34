/*
 * Stores a version as integer components: major, minor and bugfix from the first three positions,
 * with later ones kept as a patch list and any missing component read as -1. isCompatibleWith,
 * isAtLeast and isAtMost compare major, then minor, then bugfix, and ignore the patch list. equals
 * and hashCode also use the patch list and require the same concrete subclass.
 */
package unnamed

abstract class BinaryVersion(vararg numbers: Int) {
    private val numbers: IntArray = numbers

    val major: Int = this.numbers.getOrNull(0) ?: -1
    val minor: Int = this.numbers.getOrNull(1) ?: -1
    private val bugfix: Int = this.numbers.getOrNull(2) ?: -1
    /**
     * Holds the components after index 2, so (1, 2, 3, 4, 5) gives [4, 5]. More than 1024
     * components fails at construction.
     */
    private val patch: List<Int> = if (this.numbers.size > 3) {
        if (this.numbers.size > 1024) {
            throw IllegalArgumentException(
                "BinaryVersion with length more than 1024 are not supported. Provided length ${this.numbers.size}."
            )
        } else
            this.numbers.asList().subList(3, this.numbers.size).toList()
    } else {
        emptyList()
    }

    /**
     * @return true if a class with this version number could be successfully read by an implementation
     * whose latest known version number is [ourVersion]
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
        if (major == 0)
            /**
             * A zero major needs an exact minor match: 0.5 against 0.6 is false, while 1.5 against
             * 1.6 is true because only a higher minor is rejected.
             */
            ourVersion.major == 0 && minor == ourVersion.minor
        else
            major == ourVersion.major && minor <= ourVersion.minor

    fun isAtLeast(version: BinaryVersion): Boolean =
        isAtLeast(version.major, version.minor, version.bugfix)

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean =
        when {
            this.major < major -> true
            this.major > major -> false

            this.minor < minor -> true
            this.minor > minor -> false

            this.bugfix <= patch -> true
            else -> false
        }

    fun toArray(): IntArray = numbers

    override fun equals(other: Any?): Boolean =
        other != null &&
                this.javaClass == other.javaClass &&
                (other as BinaryVersion).let { major == it.major && minor == it.minor && bugfix == it.bugfix && patch == it.patch }

    /**
     * Folds the same four parts that equals compares, so equal versions hash equally.
     */
    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + bugfix
        result += 31 * result + patch.hashCode()
        return result
    }

    /**
     * Stops at the first -1, so components (1, 2) print "1.2" and an empty version prints
     * "unknown".
     */
    override fun toString(): String =
        toArray().takeWhile { it != -1 }.let { if (it.isEmpty()) "unknown" else it.joinToString(".") }

    companion object

    /**
     * Mirror of isAtMost with the comparisons reversed: 1.4.2 isAtLeast(1, 4, 2) is true, and
     * isAtLeast(1, 5, 0) is false.
     */
    fun isAtLeast(major: Int, minor: Int, bugfix: Int) =
        when {
            this.major > major -> true
            this.major < major -> false

            this.minor > minor -> true
            this.minor < minor -> false

            this.bugfix >= bugfix -> true
            else -> false
        }
}
