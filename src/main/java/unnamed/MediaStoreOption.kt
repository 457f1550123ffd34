/*
 * Holds up to four optional media operations, created either directly or through a DSL. The
 * companion build applies the lambda to a fresh builder, whose build copies its four fields
 * through the private constructor.
 */
package unnamed

data class MediaStoreOption(
    var mediaQuery: MediaQuery? = null,
    var mediaUpdate: MediaUpdate? = null,
    var mediaDelete: MediaDelete? = null,
    var mediaInsert: MediaInsert? = null
) {
    companion object {
        /**
         * Lets Java callers write MediaStoreOption.build(...) without going through Companion.
         */
        @JvmStatic
        fun build(block: MediaStoreOptionBuilder.() -> Unit): MediaStoreOption {
            return MediaStoreOptionBuilder().apply(block).build()
        }
    }

    class MediaStoreOptionBuilder(
        var mediaQuery: MediaQuery? = null,
        var mediaUpdate: MediaUpdate? = null,
        var mediaDelete: MediaDelete? = null,
        var mediaInsert: MediaInsert? = null
    ) {
        fun build(): MediaStoreOption {
            return MediaStoreOption(this)
        }
    }

    /**
     * Delegates to the primary constructor; the nested builder can call it because Kotlin lets
     * nested classes reach private members.
     */
    private constructor(builder: MediaStoreOptionBuilder) : this(
        builder.mediaQuery,
        builder.mediaUpdate,
        builder.mediaDelete,
        builder.mediaInsert
    )
}
