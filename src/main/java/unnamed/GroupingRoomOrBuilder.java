/*
 * Read accessors for a protobuf message with an id, a code string with its raw bytes, repeated
 * player and channel entries, and a sequence number; the message and its builder both implement
 * it.
 */
package unnamed;

import com.sysato.virgo.proto.Channel;
import com.sysato.virgo.proto.EntryGroupingRoomPlayer;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GroupingRoomOrBuilder extends MessageLiteOrBuilder {

  long getId();

  String getCode();

  ByteString getCodeBytes();

  List<EntryGroupingRoomPlayer> getPlayersList();

  EntryGroupingRoomPlayer getPlayers(int index);

  int getPlayersCount();

  List<Channel> getChannelsList();

  Channel getChannels(int index);

  int getChannelsCount();

  int getSequence();
}
