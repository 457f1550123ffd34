/*
 * Shows one image full screen and lets the user save network images to the shared media store.
 * onLazyCreate picks a source: a user icon goes into photoView through Glide, a local path goes to
 * loadFile, and an "http" URL goes to loadNetImage, which loads a thumbnail first and then the
 * original. Every decoded bitmap passes through setImage, which records it as currentBitmap. If
 * needScale says it is too large, setImage writes it to a file and shows it from that file.
 * isShowSave decides whether a long press offers the save menu. compositeDisposable holds all
 * background Rx work until onDestroy disposes it.
 */
package com.sysato.taurus_common.image

import android.annotation.SuppressLint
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
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogType
import io.reactivex.Observable
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLog
import unnamed.BR
import unnamed.CommonDialog
import io.reactivex.disposables.CompositeDisposable
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import io.reactivex.disposables.Disposable
import unnamed.FileCopyOption
import unnamed.FileManager
import unnamed.GlideImageLoader
import unnamed.ItemImageDetailBinding
import unnamed.MediaInsert
import unnamed.MediaStoreHelper
import unnamed.MediaStoreOption
import unnamed.ObjectUtils
import unnamed.PermissionDialogs
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import unnamed.StringUtils2
import unnamed.gone
import unnamed.isNull
import unnamed.visible

