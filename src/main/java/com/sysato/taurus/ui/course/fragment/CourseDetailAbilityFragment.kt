/*
 * Draws a radar chart of seven ability scores taken from the course detail info. createEntryData
 * asks getMeasureResult for each dimension in a fixed order. getMeasureResult finds the ability by
 * name and clamps its value to 1..5. initData then hands the list to the chart. needShow hides the
 * section when there is no info or no ability list.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MesaureDimension
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.github.mikephil.charting.data.RadarEntry
import unnamed.FragmentCourseAbilityBinding

class CourseDetailAbilityFragment : BaseCourseDetailFragment<FragmentCourseAbilityBinding,NewCourseDetailViewModel>(){

    /**
     * Entries are added in the same dimension order every time, so each score always lands in the
     * same position of the chart data.
     */
    private fun createEntryData(newCourseDetailInfo: NewCourseDetailInfo): MutableList<RadarEntry> {
       val entryData = ArrayList<RadarEntry>()
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.STAYING_POWER.name,newCourseDetailInfo)))
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.UPPER_LIMB_STRENGTH.name,newCourseDetailInfo)))
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.CORE_STRENGTH.name,newCourseDetailInfo)))
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.LOWER_LIMB_STRENGTH.name,newCourseDetailInfo)))
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.LOWER_LIMB_FLEXIBILITY.name,newCourseDetailInfo)))
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.BODY_FLEXIBILITY.name,newCourseDetailInfo)))
        entryData.add(RadarEntry(getMeasureResult(MesaureDimension.UPPER_LIMB_FLEXIBILITY.name,newCourseDetailInfo)))

        return entryData

    }

    /**
     * Names match case-insensitively and the first match wins. Clamping writes back into the
     * ability object itself, so a value of 7 is stored and returned as 5, and 0 becomes 1. A
     * dimension absent from the list scores 1f, the same as the floor.
     */
    private fun getMeasureResult(type: String, newCourseDetailInfo: NewCourseDetailInfo): Float {
       newCourseDetailInfo.abilities?.forEach {
           if (type.equals(it.name, true)) {
               if (it.value > 5) {
                   it.value=5
               }
               if (it.value < 1) {
                   it.value=1
               }

               return it.value.toFloat()
           }
       }
        return 1f
    }

    override fun initData() {
        super.initData()

        // Without course info the chart is never given data.
        mCourseDetailInfo?.let {
            binding.radarChart.initData(createEntryData(it))
        }
    }


    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_ability
    }

    override fun initVariableId(): Int {
        return BR.model
    }


    override fun needShow(): Boolean {
        return if (mCourseDetailInfo == null) {
            false
        } else {
            // A non-empty list whose names match no dimension still shows, with every axis at 1.
            mCourseDetailInfo?.abilities != null && mCourseDetailInfo?.abilities?.isNotEmpty() == true
        }
    }
}
