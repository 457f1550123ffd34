/*
 * Describes a navigation action as an integer action id plus a Bundle of arguments.
 */
package unnamed;

import android.os.Bundle;

public interface ActionDirections {
    int getActionId();

    Bundle getArguments();
}
