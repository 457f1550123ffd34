/*
 * Shows the user's membership levels as a non-looping gallery banner of cards, and keeps the
 * benefit lists and top background image in step with the selected card. On resume it either asks
 * the view model to load the levels, while no position is known yet, or pushes benefit data again
 * for the remembered position. The loaded list arrives through levelListDataEvent, which builds
 * the banner and moves it to the user's current level. Selecting a page stores the position, sends
 * that level's benefits to the view model and plays the card and background animation. Other
 * observers show the retry view, toggle the renew rows and fill the labels, and click handlers
 * open pages and record analytics.
 */
package com.sysato.taurus.ui.level

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.level.adapter.LevelCardAdapter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.LevelListInfo
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import com.youth.banner.listener.OnPageChangeListener

import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.AppConfigHolder
import unnamed.MyLevelBinding
import unnamed.ResourceCompat
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.visible

@Suppress("UNUSED")
@Route(path = "/taurus/MyLevelActivity")
class MyLevelActivity : BaseActivity<MyLevelBinding, MyLevelModel>() {
    /**
     * Zero-based banner index of the shown level, or -1 while none is known. onResume uses -1 to
     * choose loading over refreshing. It is set from page selection or from currentLevelInt - 1,
     * so level 3 gives index 2.
     */
    private var mcurrentPosition = -1
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_level
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initData() {
        super.initData()
        initListener()
        binding.titleBar.mTitleTxt.visible()
    }

