package com.sysato.taurus.ui.member

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MemberDetail
import com.sysato.taurus.databinding.MemberRightBinding
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.StatusBarUtils

class MemberRightActivity : BaseActivity<MemberRightBinding, BaseViewModel>() {

    override fun initVariableId(): Int =
        BR.viewModel

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.member_right

    override fun initViewObservable() {
    }

    override fun initData() {
        // A missing or wrongly typed extra makes the cast throw, which gives null. The activity
        // then finishes and returns before any layout work.
        val info = try {
            intent?.getSerializableExtra("KeyExtras") as MemberDetail
        } catch (e:Exception) { null } ?: let { finish();return }

        // The image spans the screen width minus 48dp. At 3x density on a 1080px screen that is
        // 936px, and a ratio of 1.5 makes the height 624px. toInt truncates any fraction.
        val width = DensityUtils.getScreenSize(this).x - DensityUtils.dp2px(this, 48)
        val height = (width / info.memberRightsRatio).toInt()
        val params = LinearLayout.LayoutParams(width, height)
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.topMargin = DensityUtils.dp2px(this, 20)
        binding.A.layoutParams = params

        // The view is sized before the load starts, so the image fills the box derived from
        // memberRightsRatio.
        ImageLoader.loadDefault(binding.A, info.memberRightsUrl)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_FFFDF6E8))
    }
}
