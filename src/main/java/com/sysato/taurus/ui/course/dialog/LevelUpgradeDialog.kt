/*
 * Shows a centered level-up dialog with an image, an optional tip for the percentage exceeded, and
 * two buttons, and reports its view and clicks to analytics. The constructor stores the arguments
 * and inflates the binding. onCreate attaches the binding, sizes the window, runs initData and
 * then passes the level code to MineGradeRedDotStore. show() logs the page view after the base
 * show. Back presses and outside touches do not cancel the dialog, so it closes through its
 * buttons.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.sysato.taurus.R
import com.sysato.taurus_common.router.TaurusRouter

import java.math.RoundingMode
import java.text.DecimalFormat

import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.GlideImageLoader
import unnamed.LevelUpgradeBinding
import unnamed.MineGradeRedDotStore
import unnamed.ParamDialog
import unnamed.SafeClickListener
import unnamed.gone
import unnamed.visible

class LevelUpgradeDialog : ParamDialog {

    private val mContext: Context
    private val mLevel: String?
    private val mPercentExceed: Float?
    private val mUrl: String?

    val binding: LevelUpgradeBinding

    constructor(
        mContext: Context,
        mUrl: String? = null,
        mLevel: String? = null,
        mPercentExceed: Float? = null
    ) : super(mContext) {
        this.mContext = mContext
        this.mUrl = mUrl
        this.mLevel = mLevel
        this.mPercentExceed = mPercentExceed
        // Inflated with no parent, so the root can be handed to setContentView in onCreate.
        binding = DataBindingUtil.inflate<LevelUpgradeBinding>(
                LayoutInflater.from(mContext),
                R.layout.level_upgrade,
                null, false
        )
    }

    private fun initData() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        GlideImageLoader.loadDefault(binding.levelImage, mUrl, R.mipmap.glide_loading_default_icon, 0)

        // 设置不同等级，超越百分比提示文案颜色
        if (mLevel != null) {
            // Only these five codes change the tip color, and LV_0005 and LV_0006 share one color;
            // any other code keeps the color from the layout.
            when (mLevel) {
                "LV_0002" -> binding.levelForwardPercentTip.setTextColor(ContextCompat.getColor(mContext, R.color.support_cool_gray_500))
                "LV_0003" -> binding.levelForwardPercentTip.setTextColor(ContextCompat.getColor(mContext, R.color.support_gold_500))
                "LV_0004" -> binding.levelForwardPercentTip.setTextColor(ContextCompat.getColor(mContext, R.color.level_2))
                "LV_0005" -> binding.levelForwardPercentTip.setTextColor(ContextCompat.getColor(mContext, R.color.tab_tran))
                "LV_0006" -> binding.levelForwardPercentTip.setTextColor(ContextCompat.getColor(mContext, R.color.tab_tran))
            }
        }

        if (mPercentExceed != null) {
            val top: Float = mPercentExceed
            // The percent pattern multiplies by 100 and shows no decimals. With HALF_UP, 0.856
            // becomes 86% and 0.125 becomes 13%.
            val df = DecimalFormat("#%")
            df.roundingMode = RoundingMode.HALF_UP
            val per = df.format(top)
            binding.levelForwardPercentTip.visible()
            binding.levelForwardPercentTip.text = String.format(mContext.getString(R.string.level_forward_percent_tip), per)
        } else {
            binding.levelForwardPercentTip.gone()
        }

        //退出弹窗
        binding.exitButton.setOnClickListener (SafeClickListener{
            logLeveUpdateDialog("click", "exit_button")
            dismiss()
        })

        //打开等级特权
        binding.checkPrivilegeButton.setOnClickListener (SafeClickListener{
            // The click is logged first, then the membership level page is opened with this
            // dialog's context, and then the dialog closes.
            logLeveUpdateDialog("click", "check_privilege")
            TaurusRouter.open(
                    mContext,
                    "sysato://page/my_membership_level"
            )
            dismiss()
        })
    }

    /**
     * Every event goes under training_summary with modal_name record_level_up, so only the action
     * and the element name vary.
     */
    private fun logLeveUpdateDialog(action: String, elementName: String) {
        Analytics.buriedPointV2("training_summary", action) {
            it.put("element_name", elementName)
            it.put("modal_name", "record_level_up")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val size = DensityUtils.getScreenSize(mContext)
        // The width is 84% of screen width; for example, 1080px gives 907px after toInt. The
        // height follows the content.
        dialogParam.width = (size.x * 0.84f).toInt()
        dialogParam.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogParam.gravity = Gravity.CENTER
        dialogParam.bgTransparent = 0.4f


        // Runs after setContentView, so the bound views are already attached when texts, colors
        // and listeners are set.
        initData()
        // Receives the raw level code, which may be null.
        MineGradeRedDotStore.handleGradeChangeByCode(mLevel)
    }

    override fun show() {
        super.show()
        // Logged after super.show(), once for each call to show.
        logLeveUpdateDialog("page_view", "popover")
    }
}
