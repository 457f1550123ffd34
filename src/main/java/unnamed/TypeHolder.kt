/*
 * Class descriptor that exposes its type both as thisType and through getType.
 */
package unnamed

interface TypeHolder : ClassDescriptor2 {
    val thisType: KotlinType2
    override fun getType(): KotlinType2
}
