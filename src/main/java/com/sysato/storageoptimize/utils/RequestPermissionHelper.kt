/*
 * Requests Android runtime permissions through RxPermissions from a FragmentActivity or Fragment,
 * and checks whether storage access is already granted. Each public request passes its host
 * through a liveness guard, launches a main-dispatcher coroutine in the host's lifecycleScope, and
 * subscribes to requestEachCombined. The caller's callback then receives one combined Permission.
 * That result, and any error, reaches the caller only if the host passes the same guard again at
 * delivery time. The storage helpers ask for write access as well as read access only below
 * Android 10.
 */
package com.sysato.storageoptimize.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppLogger

object RequestPermissionHelper {


    /**
     * Calls the error callback once for each host that passes its guard. The shown callers always
     * pass null for the other host, so at most one call happens.
     */
    private fun invokePermissionError(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        error: String? = null,
        permissionRequestError: ((String?) -> Unit)? = null
    ) {

        isNotNull(activity) {
            permissionRequestError?.invoke(error)
        }
        isNotNullFragment(fragment) {
            permissionRequestError?.invoke(error)
        }
    }

    /**
     * Works like invokePermissionError, but forwards the granted or denied Permission.
     */
    private fun invokePermissionResult(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        permission: Permission,
        permissionResult: ((Permission) -> Unit)? = null
    ) {
        isNotNull(activity) {
            permissionResult?.invoke(permission)
        }
        isNotNullFragment(fragment) {
            permissionResult?.invoke(permission)
        }
    }

    /**
     * Runs the block only when the activity exists, is not destroyed or finishing, is a
     * FragmentActivity, and its fragment manager has not saved state. Otherwise it silently does
     * nothing.
     */
    private fun isNotNull(activity: Activity?, block: (Activity) -> Unit) {
        if (activity != null && !activity.isDestroyed && !activity.isFinishing && activity is FragmentActivity && !activity.supportFragmentManager.isStateSaved) {
            block(activity)
        }
    }

    /**
     * This guard checks that the fragment is not detached, not being removed and not state-saved.
     * It does not check isAdded.
     */
    private fun isNotNullFragment(fragment: Fragment?, block: (Fragment) -> Unit) {
        if (fragment != null && !fragment.isDetached && !fragment.isRemoving && !fragment.isStateSaved) {
            block(fragment)
        }
    }


    /**
     * If the activity fails the guard, neither callback is ever called. Because permissions is the
     * trailing vararg, positional callers must supply both callbacks first.
     */
    fun requestPermissionActivity(
        fragmentActivity: FragmentActivity? = null,
        permissionRequestError: ((String?) -> Unit)? = null,
        permissionResult: ((permission: Permission) -> Unit)? = null,
        vararg permissions: String
    ) {
        isNotNull(fragmentActivity) { activity ->
            try {
                (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.Main) {
                    // The library object is created inside the coroutine, so it is built on the
                    // main thread.
                    val permissionsHelper = RxPermissions(activity as FragmentActivity)
                    // Emits one Permission that aggregates all requested names; its granted flag
                    // is true only if every name was granted.
                    permissionsHelper.requestEachCombined(*permissions)
                        .subscribe { permission ->
                            invokePermissionResult(
                                activity = fragmentActivity,
                                permission = permission,
                                permissionResult = permissionResult,
                                fragment = null
                            )
                        }
                }
            } catch (e: Exception) {
                // The try covers only exceptions thrown while launching the coroutine. Failures
                // later inside the coroutine or subscription do not reach this catch.
                AppLogger.logE(e.message)
                invokePermissionError(
                    fragmentActivity,
                    fragment = null,
                    error = e.message,
                    permissionRequestError = permissionRequestError
                )
            }
        }
    }

    fun requestPermissionFragment(
        fragment: Fragment? = null,
        permissionRequestError: ((String?) -> Unit)? = null,
        permissionResult: ((permission: Permission) -> Unit)? = null,
        vararg permissions: String
    ) {
        isNotNullFragment(fragment) { frag ->
            try {
                // Tied to the fragment's lifecycle, so the coroutine is cancelled when that
                // lifecycle is destroyed.
                frag.lifecycleScope.launch(Dispatchers.Main) {
                    val permissionsHelper = RxPermissions((frag))
                    // The result is routed with the original fragment parameter, which is the same
                    // object as frag.
                    permissionsHelper.requestEachCombined(*permissions)
                        .subscribe { permission ->
                            invokePermissionResult(
                                activity = null,
                                fragment = fragment,
                                permission = permission,
                                permissionResult = permissionResult
                            )
                        }
                }
            } catch (e: Exception) {
                AppLogger.logE(e.message)
                invokePermissionError(
                    activity = null,
                    fragment = fragment,
                    error = e.message,
                    permissionRequestError = permissionRequestError
                )
            }
        }
    }


    fun requestStoragePermissionActivity(
        activity: FragmentActivity? = null,
        permissionRequestError: ((String?) -> Unit)? = null,
        permissionResult: ((Permission) -> Unit)? = null
    ) {
        requestPermissionActivity(
            activity, permissionRequestError, permissionResult,
            *if (versionBelowQ()) {
                // For example, at SDK 28 both read and write are requested.
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                // For example, at SDK 29 or higher only read is requested.
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        )
    }


    fun requestStoragePermissionFragment(
        fragment: Fragment? = null,
        permissionRequestError: ((String?) -> Unit)? = null,
        permissionResult: ((Permission) -> Unit)? = null
    ) {
        requestPermissionFragment(
            fragment, permissionRequestError, permissionResult,
            *if (versionBelowQ()) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        )
    }


    /**
     * True only for SDK levels below 29.
     */
    fun versionBelowQ(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q //android 10
    }

    /**
     * Returns false when the activity is null or fails the guard, even if the permissions are
     * granted. Below Q both read and write must be granted to return true.
     */
    fun storagePermissionAllowed(activity: Activity?): Boolean {
        var permissionAllowed = false
        isNotNull(activity) { ac ->
            permissionAllowed = if (versionBelowQ()) {
                (ContextCompat.checkSelfPermission(
                    ac,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                    ac,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            } else {
                ContextCompat.checkSelfPermission(
                    ac,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        return permissionAllowed
    }

}
