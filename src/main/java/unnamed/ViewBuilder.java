/*
 * Takes a View through chainable view() and produces a BuiltView from build().
 */
package unnamed;

import android.view.View;

public interface ViewBuilder {

    ViewBuilder view(View view);

    BuiltView build();
}
