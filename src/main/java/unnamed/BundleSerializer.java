package unnamed;

import android.os.Bundle;

/**
 * Converts an entity to and from a Bundle so it can travel through Android components.
 */
public interface BundleSerializer
{
    /**
     * 写入到bundle中。
     * @param bundle bundle
     * @param object 要写入的实体对象
     */
    boolean writeToBundle(Bundle bundle, Object object) throws Exception;

    /**
     * Rebuilds an entity from a bundle written by writeToBundle; may throw if the contents do not
     * parse.
     */
    Object createFromBundle(Bundle bundle) throws Exception;
}
