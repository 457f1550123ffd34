/*
 * Exception carrying PlaybackException's timeout code for timeouts reported by hand.
 */
package com.sysato.taurus_common.player

import com.google.android.exoplayer2.PlaybackException

class ExoManualTimeoutException : PlaybackException("timeout", null, PlaybackException.ERROR_CODE_TIMEOUT)
