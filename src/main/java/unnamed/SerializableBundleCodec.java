/*
 * Stores and reads one value under the key leb_ipc_value in a Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Serializable Bundle Codec
 */

public class SerializableBundleCodec implements BundleSerializer {

    @Override
    public Object createFromBundle(Bundle bundle) {
        return bundle.getSerializable("leb_ipc_value");
    }

    @Override
    public boolean writeToBundle(Bundle target, Object value) {
        // Non-Serializable values leave the bundle unchanged and return false.
        if (value instanceof Serializable) {
            target.putSerializable("leb_ipc_value", (Serializable) value);
            return true;
        }
        return false;
    }
}
