/*
 * Declares native entry points for offline speech recognition (start, stop, cancel, feeding audio)
 * and for semantic work on text; results come back through the callback passed to create. When the
 * class loads, it tries the same three native libraries in a fixed order and stores the outcome in
 * a static flag that isLoaded returns.
 */
package com.tencent.ai.tvs.offline.reco;

import unnamed.LibraryLoader;

public class AudioOfflineRecoNative {
    public native int create(String workPath,AudioOfflineRecoNativeCallback callback);

    public native int release();

    public native int startReco(int freq, String languageInfo, String seq, String staffUri);
    public native int stopReco();
    public native int cancelReco();

    public native int appendAudioData(byte[] audioData, int length, int totalLength);

    public native int semanticUploadGrammar(String grammar);
    public native int semanticWordSegment(String text);
    public native int semanticCancel(String seq);
    public native int semanticRecognize(String asr, String seq, String costAppContext);


    public static boolean loaded = false;
    static {
        String libName = "sword_asr";
        int ret = LibraryLoader.loadLibraryCatched(libName);
        loaded = (ret == 0);

        // A later library is tried only after every earlier one has loaded; any failure leaves
        // loaded false and skips the rest.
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
