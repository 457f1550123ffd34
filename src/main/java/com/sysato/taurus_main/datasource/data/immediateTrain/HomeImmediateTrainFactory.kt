/*
 * Builds the home screen's immediate-training module from the module's JSON. initData parses the
 * JSON into a HomeImmediateTrain, filters it and passes it to homeModel's module manager.
 * initHomeBaseItem then fills immediateTrainList with the cards followed by one empty-string
 * footer entry. The adapter binds each card: shared info, the live or stadium variant, click
 * handlers and an exposure log. It also slides in the first two positions until isAnimLoaded is
 * set. When isAnimation is true, the list is posted to homeModel after 200 ms instead of being
 * built at once; isFirstDisplay links that first animation to the guide-view event.
 */
package com.sysato.taurus_main.datasource.data.immediateTrain

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.AvailableClassrooms
import com.sysato.taurus_main.R
import com.sysato.taurus_main.databinding.MainHomeImmediateTrainCardViewBinding
import com.sysato.taurus_common.databinding.ItemRebounceStickyFooterBinding
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.log.HomeLogger
import com.sysato.taurus_main.utils.HomeGuideViewHelper
import com.sysato.taurus_main.widget.ImmediateStartButton
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BindingAdapter
import unnamed.CardInfoHelper
import unnamed.DensityUtils
import unnamed.DeviceConnectManager
import unnamed.GsonHelper
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeImmediateTrainItem
import unnamed.HomeItemBinding
import unnamed.HomeViewTypes
import unnamed.ImageLoader
import unnamed.LambdaClickListener

class HomeImmediateTrainFactory(private val homeModel: HomeModel? = null) : HomeBaseFactory() {

    /**
     * Holds HomeContent cards followed by a String footer entry. immediateTrainBind picks each
     * row's layout from the element's class, so the footer must be a String.
     */
    val immediateTrainList = arrayListOf<Any>()
    /**
     * Chooses the deferred, animated path in initData. Nothing in this class changes it.
     */
    var isAnimation = true
    private var immediateTrain: HomeImmediateTrain? = null
    /**
     * True until a list is shown without animation or until position 1's slide-in finishes. While
     * true, initData blocks touches and the animation end may request the guide view.
     */
    var isFirstDisplay: Boolean = true
    /**
     * Set once position 1 has been bound with at least two entries in the list. After that,
     * onBindBinding stops starting slide-in animations.
     */
    var isAnimLoaded = false
    /**
     * Taken from the module's code in initData. It is reused in every log call and copied onto the
     * HomeImmediateTrainItem.
     */
    var immediateModuleName: String? = null

    /**
     * Maps each element class to a view type and layout: String goes to the sticky footer and
     * HomeContent goes to the immediate card.
     */
    val immediateTrainBind = HomeItemBinding<Any>().apply {
        map(String::class.java, HomeViewTypes.STICKY_FOOTER, R.layout.item_rebounce_sticky_footer)
        map(
            HomeContent::class.java,
            HomeViewTypes.IMMEDIATE_CARD,
            R.layout.main_home_immediate_train_card_view
        )
    }

    val immediateTrainAdapter = object : BindingAdapter<Any>() {


        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A non-empty payload takes the partial path, which never calls super. A payload equal
            // to true on a card row re-styles only the start button. Any other payload, or a
            // position past the end of the list, leaves the row as it is.
            if (payloads.isNotEmpty()) {
                if (position <= immediateTrainList.size - 1) {
                    if (immediateTrainList[position] is HomeContent) {
                        payloads.forEach {
                            if (it == true) {
                                val homeContent =
                                    immediateTrainList[position] as HomeContent
                                val startButton =
                                    holder.itemView.findViewById(R.id.start_button) as ImmediateStartButton
                                handleStartBtnBgTxt(homeContent, startButton)

                            }
                        }
                    }
                }
            } else super.onBindViewHolder(holder, position, payloads)
        }

