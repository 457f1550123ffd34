/*
 * Shows a collapsible floating sales bar and keeps its state in companion fields shared by every
 * caller. Control runs showSaleGuide, then requestConfig, then SaleConfigCallback, then
 * startShowSaleConfig. That step either builds the float in showSaleConfig or, without float
 * permission, shows a dialog whose button requests permission and comes back through
 * PermissionResultCallback. Once built, the float sits collapsed at closeWith or expanded at
 * openWith, and every state change updates floatViewShown, the arrow icon and the position
 * together.
 */
package com.sysato.taurus_common.sales

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.SplashContent
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.SalesWebActivity
import com.lzf.easyfloat.enums.ShowPattern
import unnamed.AppContext
import unnamed.AppLog
import unnamed.AppManager
import unnamed.AppVersion
import unnamed.CommonDialog
import unnamed.DensityUtils
import unnamed.FloatHelper
import unnamed.GlideImageLoader
import unnamed.ObjectUtils
import unnamed.FloatPermissionHelper
import unnamed.RouterManager
import unnamed.SafeClickListener2
import unnamed.UserConfigProvider

class SalesGuideHelper {

    companion object {
        /**
         * Set by the first showSaleConfig call that passes its guard and never reset in this
         * class, so later calls in the same process return at once.
         */
        private var saleConfigShown = false //配置是否显示
        /**
         * True while the float is expanded; updateFloatView flips it, and taps on the logo or on
         * the first list item force it to false.
         */
        private var floatViewShown = false //view是否显示

        /**
         * Assigned only when the float layout is inflated, so before that the icon updates through
         * it are skipped.
         */
        @SuppressLint("StaticFieldLeak")
        var imgArrow: View? = null //展开箭头按钮

        /**
         * Computed once, from the screen size at the time the companion is first used. Example at
         * 1080 px width and density 3: dp22 = 66 and dp152 = 456, so closeWith = 1014 and openWith
         * = 624, leaving exactly the matching width before the right edge.
         */
        var dp22 = DensityUtils.dp2px(AppContext.getContext(), 22) //箭头图标宽位置，收起状态，箭头距离右侧值。单位px
        val dp152 =
            DensityUtils.dp2px(AppContext.getContext(), 152)//view宽度，view默认展开位置，view距离右侧值。单位px
        val closeWith = DensityUtils.getScreenWidth(AppContext.getContext()) - dp22
        val openWith = DensityUtils.getScreenWidth(AppContext.getContext()) - dp152
        val maxHeight = DensityUtils.getScreenHeight(AppContext.getContext())

        /**
         * Sets the state directly instead of toggling it.
         */
        fun setFloatView(isShow: Boolean) { //初始化浮标位置
            floatViewShown = isShow
            if (floatViewShown) {
                imgArrow?.setBackgroundResource(R.mipmap.ic_sale_arrow_right)
                FloatHelper.updateFloat(null, openWith, 0, dp152, maxHeight)
            } else {
                imgArrow?.setBackgroundResource(R.mipmap.ic_sale_arrow_left)
                FloatHelper.updateFloat(null, closeWith, 0, dp22, maxHeight)
            }
        }

        private fun updateFloatView() {
            // Each call alternates the state, starting from the current floatViewShown.
            floatViewShown = !floatViewShown
            if (floatViewShown) {
                imgArrow?.setBackgroundResource(R.mipmap.ic_sale_arrow_right)
                FloatHelper.updateFloat(null, openWith, 0, dp152, maxHeight)
            } else {
                imgArrow?.setBackgroundResource(R.mipmap.ic_sale_arrow_left)
                FloatHelper.updateFloat(null, closeWith, 0, dp22, maxHeight)
            }
        }


        fun showSaleGuide() {
            // Nothing is requested without a current activity, or unless the user config exists
            // with internalStoreModel on.
            val activity = AppManager.getAppManager().currentActivity()
            if (ObjectUtils.isNull(activity)) {
                return
            }
            val userSwitchConfig = UserConfigProvider.userConfig
            if (userSwitchConfig != null && userSwitchConfig.internalStoreModel) {
                requestConfig(activity)
            }
        }


        fun requestConfig(activity: Activity) {
            // The reply arrives in SaleConfigCallback, which passes non-null content on to
            // startShowSaleConfig.
            val curversion = AppVersion.getCurrentVersion(activity)
            CommonRepository.getSalesConfig(curversion, SaleConfigCallback(activity))
        }

        fun startShowSaleConfig(activity: Activity, content: SplashContent) {
            // After a permission grant, PermissionResultCallback calls this again, so the check
            // runs once more before showing.
            if (FloatPermissionHelper.checkPermission(activity)) { //已授权悬浮窗
                showSaleConfig(activity, content) //显示悬浮窗
            } else { //未授权悬浮窗
                showPermissionDialog(activity, content) // 显示授权弹窗
            }

        }

        fun showSaleConfig(activity: Activity, content: SplashContent) {
            if (saleConfigShown) {  //已有浮标显示
                return
            }
            saleConfigShown = true
            val bundles = content.bundles
            // At least two cards are needed, because the first card feeds the logo and the rest
            // feed the list.
            if (bundles.isEmpty() || bundles[0].cards.isEmpty() || bundles[0].cards.size < 2) { //列表为空
                return
            }
            val maxListCount = 20
            var maxIndex = bundles[0].cards.size
            // Worked example: with 25 cards, maxIndex becomes 21 and subList(1, 21) keeps cards 1
            // to 20, which is 20 items; with 5 cards, the list gets cards 1 to 4.
            if (bundles[0].cards.size > maxListCount + 1) {
                maxIndex = maxListCount + 1  //最多显示20项
            }
            val cards = bundles[0].cards.subList(1, maxIndex) //列表数据

            AppLog.d("xyz showSaleConfig start ")
            // The float starts collapsed at closeWith, cannot be dragged and shows only in the
            // foreground; the !! throws if no class is registered for the course-play router path.
            FloatHelper
                .with(activity)
                .setDragEnable(false) // 浮动布局是否可拖动 默认允许拖动
                .setShowPattern(ShowPattern.FOREGROUND) // 设置浮动窗显示的页面类型：仅前台、仅后台或全部显示 默认仅前台显示
                .setLocation(closeWith, 0)
                .setMatchParent(false, true)
                .setFilter(
                    RouterManager.getClassByRouterPath("/taurus/CoursePlayActivity")!!
                )
                .setLayout(R.layout.layout_floating_sales) { view: View ->
                    AppLog.d("xyz invoke start ")

                    // 左列表数据
                    val listViews = view.findViewById<ViewGroup>(R.id.layout_list_data)
                    // index counts within cards, so index 0 is the bundle's second card, not the
                    // logo card.
                    cards.forEachIndexed { index, splashData ->
                        val itemVIew = SaleItemView(activity, splashData) //列表item
                        // Every row is reset to unselected before the tap is handled; the cast
                        // assumes layout_list_data holds only SaleItemView children.
                        itemVIew.setOnClickListener(SafeClickListener2 {
                            //更新点击的状态，更新上一次点击的状态为非选中
                            for (child in listViews.children) {
                                (child as SaleItemView).updateChoice(false)
                            }
                            // The first row acts as a close control: it stays unselected, closes
                            // SalesWebActivity and collapses the float instead of opening a link.
                            if (index == 0) { //首项
                                imgArrow?.setBackgroundResource(R.mipmap.ic_sale_arrow_left) //更新箭头图标
                                //关闭销售网页
                                AppManager.getAppManager()
                                    .finishActivity(SalesWebActivity::class.java)
                                floatViewShown = false
                                FloatHelper
                                    .updateFloat(null, closeWith, 0, dp22, maxHeight) //调整浮标位置，收起浮标
                            } else { //其他项点击
                                itemVIew.updateChoice(true) //更新点击状态
                                val salesPageLink: String? =
                                    splashData.link //获取跳转链接
                                if (null != salesPageLink) {
                                    // Only http(s) links and the "sysato" scheme are opened. Any
                                    // other link is ignored.
                                    if (salesPageLink.startsWith("http")) {
                                        SalesWebActivity.startUrl(activity, salesPageLink)
                                    } else if (salesPageLink.startsWith("sysato")) {
                                        TaurusRouter.open(activity, salesPageLink)
                                    }
                                }
                            }
                        })
                        listViews.addView(itemVIew)
                    }

                    // 右箭头
                    imgArrow = view.findViewById(R.id.img_arrow)
                    // 左logo
                    val view_content: View = view.findViewById(R.id.view)
                    val view_logo: ImageView = view.findViewById(R.id.view_logo)
                    // The logo always uses the bundle's first card, which the list skips.
                    val linkLogo: String? =
                        bundles[0].cards[0].link    //第一个跳转链接
                    GlideImageLoader.loadDefault(view_logo, bundles[0].cards[0].bgImgUrl)
                    // A logo tap clears isChoice on the list cards' data, follows the same http
                    // and sysato link rules as the rows, and then collapses the float.
                    view_logo.setOnClickListener(SafeClickListener2 {
                        floatViewShown = false
                        imgArrow?.setBackgroundResource(R.mipmap.ic_sale_arrow_left)
                        for (salesData in cards) {
                            salesData.isChoice = false
                        }
                        //点击浮标左侧logo，跳转第一个
                        if (null != linkLogo) {
                            if (linkLogo.startsWith("http")) {
                                SalesWebActivity.startUrl(activity, linkLogo)
                            } else if (linkLogo.startsWith("sysato")) {
                                TaurusRouter.open(activity, linkLogo)
                            }
                        }
                        FloatHelper
                            .updateFloat(null, closeWith, 0, dp22, maxHeight) //调整浮标位置，收起浮标

                    })
                    //箭头图标点击
                    view_content.setOnClickListener(SafeClickListener2 {
                        // Unlike the logo and the first row, which always collapse the float, the
                        // content area toggles it.
                        updateFloatView()
                    })
                }.show()
        }

        /**
         * The confirm button passes the same activity and content to
         * PermissionDialogClickListener, which starts the permission request.
         */
        private fun showPermissionDialog(activity: Activity, content: SplashContent) {
            CommonDialog.CommonDialogBuilder(activity)
                .setContent(R.string.sales_permission_tips)
                .setPositiveButton(
                    R.string.ensure,
                    PermissionDialogClickListener(activity, content)
                )
                .show()
        }
    }

}
