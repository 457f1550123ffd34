/*
 * Attaches a fixed set of bridge API objects to binding.X so page scripts can reach each one under
 * its own namespace, and detaches them when the fragment is destroyed. initData gives every object
 * the activity and binding.X, registers it, sets the user-agent app info, then runs the base
 * class's initData. onDestroy walks the same list, letting each object release its references
 * before its namespace is removed.
 */
package com.sysato.taurus_common.websupport

import com.sysato.taurus_common.websupport.api.AppApi
import com.sysato.taurus_common.websupport.api.BaseApi
import com.sysato.taurus_common.websupport.api.ConnectionApi
import com.sysato.taurus_common.websupport.api.ImageApi
import com.sysato.taurus_common.websupport.api.LogApi
import com.sysato.taurus_common.websupport.api.LunchApi
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.PayApi
import com.sysato.taurus_common.websupport.api.ShareApi
import com.sysato.taurus_common.websupport.api.SystemApi
import com.sysato.taurus_common.websupport.api.UserApi

import unnamed.AppVersion

class TwebFragment: WebFragment() {

    /**
     * Null until initData fills it; onDestroy dereferences it with !!, so it depends on initData
     * having run first.
     */
    private var mApiList: MutableList<BaseApi>? = null

    override fun initData() {
        mApiList = mutableListOf(
            UserApi(),
            PageApi(),
            ShareApi(),
            PayApi(),
            ConnectionApi(binding.X),
            LunchApi(),
            SystemApi(),
            LogApi(),
            ImageApi(),
            AppApi())
        mApiList!!.forEach {
            // onCreate comes before registration, so each object already holds its activity and
            // view before any script call can reach it.
            it.onCreate(activity, binding.X, null)
            binding.X.addJavascriptObject(it, it.getNamespace())
        }

        binding.X.setAppInfoForUserAgentString("ACME ACME",  AppVersion.getCurrentVersion(activity))

        super.initData()

    }

    override fun onDestroy() {
        mApiList!!.forEach {
            it.onDestroy()
            binding.X.removeJavascriptObject(it.getNamespace())
        }
        super.onDestroy()
    }

}