        override fun onBindBinding(
            binding: ViewDataBinding?,
            layoutRes: Int,
            variableId: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, layoutRes, variableId, position, item)
            if (item is HomeContent) {
                // This cast holds only because immediateTrainBind always gives HomeContent the
                // card layout.
                val nl = binding as MainHomeImmediateTrainCardViewBinding
                val homeContent = item
                nl.apply {
                    handleStartBtnBgTxt(homeContent, nl.startButton)
                    bindCommonView(homeContent, nl)
                    // Only "LIVE" and "STADIUM" get extra binding. Any other type, or a null type,
                    // shows just the shared card info.
                    when (homeContent.immediateTraining?.immediateContentType) {
                        "LIVE" -> bindLiveView(
                            homeContent,
                            nl
                        )
                        "STADIUM" -> bindStadiumView(
                            homeContent,
                            nl
                        )
                    }

                    // Click listeners are reassigned on every bind because recycled views keep the
                    // previous item's listeners.
                    bindStartClick(homeContent, nl, position)

                    // Exposure is logged on each full bind, so a card that scrolls back into view
                    // is logged again. itemIndex is one-based, so position 0 is logged as "1".
                    bindItemClick(homeContent, nl, position)
                    // exposure
                    HomeLogger.immediateModuleLog(
                        eventType = "display",
                        eleName = "content_card",
                        itemId = homeContent.contentId?.toString(),
                        blockId = homeContent.series?.id?.toString(),
                        contentId = homeContent.immediateTraining?.calendar?.calendarId?.toString(),
                        planId = homeContent.immediateTraining?.calendar?.planId?.toString(),
                        userPlanId = homeContent.immediateTraining?.calendar?.userPlanId?.toString(),
                        itemIndex = (position+1).toString(),
                        sonModuleName = homeContent.immediateTraining?.priority,
                        bluetoothStatus = DeviceConnectManager.getInstance().isConnected,
                        moduleName = immediateModuleName,
                        moduleIndex = moduleSort
                    )
                }
            } else if (item is String) {
                (binding as ItemRebounceStickyFooterBinding).itemLoadMoreView.apply {
                    // Gives the footer a translucent background with white text and a white arrow
                    // so it matches the cards.
                    setBg(R.drawable.common_card_swipe_bg_33000000)
                    setSwipeLoadTxtColor(R.color.color_FFFFFF)
                    setSwipeArrow(R.color.color_FFFFFF)
                }
            }





