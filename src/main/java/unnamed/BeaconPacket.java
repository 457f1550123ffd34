/*
 * Wraps one raw beacon payload. The constructor trims the bytes, keeps the trimmed copy and fills
 * a list of parsed elements. toString prints the bytes, then each element on its own line.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class BeaconPacket {
    public List<BeaconElement> elements = new LinkedList<>();

    public byte[] rawBytes;

    public BeaconPacket(byte[] bytes) {
        // On empty input nothing is set, so rawBytes stays null and elements stays an empty list.
        if (!ByteUtils2.isEmpty(bytes)) {
            bytes = ByteUtils2.trimLast(bytes);
            rawBytes = bytes;
            elements.addAll(BeaconParser.parseBeacon(bytes));
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("preParse: %s\npostParse:\n", ByteUtils2.byteToString(rawBytes)));
        for (int index = 0; index < elements.size(); index++) {
            stringBuilder.append(elements.get(index).toString());
            if (index != elements.size() - 1) {
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }
}
