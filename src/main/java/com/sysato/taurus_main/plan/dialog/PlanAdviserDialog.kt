/*
 * Shows an adviser profile in a dialog and lets the user save the adviser's QR code image to the
 * device's shared media storage. initData reads the arguments and picks one of two repository
 * requests. Both requests pass their result to handleAdviserResult, which moves to the UI thread,
 * binds the entity, loads the QR image with Glide into qrCodeBitmap, and shows either a tag and
 * description list or a placeholder background. A long press on the QR image works only after that
 * bitmap has loaded; it asks for storage permission and then writes the bitmap. If either request
 * fails, the dialog is dismissed.
 */
package com.sysato.taurus_main.plan.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.ConvertPlanAdviserEntity
import com.sysato.taurus_main.datasource.entity.PlanAdviserEntity
import com.sysato.taurus_main.plan.log.PlanLogger

import me.jessyan.autosize.internal.CustomAdapt

import unnamed.AdviserRepository
import unnamed.ApiCallback
import unnamed.BR
import unnamed.BaseDialog
import com.sysato.taurus_common.widget.ClickListenerAdapter
import unnamed.DensityUtils
import unnamed.ImageSaver
import unnamed.ImageUrl
import unnamed.MediaInsertOptions
import unnamed.MediaInsertParams
import unnamed.MediaStoreHelper
import unnamed.PermissionDialogs
import unnamed.PlanAdviserAdapter
import unnamed.PlanDialogAdviserBinding
import unnamed.gone
import unnamed.visible

@Route(path = "/taurusMain/PlanAdviserDialog")
class PlanAdviserDialog : BaseDialog<PlanDialogAdviserBinding, BaseViewModel>(), CustomAdapt {

