/*
 * Shows a course's title, a tag list, and either a challenge duration or a coach name from a
 * CourseInfo. setCourseInfo records the live flag and builds tags, with a live tag first and then
 * the challenge's or the course's merged tags. It then switches between the time and name layouts
 * and finally sizes the title through resetFont. Tags are drawn in a horizontal RecyclerView by
 * the nested TagAdapter and TagViewHolder, and the adapter needs updateData before it binds
 * anything.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.TagEntity
import com.sysato.virgo.enum_.TagEnum
import com.sysato.virgo.utils.Formatter
import kotlinx.android.synthetic.main.view_training_course_top_info.view.*
import unnamed.CollectionUtils
import unnamed.ColorSpaceDecoration

class CourseTopInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This single adapter instance is attached to rv_course_tag in init and reused for every
     * binding.
     */
    private val adapter = TagAdapter()
    /**
     * Holds the last CourseInfo.isLive seen by setCourseInfo, unless it is overwritten later
     * through setLive.
     */
    private var live: Boolean = false

    init {
        inflate(context, R.layout.view_training_course_top_info, this)
        // Tags sit in one horizontal row, and the list also gets a ColorSpaceDecoration built from
        // colorPrimaryDark and the f_margin_1 and f_margin_10 dimensions.
        rv_course_tag.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        context?.let {
            rv_course_tag.addItemDecoration(
                ColorSpaceDecoration(
                    ResourcesCompat.getColor(it.resources, R.color.colorPrimaryDark, null),
                    resources.getDimensionPixelOffset(R.dimen.f_margin_1),
                    resources.getDimensionPixelOffset(R.dimen.f_margin_10)
                )
            )
        }
        rv_course_tag.adapter = adapter
    }

    /**
     * A null name leaves the title text and size unchanged. Names longer than 10 characters get
     * the smaller font: an 11-character name uses font_size_32, and a 10-character name uses
     * font_size_36. getDimension already returns pixels, so COMPLEX_UNIT_PX passes the size on
     * without scaling it a second time.
     */
    fun resetFont(name: String?) {
        if (name == null) {
            return
        }
        tv_course_title.text = name
        if (name.length > 10) {
            tv_course_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_32))
        } else {
            tv_course_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_36))
        }
    }

    fun isLive(): Boolean {
        return this.live
    }

    fun setLive(live: Boolean) {
        this.live = live
    }

    /**
     * The title comes from the challenge name when isChallenge is true and from data.name
     * otherwise.
     */
    fun setCourseInfo(data: CourseInfo) {
        live = data.isLive
        val tagList = ArrayList<TagEntity>()
        if (live) {
            val liveTag = TagEntity()
            liveTag.tagName = TagEnum.LIVE.desc
            liveTag.tagCode = TagEnum.LIVE.code
            tagList.add(liveTag)
        }
        if (data.isChallenge) {
            tagList.addAll(data.challenge.getMergedTags())
        } else {
            tagList.addAll(data.mergedTags)
        }

        // The collected tags are not shown; the tag list stays hidden
        rv_course_tag.visibility = View.GONE
        var name = data.name
        if (data.isChallenge) {
            time_layout.visibility = View.VISIBLE
            name_layout.visibility = View.GONE
            name = data.challenge.name
            tv_course_time.text = Formatter.formatMsToMinText(context, data.challenge.duration)
        } else {
            time_layout.visibility = View.GONE
            name_layout.visibility = View.VISIBLE
            if (!CollectionUtils.isEmpty(data.coaches)) {
                tv_course_person_name.text = data.coachName
                tv_course_person_name.visibility = View.VISIBLE
                ic_course_person_name_label.visibility = View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE, keeps the coach row's space in the layout, and clearing
                // the text leaves no earlier coach name in the view.
                tv_course_person_name.visibility = View.INVISIBLE
                tv_course_person_name.text = ""
                ic_course_person_name_label.visibility = View.INVISIBLE
            }
        }
        // If the chosen name is null, resetFont returns early and the title keeps the text from
        // the previous binding.
        resetFont(name)
    }

    class TagViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val tag: TextView = view.findViewById(R.id.tv_course_tag)
        /**
         * Starts from a default background and text color and overrides both for known tag codes;
         * any other code keeps the defaults. OTHER_LANGUAGE and AI share the same background.
         */
        fun setData(context: Context, tagInfo: TagEntity) {
            this.tag.text = tagInfo.tagName
            val tagCode = tagInfo.tagCode
            var bg = R.drawable.bg_preview_tag_eff0f4
            var color = R.color.color_777777
            if (TagEnum.LIVE.code == tagCode) {
                bg = R.drawable.bg_preview_tag_9d80c7
                color = R.color.font_color_ffffff
            } else if (TagEnum.OTHER_LANGUAGE.code == tagCode) {
                bg = R.drawable.bg_preview_tag_585cfa
                color = R.color.font_color_ffffff
            } else if (TagEnum.AI.code == tagCode) {
                bg = R.drawable.bg_preview_tag_585cfa
                color = R.color.font_color_ffffff
            } else if (TagEnum.CHALLENGE.code == tagCode) {
                bg = R.drawable.bg_preview_tag_fb7c65
                color = R.color.font_color_ffffff
            } else if (TagEnum.COMBINATION.code == tagCode) {
                bg = R.drawable.bg_preview_tag_a0a6nd
                color = R.color.font_color_ffffff
            } else if (TagEnum.GAME.code == tagCode) {
                bg = R.drawable.bg_preview_tag_26c897
                color = R.color.font_color_ffffff
            }
            this.tag.background = ResourcesCompat.getDrawable(context.resources, bg, null)
            this.tag.setTextColor(ResourcesCompat.getColor(context.resources, color, null))
        }
    }

    class TagAdapter : RecyclerView.Adapter<TagViewHolder>() {
        /**
         * This is set only in updateData and read in onBindViewHolder. Because data starts empty,
         * no binding happens before updateData sets it, unless data is filled some other way.
         */
        lateinit var context: Context
        var data = mutableListOf<TagEntity>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TagViewHolder {
            return TagViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_training_course_tag_item, parent, false)
            )
        }

        fun updateData(context: Context, list: List<TagEntity>) {
            this.context = context
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            holder.setData(context, data[position])
        }
    }
}
