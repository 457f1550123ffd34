/*
 * Declares how MenuCallback objects are attached to and removed from a host, optionally tied to a
 * LifecycleOwner and a Lifecycle.State, and how the host's menu is invalidated.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Container to which {@link MenuCallback} instances can be attached.
 */
public interface MenuHost {
    public void addMenuProvider(MenuCallback provider);

    public void addMenuProvider(MenuCallback provider,
                                LifecycleOwner owner);

    /**
     * Suppresses the lint check that wants lambda-like parameters last, since provider comes first
     * here.
     */
    @SuppressLint("LambdaLast")
    void addMenuProvider(MenuCallback provider,
                         LifecycleOwner owner, Lifecycle.State state);

    public void removeMenuProvider(MenuCallback provider);

    public void invalidateMenu();
}
