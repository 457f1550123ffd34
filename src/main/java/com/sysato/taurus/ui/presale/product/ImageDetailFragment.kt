/*
 * Shows one image full screen from the ImageDetailItem and user-icon flag that newInstance puts in
 * the arguments. onLazyCreate picks one of three paths: a user icon goes into photoView; a URL
 * containing "http" loads an optional thumbnail into scaleImageViewThumb and then the original
 * into scaleImageView; any other URL is read as a local file path. setImage shows each bitmap and
 * records it in currentBitmap, which the long-press save menu later writes to storage. Bitmaps
 * that are tall or large are first written to a file off the main thread and shown from its path.
 * Every Rx subscription goes into compositeDisposable, which onDestroy disposes.
 */
package com.sysato.taurus.ui.presale.product

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.DisplayUtils
import com.sysato.taurus_base.utils.ThreadUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.FileOption
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.TaurusDialog
import com.sysato.taurus_common.utils.FileSaver
import com.sysato.taurus_common.utils.ImageLoader
import com.sysato.taurus_common.utils.PermissionUtils
import com.sysato.taurus_common.utils.ViewUtils
import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File
import unnamed.BitmapSaver
import unnamed.ImageDetailBinding
import unnamed.IoSchedulers
import unnamed.MainSchedulers

class ImageDetailFragment : BaseLazyFragment<ImageDetailBinding, BaseViewModel>() {
    companion object {
        const val IMAGE_ITEM = "image_item"
        const val USER_ICON = "userIcon"
        /**
         * Limit in bytes (100 MiB = 104,857,600) for width × height × 4 in needScale, which counts
         * 4 bytes per pixel.
         */
        const val MAX_BITMAP_SIZE = 100 * 1024 * 1024
        const val MAX_PROGRESS = 90
        const val TIME_DIVIDE = 10
        /**
         * Height-to-width ratio, by integer division, at or above which needScale sends a bitmap
         * through the file path.
         */
        const val MAX_SCALE = 4
        const val TAG: String = "ImageDetailView"
        /**
         * Builds the fragment with both values onLazyCreate reads back; a fragment created without
         * these arguments fails the cast in onLazyCreate.
         */
        fun newInstance(imageDetailItem: ImageDetailItem, isUserIcon: Boolean): ImageDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable(IMAGE_ITEM, imageDetailItem)
            bundle.putBoolean(USER_ICON, isUserIcon)
            val fragment = ImageDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the permission, save and file-write subscriptions so onDestroy can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Gates the long-press save menu: loadNetImage sets it true, while the user-icon and
     * local-file paths set it false.
     */
    private var isShowSave = false
    /**
     * The bitmap most recently passed to setImage. After a thumbnail and then its original load,
     * it holds the original, and that is what saveImage writes.
     */
    private var currentBitmap: Bitmap? = null
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.item_image_detail

    override fun initVariableId(): Int = 3

    /**
     * A tap on any of the three image views closes the activity. Only the two scale views open the
     * save menu on long press, so photoView, used for user icons, never offers it.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        binding.scaleImageViewThumb.apply {
            setOnClickListener {
                activity?.finish()
            }
            setOnLongClickListener {
                showImageDialog()
                return@setOnLongClickListener true
            }
        }
        binding.scaleImageView.apply {
            setOnClickListener {
                activity?.finish()
            }
            setOnLongClickListener {
                showImageDialog()
                return@setOnLongClickListener true
            }
        }
        binding.photoView.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Does nothing unless a network image is shown. The menu has a single entry, so only index 0
     * acts.
     */
    private fun showImageDialog() {
        if (!isShowSave) {
            return
        }
        activity?.let {
            TaurusDialog.Builder(it)
                    .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setBottomMenu(arrayListOf(
                            Pair(getString(R.string.save_image), R.color.color_374D9D))
                    )
                    .setOnItemSelectListener { itemIndex, dialog ->
                        dialog.dismiss()
                        when (itemIndex) {
                            0 -> {
                                // The menu callback can run after the activity is gone, so the
                                // check runs before activity!! is used below.
                                if (ActivityUtils.isNull(activity)) {
                                    return@setOnItemSelectListener
                                }
                                // A long press before any bitmap has arrived leaves currentBitmap
                                // null, and the user gets a failure toast.
                                if (currentBitmap == null) {
                                    ToastUtils.showToast(R.string.save_img_fail)
                                    return@setOnItemSelectListener
                                }
                                // requestEachCombined merges both permissions into one result. If
                                // it is granted, the image is saved. If the rationale should be
                                // shown, a toast explains the need. Otherwise the request was
                                // refused without a rationale to show, and a dialog offers the
                                // system settings page.
                                val disposable = RxPermissions(activity!!)
                                        .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe { permission ->
                                            if (permission.granted) {
                                                saveImage()
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                ToastUtils.showToast(getString(R.string.f_select_image_need_permission, getString(R.string.permission_write_external_storage)))
                                            } else {
                                                val message = getString(R.string.f_select_image_need_permission, getString(R.string.permission_write_external_storage))
                                                showPermissionDialog(message)
                                            }
                                        }
                                compositeDisposable.add(disposable)
                            }
                            else -> {

                            }
                        }
                    }
                    .show()
        }
    }

    /**
     * The blocking dialog stays up until the Rx chain reports. Both outcomes dismiss it, so a
     * failure cannot leave it showing.
     */
    private fun saveImage() {
        showDialog()
        // FileSaver writes currentBitmap on the IO scheduler, and the result is delivered on the
        // main thread.
        val disposable = Observable.create(ObservableOnSubscribe<String> {
            val path = FileSaver.saveToFile(activity, currentBitmap)
            if (!TextUtils.isEmpty(path)) {
                it.onNext(path)
                it.onComplete()
            } else {
                // An empty path from FileSaver counts as failure and is sent to the error branch
                // below.
                it.onError(NullPointerException())
            }
        })
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe({
                    ToastUtils.showToast(R.string.save_success)
                    dismissDialog()
                }, {
                    ToastUtils.showToast(R.string.save_img_fail)
                    dismissDialog()
                })
        compositeDisposable.add(disposable)
    }


    /**
     * Its single positive button opens the app's permission settings through PermissionUtils.
     */
    private fun showPermissionDialog(message: String) {
        val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.please_authorize)
                .setMessage(message)
                .setPositiveButton(R.string.ensure) { dialog, _ ->
                    dialog.dismiss()
                    PermissionUtils.goPermissionSettingPage(activity)
                }
        dialog.create().show()
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        // The cast requires the argument that newInstance stores. A missing Boolean defaults to
        // false.
        val imageItem = arguments?.getSerializable(IMAGE_ITEM) as ImageDetailItem
        val userIcon = arguments?.getBoolean(USER_ICON) ?: false
        LogUtils.d(TAG, "imageDetailItem=$imageItem userIcon=$userIcon")
        // The user-icon path uses the loader's placeholder image, sets no currentBitmap and
        // disables saving.
        if (userIcon) {
            ViewUtils.visible(binding.photoView)
            isShowSave = false
            ImageLoader.loadHolder(binding.photoView, imageItem.url, -1, R.mipmap.ic_user_default)
        } else {
            // A null URL is the only input that shows the error view here, before any loading
            // begins.
            if (imageItem.url == null) {
                showErrorView()
                return
            }
            // Any URL containing "http" (so "https" as well) is treated as remote. Everything else
            // goes to File(path), so an empty string reaches loadFile as a path.
            if (imageItem.url?.contains("http") == true) {
                loadNetImage(imageItem)
            } else {
                loadFile(imageItem.url!!)
            }
        }
    }

