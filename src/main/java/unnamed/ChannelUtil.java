/*
 * Reads the distribution channel through ChannelReader using the application context and logs it.
 * When no channel is found it substitutes the caller's default, or an empty string for the
 * one-argument form.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * 读取渠道号
 */
public class ChannelUtil {

    private ChannelUtil() {
        throw new AssertionError("Don't instance! ");
    }

    public static String getChannel(Context context) {
        return getChannel(context, "");
    }

    public static String getChannel(Context context, String def) {
        String channel = ChannelReader.getChannel(context.getApplicationContext());
        Log.i("PackerNg", "getChannel: " + channel);
        if (channel == null) {
            channel = def;
        }
        return channel;
    }

}
