/*
 * An AutoValue-annotated view state whose factory wraps the given View in ViewStateImpl.
 */
package unnamed;

import android.view.View;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewStateHolder extends ViewStateBase {
    ViewStateHolder() {
    }

    public static ViewStateHolder create(View view) {
        return new ViewStateImpl(view);
    }

}