    /**
     * Local files load only into the thumbnail view and never reach scaleImageView. Saving is
     * disabled for them.
     */
    private fun loadFile(path: String) {
        isShowSave = false
        ViewUtils.visible(binding.scaleImageViewThumb)
        showProgressBar()
        ImageLoader.loadFileToBitmap(context, File(path), BitmapTarget(this))
    }

    /**
     * A nested class, not an inner one, so it reaches the fragment only through the reference it
     * is given.
     */
    private class BitmapTarget(private val fragment: ImageDetailFragment) : CustomTarget<Bitmap>() {
        /**
         * A failed local load hides the progress bar but leaves the error view hidden.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            fragment.hideProgressBar()
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        /**
         * The progress bar is hidden only after setImage finishes, which for large bitmaps means
         * after the file write.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            fragment.setImage(resource, fragment.binding.scaleImageViewThumb) {
                fragment.hideProgressBar()
            }
        }
    }

    /**
     * Saving is enabled before anything loads, so a long press during loading reaches the
     * null-bitmap check in the menu.
     */
    private fun loadNetImage(imageItem: ImageDetailItem) {
        isShowSave = true
        ViewUtils.visible(binding.scaleImageViewThumb)
        // With no thumbnail URL, the full image goes straight into the thumbnail view with no
        // progress bar, and scaleImageView is never shown.
        if (StringUtils.isEmpty(imageItem.thumbUrl)) {
            loadImage(imageItem.url ?: "", {
                setImage(it, binding.scaleImageViewThumb) {
                }
            }, {
                showErrorView()
            })
        } else {
            showProgressBar()
            // Show the thumbnail first, then replace it with the original image
            loadImage(imageItem.thumbUrl!!, {
                setImage(it, binding.scaleImageViewThumb) {
                    // Runs from setImage's callback, so the original image starts loading only
                    // once the thumbnail is on screen. The item's width and height become the
                    // request size, and 0 means original size.
                    loadOriginalImage(imageItem.url ?: "", imageItem.width, imageItem.height)
                }
            }, {
                hideProgressBar()
                showErrorView()
            }, isThumb = true)
        }
    }

