/*
 * Shows a bottom popup where the user picks up to three friends to challenge, or switches to
 * random matching, and turns one action button into pair-device, upgrade-device or start-challenge
 * depending on the connection. Subclasses supply the item list, the adapter and the follow
 * observer; their adapter calls bindItem, which edits the shared itemSelectList and then calls
 * updateButton. pageType drives the page: its change callback runs switchPage, which retitles the
 * bar and calls updateButton again. updateButton stores a ButtonStat that the button's click
 * handler reads, so a click acts on whatever state the last update recorded.
 */
package com.sysato.taurus.ui.course.dialog.challengefriend

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.FollowerAsyncPkCandidate
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.AppManager
import unnamed.ButtonAnimUtils
import unnamed.DeviceConnectHelper
import unnamed.DivideItem
import unnamed.FeaturePickerBinding
import unnamed.FriendListItem
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.RecommendFriendItem
import unnamed.RoleUtils
import unnamed.Router
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.SelectableFriendItem
import unnamed.SpacingItem
import unnamed.VerticalGapItem
import unnamed.gone
import unnamed.visible

/**
 * friends is the candidate list, and pageName is passed to the view-model tracking calls together
 * with fromRecommend.
 */
abstract class BaseChallengeDialog(
    mContext: Context,
    protected val friends: List<FollowerAsyncPkCandidate>,
    private val courseViewModel: NewCourseDetailViewModel,
    protected val pageName: String
) : BaseBottomPopupDialog<FeaturePickerBinding>(mContext) {

    /**
     * Set only by updateButton and read by the rootLayout click handler, so it has to be refreshed
     * whenever the connection, the selection or the page changes.
     */
    private enum class ButtonStat {
        NO_CONNECT,
        LOW_VERSION,
        READY, // 准备对战
        READY_RANDOM_MATCHING // 准备匹配
    }

    protected val mContext = mContext

    /**
     * data list
     */
    abstract val adapter: BindingRecyclerViewAdapter<Any>

    abstract val itemList: ObservableList<Any>

    /**
     * Fixed at construction from friends.size, so it does not follow later list edits.
     */
    protected val itemSize = friends.size

    /**
     * Stays NO_CONNECT until initBtn runs the first updateButton.
     */
    private var buttonStat = ButtonStat.NO_CONNECT

    /**
     * Written only when checkIsLowVersion finds the device too old, and passed as a string to the
     * upgrade screen.
     */
    private var requiredVersion = 0

    /**
     * Holds the last friend whose avatar was tapped to open a profile.
     */
    protected var clickItem: FriendListItem? = null

    val textItemNoFriend = SpacingItem(
        mContext.getString(R.string.challenge_pop_up_no_friend_to_choose),
        24, 24
    )

    val textItemMaxFriend = SpacingItem(
        mContext.getString(R.string.challenge_pop_up_max_3_friends),
        24, 12
    )

    val textItemInterest = SpacingItem(
        mContext.getString(R.string.challenge_pop_up_might_be_interested_friend),
        24, 12
    )

    val divideItem = DivideItem()

    val verticalGapItem = VerticalGapItem()

    /**
     * Selected friends in tap order, capped at three by bindItem; their trainingRecordId values
     * are sent when a friend challenge starts.
     */
    protected val itemSelectList = mutableListOf<SelectableFriendItem>()

    /**
     * 弹窗的页面类型 0:选择好友对战 1:随机匹配
     */
    val pageType = ObservableInt()

    /**
     * 是否从推荐语进入的
     */
    private val fromRecommend by lazy { this is ChallengeNoFriendDialog }

    /**
     * data item, mapped with their binding variable ids
     */
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // The row layout is picked by the item's class, so SelectableFriendItem and
        // RecommendFriendItem share a variable id but draw different layouts.
        map(SpacingItem::class.java, 77, R.layout.list_item_common_text)
        map(DivideItem::class.java, 17, R.layout.list_item_vertical_divide)
        map(VerticalGapItem::class.java, 45, R.layout.list_item_vertical_gap)
        map(SelectableFriendItem::class.java, 45, R.layout.list_item_challenge_select_friend)
        map(RecommendFriendItem::class.java, 45, R.layout.list_item_challenge_recommend_friend)
    }

    override fun getImplLayoutId() = R.layout.dialog_challenge_friend

    /**
     * Returns early when the dialog is dismissed or not active; otherwise it sets the text,
     * background, enabled flag and icon, and records the matching ButtonStat.
     */
    fun updateButton() {
        if (isDismiss || !isActive) return
        when {
            DeviceConnectHelper.getInstance().isConnected->{
                // A connected but outdated device gets the small upgrade text and the icon, and
                // the button stays enabled so a tap opens the update screen.
                if (checkIsLowVersion()) {
                    binding.titleText.apply {
                        textSize = 12F
                        text = mContext.getString(R.string.pairing_fail_device_need_to_upgrade)
                        setTextColor(mContext.getColor(R.color.color_FCFBFF))
                    }
                    binding.rootLayout.apply {
                        setBackgroundResource(R.drawable.bg_corner_84_color_key)
                        isEnabled = true
                    }
                    binding.icon.visible()
                    buttonStat = ButtonStat.LOW_VERSION
                }else {
                    binding.titleText.apply {
                        textSize = 16F
                        text = mContext.getString(R.string.challenge)
                        setTextColor(mContext.getColor(R.color.color_main_title))
                    }
                    val isChooseFriend = pageType.get() == 0
                    // For example, if the device is connected, pageType is 0 and nothing is
                    // selected, the button is disabled. On the random page (pageType 1) it stays
                    // enabled even with an empty selection.
                    if (itemSelectList.isEmpty() && isChooseFriend) {
                        binding.rootLayout.apply {
                            isEnabled = false
                            setBackgroundResource(R.drawable.bg_corner_84_color_disable)
                        }
                    } else {
                        binding.rootLayout.apply {
                            isEnabled = true
                            setBackgroundResource(R.drawable.bg_corner_84_color_primary)
                        }
                    }
                    binding.icon.gone()
                    // READY is stored even while the button is disabled; the disabled view just
                    // does not deliver the click.
                    buttonStat = if (isChooseFriend) {
                        ButtonStat.READY
                    } else {
                        ButtonStat.READY_RANDOM_MATCHING
                    }
                }
            }else->{
                binding.titleText.apply {
                    textSize = 16F
                    text = mContext.getString(R.string.course_plan_detail_button_pair_device)
                    setTextColor(mContext.getColor(R.color.color_main_title))
                }
                binding.rootLayout.apply {
                    setBackgroundResource(R.drawable.bg_corner_84_color_primary)
                    isEnabled = true
                }
                binding.icon.gone()
                buttonStat = ButtonStat.NO_CONNECT
            }
        }
    }

    /**
     * Returns true only when course info, a connected device and a minimum version are all present
     * and the device is older. Any missing value counts as not low. Example: current 5 with
     * minimum 7 returns true and stores 7 in requiredVersion.
     */
    private fun checkIsLowVersion(): Boolean {
        val info = courseViewModel.mCourseDetailInfo.get()
        info?.let {
            val device = DeviceConnectHelper.getInstance().connectedDevice
            device?.let {
                val deviceCurrentVersion = device.currentVersion
                val pkVirgoMinVersion = info.getPkVirgoMinVersion()
                pkVirgoMinVersion?.let{
                    if (deviceCurrentVersion < pkVirgoMinVersion) {
                        requiredVersion = pkVirgoMinVersion
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // observeForever is not tied to a lifecycle, so removeViewObservable must remove this same
        // followObserver instance.
        RouterFacade.get("refresh_follow_status", String::class.java)
            .observeForever(followObserver)
    }

    /**
     * binding.dialog is set before initPageView, which forces switchPage and so touches the title
     * bar and button. initBtn then runs updateButton again and attaches the click handlers.
     */
    override fun initView() {
        super.initView()
        courseViewModel.displayPkPop(pageName, fromRecommend)
        binding.dialog = this
        initPageView()
        initBtn()
    }

    override fun removeViewObservable() {
        super.removeViewObservable()
        RouterFacade.get("refresh_follow_status", String::class.java)
            .removeObserver(followObserver)
    }

    private fun initBtn() {
        val clickView = binding.rootLayout
        ButtonAnimUtils.commonBtnStateListAnim(clickView)
        updateButton()
        clickView.setOnClickListener(SafeClickListener2 {
            // Dispatches on the state from the last updateButton rather than re-checking the
            // device at click time.
            when (buttonStat) {
                ButtonStat.READY -> {
                    courseViewModel.clickStartPk(pageName, fromRecommend,false, itemSelectList)
                    // A friend challenge sends the selected record ids; random matching below
                    // sends an empty list.
                    courseViewModel.startChallenge(itemSelectList.map { it.data.trainingRecordId }.toMutableList())
                }
                ButtonStat.READY_RANDOM_MATCHING -> {
                    courseViewModel.clickStartPk(pageName, fromRecommend,true, itemSelectList)
                    courseViewModel.startChallenge(mutableListOf())
                }
                ButtonStat.LOW_VERSION -> {
                    Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity")
                        .withString("requiredAppVersion",requiredVersion.toString())
                        .navigation()
                }
                ButtonStat.NO_CONNECT -> {
                    // Does nothing if there is no current activity.
                    AppManager.getAppManager().currentActivity()?.apply {
                        DeviceConnectHelper.getInstance().startDeviceManager(this, true)
                    }
                }
            }
        })
        val mRightTxt = binding.titleBar.mRightTxt
        mRightTxt.text = mContext.getString(R.string.challenge_pop_up_random_match_title)
        // Switches to the random page; switchPage then hides this text until the user goes back.
        mRightTxt.setOnClickListener(SafeClickListener2 {
            courseViewModel.clickRandomMatching(pageName, fromRecommend)
            pageType.set(1)
        })
    }

    private fun initPageView() {
        pageType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                switchPage()
            }
        })
        // ObservableInt already holds 0, so set(0) alone fires no callback; notifyChange forces
        // the first switchPage.
        pageType.set(0)
        pageType.notifyChange()
    }

    /**
     * On page 0 the close button dismisses the dialog. On page 1 it becomes a back arrow that sets
     * pageType to 0, and that change runs this method again.
     */
    private fun switchPage() {
        val title = binding.titleBar
        if (pageType.get() == 0) {
            title.mTitleView.text = mContext.getString(R.string.challenge_pop_up_title)
            title.mCloseBtn.apply {
                setOnClickListener(SafeClickListener2 { dismiss() })
                setImageResource(R.drawable.ic_cha_x)
            }
            title.mRightTxt.visible()
        } else {
            title.mTitleView.text = mContext.getString(R.string.challenge_pop_up_random_match_title)
            title.mCloseBtn.apply {
                setOnClickListener(SafeClickListener2 { pageType.set(0) })
                setImageResource(R.drawable.ic_cha_left)
            }
            title.mRightTxt.gone()
        }
        updateButton()
    }

    protected fun openPersonalHomePage(data: FriendListItem) {
        val item = data.data
        // Anonymous users get a toast and no navigation; otherwise the profile opens from the
        // current activity, if there is one.
        if (item.anonymous == true) {
            ToastUtils.showToast(R.string.user_profile_private_user)
            return
        }
        AppManager.getAppManager().currentActivity()?.apply {
            RoleUtils.gotoPersonalHomePage(
                this, item.roles,
                item.accountId.toString()
            )
        }
    }

    abstract val followObserver: Observer<String>

    /**
     * binds the selected state of a friend item and toggles it on click
     */
    @SuppressLint("NotifyDataSetChanged")
    protected fun bindItem(
        holder: RecyclerView.ViewHolder,
        data: SelectableFriendItem,
        modalName: String
    ) {
        // The view's isSelected flag acts as the current state. Selecting a fourth friend only
        // shows a toast; any other tap toggles data.isChecked and itemSelectList. Example: with
        // three selected, deselecting one leaves two, and every row returns to full alpha.
        val itemView = holder.itemView
        itemView.setOnClickListener { v ->
            // at most 3 friends can be selected
            val selected = !v.isSelected
            if (selected && itemSelectList.size >= 3) {
                ToastUtils.showToast(R.string.challenge_pop_up_max_3_friends_toast)
            } else {
                data.isChecked = selected
                if (selected) {
                    itemSelectList.add(data)
                } else {
                    itemSelectList.remove(data)
                }
                // Rebinds every row, not just this one, because reaching or leaving the cap
                // changes the alpha of the other unselected rows.
                adapter.notifyDataSetChanged()
                updateButton()
            }
        }
        itemView.isSelected = data.isChecked
        // Once three friends are selected, unselected rows are dimmed to 0.5 alpha as a hint that
        // no more can be chosen.
        if (itemSelectList.size >= 3 && !itemView.isSelected) {
            itemView.alpha = 0.5F
        } else {
            itemView.alpha = 1.0F
        }
    }

    companion object
}
