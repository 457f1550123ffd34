/*
 * Stores an Integer in a Bundle under the key "leb_ipc_value" and reads it back as a boxed int.
 */
package unnamed;

import android.os.Bundle;

public class BundleIntegerConverter implements BundleSerializer {
    @Override
    public Object createFromBundle(Bundle bundle) {
        // If the key is absent, getInt yields 0.
        return bundle.getInt("leb_ipc_value");
    }

    @Override
    public boolean writeToBundle(Bundle bundle, Object object) {
        // Null or any non-Integer is refused with false, and the bundle is left untouched.
        if (!(object instanceof Integer)) {
            return false;
        }
        final Integer integer = (Integer) object;
        bundle.putInt("leb_ipc_value", (int) integer);
        return true;
    }
}
