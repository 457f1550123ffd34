/*
 * Receives PhotoPicker results for CameraTakeContainerActivity. Every outcome sets mTakePhotoMode
 * back to true so the next onResume reopens the camera. A picked file is decoded, given to
 * handlePic as a non-camera picture, then passed to FileManager.deleteDirWithFile.
 */
package com.sysato.taurus.ui.camera

import android.graphics.BitmapFactory
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.FileManager
import unnamed.PhotoPicker
import java.io.File

class PicturePickCallback(private val activity: CameraTakeContainerActivity) : PhotoPicker.PictureCallback {
    override fun dismiss() {
        activity.mTakePhotoMode = true
    }

    override fun onError(errorMsg: Int) {
        activity.mTakePhotoMode = true
        ToastUtils.showToast(errorMsg)
    }

    override fun onSuccess(rawFile: File?, isDefaultImage: Boolean) {
        activity.mTakePhotoMode = true
        rawFile?.let {
            activity.handlePic(BitmapFactory.decodeFile(it.path), false)
            FileManager.deleteDirWithFile(it)
        } ?: kotlin.run {
            ToastUtils.showToast(R.string.can_not_find_pic)
        }
    }

}
