/*
 * Abstract visibility with a display name and a public-API flag; comparisons go to
 * Visibility2.compareLocal and may return null.
 */
package unnamed

/**
 * 可见性描述
 */
abstract class VisibilityModifier protected constructor(private val name: String, private val publicApi: Boolean) {
    open fun compareTo(visibility: VisibilityModifier): Int? = Visibility2.compareLocal(this, visibility)

    open val internalDisplayName: String
        get() = this.name
    // 是否是公有API
    val isPublicAPI: Boolean
        get() = this.publicApi

    /**
     * Final, so subclasses change the printed text only by overriding internalDisplayName.
     */
    final override fun toString(): String {
        return this.internalDisplayName
    }

    open fun normalize(): VisibilityModifier {
        return this
    }
}
