package unnamed

import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class MessageConverter : IMsgConvert<ParsedMessage2>() {

    /**
     * Ignores the payload and always returns a new ParsedMessage2, never null.
     */
    override fun parseData(payload: ByteString): ParsedMessage2? {
        return ParsedMessage2()
    }
}
