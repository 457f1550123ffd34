/*
 * Shows a bottom popup, 90% of screen height, with three tabs about heart-rate devices. Each tab
 * is backed by an entry in the view model's tab item list and shown in the bound ViewPager2.
 * create() builds the dialog through XPopup and assigns source, callback and isConnected. Those
 * values later feed the analytics call and the first and third tab items. initData styles the
 * title bar, logs the display and builds the pages, and initTabLayout installs a CommonNavigator
 * whose title clicks switch pages. The title list and the item list are matched by index.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sysato.taurus.R
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus.ui.course.model.entity.HeartHRMBean
import com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean
import com.sysato.taurus.ui.course.model.entity.HeartHuaweiBean
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ResourcesUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import unnamed.DensityUtils
import unnamed.DialogViewModel
import unnamed.MagicIndicatorDialogBinding
import unnamed.PagerIndicatorBinder
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener
import unnamed.getSafe
import unnamed.gone

class HeartRateTipDialog(var mContext: Context) : BaseBottomPopupDialog<MagicIndicatorDialogBinding>(mContext) {

    companion object {
        /**
         * isDestroyOnDismiss(true) tears the popup down when it closes, so each call builds a
         * fresh dialog. The fields are assigned inside apply, before show(), so they already hold
         * the caller's values when the popup is shown.
         */
        fun create(context: Context, source:String? = null, isConnected : Boolean = false, callback: (()-> Unit)? = null) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(HeartRateTipDialog(context).apply {
                    this.source = source
                    this.callback = callback
                    this.isConnected = isConnected
                })
                .show()
        }
    }

    /**
     * Built on first use, which happens in initViewModel; that same instance is bound to the
     * layout and then filled with tab items.
     */
    private val viewModel by lazy {
        DialogViewModel()
    }

    //弹窗来源，用于打点
    private  var source:String? = null
    /**
     * Handed only to the first tab item as its resetBlock; stays null when the caller passes none.
     */
    private var callback : (()-> Unit)? = null
    /**
     * Handed to the first and third tab items as isHrSupportFsf; false unless create() is given
     * true.
     */
    private var isConnected : Boolean = false

    /**
     * Tab titles; entry i must describe viewModel.tabItemList[i], because tapping title i sets the
     * pager to page i.
     */
    private val tabTitles = arrayListOf<String>()

    override fun initData() {
        binding.title.mTopDividerView.gone()
        binding.title.mCloseBtn.setImageResource(R.mipmap.ic_skill_dialog_close)
        // Passing null removes any tint, so the close icon keeps the colors of its own bitmap.
        binding.title.mCloseBtn.drawable.setTintList(null)
        binding.title.mTitleView.text= context.getString(R.string.training_setting_title)
        // Reports the display with the source given to create(), which may be null.
        ControllerLog.displayHeartRateDialog(source)
        initViewPager()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        binding.title.mCloseBtn.setOnClickListener (SafeClickListener{
            dismiss()
        })
    }

    /**
     * The view model is bound first, then titles and page items are added in the same order, so
     * the navigator and the pager agree index by index.
     */
    private fun initViewPager() {
        initViewModel()
        tabTitles.clear()
        tabTitles.add("心率带")
        tabTitles.add("心率臂带")
        tabTitles.add("华为手环&手表")
        viewModel.tabItemList.add(HeartHRMBean(isHrSupportFsf = isConnected,resetBlock = callback))
        viewModel.tabItemList.add(HeartHRMHandBean())
        viewModel.tabItemList.add(HeartHuaweiBean(isHrSupportFsf = isConnected))
        initTabLayout()
        PagerIndicatorBinder.bind(binding.indicator, binding.viewPage2)
        // With a limit of 3, every page stays alive off screen, so switching tabs does not rebuild
        // them.
        binding.viewPage2.offscreenPageLimit = tabTitles.size
    }
    
    private fun initViewModel() {
        binding.viewModel = viewModel
    }


    
    private fun initTabLayout() {
        val commonNavigator = CommonNavigator(mContext)
        // With adjust mode off, each title keeps its own width plus the 16dp side margins set
        // below.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Reads the list on each call, so the count is 3 once initViewPager has filled it.
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // A fixed underline, 24dp wide and 2dp high, drawn in the primary color.
                indicator.lineWidth = DensityUtils.dp2px(context, 24).toFloat()
                indicator.lineHeight = DensityUtils.dp2px(context, 2).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.primary_color))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = CommonPagerTitleView(context)
                val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                        DensityUtils.dp2px(context, 16),
                        0,
                        DensityUtils.dp2px(context, 16),
                        0,
                )
                val textView = TextView(context)
                // Starting color before any selection callback runs. After that, onSelected and
                // onDeselected switch between bold primary and regular cool gray 650.
                textView.setTextColor(ResourcesUtil.getColor(R.color.support_cool_gray_500))
                textView.textSize = 14F

                pagerTitleView.setContentView(textView, layoutParams)
                textView.text = tabTitles.getSafe(index)
                pagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        textView.setTextColor(ContextCompat.getColor(context,R.color.primary_color))
                        textView.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        textView.setTextColor(ContextCompat.getColor(context,R.color.support_cool_gray_650))
                        textView.typeface = Typeface.DEFAULT
                    }

                    // The partial-scroll callbacks are empty, so the title style changes only when
                    // selection settles.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }
                // index is captured per title view, so tapping the title at index 2 moves the
                // pager to page 2.
                pagerTitleView.setOnClickListener (SafeClickListener {
                    binding.viewPage2.currentItem = index
                })
                return pagerTitleView
            }
        }

        binding.indicator.navigator = commonNavigator
    }
    
    override fun getImplLayoutId(): Int = R.layout.dialog_heart_rate_tip

    /**
     * For example, a 2400px-high screen gives a 2160px popup; toInt drops any fraction.
     */
    override fun getPopupHeight(): Int {
        return  (DensityUtils.getScreenHeight(mContext) * 0.90f).toInt()
    }

}
