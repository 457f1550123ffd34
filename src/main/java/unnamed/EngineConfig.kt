package unnamed

/**
 * How the router sets up its Flutter engine: which provider makes it, and whether the router
 * itself tells Flutter when the app goes to the background or comes back.
 */
class EngineConfig private constructor(builder: Builder) {

    val flutterEngineProvider: DefaultEngineProvider = builder.flutterEngineProvider
    val shouldOverrideBackForegroundEvent: Boolean = builder.shouldOverrideBackForegroundEvent

    class Builder {
        internal var flutterEngineProvider: DefaultEngineProvider = DefaultEngineProvider()
        internal var shouldOverrideBackForegroundEvent = false

        fun flutterEngineProvider(provider: DefaultEngineProvider): Builder {
            flutterEngineProvider = provider
            return this
        }

        fun shouldOverrideBackForegroundEvent(override: Boolean): Builder {
            shouldOverrideBackForegroundEvent = override
            return this
        }

        fun build(): EngineConfig = EngineConfig(this)
    }
}
