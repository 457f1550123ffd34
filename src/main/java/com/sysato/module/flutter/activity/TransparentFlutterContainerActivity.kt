/*
 * A container that always closes with no transition at all.
 */
package com.sysato.module.flutter.activity

class TransparentFlutterContainerActivity : FlutterContainerActivity() {

    override fun finish() {
        super.finish()
        // This call comes after the base finish, so it replaces any exit animation the base class
        // just set.
        overridePendingTransition(0, 0)
    }
}