            // Runs for every bound row until isAnimLoaded becomes true. playItemAnim animates only
            // positions 0 and 1, so rows bound later are not animated.
            if (!isAnimLoaded && binding != null) playItemAnim(position, binding.root)

        }

        private fun bindItemClick(
            homeContent: HomeContent,
            nl: MainHomeImmediateTrainCardViewBinding,
            position: Int
        ) {
            // Stadium cards open the playground detail route; all other cards open course detail
            // with their contentId. Either way, the click is then logged with the same fields as
            // the exposure log.
            nl.root.setOnClickListener(LambdaClickListener {
                if (homeContent.isStadium) {
                    TaurusRouter.open(
                        nl.root.context,
                        "sysato://flutter/playground_detail?source=workout_now"
                    )
                } else {
                    ARouter.getInstance().build("/taurus/NewCourseDetailActivity")
                        .withString("contentId", homeContent.contentId.toString()).navigation()
                }
                HomeLogger.immediateModuleLog(
                    eventType = "click",
                    eleName = "workout_now",
                    itemId = homeContent.contentId?.toString(),
                    blockId = homeContent.series?.id?.toString(),
                    contentId = homeContent.immediateTraining?.calendar?.calendarId?.toString(),
                    planId = homeContent.immediateTraining?.calendar?.planId?.toString(),
                    userPlanId = homeContent.immediateTraining?.calendar?.userPlanId?.toString(),
                    itemIndex = (position+1).toString(),
                    sonModuleName = homeContent.immediateTraining?.priority,
                    bluetoothStatus = DeviceConnectManager.getInstance().isConnected,
                    moduleName = immediateModuleName,
                    moduleIndex = moduleSort
                )


            })
        }


        private fun bindStartClick(
            homeContent: HomeContent,
            nl: MainHomeImmediateTrainCardViewBinding,
            position: Int
        ) {

            // The start button receives the card along with the action, and the action starts
            // playback through startCoursePlay using this row's position.
            nl.startButton.setOnClick(homeContent, action = {

                startCoursePlay(homeContent, position)
            })

        }


        private fun bindCommonView(
            homeContent: HomeContent,
            nl: MainHomeImmediateTrainCardViewBinding
        ) {
            // Views are recycled, so the chronometer is stopped first; a previous live or stadium
            // card may have left it ticking.
            nl.timeEt.stop()
            // Made visible again because bindStadiumView hides it, and a recycled view may still
            // carry that state.
            nl.tvLabel.visibility = View.VISIBLE
            CardInfoHelper.setUpCommonCardInfo(
                nl.tvLabel,
                homeContent.period,
                homeContent.coachName(),
                homeContent.intensity,
                0,
                0
            )

            // The coach image is loaded only for a non-empty URL. Otherwise the image view keeps
            // whatever it showed before, except that stadium cards set a fallback icon.
            if (homeContent.coachThumbUrl().isNullOrEmpty().not())
                ImageLoader.loadDefault(nl.postPictureIv, homeContent.coachThumbUrl())

            val immediateTraining = homeContent.immediateTraining

            if (null != immediateTraining) {
                // The corner color goes through Color.parseColor. A string that does not parse is
                // caught, and the tag keeps its previous background.
                immediateTraining.cornerMarkColor?.run {
                    try {
                        nl.broadcastTagBt.setBg(Color.parseColor(this))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        private fun bindLiveView(
            homeContent: HomeContent,
            nl: MainHomeImmediateTrainCardViewBinding
        ) {
            // Non-live-now cards skip the animation and chronometer entirely. The work runs after
            // a 100 ms delay on the UI thread.
            if (homeContent.isLiving) {
                nl.noticeTronImg.setLottieFileName("ani/live/music_slider_p.json")
                CoroutinesUtils.runOnUiThreadDelay(delay = 100) {
                    nl.noticeTronImg.playAnimation()
                    nl.timeEt.setTextColor(
                        ResourcesUtil.getColor(
                            R.color.color_9063D0
                        )
                    )
                    // The chronometer counts from the content's premiere time in purple.
                    nl.timeEt.base = homeContent.premiereTime()
                    nl.timeEt.start()
                }

            }
        }

        private fun bindStadiumView(
            homeContent: HomeContent,
            nl: MainHomeImmediateTrainCardViewBinding
        ) {
            nl.noticeTronImg.setLottieFileName("ani/live/music_slider_red.json")
            if (homeContent.isStadiumAndBroadcast) {
                CoroutinesUtils.runOnUiThreadDelay(delay = 100) {
                    nl.noticeTronImg.playAnimation()
                    // Visibility is decided from the text left over before the new base is set. A
                    // value starting with "-", such as "-00:05", keeps the chronometer hidden.
                    nl.timeEt.visibility =
                        if (nl.timeEt.text.toString().startsWith("-")) View.INVISIBLE else View.VISIBLE
                    nl.timeEt.base = homeContent.premiereTime()
                    nl.timeEt.setTextColor(
                        ResourcesUtil.getColor(
                            R.color.color_E0616B
                        )
                    )
                    nl.timeEt.start()
                    // While hidden, each tick re-checks the text. For example, it stays hidden
                    // through "-00:01" and becomes visible at "00:00".
                    nl.timeEt.setOnChronometerTickListener { chronometer ->
                        if (nl.timeEt.visibility == View.INVISIBLE) {
                            chronometer.visibility =
                                if (chronometer.text.toString().startsWith("-")) View.INVISIBLE else View.VISIBLE
                        }

                    }
                }
            }
            // Stadium cards hide the label that bindCommonView has just filled and shown.
            nl.tvLabel.visibility = View.INVISIBLE


            // A stadium without a coach image gets a fixed icon, so the recycled view does not
            // show another card's coach.
            if (homeContent.coachThumbUrl().isNullOrEmpty()) {
                nl.postPictureIv.setImageResource(com.sysato.taurus_main.R.mipmap.icon_home_immdeuare_statuim)
            }
        }


    }

    private fun handleStartBtnBgTxt(
        homeContent: HomeContent,
        startButton: ImmediateStartButton
    ) {
        // Both the full bind and the payload-only rebind route through here, so the start button
        // is styled in a single place.
        startButton.setButtonUi(homeContent)
    }


    override fun initData(data: String?, moduleData: HomeIndex.HomeModule?): HomeBaseItem? {
        // Set before parsing so that every later log and playback call uses this module's sort.
        moduleSort = moduleData?.sort
        val homeImmediateTrain = GsonHelper.parser.fromJson(data, HomeImmediateTrain::class.java)
        // The run block yields canAddItem. Comparing with true turns a failed or null parse into
        // false, which also skips filtering and handing the data to the module manager.
        val canInit = homeImmediateTrain?.run {
            immediateModuleName = moduleData?.code
            filterImmediateTrainData()
            homeModel?.homeModuleManager?.setImmediateTrainData(this)
            canAddItem(this)
        } == true

        return if (canInit) {
            if (isAnimation) {
                // Touches are blocked only before the first display. The animation path later
                // clears isFirstDisplay in playItemAnim's listener.
                if (isFirstDisplay) HomeGuideViewHelper.setCannotTouch()
                CoroutinesUtils.runOnUiThreadDelay(
                    coroutine = homeModel?.viewModelScope,
                    delay = 200
                ) {
                    // The parsed data is posted to homeModel after 200 ms, while this call returns
                    // the base item right away.
                    homeModel?.mRecyclerViewDelayAddView?.value = homeImmediateTrain
                }
                super.initData(data, moduleData)
            } else {
                isFirstDisplay = false
                // The !! here cannot fail, because canInit is true only when parsing returned an
                // object.
                initHomeBaseItem(homeImmediateTrain!!)
            }
        } else {
            isFirstDisplay = false
            // An empty or unparsable module falls back to the base item and counts as displayed.
            super.initData(data, moduleData)
        }
    }


    private fun canAddItem(data: HomeImmediateTrain): Boolean {
        // Both a null and an empty card list mean the module shows nothing.
        return !data.cardList.isNullOrEmpty()
    }

    fun initHomeBaseItem(homeImmediateTrain: HomeImmediateTrain): HomeBaseItem? {
        immediateTrain = homeImmediateTrain
        return if (canAddItem(homeImmediateTrain)) {
            // The list is rebuilt from scratch. For example, 3 cards give a list of size 4, with
            // the "" footer at index 3.
            immediateTrainList.clear()
            immediateTrain?.run {
                cardList?.run {
                    immediateTrainList.addAll(this)
                    immediateTrainList.add("")
                }
            }
            // The whole list is refreshed, since its size may differ from the previous load.
            immediateTrainAdapter.notifyDataSetChanged()
            // The item receives this factory, so it can reach the adapter, the binding and the
            // list.
            HomeImmediateTrainItem(this).apply {
                moduleName = immediateModuleName
            }
        } else {
            null
        }
    }


    /**
     * 前两个条目从屏幕右侧滑入并淡入显示
     */
    fun playItemAnim(position: Int, view: View) {
        // The listener is attached only to position 1, which exists once there is at least one
        // card because the footer is always appended. With one card, position 1 is the footer row.
        val needAnimationListener = immediateTrainList.size >= 2 &&
                position == 1
        val animationListener = if (needAnimationListener) {
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // The guide event fires only on the first display, and only if
                    // HomeGuideViewHelper still requires the guide. After that, isFirstDisplay is
                    // cleared whatever the guide decision was.
                    if (isFirstDisplay && HomeGuideViewHelper.needDisplayGuideView())
                        homeModel?.immediateTrainGuideViewEvent?.value = true
                    isFirstDisplay = false
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            }
        } else null

        // Only the first two rows animate, since any further rows start off-screen.
        if (position in 0..1) {
            val animatorSet = AnimatorSet()

            // The row slides in from one full screen width to the right while fading from
            // transparent to opaque.
            val normalAnim = ObjectAnimator.ofFloat(
                view, "translationX",
                DensityUtils.getScreenWidth(view.context).toFloat(), 0f
            )

            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)

            when (position) {
                // The second row runs 100 ms longer, so it lands after the first and its listener
                // ends the sequence.
                0 -> animatorSet.duration = 700
                1 -> animatorSet.duration = 800
            }
            animationListener?.run { animatorSet.addListener(this) }

            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(normalAnim, alphaAnim)
            animatorSet.start()
        }
        // This is set when position 1 starts animating, before the animation ends, so rows bound
        // in the meantime are not animated.
        if (needAnimationListener) isAnimLoaded = true
    }


    /**
     * Forwards the card's identifiers to homeModel. itemIndex is one-based, isLive is true only
     * for "LIVE" content, and series and resource are passed through as blockName and
     * transferParam.
     */
    fun startCoursePlay(homeContent: HomeContent, position: Int,series: String?=null,resource : String?=null) {
        homeModel?.apply {
            startCoursePlay(
                homeContent.id,
                homeContent.contentId,
                homeContent.isChallenge,
                homeContent.immediateTraining?.calendar?.userPlanId,
                homeContent.immediateTraining?.calendar?.scheduleId,
                homeContent.immediateTraining?.calendar?.calendarId,
                false,
                isLive = homeContent.immediateTraining?.immediateContentType == "LIVE",
                itemIndex = position+1,
                sourceModuleName = immediateModuleName,
                sourceModuleIndex = moduleSort,
                planId = homeContent.immediateTraining?.calendar?.planId,
                blockId = homeContent.series?.id,
                sonModuleName = homeContent.immediateTraining?.priority,
                blockName = series,
                transferParam = resource,
            )
        }
    }

    //判断virgo版本是否支持即将上课的即刻训练
    fun virgoVersionCanSupported(classroom: AvailableClassrooms.AvailableClassroom): Boolean {

        // The comparison is done only when the classroom states a version. It returns true when
        // that version is at most the connected device's current version.
        if ((classroom.virgoVersion) !== null) {
            if ((classroom.virgoVersion)!! <= DeviceConnectManager.getInstance().connectedDevice.currentVersion) {
                return true
            }
        }
        // Reached when the version is absent or newer than the device's. homeModel is asked to
        // lead the user to an update, and false is returned.
        homeModel?.goVirgoUpdate(classroom.virgoVersion.toString())
        return false
    }
}
