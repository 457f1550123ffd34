package unnamed

import dagger.hilt.EntryPoints

/**
 * Gives code outside injection the application's component (the training bindings: reporter,
 * starter, AI delegate and view controllers).
 */
class AppContainer private constructor() {

    companion object {
        @JvmField
        val instance: Companion = this

        @JvmField
        val container: Companion = this

        @JvmField
        val resolver: Companion = this

        @JvmStatic
        fun resolve(): ApplicationComponentBase =
            EntryPoints.get(AppContext.getContext(), ApplicationComponentBase::class.java)
    }
}
