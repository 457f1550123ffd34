/*
 * Shows the live courses of one selected day. It groups the fixed liveList by the day of each
 * entry's expected start time and caches each group per date. The chosen group is copied into the
 * LiveItemFactory's list before that adapter is redrawn.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import android.annotation.SuppressLint

import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek
import com.sysato.taurus.ui.main.home.model.HomeModel

import unnamed.isToday

class ItemLiveCourse(
    private val liveList: List<HomeLatestWeek>,
    homeModel: HomeModel?,
    defaultDate: Date?,
    selectDateListener: ((Date) -> Unit)? = null
) : ItemTabDate(homeModel, defaultDate, selectDateListener) {
    // Lives starting on a given day, cached per date
    private val listsByDate = linkedMapOf<Date, List<HomeLatestWeek>>()
    val liveItemFactory by lazy { LiveItemFactory(homeModel) }

    init {
        // Called here rather than by the superclass so that listsByDate exists before generateList
        // runs. This call also creates liveItemFactory, through refreshData.
        selectInitialDate()
    }

    override fun tab() = "live"

    override fun generateList(date: Date): List<Any> {
        var lives = listsByDate[date]
        if (lives == null) {
            val newLives = mutableListOf<HomeLatestWeek>()
            liveList.forEach {
                if (date.timestamp().isToday(it.contentSchedule?.expectStartTime)) {
                    newLives.add(it)
                }
            }
            listsByDate[date] = newLives
            lives = newLives
        }
        return lives
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshData(date: Date) {
        val list = generateList(date)
        liveItemFactory.livingList.clear()
        // An empty day still gets one row: a single empty string is added, so livingList is never
        // left empty.
        if (list.isEmpty()) {
            liveItemFactory.livingList.add("")
        } else {
            liveItemFactory.livingList.addAll(list)
        }
        liveItemFactory.livingAdapter.notifyDataSetChanged()
    }
}
