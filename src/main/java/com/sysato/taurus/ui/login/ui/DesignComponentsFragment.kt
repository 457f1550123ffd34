/*
 * Demo screen that wires clicks on its views to sample widgets: anchored popups, bottom
 * action-sheet dialogs, a toast and badges attached to image and text views. All click listeners
 * are registered in initViewObservable. Badges are built once by addBadge and kept in mBadges. The
 * three seek bars get their shared listener only inside addBadge; that listener reads all three
 * bars and reapplies padding and gravity offset to every stored badge.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.badge.TaurusBadgeView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.CommonDialog
import unnamed.FragmentDesignComponentsBinding
import unnamed.PopupBuilder
import unnamed.SafeClickListener

class DesignComponentsFragment : BaseFragment<FragmentDesignComponentsBinding, BaseViewModel>() {
    override fun initVariableId(): Int {
        return 81
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_design_components
    }

    /**
     * Binds three badges to their target views: a number on ivBadgeImg, a one-space text at text
     * size 0 on ivBadgeImg0, and a number on ivBadgeWord. It then caps the seek bars and attaches
     * the shared listener. If the fragment has no activity, nothing runs and mBadges stays null,
     * so the next tvAddBadge click tries again. Calling it a second time would replace the list
     * and bind fresh badges.
     */
    fun addBadge() {
        activity?.let {
            mBadges = mutableListOf()
            val badge1: TaurusBadgeView = TaurusBadgeView(it)
            badge1.bindTarget(binding.ivBadgeImg).setBadgeNumber(100)
            mBadges?.add(badge1)
            val badgeSpace: TaurusBadgeView = TaurusBadgeView(it)
            badgeSpace.bindTarget(binding.ivBadgeImg0).setBadgeText(" ")
            badgeSpace.setBadgeTextSize(0F, false);
            mBadges?.add(badgeSpace)
            val badge2: TaurusBadgeView = TaurusBadgeView(it)
            badge2.bindTarget(binding.ivBadgeWord).setBadgeNumber(1)
            mBadges?.add(badge2)

            // The listener passes progress values straight through, so padding and both offsets
            // range from 0 to 40.
            binding.sbPadding.max = 40
            binding.sbOffsetX.max = 40
            binding.sbOffsetY.max = 40
            binding.sbOffsetX.setOnSeekBarChangeListener(onSeekBarChangedListener)
            binding.sbOffsetY.setOnSeekBarChangeListener(onSeekBarChangedListener)
            binding.sbPadding.setOnSeekBarChangeListener(onSeekBarChangedListener)

        }
    }

    /**
     * Null until addBadge runs. The tvAddBadge click treats null as "not built yet", and the seek
     * bar listener skips its loop while it is null.
     */
    var mBadges: MutableList<TaurusBadgeView>? = null
    /**
     * Flipped on each toggle click and applied to the checkbox, so it tracks the checked state.
     */
    var isChecked = false

    override fun initViewObservable() {
        super.initViewObservable()
        binding.cbToggle.setOnClickListener(SafeClickListener {
            isChecked = !isChecked
            binding.cbToggle.isChecked = isChecked
        })
        binding.tvPopTop.setOnClickListener(SafeClickListener {
            showPop(it, PopupPosition.Top)
        })

        binding.tvPopBottom.setOnClickListener(SafeClickListener {
            showPop(it, PopupPosition.Bottom)
        })

        binding.tvPopTop2.setOnClickListener(SafeClickListener {
            showPop(it, PopupPosition.Top)
        })

        binding.tvPopBottom2.setOnClickListener(SafeClickListener {
            showPop(it, PopupPosition.Bottom)
        })

        binding.tvPopTop3.setOnClickListener(SafeClickListener {
            showPop(it, PopupPosition.Top)
        })

        binding.tvPopBottom3.setOnClickListener(SafeClickListener {
            showPop(it, PopupPosition.Bottom)
        })

        // The null check makes the badges get built only once.
        binding.tvAddBadge.setOnClickListener(SafeClickListener {
            if (mBadges == null) {
                addBadge()
            }

        })

        binding.tvSheetWithTitle.setOnClickListener(SafeClickListener {
            showActionSheetWithTitle()
        })

        binding.tvSheetWithoutTitle.setOnClickListener(SafeClickListener {
            showActionSheetWithOutTitle()
        })

        binding.tvShowToast.setOnClickListener(SafeClickListener {
            ToastUtils.showStrongWhiteHookImg(R.string.design_str_with_hook_img_2)
        })
    }

    /**
     * The label and color pairs are passed to setBottomMenu in the order they are added. The
     * dialog can be dismissed by cancelling, and item clicks go to OutTitleItemSelectListener.
     */
    fun showActionSheetWithOutTitle() {
        activity?.let {
            val actions = mutableListOf<Pair<String, Int>>()
            actions.add(Pair("sheet111", R.color.print))
            actions.add(Pair("sheet222", R.color.red))
            actions.add(Pair("sheet333", R.color.black))
            val dialog = CommonDialog.CommonDialogBuilder(it)
                    .setBottomEndText("底部文字124").setBottomEndTextColor(R.color.green)
                    .setBottomMenu(actions)
                    .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setOnItemSelectListener(OutTitleItemSelectListener())
                    .create()
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    /**
     * Same bottom-menu dialog as the untitled variant, but it has a title, four entries and a
     * different end-text color, and clicks go to TitleItemSelectListener.
     */
    fun showActionSheetWithTitle() {
        activity?.let {
            val actions = mutableListOf<Pair<String, Int>>()
            actions.add(Pair("sheet1", R.color.black))
            actions.add(Pair("sheet2", R.color.red))
            actions.add(Pair("sheet3", R.color.print))
            actions.add(Pair("sheet4", R.color.purple_700))
            val dialog = CommonDialog.CommonDialogBuilder(it).setTitle("title")
                    .setBottomEndText("底部文字").setBottomEndTextColor(R.color.green2)
                    .setBottomMenu(actions)
                    .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setOnItemSelectListener(TitleItemSelectListener())
                    .create()
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    /**
     * Every tvPop* button calls this with itself as the anchor and a fixed direction. If
     * cbStrongPopup is checked, it builds popup type 2 with an icon, a title, content text and a
     * right button that shows a toast. Otherwise it builds type 1 with only a title.
     */
    fun showPop(view: View, direction: PopupPosition) {
        activity?.let {
            if (binding.cbStrongPopup.isChecked) {
                PopupBuilder(it)
                        .setPopupType(2)
                        .setDirection(direction)
                        .setLeftIcon(R.drawable.ic_audio)
                        .setTitle("Title1Title1")
                        .setContent("title2title2")
                        .setRightBtnBg(R.drawable.export_bg)
                        .setRightText("rightBtn")
                        .setOnClickListener {
                            ToastUtils.showToast("rightButton click")
                        }.show(view)
            } else {
                PopupBuilder(it)
                        .setPopupType(1)
                        .setDirection(direction)
                        .setTitle("测试测试测试")
                        .show(view)
            }
        }
    }

    /**
     * The bar, progressValue and fromUser arguments are ignored. Each change reads all three bars
     * and reapplies them. For example, if X moves to 10 while Y is 5 and padding is 20, each badge
     * gets setBadgePadding(20, true) and setGravityOffset(10, 5, true).
     */
    var onSeekBarChangedListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar, progressValue: Int, fromUser: Boolean) {
            val gravityX = binding.sbOffsetX.progress
            val gravityY = binding.sbOffsetY.progress
            val badgePadding = binding.sbPadding.progress
            mBadges?.let {
                for (badge in it) {
                    badge.setBadgePadding(badgePadding, true)
                    badge.setGravityOffset(gravityX, gravityY, true)
                }
            }
        }

        // Only live progress changes matter, so the touch start and stop callbacks do nothing.
        override fun onStartTrackingTouch(bar: SeekBar) {}
        override fun onStopTrackingTouch(bar: SeekBar) {}
    }

}
