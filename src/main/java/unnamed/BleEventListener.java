/*
 * Listener contract with four callbacks, for connect, disconnect, characteristic change and
 * characteristic read, and each callback is given two UUIDs.
 */
package unnamed;

import java.util.UUID;

public interface BleEventListener {

    void onConnected(UUID server, UUID mac);

    void onDisconnected(UUID server, UUID mac);

    void onCharacteristicChanged(UUID server, UUID mac);

    void onCharacteristicRead(UUID server, UUID mac);
}
