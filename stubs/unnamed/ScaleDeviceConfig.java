package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the body-fat scale vendor SDK's device configuration, which no registry
 * serves: the names of scales that use the direct algorithm. None are known here.
 */
public class ScaleDeviceConfig {
    public static class Lists {
        public static final List<String> directDevices = Collections.emptyList();
    }
}
