/*
 * Read-only protobuf accessors for a repeated list of room player groups, by index, by count or as
 * the whole list.
 */
package unnamed;

import com.sysato.virgo.proto.EntryRoomPlayerGroup;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryRoomGroupsOrBuilder extends MessageLiteOrBuilder {
    EntryRoomPlayerGroup getGroups(int i);

    int getGroupsCount();

    List<EntryRoomPlayerGroup> getGroupsList();
}
