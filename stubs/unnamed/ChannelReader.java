package unnamed;

import android.content.Context;

import com.mcxiaoke.packer.common.PackerCommon;

import java.io.File;

/**
 * Stand-in for the packer-ng channel helper, whose Android part no registry serves: it reads the
 * channel that the packer wrote into the installed APK's signing block, with packer-ng's served
 * common library. No channel, or an APK that cannot be read, gives null.
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        try {
            return PackerCommon.readChannel(new File(context.getApplicationInfo().sourceDir));
        } catch (Exception e) {
            return null;
        }
    }
}
