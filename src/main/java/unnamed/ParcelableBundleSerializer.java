/*
 * Stores and reads Parcelable values in a Bundle under one shared key, so createFromBundle returns
 * what writeToBundle put there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * {@link Bundle} serializer for classes implementing {@link Parcelable}
 */
public class ParcelableBundleSerializer implements BundleSerializer {

    @Override
    public Object createFromBundle(Bundle bundle) {
        return bundle.getParcelable("leb_ipc_value");
    }

    @Override
    public boolean writeToBundle(Bundle bundle, Object value) {
        // Null and non-Parcelable values return false and leave the bundle untouched.
        if (!(value instanceof Parcelable))
            return false;
        bundle.putParcelable("leb_ipc_value", (Parcelable) value);
        return true;
    }

}
