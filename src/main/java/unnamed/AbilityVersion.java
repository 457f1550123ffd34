package unnamed;

import java.io.Serializable;

/**
 * The version of one ability a client reports, e.g. key "hr" for heart rate.
 */
public class AbilityVersion implements Serializable {
    private String key;
    private int version;

    public String getKey() {
        return key;
    }

    public int getVersion() {
        return version;
    }
}