    /**
     * Assigned only when the entity has non-empty tags, so reading it before a result arrives
     * throws.
     */
    private lateinit var mPlanAdviserAdapter: PlanAdviserAdapter
    /**
     * Set only by the Glide target's ready callback and cleared when the load fails; the
     * long-press handler checks it before saving.
     */
    private var qrCodeBitmap: Bitmap?=null
    /**
     * Set before a save starts and cleared after it ends, so a permission callback that arrives
     * during a save is skipped.
     */
    private var isSaving = false
    /**
     * Chooses which request is made, and whether a plan that is not yet generated shows the
     * placeholder.
     */
    private var fromHome = false
    /**
     * Passed to every PlanLogger call so that each event records the page it came from.
     */
    private var pageName: String? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.plan_dialog_adviser
    }

    override fun initData() {
        // If there are no arguments, fromHome stays false.
        arguments?.let {
            fromHome = it.getBoolean("KeyExtras", false)
        }

        pageName = arguments?.getString("page_name")
        // Both null and "" fall back to "fitness_plan_detail".
        if (pageName.isNullOrEmpty()) {
            pageName = "fitness_plan_detail"
        }
        if (fromHome) {
            getAdviserInfoFromHome()
        } else {
            getAdviserInfo()
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewObservable() {
        binding.closeButton.setOnClickListener(ClickListenerAdapter {
            // The id is logged as null if the dialog is closed before any entity has been bound.
            PlanLogger.planAdviserClose(pageName, binding.planAdviserEntity?.id?.toString())
            dismissAllowingStateLoss()
        })

        // Returning false reports the long press as not consumed. A press before the QR bitmap
        // exists does nothing.
        binding.qrCodeImage.setOnLongClickListener {
            if (qrCodeBitmap != null) {
                PlanLogger.planAdviserSaveQRCode(pageName, binding.planAdviserEntity?.id?.toString())
                initPermissions()
            }
            return@setOnLongClickListener false
        }
    }

    private fun initPermissions() {
        // The callback handles both outcomes. If granted, it saves once per guard; if denied, it
        // either explains or points the user to a dialog.
        RequestPermissionHelper.requestStoragePermissionFragment(this) { permissionResult ->
            if (permissionResult.granted) {
                if (!isSaving) {
                    isSaving = true
                    // save 图片
                    val mediaInsertParams = MediaInsertParams.Builder()
                    val mediaStoreMediaInsert = MediaInsertOptions()
                    // The millisecond timestamp gives each save a distinct file name inside the
                    // same relative folder.
                    mediaStoreMediaInsert.relativePath = "SYSATO"
                    mediaStoreMediaInsert.mediaName = "sysato_" + System.currentTimeMillis() + ".jpg"
                    mediaInsertParams.setMediaInsert(mediaStoreMediaInsert)
                    val mediaStoreResult = MediaStoreHelper.mediaStoreHandle(context, mediaInsertParams.build())
                    // The bitmap is written only to the URI that a successful media store insert
                    // returns. A failed insert and a failed write show the same failure toast.
                    if (mediaStoreResult.mediaInsertResult?.mediaStoreStatus == true) {
                        val stateResult = ImageSaver.saveBitmapUri(context, qrCodeBitmap, mediaStoreResult.mediaInsertResult?.uri)
                        if (stateResult.saveStatus == true) {
                            ToastUtils.showToast(R.string.save_success)
                        } else {
                            ToastUtils.showToast(R.string.save_fail)
                        }
                    } else {
                        ToastUtils.showToast(R.string.save_fail)
                    }
                    isSaving = false
                }
            } else {
                // 权限拒绝
                val shouldShowRequestPermissionRationale = permissionResult.shouldShowRequestPermissionRationale
                // If the rationale flag is true, a toast is enough. If it is false, a dialog is
                // shown instead, because the request will not be shown again.
                if (shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast(getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)))
                } else {
                    // 权限拒绝，且不提示了
                    PermissionDialogs.showPermissionDialog(activity, getString(R.string.taurus_need_permission, getString(R.string.permission_write_external_storage)))
                }
            }
        }
    }

    override fun initWindow() {
        if (context != null) {
            val screenSize = DensityUtils.getScreenSize(context)
            // The dialog takes 84% of the screen width. For example, 1080 px × 0.84 = 907.2, which
            // truncates to 907 px.
            val width = (screenSize.x * 0.84f).toInt()
            // If the builder chain returns null, the dialog is dismissed. super.initWindow still
            // runs on every branch.
            if (this.setWidth(width).setGravity(Gravity.CENTER).setCancel(false).setTouchDismiss(false).setHeight(WindowManager.LayoutParams.WRAP_CONTENT) ==null){
                this.dismissAllowingStateLoss()
            }
        } else {
            this.dismissAllowingStateLoss()
        }
        super.initWindow()
    }

    /**
     * AutoSize adapts this dialog to a design size of 768 dp. Because isBaseOnWidth returns false,
     * that size is measured along the screen height.
     */
    override fun getSizeInDp(): Float {
        return 768.0f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    private fun getAdviserInfo() {
        AdviserRepository.requestAdviserInfo(object : ApiCallback<PlanAdviserEntity>(viewModel) {
            override fun onSuccess(entity: PlanAdviserEntity?) {
                handleAdviserResult(entity)
            }

            // The base error handling and the dismissal run together on the UI thread through the
            // dialog's lifecycleScope.
            override fun onError(errorCode: String?, errorMsg: String?) {
                CoroutinesUtils.runOnUiThread(lifecycleScope) {
                    super.onError(errorCode, errorMsg)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    private fun getAdviserInfoFromHome() {
        AdviserRepository.requestAdviserInfoFromHome(object : ApiCallback<PlanAdviserEntity>(viewModel) {
            override fun onSuccess(entity: PlanAdviserEntity?) {
                handleAdviserResult(entity)
            }

            // Same failure path as getAdviserInfo: the base error handling runs, then the dialog
            // closes.
            override fun onError(errorCode: String?, errorMsg: String?) {
                CoroutinesUtils.runOnUiThread(lifecycleScope) {
                    super.onError(errorCode, errorMsg)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    /**
     * Every binding change happens inside the UI-thread block. A null entity leaves the screen
     * unchanged.
     */
    private fun handleAdviserResult(entity: PlanAdviserEntity?) {
        CoroutinesUtils.runOnUiThread(lifecycleScope) {
            entity?.let {
                binding.planAdviserEntity = it
                binding.contentLayout.visibility = View.VISIBLE
                PlanLogger.planAdviserDisplay(pageName, it.id.toString())

                if (it.wechatQrCodeUrl != null) {
                    // The memory cache stays enabled, and the error mipmap is what the target
                    // receives if the load fails.
                    val options = RequestOptions.skipMemoryCacheOf(false)
                        .dontAnimate()
                        .dontTransform()
                        .error(R.mipmap.icon_img_error_place_holder)
                    Glide.with(this@PlanAdviserDialog)
                        .asBitmap()
                        .load(ImageUrl(it.wechatQrCodeUrl))
                        .addListener(object : RequestListener<Bitmap> {
                            // Centers the error placeholder and clears the bitmap so that a later
                            // long press cannot save a stale image. Returning false lets Glide
                            // still deliver the error to the target.
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
                            ): Boolean {
                                binding.qrCodeImage.scaleType = ImageView.ScaleType.CENTER
                                qrCodeBitmap = null
                                return false
                            }
                            override fun onResourceReady(
                                resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean
                            ): Boolean {
                                // Returning false passes the bitmap on to the CustomTarget below.
                                return false
                            }
                        })
                        .apply(options)
                        .into(object : CustomTarget<Bitmap>() {
                            // This is the only place qrCodeBitmap is set. FIT_CENTER replaces the
                            // CENTER scale type that a previous failure may have set.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                qrCodeBitmap = resource
                                binding.qrCodeImage.scaleType = ImageView.ScaleType.FIT_CENTER
                                binding.qrCodeImage.setImageBitmap(resource)
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                binding.qrCodeImage.setImageDrawable(errorDrawable)
                            }
                        })
                }

                // The placeholder shows when a home-launched plan is not generated, or when the
                // tags are null or empty. For example, fromHome false, plan not generated and tags
                // ["a"] show the list.
                if (!it.planGenerated() && fromHome) {
                    visible(binding.customizingBg)
                    gone(binding.adviserRecyclerView)
                } else {
                    if (it.tags?.isNotEmpty() == true) {
                        gone(binding.customizingBg)
                        visible(binding.adviserRecyclerView)

                        // The list has one or two rows: a type-0 row holding the tags always comes
                        // first, and a type-1 row holds the description only when it is non-empty.
                        val plans = ArrayList<ConvertPlanAdviserEntity>()
                        plans.add(ConvertPlanAdviserEntity(0, it.tags))
                        it.description?.let { desc ->
                            if (desc.isNotEmpty()) {
                                plans.add(ConvertPlanAdviserEntity(1, description = it.description))
                            }
                        }

                        // Each result gets a new adapter and layout manager, which replace any
                        // that were set before.
                        mPlanAdviserAdapter = PlanAdviserAdapter(plans)
                        binding.adviserRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding.adviserRecyclerView.adapter = mPlanAdviserAdapter
                    } else {
                        visible(binding.customizingBg)
                        gone(binding.adviserRecyclerView)
                    }
                }
            }
        }
    }
}
