/*
 * Backs the home screen's latest-course module. It parses the module JSON into HomeContent cards
 * and shows them in a RecyclerView, followed by one footer item. It also handles card clicks,
 * exposure logging and the favorite heart. initData fills latestLaunchList and refreshes
 * latestLaunchAdapter. The item binding picks each row's layout by its class, and onBindViewHolder
 * then fills views that data binding leaves alone. A heart tap plays an animation and calls the
 * add or cancel endpoint; the local flag flips only when that call succeeds.
 */
package unnamed

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.ui.main.datasource.entity.FavoriteOverview
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.widget.ImageOverlapView
import com.google.gson.reflect.TypeToken
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class LatestCourseViewModel : HomeCourseCardBinder() {
    /**
     * Holds the HomeContent cards followed by one empty String. The String selects the footer
     * layout in latestLaunchItemBind.
     */
    val latestLaunchList: ArrayList<Any> = ArrayList()

    /**
     * Challenge items and plain courses share the homeItem variable but use different card
     * layouts.
     */
    val launchItemBind: ItemBindListener<HomeContent> = ItemBindListener { itemBinding, position, item ->
        itemBinding[BR.homeItem] =
            if (item.isChallenge()) R.layout.layout_home_challenge_card else R.layout.layout_home_course_card
    }

    /**
     * Rows are mapped by runtime class. A String gets layout_home_latest through stringItem, and a
     * HomeContent goes through launchItemBind.
     */
    val latestLaunchItemBind: OnItemBindClass<Any> =
        OnItemBindClass<Any>().map(String::class.java, BR.stringItem, R.layout.layout_home_latest)
            .map(HomeContent::class.java, launchItemBind)


    /**
     * A named subclass, so the generic List<HomeContent?> type is kept for parsing in initData.
     */
    class HomeContentListType : TypeToken<List<HomeContent?>?>()

    val latestLaunchAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // position indexes latestLaunchList directly, so that list and the adapter's items
            // must line up. The footer String fails the HomeContent check and gets none of the
            // binding below.
            val data = latestLaunchList[position]
            if (data is HomeContent) {
                CardInfoFormatter.setUpCommonCardInfo(
                    holder.itemView.findViewById(R.id.tvLabel),
                    data.period,
                    data.coachName(),
                    data.intensity
                )
                if (data.isChallenge()) {
                    holder.itemView.findViewById<ImageOverlapView>(R.id.userAvatar).addAvatar(
                        data.joinAvatars(),
                        maxNum = if ((data.trainingOverview?.trainerCount == 5)) 6 else 5
                    )
                    holder.itemView.findViewById<TextView?>(R.id.tvTrainedCount)?.setCompoundDrawablesWithIntrinsicBounds(
                        data.trainingOverview?.trainedIcon(),
                        null, null, null
                    )
                }

                handleCourseTag(
                    data,
                    holder.itemView.findViewById(R.id.llLabelTag),
                    holder.itemView.findViewById(R.id.llLabelEquipment)
                )
                initCollection(holder.itemView.findViewById(R.id.animation_view), data, position)
                holder.itemView.setOnClickListener {
                    Router.getInstance().build("/taurus/NewCourseDetailActivity")
                        .withString("contentId", data.contentId.toString())
                        .navigation()
                    // Click and display logs use position + 1 as a 1-based card rank, along with
                    // the moduleSort stored by initData.
                    HomeLogger.clickContentCard(
                        data.contentId,
                        position + 1,
                        "LATEST_COURSE",
                        seriesId = data.series?.id,
                        moduleSort = moduleSort
                    )
                }
                // Exposure is logged on every bind, so a card that is bound again is logged again.
                HomeLogger.displayContentCard(
                    data.contentId,
                    position + 1,
                    "LATEST_COURSE",
                    seriesId = data.series?.id,
                    moduleSort = moduleSort
                )
            }
        }
    }

    /**
     * Runs only after the server call succeeds. It flips the local flag, then picks the toast. If
     * the card is now favorited and isFirstAddFav is true, it shows a first-add toast and calls
     * addFav; otherwise it shows the regular toast.
     */
    private fun handleAddCancelFavorite(favorite: FavoriteOverview) {
        favorite.isFavorite = !favorite.isFavorite
        if (favorite.isFavorite) {
            if (LoginManager.getInstance().isFirstAddFav) {
                ToastUtils.showToast(R.string.want_cancel_collent_tips)
                LoginManager.getInstance().addFav()
            } else {
                ToastUtils.showToast(R.string.collect_success)
            }
        } else {
            ToastUtils.showToast(R.string.cancel_collent_tips)
        }
    }

    private fun startAnimRes(isFavorite: Boolean, view: SafeLottieAnimationView) {
        view.setAnimation("ani/card/collection.json")
        // The state before the tap picks the segment: progress 0.625–1 when already favorited,
        // 0–0.26 when not.
        if (isFavorite) {
            view.setMinAndMaxProgress(0.625f, 1f)
        } else {
            view.setMinAndMaxProgress(0f, 0.26f)
        }
        view.playAnimation()
    }

    fun initCollection(animView: SafeLottieAnimationView, homeContent: HomeContent, position: Int) {
        val favorite = homeContent.favoriteOverview
        if (favorite != null) {
            animView.setImageResource(if (favorite.isFavorite) R.drawable.ic_heart_2_d1 else R.drawable.ic_heart_1)
            animView.setOnClickListener {
                // The animation starts before the request, so it plays whatever the result. The
                // flag changes only in onSuccess.
                startAnimRes(favorite.isFavorite, animView)
                if (favorite.isFavorite)
                    CourseApi.cancelFavorite(homeContent.contentId,
                        object : ApiCallback<Void?>() {
                            override fun onSuccess(t: Void?) {
                                super.onSuccess(t)
                                handleAddCancelFavorite(favorite)
                            }
                        })
                else
                    CourseApi.addFavorite(homeContent.contentId,
                        object : ApiCallback<Long?>() {
                            override fun onSuccess(id: Long?) {
                                super.onSuccess(id)
                                handleAddCancelFavorite(favorite)
                            }
                        })

                HomeLogger.collectCourseButton(homeContent.contentId, position + 1, favorite.isFavorite)
            }
        }
    }

    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        // moduleSort is stored before parsing, so it is updated even when the content turns out
        // empty.
        moduleSort = homeModule?.sort
        return JsonParserHolder.parser.fromJson<List<HomeContent>?>(content, HomeContentListType().type)?.let {
            // A null parse result or an empty list falls back to super.initData and leaves the
            // current list untouched.
            if (it.isNotEmpty()) {
                latestLaunchList.clear()
                latestLaunchList.addAll(it)
                // Example: three parsed cards give a list of four, the last being the footer "".
                latestLaunchList.add("")
                // The size may differ from the previous list, so the whole data set is reported as
                // changed.
                latestLaunchAdapter.notifyDataSetChanged()
                HomeLatestLaunchItem(this@LatestCourseViewModel).also {
                    it.moduleName = homeModule?.name}
            } else super.initData(content, homeModule)
        } ?: super.initData(content, homeModule)
    }
}
