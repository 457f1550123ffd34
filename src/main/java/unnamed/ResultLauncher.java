/*
 * Abstract launcher for inputs of type I, tied to a ResultContract; the one-argument launch
 * forwards to the two-argument one with null options.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ResultLauncher<I> {
    public abstract ResultContract<I, ?> getContract();

    public void launch(@SuppressLint({"UnknownNullness"}) I i) {
        launch(i, null);
    }

    public abstract void launch(@SuppressLint({"UnknownNullness"}) I i, ActivityOptionsCompat options);

    public abstract void unregister();
}
