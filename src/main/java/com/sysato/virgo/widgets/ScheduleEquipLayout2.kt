/*
 * Shows up to three equipment images for a course, or an empty-state text when no equipment has an
 * image URL. show(CourseInfo) copies the course's equipment into a fresh list and passes it to
 * show(List). That overload drops entries without a URL, switches between llItems and tvEmpty,
 * reveals tvMore when more than three remain, and loads each image with Glide into one of the
 * first three slots of llItems.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.Equipment
import unnamed.ViewEquipmentV2Binding

class ScheduleEquipLayout2(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ViewEquipmentV2Binding
    init {
        View.inflate(context, R.layout.view_equipment_v2, this)
        binding = ViewEquipmentV2Binding.bind(this)

        // The default tag background is applied only when the layout XML or a style has not
        // already set one.
        if (this.background == null) {
            this.setBackgroundResource(R.drawable.bg_tag)
        }
    }

    fun show(courseInfo: CourseInfo) {
        // A null equipment list is treated as empty, which ends in the empty-state text.
        val list = courseInfo.equipments ?: emptyList()
        val mutableListOf = mutableListOf<Equipment>()
        for (equip in list) {
            mutableListOf.add(Equipment(equip.name, equip.url))
        }
        show(mutableListOf)
    }

    fun show(pEquipmentList: List<Equipment>) {
        val equipmentList = mutableListOf<Equipment>()
        for (equipment in pEquipmentList) {
            // Entries with a null or empty URL are dropped before counting, so they affect neither
            // the empty state nor tvMore.
            if (!equipment.url.isNullOrEmpty()) {
                equipmentList.add(equipment)
            }
        }

        if (equipmentList.isEmpty()) {
            binding.llItems.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            return
        }

        binding.llItems.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE

        // With five equipments, for example, tvMore is shown and only the first three images
        // appear.
        binding.tvMore.visibility = if (equipmentList.size > 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only the first three children are used as slots; with two equipments, the third slot is
        // hidden.
        binding.llItems.children.take(3).forEachIndexed { index, view ->
            val equipment = equipmentList.getOrNull(index)
            if (equipment == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // Each slot must be a ViewGroup whose child at index 1 is an ImageView, or these
                // casts throw.
                Glide.with(context).load(equipment.url).into((view as ViewGroup).getChildAt(1) as ImageView)
            }
        }
    }
}
