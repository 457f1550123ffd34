/*
 * Offers a bottom menu for saving a bitmap and, if the user chooses it, stores the bitmap as a
 * JPEG in the shared media store. start opens the menu on the current activity. Picking its single
 * entry checks the bitmap, asks for storage permission, and on grant calls saveImage. saveImage
 * inserts a media entry and writes the bitmap on an IO thread, then shows a success or failure
 * toast on the main thread. Every save subscription goes into one CompositeDisposable, which stop
 * disposes.
 */
package com.sysato.taurus_common.image

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppManager
import unnamed.CommonDialog
import io.reactivex.disposables.CompositeDisposable
import unnamed.DialogMenuProvider
import unnamed.FileManager
import unnamed.MediaInsert
import unnamed.MediaStoreHelper
import unnamed.MediaStoreOption
import unnamed.ObjectUtils
import unnamed.PermissionDialogs
import io.reactivex.schedulers.Schedulers

class ImageDownloader {
    /**
     * Holds every save subscription so stop can cancel pending work. Once disposed, any
     * subscription added later is disposed at once, so this instance cannot save again after stop.
     */
    private val disposables = CompositeDisposable()

    internal fun saveImage(bitmap: Bitmap, activity: FragmentActivity) {
        // Emits a single true on success, and both failure paths signal an error so the subscriber
        // shows the failure toast.
        val vq = Observable.create<Boolean> { emitter ->
           // Insert a media store entry first, then write the bitmap to its uri
           val shs =
               MediaStoreHelper.mediaStoreHandle(
                   context = activity,
                   mediaStoreOption = MediaStoreOption.MediaStoreOptionBuilder().apply {
                       this.mediaInsert = MediaInsert().apply {
                           this.relativePath = "EXAMPLEFIT"
                           // The name changes every millisecond, so a clock value of 1234 gives
                           // examplefit_1234.jpg under the EXAMPLEFIT relative path.
                           this.mediaName = "examplefit_" + System.currentTimeMillis() + ".jpg"
                       }
                   }.build()
               )
            // A null insert result also counts as failure, because null is not equal to true, and
            // the write is then skipped since there is no uri to write to.
            if (shs.mediaInsertResult?.mediaStoreStatus != true) {
                emitter.onError(NullPointerException())
                return@create
            }
            val saveBitmapUri = FileManager.saveBitmapUri(
                activity,
                bitmap,
                shs.mediaInsertResult?.uri
            )
            if (saveBitmapUri.saveStatus == true) {
                emitter.onNext(true)
                emitter.onComplete()
            } else {
                emitter.onError(NullPointerException())
            }
        }.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                 ToastUtils.showToast(R.string.save_success)
             }, {
                 ToastUtils.showToast(R.string.save_img_fail)
             })
        // Keeping the subscription lets stop cancel a save that is still running when the caller
        // goes away.
        disposables.add(vq)
    }

    private fun showImageDialog(bitmap: Bitmap?) {
        // The menu opens on whichever activity AppManager reports as current, and no menu is shown
        // if that activity is not a FragmentActivity.
        val currentActivity = AppManager.getAppManager().currentActivity()
        if (currentActivity is FragmentActivity) {
            CommonDialog.Builder(currentActivity).setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setBottomMenu(arrayListOf(Pair(currentActivity.getString(R.string.save_image), R.color.c_text_on_secondary)))
                    .setOnItemSelectListener(object:DialogMenuProvider.OnMenuItemSelectListener{
                        override fun onItemSelect(
                            index: Int,
                            dialog: CommonDialog
                        ) {
                            dialog.dismiss()
                            // Index 0 is the only menu entry, the save item.
                            if (index == 0) {
                                if (ObjectUtils.isNull(currentActivity)) return
                                if (bitmap == null) {
                                    ToastUtils.showToast(R.string.save_img_fail)
                                    return
                                }
                                // There are three outcomes: a grant saves the image, a denial that
                                // should show a rationale only shows a toast, and any other denial
                                // opens the permission dialog with the same message.
                                RequestPermissionHelper.requestStoragePermissionActivity(currentActivity) {
                                    if (it.granted) {
                                        val realityImageUrl = bitmap
                                        saveImage(realityImageUrl, currentActivity)
                                        return@requestStoragePermissionActivity
                                    }
                                    if (it.shouldShowRequestPermissionRationale) {
                                        ToastUtils.showToast(currentActivity.getString(R.string.taurus_need_permission,currentActivity.getString(R.string.permission_write_external_storage)))
                                        return@requestStoragePermissionActivity
                                    }
                                    PermissionDialogs.showPermissionDialog(currentActivity,currentActivity.getString(R.string.taurus_need_permission,currentActivity.getString(R.string.permission_write_external_storage)))
                                }
                            }
                        }

                    }).show()
        }
    }
    /**
     * The bitmap is captured by the menu listener and saved only if the user picks save and
     * permission is granted.
     */
    fun start(bitmap: Bitmap) {
        showImageDialog(bitmap)
    }

    fun stop() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
