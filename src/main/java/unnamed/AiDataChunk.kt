package unnamed

/**
 * One typed block of AI data (type code, byte size and the bytes) as recorded with a training.
 */
class AiDataChunk {
    var type: Int = 0
    var size: Int = 0
    var data: ByteArray? = null
}
