/*
 * Returns a new default ParsedMessage for every payload, whatever its bytes.
 */
package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.google.protobuf.ByteString

class ParsedMessageConverter : IMsgConvert<ParsedMessage>() {
    override fun parseData(payload: ByteString): ParsedMessage {
        return ParsedMessage()
    }
}
