/*
 * Protobuf read accessors for a room-end record: a long room id, plus room name, end reason and
 * end type as String or ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RoomEndInfoOrBuilder extends MessageLiteOrBuilder {
    String getEndReason();

    ByteString getEndReasonBytes();

    String getEndType();

    ByteString getEndTypeBytes();

    long getRoomId();

    String getRoomName();

    ByteString getRoomNameBytes();
}
