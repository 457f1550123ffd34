package unnamed

/**
 * One block of data for the AI engine's record: the engine model it belongs to, the byte length
 * and the bytes.
 */
class AiDataPacket {
    var modelId: Short = 0
    var length: Int = 0
    var data: ByteArray? = null
}
