/*
 * Adds (a) or removes (b) a ghost view for a View, using GhostViewApi28 on API 28 exactly and
 * GhostViewCompat on every other level.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

class GhostViewUtils {

    private GhostViewUtils() {
    }

    static GhostView a(View view, ViewGroup viewGroup, Matrix matrix) {
        if (Build.VERSION.SDK_INT == 28) {
            return GhostViewApi28.addGhost(view, viewGroup, matrix);
        } else {
            return GhostViewCompat.addGhost(view, viewGroup, matrix);
        }
    }

    static void b(View view) {
        if (Build.VERSION.SDK_INT == 28) {
            GhostViewApi28.removeGhost(view);
        } else {
            GhostViewCompat.removeGhost(view);
        }
    }

}
