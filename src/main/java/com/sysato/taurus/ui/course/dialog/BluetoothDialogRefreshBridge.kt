/*
 * Forwards the Bluetooth audio dialog's volume-refresh callback to CourseGameSettingDialog, which
 * then re-reads the volume.
 */
package com.sysato.taurus.ui.course.dialog

class BluetoothDialogRefreshBridge(private val dialog: CourseGameSettingDialog) : BluetoothAudioControllerDialog.RefreshVolumeListener {
    override fun refreshVolume() {
        dialog.refreshVolumeInfo()
    }
}