    // A width or height of 0 loads the image at its original size
    private fun loadImage(url: String, onLoaded: (Bitmap) -> Unit, onFailed: () -> Unit, width: Int = 0, height: Int = 0, isThumb: Boolean = false) {
        LogUtils.d(TAG, "loadImage start, url=$url, width=$width, height=$height")
        // Results are dropped when ActivityUtils reports the activity as gone, so the callbacks do
        // not reach views of a closed screen.
        ImageLoader.loadBitmap(activity, url,
                object : CustomTarget<Bitmap>(if (width == 0) Target.SIZE_ORIGINAL else width, if (height == 0) Target.SIZE_ORIGINAL else height) {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (ActivityUtils.isNull(activity)) {
                            return
                        }
                        LogUtils.d(TAG, "loadImage error, url=$url")
                        onFailed.invoke()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (ActivityUtils.isNull(activity)) {
                            return
                        }
                        LogUtils.d(TAG, "loadImage ready, url=$url")
                        onLoaded.invoke(resource)
                    }
                }, isThumb)
    }

    fun showProgressBar() {
        ViewUtils.visible(binding.progress)
    }

    fun hideProgressBar() {
        ViewUtils.gone(binding.progress)
    }

    /**
     * Hides all three image views, whichever path was in use, and leaves only the error view
     * visible.
     */
    fun showErrorView() {
        ViewUtils.gone(binding.scaleImageViewThumb)
        ViewUtils.gone(binding.scaleImageView)
        ViewUtils.gone(binding.photoView)
        ViewUtils.visible(binding.errorView)
    }

    /**
     * Once the original is set, scaleImageView is made visible and onReady decides when to remove
     * the thumbnail over it.
     */
    fun loadOriginalImage(url: String, oldWidth: Int, oldHeight: Int) {
        loadImage(url, {
            setImage(it, binding.scaleImageView) { needOptimize ->
                ViewUtils.visible(binding.scaleImageView)
                onReady(needOptimize)
            }
        }, {
            hideProgressBar()
            showErrorView()
        }, oldWidth, oldHeight)
    }

    /**
     * For file-backed images (true), hiding the thumbnail and progress bar waits 1500 ms on the UI
     * thread, and the activity check ends the delayed task early. In-memory bitmaps (false) hide
     * them at once.
     */
    fun onReady(optimizeNow: Boolean) {
        if (optimizeNow) {
            ThreadUtils.runOnUiThreadDelay(null, 1500) {
                if (ViewUtils.isNull(activity)) {
                    return@runOnUiThreadDelay
                }
                ViewUtils.gone(binding.scaleImageViewThumb)
                hideProgressBar()
            }
        } else {
            ViewUtils.gone(binding.scaleImageViewThumb)
            hideProgressBar()
        }
    }

