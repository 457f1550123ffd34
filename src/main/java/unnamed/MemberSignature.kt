/*
 * Pairs a member name with a descriptor and renders them as one string key, which toString also
 * returns.
 */
package unnamed

sealed class MemberSignature {
    /**
     * Member name.
     */
    abstract val name: String

    /**
     * Method/field descriptor.
     */
    abstract val desc: String

    /**
     * String representation of the member signature built from [name] and [desc].
     */
    abstract fun asString(): String

    final override fun toString(): String = asString()

    class MethodSignature(
        override val name: String,
        override val desc: String
    ) : MemberSignature() {
        // Name and descriptor are joined directly, e.g. run and ()V give run()V.
        override fun asString(): String = name + desc

        // Both name and desc must match, and a FieldSignature with the same parts is never equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MethodSignature) return false
            if (name != other.name) return false
            if (desc != other.desc) return false
            return true
        }

        override fun hashCode(): Int = name.hashCode() * 31 + desc.hashCode()
    }

    data class FieldSignature(
        override val name: String,
        override val desc: String
    ) : MemberSignature() {
        override fun asString(): String = name + ':' + desc
    }
}
