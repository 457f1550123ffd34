/*
 * Turns a JSON array of playing entries into a home-page module item and binds each entry to a
 * card row. initData parses the JSON into playingList, refreshes playingAdapter and returns a
 * HomeWhilePlayingCourseItem that holds this factory; if parsing gives nothing, the base factory's
 * result is returned instead. The adapter reads playingList by position at bind time, so the list
 * must be filled before rows bind. The moduleSort value set in initData goes into every display
 * and click log.
 */
package com.sysato.taurus_main.datasource.data.playing

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.datasource.entity.HomePlaying
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.reflect.TypeToken
import unnamed.AppContext
import unnamed.BR
import unnamed.BadgeReporter
import unnamed.CommonUtils
import unnamed.GsonUtils
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeWhilePlayingCourseItem
import unnamed.LambdaClickListener
import unnamed.iu2
import unnamed.ur

/**
 * Index Playing 数据工厂
 */
class HomeWhilePlayingFactory : HomeBaseFactory() {

    /**
     * Read by playingAdapter by position; replaced in full on each non-empty load and left as it
     * is otherwise.
     */
    val playingList = ArrayList<HomePlaying>()

    val mPlayingItemBind: iu2<HomePlaying> = iu2.of(
        BR.homePlaying, R.layout.main_while_playing_course_view
    )

    val playingAdapter = object : ur<HomePlaying>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val courseDes = holder.itemView.findViewById<TextView>(R.id.tv_course_des)
            val ivRedArrow = holder.itemView.findViewById<ImageView>(R.id.iv_arrow_right_red)
            val playing = playingList[position]
            val context = courseDes.context
            // Only a present badgeExposureVO with needExposure true gives the red badgeIntro with
            // the arrow; otherwise grey intro with the arrow gone. Both branches set colour, text
            // and arrow, so a recycled row keeps no state from its last item.
            if(CommonUtils.isNotNull(playing) && CommonUtils.isNotNull(playing.badgeExposureVO) && playing.badgeExposureVO?.needExposure == true){
                courseDes.setTextColor(ContextCompat.getColor(context, R.color.color_FF6554))
                courseDes.text = playing.badgeIntro
                CommonUtils.visible(ivRedArrow)
            } else {
                courseDes.setTextColor(ContextCompat.getColor(context, R.color.color_777777))
                courseDes.text = playing.intro
                CommonUtils.gone(ivRedArrow)
            }
            // A click opens the redirect and logs the click, then reports the badge only when
            // needExposure is true and elementCode is non-null.
            holder.itemView.setOnClickListener(LambdaClickListener {
                TaurusRouter.open(AppContext.context, playing.redirect)
                HomeLogger.clickPlayCard(playing.type, moduleSort)
                val badgeExposureVO = playing.badgeExposureVO
                if(badgeExposureVO != null){
                    if(badgeExposureVO.needExposure == true){
                        if(CommonUtils.isNotNull(badgeExposureVO.elementCode)){
                            val elementCode = badgeExposureVO.elementCode
                            BadgeReporter.badgeCallback(elementCode!!)
                        }
                    }
                }
            })
            // Logged on every bind, so a row bound again after scrolling or a refresh is logged
            // again.
            HomeLogger.displayPlayCard(playing.type, moduleSort)
        }
    }

    override fun initData(json: String?, module: HomeIndex.HomeModule?): HomeBaseItem? {
        moduleSort = module?.sort
        // A null or empty result skips the update, keeps the previous playingList and falls
        // through to the base factory.
        val entityList = GsonUtils.parser.fromJson<List<HomePlaying>>(json, PlayingListTypeToken().type)
        if (!entityList.isNullOrEmpty()) {
            playingList.clear()
            playingList.addAll(entityList)
            // The whole list is refreshed, since its size may differ from the previous load.
            playingAdapter.notifyDataSetChanged()
            val dataItem = HomeWhilePlayingCourseItem(this)
            dataItem.moduleName = module?.name
            return dataItem
        }
        return super.initData(json, module)
    }

    internal class PlayingListTypeToken : TypeToken<List<HomePlaying>>()

}
