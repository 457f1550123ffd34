/*
 * Single-method interface returning a root View; ViewHandsUpBinding implements it.
 */
package unnamed;

import android.view.View;

public interface RootViewProvider {
    View getRoot();
}
