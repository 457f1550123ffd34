/*
 * Builds the home page's immediate-training module from JSON and shows it in a RecyclerView
 * through a data-binding adapter. initData parses the payload and filters it. When isAnimation is
 * set, it posts the result to homeModel after a delay. Otherwise it calls initHomeBaseItem, which
 * stores the data in mHomeImmediateTrain, refills immediateTrainList with the cards plus one
 * trailing String footer item, and returns a HomeImmediateTrainCard module. The adapter styles
 * each card by type, wires the start and item clicks, logs displays, and slides in the first two
 * rows. The first-display, animation and guide-view steps share the isFirstDisplay and
 * isAnimLoaded flags.
 */
package com.sysato.taurus.ui.main.datasource.data.immediateTrain

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus.ui.main.utils.HomeGuideViewHelper
import com.sysato.taurus.ui.main.widget.ImmediateStartButton
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.AvailableClassrooms
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.AppContext
import unnamed.CardInfoFormatter
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.GsonHolder
import unnamed.HomeImmediateTrainCard
import unnamed.HomeCourseCardBinder
import unnamed.ModuleInfo
import unnamed.ImageLoader
import unnamed.MainHomeImmediateTrainCardViewBinding
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.StickyFooterBinding
import unnamed.NumberFormatUtils
import unnamed.UserSettingsStore
import unnamed.gone
import unnamed.setLinkString
import unnamed.visible

/**
 * Every use of homeModel is null-safe, so without it no data is published to the module manager,
 * no deferred add happens, and start or update requests do nothing.
 */
class HomeImmediateTrainFactory(private val homeModel: HomeModel? = null) : HomeCourseCardBinder() {
    /**
     * Mixed list of HomeContent cards followed by one "" placeholder, which is why it holds Any;
     * immediateTrainBind picks the layout for each entry by its class.
     */
    val immediateTrainList = ArrayList<Any>()
    /**
     * Set from homeModule.code in initData and passed to every display log, click log and start
     * call.
     */
    var immediateModuleName: String? = null // 立即训练模块名称
    /**
     * Once true, onBindBinding stops playing entry animations; only playItemAnim sets it, and it
     * is never cleared here.
     */
    var isAnimLoaded = false
    /**
     * Assigned only in initHomeBaseItem, even when the card list is empty; the total, visibility
     * and tip helpers read it, and null counts as "no training".
     */
    var mHomeImmediateTrain: HomeImmediateTrain? = null //立即训练数据
    /**
     * Chooses the deferred, animated path in initData; while it stays true, initData never fills
     * the list itself.
     */
    var isAnimation = true
    /**
     * Stays true until a load finishes without the animated path, or until the position-1 entry
     * animation ends; it gates the touch block and the guide-view event.
     */
    var isFirstDisplay = true

    /**
     * Returns false for both a null and an empty cardList, so neither builds a list or a module
     * item.
     */
    private fun canAddItem(homeImmediateTrain: HomeImmediateTrain): Boolean {
        return !(homeImmediateTrain.cardList.isNullOrEmpty())
    }

    /**
     * String items use the sticky footer layout, which is how the "" placeholder renders as the
     * swipe footer; HomeContent items bind into the card layout as homeContent.
     */
    val immediateTrainBind: OnItemBindClass<Any> =
        OnItemBindClass<Any>().apply {
            map(String::class.java, 73, R.layout.item_rebounce_sticky_footer)
            map(HomeContent::class.java, BR.homeContent, R.layout.main_home_immediate_train_card_view)
        }

    /**
     * Returns "0" whenever immediateTrainNone holds, so a total of 0 and missing data read the
     * same; otherwise the total as text, e.g. total 5 gives "5".
     */
    fun immediateTotalNumTxt(): String? {
        return if (immediateTrainNone()) {
            "0"
        } else {
            mHomeImmediateTrain?.total?.toString()
        }
    }

    /**
     * Copies the mutable property into a local so that the null check and the read of total see
     * one object; Kotlin cannot smart-cast a var property.
     */
    fun immediateTrainNone(): Boolean {
        val homeImmediateTrainTmp = mHomeImmediateTrain
        return (homeImmediateTrainTmp == null) || (homeImmediateTrainTmp.total == 0L)
    }

