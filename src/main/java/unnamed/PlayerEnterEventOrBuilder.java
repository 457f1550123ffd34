package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.sysato.taurus_common.proto.LatestEnterPlayer;
import java.util.List;

/**
 * Protobuf-lite accessor view of a player-enter event: the latest players and the room's player count.
 */
public interface PlayerEnterEventOrBuilder extends MessageLiteOrBuilder {
    List<LatestEnterPlayer> getPlayersList();

    int getPlayersCount();

    LatestEnterPlayer getPlayers(int index);

    int getPlayerCount();
}
