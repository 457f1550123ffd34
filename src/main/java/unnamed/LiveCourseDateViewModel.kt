/*
 * Holds the dates shown as selectable items, seeded at construction from eightDays using the
 * current time. A tap reaches the click listener passed to each item binding, which logs the date,
 * emits it on dateEvent, moves the selection flag and redraws every row. The adapter styles the
 * selected row bold. fragments builds one page per date in list order, and setSelectDate moves the
 * selection by index.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.live.fragment.LiveCourseListFragment
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.Calendar

class LiveCourseDateViewModel (application: Application) : BaseViewModel(application),
    DateCalendar {

    val dateList = ObservableArrayList<Date>()
    val dateEvent = EventLiveData<Date>()

    /**
     * After the default binding, the item text is set bold for a selected date and normal
     * otherwise, so the highlight only changes when rows are rebound.
     */
    val dateAdapter = object : BindingRecyclerViewAdapter<Date>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val date = dateList[position]
            val typeView = holder.itemView.findViewById<TextView>(R.id.itemDateText)
            typeView.apply {
                if (date.isSelect) {
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    typeface = Typeface.DEFAULT
                }
            }
        }
    }

    val dateItemBind = ItemBinding.of<Date>(BR.date, R.layout.main_live_date_item_view)
        .bindExtra(52, object : DateItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onDateItemClick(date: Date) {
                HomeLogger.clickDate(
                    "livecourse_list",
                    DateFormatter.formatToDateString(date.timestamp())
                )

                dateEvent.value = date

                dateList.forEach {
                    // Selection is by equality, so every entry equal to the tapped date is marked
                    // and all others are cleared.
                    it.isSelect = it == date
                }

                // A full rebind lets onBindViewHolder reapply the bold styling to every row from
                // the new flags.
                dateAdapter.notifyDataSetChanged()
            }
        })

    /**
     * Fragment i is built from dateList[i], so its index lines up with the position passed to
     * setSelectDate.
     */
    fun fragments(): List<Fragment> {
        val list = arrayListOf<Fragment>()

        dateList.forEach {
            list.add(LiveCourseListFragment.newInstance(it))
        }

        return list
    }


    init {
        dateList.addAll(eightDays(Calendar.getInstance().timeInMillis))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectDate(position: Int) {
        dateList.forEachIndexed { index, date ->
            date.isSelect = index == position
        }

        dateAdapter.notifyDataSetChanged()
    }
}
