/*
 * Contract for objects that report their own Jackson Version value.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;

public interface Versioned
{
    public Version version();
}
