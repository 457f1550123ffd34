/*
 * Shows the camera permission settings as a bottom popup with three pages in one binding: the
 * permission list, a detail page and an "other" page. Only one page is meant to be visible at a
 * time, and the title view's tag holds the current page's name ("permissionSetting",
 * "permissionDetail" or "permissionOther"). setCommonTitle stores the title view and starts in the
 * list state. A list item click reaches onPermissionClick, which fades the list out and fades one
 * sub-page and the title in. The close button reads the tag and either dismisses on the list page
 * or fades back to the list through showPermissionSetting.
 */
package com.sysato.taurus.ui.course.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.entity.PermissionEntity
import com.sysato.taurus.ui.course.view.PermissionSettingLayout
import com.sysato.taurus_common.dialog.BaseCoverBottomPopupDialog
import com.sysato.taurus_common.widget.CommonBottomDialogTitle
import unnamed.PermissionBinding
import unnamed.PermissionPreference
import com.lxj.xpopup.XPopup
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible

class PermissionSettingDialog(
    private val mContext: Context,
) : BaseCoverBottomPopupDialog<PermissionBinding>(mContext), PermissionSettingLayout.PermissionSettingListener {

    companion object {
        /**
         * Builds the dialog through XPopup with isDestroyOnDismiss set, so the caller gets a fresh
         * dialog from each call to create.
         */
        fun create(context: Context): PermissionSettingDialog {
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(PermissionSettingDialog(context)) as PermissionSettingDialog
        }
    }

    /**
     * Set only in setCommonTitle, and every use is null-safe, so if no title has been set the page
     * switches still run but leave the title alone.
     */
    private var titleView: CommonBottomDialogTitle? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_setting

    //展示权限列表界面
    fun showPermissionSetting() {
        // The tag picks which page fades out, and any tag other than the two sub-page names,
        // including null, fades the list itself.
        val tag = titleView?.tag
        val hideView = if (tag == "permissionDetail") {
            binding.permissionDetailLayout
        } else if (tag == "permissionOther") {
            binding.permissionOtherLayout
        } else {
            binding.permissionSettingLayout
        }

        // The list fades in from this animator's start callback, so the fade-out and the fade-in
        // run together as a 500 ms cross-fade.
        val hideAnimator = ObjectAnimator.ofFloat(hideView, View.ALPHA, 1f, 0f)
            .apply {
                duration = 500
            }
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The title and the tag are reset when the fade starts, so a close tap during the
                // animation already sees "permissionSetting" and dismisses the dialog.
                titleView?.mTitleView?.text = mContext.getString(R.string.Sysato_Setting_camera)

                // The list is made visible before its alpha animation so that the fade-in can be
                // seen.
                binding.permissionSettingLayout.visible()
                val layoutAnimator = ObjectAnimator.ofFloat(binding.permissionSettingLayout, View.ALPHA, 0f, 1f)
                    .apply {
                        duration = 500
                    }

                val titleAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f)
                    .apply {
                        duration = 500
                    }
                AnimatorSet().apply {
                    playTogether(layoutAnimator, titleAnimator)
                }.start()
                titleView?.tag = "permissionSetting"
            }

            // Both sub-pages go gone only once the fade-out ends, which leaves the list as the one
            // visible page.
            override fun onAnimationEnd(animation: Animator) {

                binding.permissionOtherLayout.gone()
                binding.permissionDetailLayout.gone()
            }


            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        hideAnimator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // Each time the dialog initializes its data, it posts a null event on
        // "controller_permission_event" and records the once-click permission flag as true.
        RouterFacade.get("controller_permission_event")
            .post(null)
        PermissionPreference.setOnceClickPermission(true)
    }

    override fun initViewObservable() {
        // Item clicks from the list come back to this dialog through onPermissionClick.
        binding.permissionSettingLayout.setOnPermissionSettingListener(this)
    }

    /**
     * The target page depends on the entity. If both description and settingTip are null, the
     * other page opens and receives only the position. If either is set, the detail page opens and
     * receives the position and the entity. For example, an entity with a null description and a
     * settingTip of "x" leads to the detail page with the tag "permissionDetail".
     */
    override fun onPermissionClick(position: Int, entity: PermissionEntity?) {
        val hideAnimator = ObjectAnimator.ofFloat(binding.permissionSettingLayout, View.ALPHA, 1f, 0f)
            .apply {
                duration = 500
            }
        hideAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The title switches to the entity's title as soon as the list begins to fade.
                    titleView?.mTitleView?.text = entity?.title
                    if (entity!!.description == null && entity.settingTip == null) {
                        binding.permissionOtherLayout.setOtherPermission(position)
                        binding.permissionOtherLayout.visible()
                        val layoutAnimator = ObjectAnimator.ofFloat(binding.permissionOtherLayout, View.ALPHA, 0f, 1f)
                            .apply {
                                duration = 500
                            }

                        val titleAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f)
                            .apply {
                                duration = 500
                            }
                        AnimatorSet().apply {
                            playTogether(layoutAnimator, titleAnimator)
                        }.start()
                        titleView?.tag = "permissionOther"
                    } else {
                        binding.permissionDetailLayout.setPermissionDetail(position, entity)
                        binding.permissionDetailLayout.visible()
                        val layoutAnimator = ObjectAnimator.ofFloat(binding.permissionDetailLayout, View.ALPHA, 0f, 1f)
                            .apply {
                                duration = 500
                            }

                        val titleAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f)
                            .apply {
                                duration = 500
                            }
                        AnimatorSet().apply {
                            playTogether(layoutAnimator, titleAnimator)
                        }.start()
                        titleView?.tag = "permissionDetail"
                    }
                }

                // The list is removed from the layout only after its fade-out has finished.
                override fun onAnimationEnd(animation: Animator) {
                    binding.permissionSettingLayout.gone()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        hideAnimator.start()
    }

    /**
     * Called with the dialog's title bar, and puts it in the list state with the camera setting
     * title and the "permissionSetting" tag.
     */
    override fun setCommonTitle(titleView: CommonBottomDialogTitle) {
        this.titleView = titleView
        titleView.mTitleView.text = mContext.getString(R.string.Sysato_Setting_camera)
        titleView.tag = "permissionSetting"
        titleView.mCloseBtn.apply {
            setImageResource(R.mipmap.close_b)
            // Close on the list page, otherwise go back to the list
            setOnClickListener(SafeClickListener2 {
                // The tag is read at click time, so the button acts on whichever page was last
                // faded in, and any other tag value does nothing.
                val tag = titleView.tag
                if (tag == "permissionSetting") {
                    dismissCover()
                } else if (tag == "permissionDetail") {
                    showPermissionSetting()
                } else if (tag == "permissionOther") {
                    showPermissionSetting()
                }
            })
        }
    }
}