    /**
     * Hides the training view when there is no data or the total is 0.
     */
    fun immediateTrainViewVisible(): Int {
        return if (immediateTrainNone()) View.GONE else View.VISIBLE
    }

    /**
     * Returns VISIBLE whatever the data is, unlike immediateTrainViewVisible.
     */
    fun immediateLayoutVisible(): Int {
        return View.VISIBLE
    }

    /**
     * Chooses the first string resource when there is no training, and main_practice_now
     * otherwise.
     */
    fun immediateTrainNoneTipTxt(): String {
        return if (immediateTrainNone()) {
            AppContext.getContext().getString(2132018857)
        } else {
            AppContext.getContext().getString(R.string.main_practice_now)
        }
    }

    /**
     * Shared by the full bind and the payload-only rebind in onBindViewHolder, so both style the
     * start button the same way.
     */
    private fun handleStartBtnBgTxt(content: HomeContent, button: ImmediateStartButton) {
        button.setButtonUi(content)
    }

    /**
     * Return paths: if parsing fails or the filtered card list is empty, the super result is
     * returned. On the animated path, the super result is returned and the train is posted 200 ms
     * later. On the non-animated path, initHomeBaseItem's module item is returned. Each path ends
     * with isFirstDisplay false.
     */
    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        // Recorded before parsing so that moduleSort is set even when the payload fails to parse.
        this.moduleSort=homeModule?.sort
        // A null parse result skips all module handling and drops through to the super call at the
        // end.
        val train = GsonHolder.getParser().fromJson(content, HomeImmediateTrain::class.java)
        if (train != null) {
            immediateModuleName = homeModule?.code
            // Filtering runs before the manager handoff and before canAddItem, so emptiness is
            // judged on the filtered cards.
            train.filterImmediateTrainData()

            // The manager receives the train even when it has no cards.
            homeModel?.homeModuleManager?.setImmediateTrainData(train)
            if (canAddItem(train)) {
                return if (isAnimation) {
                    // Touch is blocked only on the first display, while the delayed insert and
                    // entry animation are still to come.
                    if (isFirstDisplay) {
                        HomeGuideViewHelper.setCannotTouch()
                    }
                    // On this path neither immediateTrainList nor mHomeImmediateTrain changes
                    // here; the train, with sort copied onto it, is handed to
                    // mRecyclerViewDelayAddView after 200 ms on homeModel's scope.
                    CoroutinesUtils.runOnUiThreadDelay(homeModel?.viewModelScope, 200) {
                        homeModel?.mRecyclerViewDelayAddView?.value = train.apply {
                            this.sort=homeModule?.sort
                        }
                    }
                    // The animated path returns the plain super result rather than a
                    // HomeImmediateTrainCard.
                    super.initData(content, homeModule)
                } else {
                    // Cleared before building so that later entry animations cannot raise the
                    // first-display guide event.
                    isFirstDisplay = false
                    initHomeBaseItem(train)
                }
            }
        }
        // Reached when parsing fails or the card list is empty; the flag is cleared so that a
        // later load is not treated as the first one.
        isFirstDisplay = false
        return super.initData(content, homeModule)
    }

    /**
     * Stores the train even when it is empty, so the helpers report "none". Only a non-empty card
     * list rebuilds the list and yields a new module item named after immediateModuleName;
     * otherwise the result is null. Example: 3 cards give a list of 4 entries, 3 cards plus the
     * footer.
     */
    fun initHomeBaseItem(homeImmediateTrain: HomeImmediateTrain): ModuleInfo? {
        this.mHomeImmediateTrain = homeImmediateTrain
        if (canAddItem(homeImmediateTrain)) {
            // Cleared first, so a reload replaces the entries instead of appending to them.
            immediateTrainList.clear()
            this.mHomeImmediateTrain?.cardList?.let {
                immediateTrainList.addAll(it)
                // The appended "" is mapped to the footer layout by immediateTrainBind.
                immediateTrainList.add("") // 末尾的空白占位项
            }
            // The whole list is refreshed, since its size may differ from the previous load.
            immediateTrainAdapter.notifyDataSetChanged()
            // A new module object is created on every call, wrapping this binder.
            val homeBaseItem: ModuleInfo = HomeImmediateTrainCard(this)
            homeBaseItem.moduleName = immediateModuleName
            return homeBaseItem
        }
        return null
    }

    /**
     * Overrides onBindBinding for per-type card styling, clicks, logging and animation, and
     * onBindViewHolder so that a payload of true only restyles the start button.
     */
    val immediateTrainAdapter: BindingRecyclerViewAdapter<Any> =
        object : BindingRecyclerViewAdapter<Any>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: Any?
            ) {
                // The super call binds the item variable first; the custom styling below then
                // overrides the layout's defaults.
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                if (item is HomeContent) { // 处理卡片的
                    val bind = binding as MainHomeImmediateTrainCardViewBinding
                    // bindCommonView resets the fields that views recycled from other cards may
                    // carry, such as the timer, the avatar and the button colors. The type binder
                    // after it then overrides them, so reversing these calls would undo the type
                    // styling.
                    handleStartBtnBgTxt(item, bind.startButton)
                    bindCommonView(item, bind)
                    // The first matching type wins, so content that is both live and a stadium
                    // gets only the live styling; official group and Magic share one binder.
                    if (item.isLive()) {
                        bindLiveView(item, bind)
                    } else if (item.isStadium()) { // 露台场地
                        bindStadiumView(item, bind)
                    } else if (item.isMultiplayer()) { // 多人训练
                        bindMultiplayerView(item, bind)
                    } else if (item.isPlan()) { // 计划
                        bindPlan(item, bind)
                    } else if (item.isOfficialGroup() || item.isMagic()) { // 官方/Magic跟跑
                        bindOfficialGroupView(item, bind)
                    } else if (item.isFastBurning()) { // 快燃
                        bindFastBurningView(item, bind)
                    } else if (item.isRhythm()) {
                        bindingRhythm(item, bind)
                    }
                    // Listeners are reset on every bind so that a recycled view acts on its
                    // current item and position.
                    bindStartClick(item, bind, position)
                    bindItemClick(item, bind, position)

                    // Logs on every bind, so a card that scrolls back into view logs again; the
                    // position is 1-based and the last argument tags stadium before multiplayer.
                    HomeLogger.immediateModuleLog(
                        "display",
                        "content_card",
                        item.contentId.toString(),
                        item.series?.id?.toString(),
                        item.immediateTraining?.calendar?.calendarId?.toString(),
                        item.immediateTraining?.calendar?.planId?.toString(),
                        item.immediateTraining?.calendar?.userPlanId?.toString(),
                        (position + 1).toString(),
                        item.immediateTraining?.priority,
                        DeviceConnectHelper.getInstance().isConnected,
                        immediateModuleName,
                        moduleSort,
                        item.immediateTraining?.team?.teamId,
                        when {
                            item.isStadium() -> {
                                "STADIUM"
                            }
                            item.isMultiplayer() -> {
                                "MULTIPLAYER"
                            }
                            else -> {
                                null
                            }
                        }
                    )
                } else { // 处理 String
                    if (item is String) { // 处理 StickyFooterBinding
                        // Styles the footer's sliding load view.
                        val sticky = binding as StickyFooterBinding
                        sticky.slidingLoadView.setBg(R.drawable.common_card_swipe_bg_33000000)
                        sticky.slidingLoadView.setSwipeLoadTxtColor(2131100078)
                        sticky.slidingLoadView.setSwipeArrow(2131100078)
                    }
                }
                // 列表动画的
                if (!isAnimLoaded && binding != null) {
                    playItemAnim(position, binding.root)
                }
            }

            // Empty payloads take the normal full bind. Non-empty payloads never do a full bind:
            // only a payload equal to true restyles the start button, and any other payload is
            // ignored.
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: List<Any>
            ) {
                if (payloads.isNullOrEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    // The bounds and type checks keep a footer or out-of-range position from being
                    // cast to HomeContent.
                    if ((position <= immediateTrainList.size - 1) && (immediateTrainList[position] is HomeContent)) {
                        for (payload in payloads) {
                            // Compares the payload to the Boolean true, so payloads such as "true"
                            // as text do not match.
                            if (payload == true) {
                                val item = immediateTrainList[position] as HomeContent
                                val itemView = holder.itemView
                                val button: ImmediateStartButton =
                                    itemView.findViewById(R.id.start_button)
                                handleStartBtnBgTxt(item, button)
                            }
                        }
                    }
                }
            }

            /**
             * 露台场地
             */
            private fun bindStadiumView(homeContent: HomeContent, ll: MainHomeImmediateTrainCardViewBinding) {
                ll.vLottie.setLottieFileName("ani/live/music_slider_stadium.json")
                // Broadcast stadiums start a chronometer counted from premiereTime after 100 ms. A
                // Chronometer whose base lies in the future shows text starting with "-", and the
                // timer stays INVISIBLE while that holds.
                if (homeContent.isStadiumAndBroadcast()) {
                    ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131099888))
                    CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                        ll.vLottie.playAnimation()
                        ll.vTipTime.visibility =
                            if (ll.vTipTime.text.toString().startsWith("-")) View.INVISIBLE else View.VISIBLE
                        ll.vTipTime.base = homeContent.premiereTime()
                        ll.vTipTime.start()
                        ll.vTipTime.setOnChronometerTickListener {
                            // Only ever turns the timer visible once its text stops starting with
                            // "-"; a visible timer is never hidden again here.
                            if (ll.vTipTime.visibility == View.INVISIBLE) {
                                it.visibility =
                                    if (it.text.toString().startsWith("-")) View.INVISIBLE else View.VISIBLE
                            }
                        }
                    }
                }
                // Team styling applies only when the content has a team.
                bindPracticing(homeContent, ll)
                // Falls back to a bundled image, because bindCommonView loads an avatar only when
                // a coach thumb URL exists.
                if (homeContent.coachThumbUrl().isNullOrEmpty()) {
                    ll.ivAvatar.setImageResource(R.mipmap.icon_home_immdeuare_statuim)
                }
                // Stadium cards hide the user layout that bindCommonView showed.
                ll.llUserLayout.gone()
            }

            // The routing order differs from the display chain: rhythm, fast burning, official or
            // Magic, multiplayer, stadium, plan, then course detail. Live content that matches no
            // other type opens course detail.
            private fun bindItemClick(
                homeContent: HomeContent,
                ll: MainHomeImmediateTrainCardViewBinding,
                position: Int
            ) {
                ll.root.setOnClickListener(SafeClickListener {
                    if (homeContent.isRhythm()) {
                        TaurusRouter.open(it.context, "sysato://flutter/rhythm_detail_page?id=${homeContent.immediateTraining?.contentSchedule?.schedule?.id}")
                    } else if (homeContent.isFastBurning()) {
                        TaurusRouter.open(it.context, "sysato://flutter/burning_detail_page?id=${homeContent.immediateTraining?.contentSchedule?.schedule?.id}")
                    } else if (homeContent.isOfficialGroup() || homeContent.isMagic()) { // 进入详情
                        Router.getInstance()
                            .build("/taurus/OfficialFlutterContainerActivity")
                            .withString("id", homeContent.immediateTraining?.team?.teamId?.toString())
                            .navigation()
                    } else if (homeContent.isMultiplayer()) {//多人训练
                        Router.getInstance().build("/taurus/AppointmentDetailActivity")
                            .withString("id", homeContent.immediateTraining?.team?.teamId?.toString())
                            .navigation()
                    } else if (homeContent.isStadium()) { // 进入详情
                        // A stadium without a team opens the playground page; with a team, it
                        // opens the reservation page for that teamId.
                        val url =
                            if (homeContent.immediateTraining?.team == null) {
                                "sysato://flutter/playground_detail?source=workout_now"
                            } else {
                                "sysato://flutter/group_reservation_detail?source=Diary&id=${homeContent.immediateTraining?.team?.teamId}"
                            }
                        TaurusRouter.open(ll.root.context,url )
                    }  else if (homeContent.isPlan()) {
                        // Smart plans jump by calendarTime. Other plans open PlanDetailActivity,
                        // where a missing planId or scheduleId is passed as the text "null", since
                        // toString on a null value gives that.
                        if (homeContent.immediateTraining?.calendar?.isSmartPlan() == true) {
                            TaurusRouter.jumpSmartPlan(homeContent.immediateTraining?.calendar?.calendarTime)
                        } else {
                            Router.getInstance().build("/taurusMain/PlanDetailActivity")
                                .withString(
                                    "id", homeContent.immediateTraining?.calendar?.planId.toString())
                                .withString(
                                    "scheduleId",
                                    homeContent.immediateTraining?.calendar?.scheduleId.toString())
                                .navigation()
                        }
                    } else { // 进入详情
                        Router.getInstance()
                            .build("/taurus/NewCourseDetailActivity")
                            .withString("contentId", homeContent.contentId.toString())
                            .navigation()
                    }

                    // Logged after navigation starts; the second argument changes with the
                    // free-sport setting.
                    HomeLogger.immediateModuleLog(
                        "click",
                        if (UserSettingsStore.getInstance().enableFreeSportModel) {
                            "start_mobile_training"
                        } else {
                            "content_card"
                        },
                        homeContent.contentId.toString(),
                        homeContent.series?.id?.toString(),
                        homeContent.immediateTraining?.calendar?.calendarId?.toString(),
                        homeContent.immediateTraining?.calendar?.planId?.toString(),
                        homeContent.immediateTraining?.calendar?.userPlanId?.toString(),
                        (position + 1).toString(),
                        homeContent.immediateTraining?.priority,
                        DeviceConnectHelper.getInstance().isConnected,
                        immediateModuleName,
                        moduleSort,
                        homeContent.immediateTraining?.team?.teamId,
                        when {
                            homeContent.isStadium() -> {
                                "STADIUM"
                            }
                            homeContent.isMultiplayer() -> {
                                "MULTIPLAYER"
                            }
                            else -> {
                                null
                            }
                        }
                    )
                })
            }

            // Only live-in-progress content gets the animation and a timer from premiereTime, 100
            // ms later; other live content keeps the common styling.
            private fun bindLiveView(homeContent: HomeContent, ll: MainHomeImmediateTrainCardViewBinding) {
                if (homeContent.isLiving()) {
                    ll.vLottie.setLottieFileName("ani/live/music_slider_p.json")
                    CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                        ll.vLottie.playAnimation()
                        ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131099888))
                        ll.vTipTime.base = homeContent.premiereTime()
                        ll.vTipTime.start()
                    }
                }
            }

            // Called only from bindStadiumView. When a team exists, it switches the animation,
            // recolors the button and timer, shows a label built from teamDuration and
            // teamCapacity, and clears the avatar row.
            private fun bindPracticing(homeContent: HomeContent, ll: MainHomeImmediateTrainCardViewBinding) {
                homeContent.immediateTraining?.team?.let { team ->
                    ll.vLottie.setLottieFileName("ani/live/music_slider_practicing.json")
                    ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131099976))
                    ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131099976))
                    ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131099978))
                    ll.tvLabel.visible()
                    ll.tvLabel.text = ResourceHelper.getString(
                        2132019846,
                        team.teamDuration,
                        team.teamCapacity
                    )
                    ll.avatarsView.removeAllAvatar()
                }
            }

            // Plans differ from the common styling only in the start button colors.
            private fun bindPlan(homeContent: HomeContent, ll: MainHomeImmediateTrainCardViewBinding) {
                ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131100067))
                ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131100069))
            }

            // A created room shows "in preparation" and a started room runs a timer from
            // premiereTime, each after 100 ms. Any other room state, or no room, leaves only the
            // animation file set.
            private fun bindOfficialGroupView(
                homeContent: HomeContent,
                ll: MainHomeImmediateTrainCardViewBinding
            ) {
                ll.vLottie.setLottieFileName("ani/live/music_slider_official.json")
                homeContent.immediateTraining?.room?.let { room ->
                    if (room.isCreated()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setText(R.string.in_preparation)
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131100057))
                        }
                    } else if (room.isStarted()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131100057))
                            ll.vTipTime.base = homeContent.premiereTime()
                            ll.vTipTime.start()
                        }
                    }
                }

                // Replaces the label text that bindCommonView set with the room's duration and
                // intensity level.
                homeContent.immediateTraining?.room?.let { room ->
                    ll.tvLabel.visible()
                    ll.tvLabel.setLinkString(
                        DateFormatter.formatCardTime(room.duration),
                        NumberFormatUtils.getCourseLevel(room.intensity)
                    )
                }
                ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131100057))
                ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131099807))
                ll.llUserLayout.gone()
            }

            // Driven by contentSchedule.schedule. With no schedule, even the button colors stay as
            // bindCommonView set them.
            private fun bindingRhythm(
                homeContent: HomeContent,
                ll: MainHomeImmediateTrainCardViewBinding
            ) {
                homeContent.immediateTraining?.contentSchedule?.schedule?.let { schedule ->
                    ll.vLottie.setLottieFileName("ani/live/music_slider_official.json")
                    if (schedule.isCreated()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setText(R.string.in_preparation)
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131100065))
                        }
                    } else if (schedule.isStarted()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131100065))
                            ll.vTipTime.base = homeContent.premiereTime()
                            ll.vTipTime.start()
                        }
                    }
                    ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131100065))
                    ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131099808))
                }
            }

            // Same pattern as bindingRhythm, with its own color set.
            private fun bindFastBurningView(
                homeContent: HomeContent,
                ll: MainHomeImmediateTrainCardViewBinding
            ) {
                homeContent.immediateTraining?.contentSchedule?.schedule?.let { schedule ->
                    ll.vLottie.setLottieFileName("ani/live/music_slider_official.json")
                    if (schedule.isCreated()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setText(R.string.in_preparation)
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131100044))
                        }
                    } else if (schedule.isStarted()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131100044))
                            ll.vTipTime.base = homeContent.premiereTime()
                            ll.vTipTime.start()
                        }
                    }
                    ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131100044))
                    ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131099806))
                }
            }

            /**
             * 多人训练
             */
            private fun bindMultiplayerView(
                homeContent: HomeContent,
                ll: MainHomeImmediateTrainCardViewBinding
            ) {
                // Same created/started pattern as bindOfficialGroupView, but it uses the
                // practicing animation and colors.
                ll.vLottie.setLottieFileName("ani/live/music_slider_practicing.json")
                homeContent.immediateTraining?.room?.let { room ->
                    if (room.isCreated()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setText(R.string.in_preparation)
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131099976))
                        }
                    } else if (room.isStarted()) {
                        CoroutinesUtils.runOnUiThreadDelay(delayTime = 100) {
                            ll.vLottie.visible()
                            ll.vLottie.playAnimation()
                            ll.vTipTime.visible()
                            ll.vTipTime.setTextColor(ResourcesUtil.getColor(2131099976))
                            ll.vTipTime.base = homeContent.premiereTime()
                            ll.vTipTime.start()
                        }
                    }
                }
                // The label is built from the room's duration, contentCount and intensity,
                // replacing the common label.
                homeContent.immediateTraining?.room?.let { room ->
                    ll.tvLabel.visible()
                    ll.tvLabel.text = CardInfoFormatter.getMultiplayerLabel(
                        room.duration,
                        room.contentCount,
                        room.intensity
                    )
                }
                ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131099976))
                ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131099978))
                ll.llUserLayout.gone()
            }


            // Resets fields that a recycled view may carry over from another card type: it stops
            // any running timer, reshows the user layout that stadium, official and multiplayer
            // cards hide, and rewrites the label.
            private fun bindCommonView(homeContent: HomeContent, ll: MainHomeImmediateTrainCardViewBinding) {
                ll.vTipTime.stop()
                ll.llUserLayout.visible()
                CardInfoFormatter.setUpCommonCardInfo(
                    ll.tvLabel,
                    homeContent.period,
                    homeContent.coachName(),
                    homeContent.intensity
                )

                // Clears the avatar when no URL is given and for multiplayer, Magic and official
                // cards, so a recycled ImageView does not keep an old picture.
                if(homeContent.coachThumbUrl().isNullOrEmpty()
                    || homeContent.isMultiplayer()
                    || homeContent.isMagic()
                    || homeContent.isOfficialGroup()){
                    ll.ivAvatar.setImageDrawable(null)
                }else{
                    ImageLoader.loadDefault(ll.ivAvatar, homeContent.coachThumbUrl())
                }

                // Default button colors; the type binders that run after this override them.
                ll.ibtnStartBg.setTextColor(ResourceHelper.getColor(2131099888))
                ll.ibtnStartBg.setColor(ResourceHelper.getColor(2131099890))
            }

            private fun bindStartClick(
                homeContent: HomeContent,
                ll: MainHomeImmediateTrainCardViewBinding,
                position: Int
            ) {
                // The button receives the content, position and module data, plus a callback that
                // runs startCoursePlay.
                ll.startButton.setOnClick(homeContent, position, immediateModuleName,moduleSort, { startCoursePlay(homeContent, position) })
            }
        }


    /**
     * Forwards the content's ids and the 1-based position to homeModel; it does nothing when
     * homeModel is null.
     */
    fun startCoursePlay(homeContent: HomeContent, position: Int) {
        homeModel?.startCoursePlay(homeContent.contentId,
            homeContent.immediateTraining?.calendar?.userPlanId,
            homeContent.immediateTraining?.calendar?.scheduleId,
            position + 1, immediateModuleName,moduleSort,
            homeContent.immediateTraining?.calendar?.planId,
            homeContent.series?.id,homeContent.immediateTraining?.priority,
            homeContent.immediateTraining?.team?.teamId
        )
    }

    /**
     * 判断 Virgo 版本是否支持 Check Virgo Version Can Supported
     */
    fun virgoVersionCanSupported(classroom: AvailableClassrooms.AvailableClassroom): Boolean {
        // Supported only when a required version exists and is at most the connected device's
        // version. Example: required 3 and device 5 gives true; required 7 and device 5 requests
        // the update with "7" and returns false. A null version is requested as "null".
        if (classroom.virgoVersion != null && classroom.virgoVersion!! <= DeviceConnectHelper.getInstance().getConnectedDevice().currentVersion) {
            return true
        }
        homeModel?.goVirgoUpdate(classroom.virgoVersion.toString())
        return false
    }


    /**
     * Only positions 0 and 1 animate: each slides in from the screen width to 0 while fading in. A
     * listener for the guide view is attached only at position 1 in a list of size 2 or more.
     */
    fun playItemAnim(position: Int, view: View) {
        // Holds for a single card, since the footer makes the size 2; that footer is then position
        // 1 and carries the guide listener.
        val moreThanTwoItemCount = immediateTrainList.size >= 2
        val showGuideView = moreThanTwoItemCount && (position == 1)
        val animatorListener =
            if (showGuideView) { object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }
                override fun onAnimationEnd(animation: Animator) {
                    // If the animation is cancelled, onAnimationEnd is what Android calls
                    // afterwards, so the guide check still runs.
                    if (isFirstDisplay && HomeGuideViewHelper.needDisplayGuideView()) {
                        homeModel?.immediateTrainGuideViewEvent?.value = true
                    }
                    isFirstDisplay = false

                }
                override fun onAnimationCancel(animation: Animator) { //动画被取消的回调
                }
                override fun onAnimationRepeat(animation: Animator) { //动画重新播放的回调
                } }
            } else {
                null
            }
        // Position 0 takes 700 ms and position 1 takes 800 ms; later positions get no animation.
        val animDuration = when (position) {
            0 -> 700L
            1 -> 800L
            else -> null
        }
        if (animDuration != null) {
            // Starting at the screen width puts the row fully off-screen to the right before it
            // slides in.
            val translate = ObjectAnimator.ofFloat(view, "translationX",
                DensityUtils.getScreenWidth(view.context).toFloat(), 0f)
            val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = animDuration
            if (animatorListener != null) {
                animatorSet.addListener(animatorListener)
            }
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(translate, alpha)
            animatorSet.start()
        }

        // Set when the position-1 animation starts rather than when it ends, so every bind after
        // this one skips the entry animation.
        if (showGuideView) {
            isAnimLoaded = true
        }
    }


}
