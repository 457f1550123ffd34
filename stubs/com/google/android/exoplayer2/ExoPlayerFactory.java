// Stand-in for ExoPlayerFactory (com.google.android.exoplayer2), which the served ExoPlayer 2.19.1 no longer has:
// builds a player with the builder that replaced it.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
