package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Data parsers by GATT service/characteristic pair. A parser is created on first request from the
 * factory registered for its pair; pairs without a factory have no parser.
 */
object ParserRegistry {
    private val factories = ConcurrentHashMap<GattUuidPair, () -> DataParser<*, *>>()
    private val parsers = ConcurrentHashMap<GattUuidPair, DataParser<*, *>>()

    fun register(uuidPair: GattUuidPair, factory: () -> DataParser<*, *>) {
        factories[uuidPair] = factory
        parsers.remove(uuidPair)
    }

    fun getOrCreateParser(uuidPair: GattUuidPair): DataParser<*, *>? {
        parsers[uuidPair]?.let { return it }
        val factory = factories[uuidPair] ?: return null
        return parsers.getOrPut(uuidPair) { factory() }
    }
}
