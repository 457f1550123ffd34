/*
 * Offers Bundle-to-UpdateData parsing as a singleton function object by delegating to
 * ClientSdkUtils.parseBundle2UpdateData.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import unnamed.ClientSdkUtils

internal object CheckUpdateBundleParser : (Bundle?) -> UpdateData? {

    override fun invoke(bundle: Bundle?) = ClientSdkUtils.parseBundle2UpdateData(bundle)
}
