/*
 * Declares one callback that receives a non-null MAC address string and a device object.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ConfigStateMonitor {
    void monitorConfigState(@NonNull String macAddress, @NonNull com.norveto.ppscale.vo.b device);
}
