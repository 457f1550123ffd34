package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Data parsers by GATT service/characteristic pair. A parser is created on first request from the
 * factory registered for its pair; pairs without a factory have no parser.
 */
object ParserRegistry {
    private val factories = ConcurrentHashMap<GattUuidPair, () -> Parser3<*, *>>()
    private val parsers = ConcurrentHashMap<GattUuidPair, Parser3<*, *>>()

    fun register(uuidPair: GattUuidPair, factory: () -> Parser3<*, *>) {
        factories[uuidPair] = factory
        parsers.remove(uuidPair)
    }

    fun getOrCreateParser(uuidPair: GattUuidPair): Parser3<*, *>? {
        parsers[uuidPair]?.let { return it }
        val factory = factories[uuidPair] ?: return null
        return parsers.getOrPut(uuidPair) { factory() }
    }
}
