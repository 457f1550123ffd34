package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The distribution channel of this install: the current one read from the package at start, and
 * the original one, the first channel this install ever ran with.
 */
public class ChannelHelper {

    private static final String KEY_ORIGINAL_CHANNEL = "original_channel";

    private static String channel = "";

    private ChannelHelper() {
    }

    public static void setChannel(String value) {
        channel = value == null ? "" : value;
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null && StringUtils.isEmpty(mmkv.decodeString(KEY_ORIGINAL_CHANNEL, null))) {
            mmkv.encode(KEY_ORIGINAL_CHANNEL, channel);
        }
    }

    public static String getChannel() {
        return channel;
    }

    public static String getOriginalChannel() {
        MMKV mmkv = MMKV.defaultMMKV();
        String original = mmkv == null ? null : mmkv.decodeString(KEY_ORIGINAL_CHANNEL, null);
        return StringUtils.isEmpty(original) ? channel : original;
    }
}