    /**
     * Builds the banner from b. The page listener indexes b directly, so the positions it receives
     * are positions in this list.
     */
    private fun initLevelCardData(b: List<LevelListInfo>) {
        binding.bannerLevel.visible()
        val cardAdapter = LevelCardAdapter(this, b)
        binding.bannerLevel.setAdapter(cardAdapter).addBannerLifecycleObserver(this)
        binding.bannerLevel.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mcurrentPosition = position
                viewModel.setBenefitData(position,b[position])
                playAnima(cardAdapter, position)
            }
        })
        // Keeps every card attached. An empty list gives 0, which is raised to 1 because
        // ViewPager2 rejects a limit of 0.
        binding.bannerLevel.viewPager2.offscreenPageLimit = b.size.coerceAtLeast(1)
        binding.bannerLevel.isAutoLoop(false)
        binding.bannerLevel.setBannerGalleryEffect(20, 20, 10, 1f)
        binding.firstRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.rvRenewRight.layoutManager = GridLayoutManager(this, 4)
        binding.secondRecycler.layoutManager = GridLayoutManager(this, 4)
        //关联banner 和 下方item列表
        if (mcurrentPosition == -1) {
            // Used only when no page has been selected yet, so a rebuilt banner keeps the user's
            // last choice.
            mcurrentPosition = UserInfoManager.instance.getPersonalInfo().currentLevelInt - 1
        }
        binding.bannerLevel.setCurrentItem(mcurrentPosition, true)
        // Pushes the benefit data for the chosen position straight to the view model, without
        // waiting on a page change callback.
        refreshData()
    }

    private fun initListener() {
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener2 {
            gotoLevelExp()
        })
        binding.thirdLabel.setOnClickListener(SafeClickListener2 {
            gotoReNew()
        })
        binding.tvRenewRights.setOnClickListener(SafeClickListener2 {
            gotoRenewRights()
        })
        binding.tvSysatoRights.setOnClickListener(SafeClickListener2 {
            gotoSysatoRights()
        })
        // Retry reloads through getLevelInfo, whose result comes back through levelListDataEvent
        // and initLevelData.
        binding.vErrorRetry.reLoadData { viewModel.getLevelInfo() }

        // Scroll offsets go to the title bar, which changes its background alpha from them.
        binding.scrollView.setOnObservableScrollViewListener { l, t, oldl, oldt ->
            binding.titleBar.onchangeBackAlpha(l, t, oldl, oldt)
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.errEvent.observe(this) {
            // The error view has its own title bar, so the title is set there before the view is
            // shown.
            binding.vErrorRetry.binding.titleBar.mTitleTxt.text = getString(R.string.tv_level_exp)
            binding.vErrorRetry.show(it)
        }
        viewModel.levelListDataEvent.observe(this){
            initLevelData(it)
        }
        viewModel.listRenewEvent.observe(this) {
            if (it) {
                binding.llRenewRights.visible()
                binding.rvRenewRight.visible()
            } else {
                binding.llRenewRights.gone()
                binding.rvRenewRight.gone()
            }
        }
        viewModel.benefitTypeInfoEvent.observe(this){
            // A null jump URL hides the matching entry, because its click handler opens that URL.
            if(viewModel.jumpUrlRenew==null){
                binding.tvRenewRights.gone()
            }else{
                binding.tvRenewRights.visible()
            }
            if(viewModel.jumpUrlSysato==null){
                binding.tvSysatoRights.gone()
            }else{
                binding.tvSysatoRights.visible()
            }
            binding.firstText.text =viewModel.labelBase
            binding.secondText.text =viewModel.labelRenew
            binding.thirdText.text =viewModel.labelSysato
        }
    }

    private fun initLevelData(list: List<LevelListInfo>?) {
        // A null list leaves the retry view and banner unchanged.
        list?.let {
            binding.vErrorRetry.hide()
            initLevelCardData(it)
        }
    }

    private fun gotoLevelExp() {
        startActivity(
            H5Utils.getIntent(
                this,
                AppConfigHolder.instance.env.levelExplain
            )
        )
        Analytics.buriedPointV2("my_level", "click") {
            it["element_name"] = "level_intro_entrry"
        }
    }

    private fun gotoReNew() {

        // An expired member who is not the main account gets a toast instead. Every other user
        // opens the renewal page, and only that branch records the click.
        if (UserInfoManager.instance.getPersonalInfo().isExpiredMember &&
            UserInfoManager.instance.getPersonalInfo().userMember.isMainAccount.not()
        ) {
            ToastUtils.showToast(R.string.account_error_dialog_child)
        } else {
            val intent = H5Utils.getIntent(
                this@MyLevelActivity,
                AppConfigHolder.instance.env.memberRenewH5
            )
            // These extras ask the web page for a dark title background, a white title and a white
            // back button.
            intent.putExtra("titleBg", "#0D1123")
            intent.putExtra("titleColor", "#FFFFFF")
            intent.putExtra("showBackWhite", true)
            startActivity(intent)
            Analytics.buriedPointV2(
                "my_level",
                "click"
            ) { it["element_name"] = "renew_entry" }
        }

    }

    private fun gotoRenewRights() {
        TaurusRouter.open(this@MyLevelActivity, viewModel.jumpUrlRenew)
        Analytics.buriedPointV2("my_level", "click") {
            it["element_name"] = "series_privilege_detail"
        }
    }

    private fun gotoSysatoRights() {
        TaurusRouter.open(this, viewModel.jumpUrlSysato)
        Analytics.buriedPointV2("my_level", "click") {
            // Uses the same element name as the renew rights click, so analytics does not tell the
            // two entries apart.
            it["element_name"] = "series_privilege_detail"
        }
    }

    override fun onResume() {
        super.onResume()
        if (mcurrentPosition == -1) {
            viewModel.getLevelInfo()
        } else {
            refreshData()
        }
        // The banner height is recomputed on every resume, not only when the levels load.
        setBannerLayout()
    }

    override fun pageName(): String {
        return "my_level"
    }

    override fun pageLogParams(): MutableMap<String, String> {
        // Starts as "valid". A user who is not a member becomes "invalid", and an expired member
        // becomes "expired". Anyone else keeps "valid".
        var state = "valid"
        if (!UserInfoManager.instance.getPersonalInfo().isUserMember) {
            state = if (UserInfoManager.instance.getPersonalInfo().isNotMember) {
                "invalid"
            } else if (UserInfoManager.instance.getPersonalInfo().isExpiredMember) {
                "expired"
            } else {
                state
            }
        }
        val params = super.pageLogParams()
        params["membership_status"] = state
        return params
    }

    /**
     * 切换不同的等级播放不同底图动画
     * */
    fun playAnima(adapter: LevelCardAdapter, item: Int) {
        adapter.playAnima(item)
        // item is the zero-based banner position. Positions 1 to 5 get frame1 to frame5, and
        // position 0 or any other value gets luckcat_stand.
        val src = when (item) {
            1 -> R.drawable.frame1
            2 -> R.drawable.frame2
            3 -> R.drawable.frame3
            4 -> R.drawable.frame4
            5 -> R.drawable.frame5
            else -> R.drawable.luckcat_stand
        }
        viewModel.changeImaSource(binding.ivTopBack, ResourceCompat.getDrawable(this,src))
    }

    /**
     * 刷新数据
     * */
    fun refreshData() {
        val data =  viewModel.levelListDataEvent.value
        // Returns early only for a loaded list that is empty. A null list still goes on and
        // updates the label, but it skips the benefit update below.
        if(data!= null  && data.isNullOrEmpty()){
            return
        }
        // The renew entry label is hidden for members and shown for everyone else.
        if (UserInfoManager.instance.getPersonalInfo().isUserMember) {
            binding.thirdLabel.visibility = View.GONE
        } else {
            binding.thirdLabel.visibility = View.VISIBLE
        }
        if (mcurrentPosition == -1) {
            mcurrentPosition = UserInfoManager.instance.getPersonalInfo().currentLevelInt - 1
        }
        val listData = viewModel.levelListDataEvent.value
        if (listData!= null && listData.isNotEmpty()) {
            // The position comes from the user's level minus one, so a level beyond the loaded
            // list, or a level of 0 giving -1, must not index the list. Both bounds are
            // checked here.
            if (mcurrentPosition < 0 || listData.size <= mcurrentPosition){
                return
            }
            viewModel.setBenefitData(mcurrentPosition, listData[mcurrentPosition])
        }
    }

    fun setBannerLayout() {
        val w = DensityUtils.getScreenWidth(this)
        val h = DensityUtils.dp2px(this, 60)

        val p = binding.bannerLevel.layoutParams
        // Sets the height to (screen width − 60dp) × 720 / 1240. Multiplying first keeps integer
        // precision. For example, a 1080px screen at density 3 gives (1080 − 180) × 720 / 1240 =
        // 522. The layout params object is changed in place.
        p.height = (w - h) * 720 / 1240
    }
}
