/*
 * Lists two item types for downloads: DOWN_LOADING and LOADED.
 */
package com.sysato.taurus.ui.download

enum class DownLoadItemType {
    DOWN_LOADING,
    LOADED
}
