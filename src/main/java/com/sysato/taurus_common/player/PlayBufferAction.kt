/*
 * Defines a no-argument callback object whose invoke does nothing when called.
 */
package com.sysato.taurus_common.player

import kotlin.jvm.functions.Function0

private object PlayBufferAction:Function0<Unit>{
    override fun invoke() {

    }
}
