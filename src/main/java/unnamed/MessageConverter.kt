package unnamed

import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class MessageConverter : IMsgConvert<ParsedMessage>() {

    /**
     * Ignores the payload and always returns a new ParsedMessage, never null.
     */
    override fun parseData(payload: ByteString): ParsedMessage {
        return ParsedMessage()
    }
}
