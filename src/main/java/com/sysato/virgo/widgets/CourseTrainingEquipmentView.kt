/*
 * Shows a horizontal list of equipment entries, each an optional icon and a name, capped at a
 * maximum count, with a label that can be hidden. setEquipmentInfo passes the list to the adapter,
 * which copies it and rebinds everything, and each holder loads its icon with Glide or hides it.
 * setMaxItemSize only stores the cap, so the screen reflects it the next time the list is
 * recounted.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.entity.Equipment

import kotlinx.android.synthetic.main.view_training_course_equipment_info.view.*

import unnamed.ColorSpaceDecoration
import unnamed.GlideLoadListener

class CourseTrainingEquipmentView @JvmOverloads constructor(
        context: Context?,
        attr:AttributeSet? = null
) : LinearLayout(context , attr) {
    private val adapter = EquipmentAdapter()

    init {
        inflate(context, R.layout.view_training_course_equipment_info, this)
        rv_equip.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // The constructor accepts a null context, so the divider decoration, which needs
            // resources for its color, is only added when a context exists.
            if (context != null) {
                addItemDecoration(
                    ColorSpaceDecoration(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.colorPrimaryDark,
                            null
                        ),
                        resources.getDimensionPixelOffset(R.dimen.f_margin_1),
                        resources.getDimensionPixelOffset(R.dimen.f_margin_8)
                    )
                )
            }
        }
        rv_equip.adapter = adapter
    }

    fun setEquipmentInfo(data: List<Equipment>) {
        adapter.updateData(data)
    }

    fun setMaxItemSize(maxSize: Int) {
        adapter.setMaxItemSize(maxSize)
    }

    fun showPreText(isShow: Boolean = true) {
        tv_equip_label.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    companion object EquipmentViewCompanion {

    }

    class EquipmentAdapter : RecyclerView.Adapter<EquipmentViewHolder>() {
        /**
         * Defaults to 4 until setMaxItemSize changes it.
         */
        private var maxItemSize = 4
        var data = ArrayList<Equipment>()

        override fun getItemCount(): Int {
            // Returns the smaller of list size and cap: 6 entries with cap 4 give 4, and 3 entries
            // give 3, so positions past the cap are never bound and data[position] stays in range.
            return if (data.size >= maxItemSize) maxItemSize else data.size
        }

        fun setMaxItemSize(maxSize: Int) {
            maxItemSize = maxSize
        }

        fun updateData(list: List<Equipment>) {
            // The entries are copied instead of keeping the caller's list, so later changes to
            // that list reach the view only through another call; an empty list gives a count of
            // 0.
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
            holder.setData(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_training_course_equipment_item,
                parent,
                false
            )
            return EquipmentViewHolder(view)
        }
    }

    class EquipmentViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_equip)
        val name: TextView = view.findViewById<TextView>(R.id.tv_equip_name)

        fun setData(equipment: Equipment) {
            // TextUtils.isEmpty treats a null URL and an empty one alike, and both hide the icon.
            if (!TextUtils.isEmpty(equipment.url)) {
                // Visibility is set on every bind because holders are recycled and may have been
                // hidden by an earlier entry without a URL.
                icon.visibility = View.VISIBLE
                Glide.with(view.context).load(equipment.url).listener(
                    GlideLoadListener("CourseTrainingEquipmentView#icon")
                ).into(icon)
            } else {
                icon.visibility = View.GONE
            }
            name.text = equipment.name
        }
    }
}
