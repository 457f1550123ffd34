/*
 * Shows a course's body parts as a horizontal row of icon-and-name items, capped at four.
 * setBodyPartInfo copies the given list into BodyPartAdapter, which creates BodyPartViewHolders
 * from view_training_course_body_part_item. Each holder loads its icon with Glide, or hides the
 * icon when the item has no URL. The items are Equipment objects used through the SecondBodyPart
 * alias.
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
import com.sysato.virgo.entity.Equipment as SecondBodyPart
import kotlinx.android.synthetic.main.view_training_course_body_part_info.view.*
import unnamed.ColorSpaceDecoration
import unnamed.GlideLoadListener

class CourseTrainingBodyPartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val adapter = BodyPartAdapter()

    init {
        inflate(context, R.layout.view_training_course_body_part_info, this)
        rv_body_part_container.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Spacing between items comes from a ColorSpaceDecoration built from colorPrimaryDark and
        // the f_margin_1 and f_margin_8 dimensions.
        context?.let {
            rv_body_part_container.addItemDecoration(
                ColorSpaceDecoration(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.colorPrimaryDark,
                        null
                    ),
                    resources.getDimensionPixelOffset(R.dimen.f_margin_1),
                    resources.getDimensionPixelOffset(R.dimen.f_margin_8)
                )
            )
        }
        rv_body_part_container.adapter = adapter
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again.
     */
    fun setBodyPartInfo(data: List<SecondBodyPart>) {
        adapter.updateData(data)
    }

    class BodyPartViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        val icon: ImageView = view.findViewById(R.id.iv_body_part_icon)
        val name: TextView = view.findViewById(R.id.tv_body_part_name)

        fun setData(bodyPart: SecondBodyPart) {
            // TextUtils.isEmpty treats both null and empty URLs as missing. Visibility is set in
            // both branches because holders are recycled: an icon hidden for one item must
            // reappear for the next item that has a URL.
            if (!TextUtils.isEmpty(bodyPart.url)) {
                icon.visibility = View.VISIBLE
                Glide.with(view.context)
                    .load(bodyPart.url)
                    .listener(GlideLoadListener("CourseTrainingBodyPartView#icon"))
                    .into(icon)
            } else {
                icon.visibility = View.GONE
            }
            name.text = bodyPart.name
        }
    }

    class BodyPartAdapter : RecyclerView.Adapter<BodyPartViewHolder>() {
        var data = ArrayList<SecondBodyPart>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyPartViewHolder {
            return BodyPartViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_training_course_body_part_item, parent, false)
            )
        }

        fun updateData(list: List<SecondBodyPart>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        // At most four body parts are shown
        override fun getItemCount(): Int {
            val size = data.size
            // The adapter keeps every item but reports at most four, so only positions 0 to 3 are
            // bound. Six body parts give a count of 4, three give 3, and none gives 0.
            return if (size >= 4) {
                4
            } else {
                size
            }
        }

        override fun onBindViewHolder(holder: BodyPartViewHolder, position: Int) {
            holder.setData(data[position])
        }
    }
}
