/*
 * Declares native entry points for command keyword spotting; create receives the callback object
 * through which results come back. When the class loads, it tries three native libraries in a
 * fixed order and records the outcome in a static flag that isLoaded returns, since the native
 * methods can only link once their libraries are loaded.
 */
package com.tencent.ai.tvs.offline.commandkws;

import unnamed.LibraryLoader;

public class AudioCommandKWSNative {
    public native int create(String workDir, CommandKWSCallback commandKwsCallback);

    public native int release();

    public native int appendAudioData(byte[] audioData, int length, int totalLength);

    public native int start();

    public native int stop();

    public native int setCommandType(int type);

    public native int setCommandKws(CommandKwsInfo kwsJson);


    public static boolean loaded = false;
    static {
        String libName = "sword_asr";
        int ret = LibraryLoader.loadLibraryCatched(libName);

        loaded = (ret == 0);

        // Each later library is tried only if every earlier one loaded, so loaded ends true only
        // when all three succeed.
        if (loaded) {
            String libName3 = "nlp";
            ret = LibraryLoader.loadLibraryCatched(libName3);
            loaded = (ret == 0);
        }
        if (loaded) {
            String libName2 = "aop";
            ret = LibraryLoader.loadLibraryCatched(libName2);
            loaded = (ret == 0);
        }

    }

    public static boolean isLoaded(){
        return loaded;
    }

}
