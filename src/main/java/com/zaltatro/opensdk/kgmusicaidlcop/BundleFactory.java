/*
 * Supplies a new, empty Android Bundle on each call to createBundle.
 */
package com.zaltatro.opensdk.kgmusicaidlcop;

import android.os.Bundle;

public class BundleFactory {
    Bundle createBundle() {
        return new Bundle();
    }
}
