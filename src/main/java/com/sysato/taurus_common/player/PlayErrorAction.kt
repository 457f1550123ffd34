/*
 * Defines a callback object that takes an ExoPlaybackException and ignores it, doing nothing when
 * invoked.
 */
package com.sysato.taurus_common.player

import com.google.android.exoplayer2.ExoPlaybackException
import kotlin.jvm.functions.Function1

private object PlayErrorAction:Function1<ExoPlaybackException, Unit>{
    override fun invoke(p1: ExoPlaybackException) {

    }
}