    /**
     * Calls onDone(true) after an async file write, or onDone(false) synchronously, so callers
     * know which display route was taken.
     */
    fun setImage(bitmap: Bitmap, view: SubsamplingScaleImageView, onDone: (Boolean) -> Unit) {
        currentBitmap = bitmap
        val itemHeight = bitmap.height
        val itemWidth = bitmap.width
        // Example: a 1080×6000 bitmap on a 1080×2340 screen takes this branch, because 6000/1080 =
        // 5 is greater than 2340/1080 = 2.
        if (needScale(itemWidth, itemHeight)) {
            // Large bitmaps are written to a file and shown from its path with a fitting scale
            val disposable = Single.create(SingleOnSubscribe<Pair<String, Float>> {
                // Each file is named by the current time in milliseconds, so repeated large images
                // get separate files.
                val file = BitmapSaver.createFile(FileOption.Builder().apply {
                    setFileSavePath("screen_shot")
                    setSaveDir(2)
                    setFileName(System.currentTimeMillis().toString())
                }.build())
                // A file that cannot be created goes to the error consumer, which hides the
                // progress bar and shows the error view.
                if (file == null) {
                    it.onError(Exception("file is null"))
                    return@SingleOnSubscribe
                }
                BitmapSaver.saveBitmapFile(bitmap, file)
                // If the activity is gone, the Single never emits, and neither consumer nor onDone
                // runs.
                activity?.let { c ->
                    val scale = getImageScale(c, file.absolutePath)
                    it.onSuccess(Pair(file.absolutePath, scale))
                }
            })
                    .subscribeOn(IoSchedulers.io())
                    .unsubscribeOn(IoSchedulers.io())
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe(ScaledUriConsumer(view, onDone), Consumer {
                        hideProgressBar()
                        showErrorView()
                    })
            compositeDisposable.add(disposable)
        } else {
            // Small bitmaps are shown straight from memory, with no file and no fixed scale.
            view.setImage(ImageSource.bitmap(bitmap))
            onDone.invoke(false)
        }
    }

    /**
     * All three checks use Int arithmetic. The ratio checks use integer division, so a 1080×1920
     * image on a 1080×2340 screen compares 1 with 2 and passes. A zero width skips both ratio
     * checks.
     */
    fun needScale(itemWidth: Int, itemHeight: Int): Boolean {
        LogUtils.d(TAG, "needScale, height=${itemHeight}, width=${itemWidth}")
        val screenHeight: Int = DisplayUtils.getScreenHeight(activity)
        val screenWidth: Int = DisplayUtils.getScreenWidth(activity)
        if (itemWidth != 0 && screenWidth != 0 && itemHeight / itemWidth > screenHeight / screenWidth) {
            LogUtils.d(TAG, "needScale because (height / width) > (screenHeight/screenWidth)")
            return true
        }
        if (itemWidth != 0 && itemHeight / itemWidth >= MAX_SCALE) {
            LogUtils.d(TAG, "needScale because scale")
            return true
        }
        // Example: 5000 × 6000 × 4 = 120,000,000, which exceeds 104,857,600, so this returns true.
        if (itemHeight * itemWidth * 4 >= MAX_BITMAP_SIZE) {
            LogUtils.d(TAG, "needScale because size")
            return true
        }
        LogUtils.d(TAG, "needScale = false")
        return false
    }

    /**
     * Receives (file path, scale) from setImage's Single on the main thread.
     */
    private class ScaledUriConsumer(private val view: SubsamplingScaleImageView,
        private val onDone: (Boolean) -> Unit) : Consumer<Pair<String, Float>> {
        override fun accept(pair: Pair<String, Float>) {
            val path = pair.first
            val scale = pair.second
            // Loads the image from the file path with the computed scale, requests source point
            // (0,0) as centre and orientation 0, then reports the file route with true.
            view.setImage(ImageSource.uri(path), ImageViewState(scale, PointF(0f, 0f), 0))
            onDone.invoke(true)
        }
    }

    /**
     * Decodes the whole saved file again just to read its size, and recycles the bitmap before
     * returning.
     */
    fun getImageScale(context: Context, imagePath: String?): Float {
        // An empty path or a failed or out-of-memory decode falls back to 2.0.
        if (TextUtils.isEmpty(imagePath)) {
            return 2F
        }
        var bm: Bitmap? = null
        try {
            bm = BitmapFactory.decodeFile(imagePath)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        if (bm == null) {
            return 2F
        }
        val sw = bm.width
        val sh = bm.height
        LogUtils.d(TAG, "getImageScale, height=${sh}, width=${sw}")
        val ew = DisplayUtils.getScreenWidth(context)
        val eh = DisplayUtils.getScreenHeight(context)
        // Each listed branch returns screen width ÷ bitmap width, so a 540-wide bitmap on a
        // 1080-wide screen gets 2.0. The else case is a bitmap as wide as the screen and no
        // taller, or narrower with exactly the screen's height, and gets 1.0.
        val scale = when {
            sw > ew && sh > eh -> ew * 1.0f / sw
            sw < ew && sh < eh -> ew * 1.0f / sw
            sw <= ew && sh > eh -> ew * 1.0f / sw
            sw > ew && sh <= eh -> ew * 1.0f / sw
            else -> 1.0f
        }
        bm.recycle()
        return scale
    }

    /**
     * Disposing cancels pending permission results, saves and file writes, so their callbacks
     * cannot touch views after destruction.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }
}
