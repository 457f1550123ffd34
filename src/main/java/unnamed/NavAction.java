/*
 * Bundles a navigation destination id with optional NavOptions and a default argument Bundle. The
 * shorter constructors chain down to the three-argument one, passing null for whatever is omitted,
 * so both options and arguments may be null. The destination id is fixed once constructed, while
 * options and arguments can be replaced through the setters.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavOptions;

public final class NavAction {
    private final int destinationId;
    private Bundle defaultArguments;
    private NavOptions navOptions;
    
    public NavAction(final int destinationId) {
        this(destinationId, null);
    }
    
    public NavAction(final int destinationId, final NavOptions navOptions) {
        this(destinationId, navOptions, null);
    }
    
    public NavAction(final int destinationId, final NavOptions navOptions, final Bundle defaultArguments) {
        this.destinationId = destinationId;
        this.navOptions = navOptions;
        this.defaultArguments = defaultArguments;
    }
    
    public Bundle getDefaultArguments() {
        return this.defaultArguments;
    }
    
    public int getDestinationId() {
        return this.destinationId;
    }
    
    public NavOptions getNavOptions() {
        return this.navOptions;
    }
    
    public void setDefaultArguments(final Bundle defaultArguments) {
        this.defaultArguments = defaultArguments;
    }
    
    public void setNavOptions(final NavOptions navOptions) {
        this.navOptions = navOptions;
    }
}
