/*
 * Adapts the generic varargs invocation into a typed characteristic-change callback that
 * subclasses implement.
 */
package unnamed;

import java.util.UUID;

public abstract class CharacteristicChangeEvent extends ActionListener {
    @Override
    public String getName() {
        return CharacteristicChangeEvent.class.getSimpleName();
    }

    protected abstract void onCharacterChanged(String macAddress, UUID serviceUuid, UUID characteristicUuid, byte[] value);

    @Override
    public void onInvoke(Object... args) {
        onCharacterChanged((String) args[0], (UUID) args[1], (UUID) args[2], (byte[]) args[3]);
    }
}
