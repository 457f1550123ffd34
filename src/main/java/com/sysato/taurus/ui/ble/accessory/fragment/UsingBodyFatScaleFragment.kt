/*
 * Shows the measuring screen while a scale is in use. It fades the intro text out, then shows a
 * looping loading animation and the measuring text. It observes the activity-scoped
 * BodyFatScaleViewModel: a locked reading triggers an upload. A successful result opens the weight
 * record detail route and calls finish on the model. A failed result shows a dialog whose button
 * repeats the upload.
 */
package com.sysato.taurus.ui.ble.accessory.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel
import com.sysato.taurus.utils.BodyFatScaleLog
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ApplicationViewModel
import unnamed.AnimationDialogBinding
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.gone
import unnamed.visible

class UsingBodyFatScaleFragment : BaseFragment<AnimationDialogBinding, ApplicationViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_using_body_fat_scale
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The model is kept nullable instead of returning early, so the animations and log below
        // still run without an activity.
        val model = activity?.let { ViewModelProviders.of(it).get(BodyFatScaleViewModel::class.java) }

        model?.let {
            // 上传体脂率
            model.bodyFatLockedData.observe(viewLifecycleOwner, Observer {
                uploadBodyFatData()
            })

            model.uploadBodyFatDataResult.observe(viewLifecycleOwner, Observer { result ->
                if (result.isSuccess) {
                    activity?.let {
                        // The id and createTime come from the upload result. The other query
                        // parameters are fixed.
                        TaurusRouter.open(it, "sysato://flutter/weight_record_detail?id=${result.data?.id}&createTime=${result.data?.createTime}&showTips=1&loadingAnimation=true&animation=not_animation&source=scales_measuring")
                    }

                    model.finish()
                } else {
                    // The title falls back to empty when errorMsg is null. The retry button reads
                    // the model's values at click time.
                    CommonDialog.CommonDialogBuilder(requireActivity())
                            .setTitle(result.errorMsg ?: "")
                            .setContent(R.string.fitness_bodyfat_data_upload_error)
                            .setPositiveButton(R.string.fitness_auth_042, object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    uploadBodyFatData()
                                }
                            })
                            .show()
                }
            })
        }

        // 隐藏和显示动画
        initHiddenAnim()
        BodyFatScaleLog.viewUsingScales()
    }

    /**
     * 隐藏文字
     */
    private fun initHiddenAnim() {
        // Fades both texts from full to zero alpha over 300 ms. The show phase starts only from
        // onAnimationEnd.
        val animator = ValueAnimator.ofFloat(1F, 0F)
        animator.duration = 300
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            binding.tvLoadingText.alpha = progress
            binding.tvDesWeightScale.alpha = progress
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Chains the show phase, so the loading text fades back in only after it has fully
                // faded out.
                initShowAnim()
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    /**
     * 显示文字和动画
     */
    private fun initShowAnim() {
        binding.avLoading.setAnimation("ani/loading/fat_loading.json")
        binding.avLoading.visible()
        // A repeat count of -1 keeps the loading animation looping.
        binding.avLoading.repeatCount = -1
        binding.avLoading.playAnimation()
        // The description stays gone. Only the loading text fades back to full alpha, now showing
        // the measuring string.
        binding.tvDesWeightScale.gone()
        context?.let {
            binding.tvLoadingText.text = it.getString(R.string.fitness_bodyfat_measuring)
        }

        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.duration = 300
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            binding.tvLoadingText.alpha = progress
        }
        animator.start()
    }

    /**
     * Uploads only when the device in use has an address and a name and the locked map holds a
     * reading under that address. If any of these is missing, nothing is sent. For example, a
     * reading stored under another device's address is not uploaded.
     */
    private fun uploadBodyFatData() {
        activity?.let { activity ->
            ViewModelProviders.of(activity).get(BodyFatScaleViewModel::class.java)?.let { model ->
                model.deviceToUseData.value?.address?.let { address ->
                    model.bodyFatLockedData.value?.get(address)?.let { body ->
                        model.deviceToUseData.value?.name?.let { name ->
                            model.uploadBodyFatData(name, address, body)
                        }
                    }
                }
            }
        }

    }

}
