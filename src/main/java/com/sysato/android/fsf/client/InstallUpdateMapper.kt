/*
 * Turns a possibly null Bundle into UpdateData by returning whatever
 * ClientSdkUtils.parseBundle2UpdateData gives for it.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import unnamed.ClientSdkUtils

private object InstallUpdateMapper : (Bundle?) -> UpdateData? {
    override fun invoke(bundle: Bundle?): UpdateData? {
        return ClientSdkUtils.parseBundle2UpdateData(bundle)
    }
}