class ImageDetailFragment : BaseLazyFragment<ItemImageDetailBinding, BaseViewModel>() {
    /**
     * Last bitmap handed to setImage: the thumbnail first, then the original once it arrives.
     * saveImage writes whatever this holds.
     */
    private var currentBitmap: Bitmap? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set true only for network images; local files and user icons never show the save menu on
     * long press.
     */
    private var isShowSave = false
    /**
     * Shows a local file in the thumbnail view. The progress bar hides after the image is set, or
     * right away if Glide fails.
     */
    private fun loadFile(path: String) {
        isShowSave = false
        visible(binding.scaleImageViewThumb)
        showProgressBar()
        GlideImageLoader.loadFileToBitmap(context, File(path), customTarget = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                hideProgressBar()
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                setImage(resource, binding.scaleImageViewThumb) {
                    hideProgressBar()
                }
            }
        })
    }

    /**
     * Works out the starting zoom for a file-backed image. An empty path, or a decode that returns
     * null or runs out of memory, falls back to 2. An image that matches the screen size exactly
     * gives 1.0. Any other case gives screenWidth / width, which fits the width to the screen. For
     * example, a 540x960 image on a 1080x2340 screen gives 1080 / 540 = 2.0.
     */
    fun getImageScale(context: Context, imagePath: String?): Float {
        if (TextUtils.isEmpty(imagePath)) {
            return 2f
        }
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(imagePath)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        if (null == bitmap) {
            return 2f
        }
        val width = bitmap.width
        val height = bitmap.height
        AppLog.d(TAG, "getImageScale, height=$height, width=$width")
        val screenWidth = DensityUtils.getScreenWidth(context)
        val screenHeight = DensityUtils.getScreenHeight(context)
        var scale: Float
        scale = if (width > screenWidth && height > screenHeight) {
            screenWidth * 1.0f / width
        } else if (width < screenWidth && height < screenHeight) {
            screenWidth * 1.0f / width
        } else if (width <= screenWidth && height > screenHeight) {
            screenWidth * 1.0f / width
        } else if (width > screenWidth && height <= screenHeight) {
            screenWidth * 1.0f / width
        } else { // 不缩放
            1.0f
        }
        // The bitmap is decoded only to read its size, so it is recycled before the scale is
        // returned.
        bitmap.recycle()
        return scale
    }

    /**
     * Wraps GlideImageLoader.loadBitmap for URLs. Both callbacks return quietly once the fragment
     * has no activity, so detached fragments never touch their views. The circle flag is passed on
     * as cacheEnabled.
     */
    private fun loadImage(
        imageUrl: String,
        onSetResource: (Bitmap) -> Unit,
        onError: () -> Unit,
        width: Int = 0,
        height: Int = 0,
        circle: Boolean = false
    ) {
        AppLog.d(
            TAG,
            "loadImage start, url=$imageUrl, width=$width, height=$height"
        )
        // a size of 0 loads the image at its original size
        GlideImageLoader.loadBitmap(activity, imageUrl,
            customTarget = object :
                CustomTarget<Bitmap>(if (width == 0) Target.SIZE_ORIGINAL else width, if (height == 0) Target.SIZE_ORIGINAL else height) {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (ObjectUtils.isNull(activity)) {
                        return
                    }
                    AppLog.d(
                        TAG,
                        "loadImage error, url=$imageUrl"
                    )
                    onError.invoke()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    if (ObjectUtils.isNull(activity)) {
                        return
                    }
                    AppLog.d(
                        TAG,
                        "loadImage ready, url=$imageUrl"
                    )
                    onSetResource(resource)
                }
            }, cacheEnabled = circle, needReportSuccess = false)
    }

    /**
     * With no thumbUrl, the full URL goes straight into the thumbnail view and no progress bar is
     * shown. Otherwise the thumbnail loads first, with caching through circle = true. Once it is
     * set, the original loads at the item's width and height into the second view.
     */
    private fun loadNetImage(item: ImageDetailItem) {
        isShowSave = true
        visible(binding.scaleImageViewThumb)
        if (StringUtils2.isEmpty(item.thumbUrl)) {
            loadImage(item.url ?: "", {
                setImage(it, binding.scaleImageViewThumb) {

                }
            }, {
                showErrorView()
            })
            return
        }
        showProgressBar()
        loadImage(item.thumbUrl!!, {
            setImage(it, binding.scaleImageViewThumb) {
                loadOriginalImage(item.url ?: "", item.width, item.height)
            }
        }, {
            hideProgressBar()
            showErrorView()
        }, circle = true)
    }

    /**
     * Shows the original image in scaleImageView. It then calls onReady with setImage's flag,
     * which is true when the image went through a temporary file. In that case the thumbnail stays
     * on screen for a delay before it is hidden.
     */
    @SuppressLint("CheckResult")
    internal fun loadOriginalImage(
        imageUrl: String,
        width: Int,
        height: Int
    ) {
        loadImage(imageUrl, {
            setImage(it, binding.scaleImageView) {
                visible(binding.scaleImageView)
                onReady(it)
            }
        }, {
            hideProgressBar()
            showErrorView()
        }, width, height)
    }

    /**
     * Runs on the io scheduler and reports on the main thread. It inserts a media store entry,
     * named with the current time, under the given relative path. It then writes currentBitmap to
     * the returned uri. A failed insert or a failed write both end in onError, which shows the
     * failure toast and closes the dialog.
     */
    internal fun saveImage() {
        showDialog()
        val disposable = Observable.create<Boolean> { emitter ->
            MediaStoreHelper.mediaStoreHandle(
                context, MediaStoreOption.MediaStoreOptionBuilder().apply {
                    mediaInsert = MediaInsert().apply {
                        relativePath = "EXAMPLEAPP"
                        mediaName = "exampleapp_${System.currentTimeMillis()}.jpg"
                    }
                }.build()
            ).let {
                if (it.mediaInsertResult?.mediaStoreStatus == true) {
                    val status = FileManager.saveBitmapUri(
                        context,
                        currentBitmap,
                        it.mediaInsertResult?.uri
                    )
                    if (status.saveStatus == true) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    } else {
                        emitter.onError(NullPointerException())
                    }
                } else {
                    emitter.onError(NullPointerException())
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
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
     * afterSet gets true when the bitmap was too large to show directly. In that case it is saved
     * as a timestamp-named file and shown from its uri, at the zoom from getImageScale and with
     * the view anchored at (0, 0). It gets false when the bitmap is set directly. In the file
     * path, afterSet runs only if the write and scale step succeed. A missing file shows the error
     * view instead, and if there is no activity nothing is emitted at all.
     */
    private fun setImage(
        currentBitmap: Bitmap,
        scaleImageView: SubsamplingScaleImageView,
        afterSet: (Boolean) -> Unit
    ) {
        this.currentBitmap = currentBitmap
        if (needScale(currentBitmap.width, currentBitmap.height)) {
            //先保存成文件然后再显示
            val subscribe: Disposable = Single.create<Pair<String, Float>> { emitter ->
                val operations = FileManager.FileOperations
                val file = operations.createFile(context, FileCopyOption.Builder().apply {
                    fileSavePath = "screen_shot"
                    saveDir = 2
                    fileName = System.currentTimeMillis().toString()
                }.build())
                if (file == null) {
                    emitter.onError(Exception("file is null"))
                    return@create
                }
                operations.saveBitmapFile(context, currentBitmap, file)
                activity?.let {
                    emitter.onSuccess(Pair(file.absolutePath, getImageScale(it, file.absolutePath)))
                }
            }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        scaleImageView.setImage(
                            ImageSource.uri(it.first),
                            ImageViewState(it.second, PointF(0f, 0f), 0)
                        )
                        afterSet.invoke(true)
                    }, {
                        hideProgressBar()
                        showErrorView()
                    }
                )
            compositeDisposable.add(subscribe)
        } else {
            scaleImageView.setImage(ImageSource.bitmap(currentBitmap))
            afterSet.invoke(false)
        }
    }

    /**
     * A bottom menu with one entry, so position 0 always means save. Saving needs a bitmap already
     * shown and storage permission. A denial that can still be explained shows a toast. A
     * permanent denial opens the permission dialog.
     */
    private fun showImageDialog() {
        activity?.let {
            CommonDialog.CommonDialogBuilder(it)
                .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                .setBottomMenu(arrayListOf(Pair(getString(R.string.save_image), R.color.c_text_on_secondary)))
                .setOnItemSelectListener(object: DialogMenuProvider.OnMenuItemSelectListener {
                    override fun onItemSelect(position: Int, dialog: CommonDialog) {
                        dialog.dismiss()
                        if (position == 0) {
                            if (ObjectUtils.isNull(activity)) {
                                return
                            }
                            if (currentBitmap == null) {
                                ToastUtils.showToast(R.string.save_img_fail)
                                return
                            }
                            RequestPermissionHelper.requestStoragePermissionActivity(activity) { permission ->
                                if (permission.granted) {
                                    saveImage()
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showToast(getString(R.string.taurus_need_permission,getString(R.string.permission_write_external_storage)))
                                } else {
                                    PermissionDialogs.showPermissionDialog(
                                        activity,
                                        getString(R.string.taurus_need_permission,getString(R.string.permission_write_external_storage))
                                    )
                                }
                            }

                        }
                    }
                })
                .show()
        }
    }


    /**
     * 是否需要scale
     * 有些图片太大，如果直接decode需要4倍大小的内存。所以需要scale一下
     */
    fun needScale(width: Int, height: Int): Boolean {
        AppLog.d(TAG, "needScale, height=$height, width=$width")
        val screenHeight = DensityUtils.getScreenHeight(activity)
        val screenWidth = DensityUtils.getScreenWidth(activity)
        if (width != 0 && screenWidth != 0 && height / width > screenHeight / screenWidth) {
            AppLog.d(
                TAG,
                "needScale because (height / width) > (screenHeight/screenWidth)"
            )
            return true
        } else if (width != 0 && height / width >= MAX_SCALE) {
            AppLog.d(TAG, "needScale because scale")
            return true
        } else if (width * height * 4 >= MAX_BITMAP_SIZE) {
            // decode the bitmap that need bitmap size bigger than 100mb
            AppLog.d(TAG, "needScale because size")
            return true
        }
        AppLog.d(TAG, "needScale = false")
        return false
    }


    /**
     * Disposing stops pending save and file-write work from reaching destroyed views or showing
     * toasts after the fragment is gone.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    fun hideProgressBar() {
        gone(binding.progress)
    }

    override fun initVariableId(): Int {
        return BR.state
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.item_image_detail
    }

    /**
     * A tap on any of the three image views closes the activity. A long press is always consumed,
     * so it never also counts as a tap, but it opens the save menu only when isShowSave is true.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        binding.scaleImageViewThumb.setOnClickListener { activity?.finish() }
        binding.scaleImageView.setOnClickListener { activity?.finish() }
        binding.photoView.setOnClickListener { activity?.finish() }

        binding.scaleImageView.setOnLongClickListener {
            if (isShowSave) showImageDialog()
            true
        }
        binding.scaleImageViewThumb.setOnLongClickListener {
            if (isShowSave) showImageDialog()
            true
        }
    }

    /**
     * The arguments must come from newInstance. IMAGE_ITEM is cast without a null check, while
     * USER_ICON defaults to false. Any URL containing "http" counts as remote, and everything else
     * is treated as a file path.
     */
    override fun onLazyCreate() {
        super.onLazyCreate()
        val imageDetailItem = arguments?.getSerializable(IMAGE_ITEM) as ImageDetailItem
        val userIcon = arguments?.getBoolean(USER_ICON) ?: false
        AppLog.d(TAG, "imageDetailItem=$imageDetailItem userIcon=$userIcon")
        if (userIcon) {
            visible(binding.photoView)
            isShowSave = false
            GlideImageLoader.loadDefault(
                binding.photoView,
                imageDetailItem.url,
                radius = -1f,
                placeHolder = R.mipmap.ic_user_default
            )
        } else {
            val url = imageDetailItem.url
            if (url == null) {
                showErrorView()
            } else if (url.contains("http")) {
                // net image, to show thumbnail and then load origin image
                loadNetImage(imageDetailItem)
            } else {
                // is a file path
                loadFile(url)
            }
        }
    }

    /**
     * Hides all three image views so that only the error view is left. The progress bar is not
     * touched here, so callers hide it themselves.
     */
    fun showErrorView() {
        gone(binding.scaleImageViewThumb)
        gone(binding.scaleImageView)
        gone(binding.photoView)
        visible(binding.errorView)
    }

    /**
     * When ready is true, the thumbnail and progress bar stay for 1500 ms while the file-backed
     * view loads. The delayed block skips its work if the activity has gone.
     */
    fun onReady(ready: Boolean) {
        if (ready)
            CoroutinesUtils.runOnUiThreadDelay(delayTime = 1500) {
                if (isNull(activity)) {
                    return@runOnUiThreadDelay
                }
                gone(binding.scaleImageViewThumb)
                hideProgressBar()
            }
        else {
            gone(binding.scaleImageViewThumb)
            hideProgressBar()
        }
    }

    fun showProgressBar() {
        visible(binding.progress)
    }

    companion object {
        const val TAG = "ImageDetailView"

        /**
         * 100 MiB, compared against width * height * 4 in needScale.
         */
        const val MAX_BITMAP_SIZE = 100 * 1024 * 1024
        /**
         * Height-to-width ratio, in integer division, at or above which needScale forces the file
         * path.
         */
        const val MAX_SCALE = 4
        const val MAX_PROGRESS = 90
        const val TIME_DIVIDE = 10

        const val USER_ICON = "userIcon"

        const val IMAGE_ITEM = "image_item"
        /**
         * Packs the item and the user-icon flag into the arguments that onLazyCreate reads once
         * the fragment is lazily created.
         */
        fun newInstance(imageDetailItem: ImageDetailItem, userIcon: Boolean): ImageDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable(IMAGE_ITEM, imageDetailItem)
            bundle.putBoolean(USER_ICON, userIcon)
            val imageDetailFragment = ImageDetailFragment()
            imageDetailFragment.arguments = bundle
            return imageDetailFragment
        }
    }
}
