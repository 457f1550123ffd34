/*
 * Fills a LinearLayout with small badges: a strip of equipment icons loaded through
 * ImageLoader.loadCircle and separated by dots, up to three text chips, or a single placeholder
 * text. In every method, colorPair.first is a color resource used for text and tints, and
 * colorPair.second is a drawable resource used as the background. createEquipmentList and
 * addFreeSortsNotSupport clear the row first. addLabelList, addEquipmentList and createLabels only
 * append, so their child caps also count anything already in the row.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysato.taurus.ui.main.datasource.entity.Equipment
import com.sysato.taurus.ui.main.datasource.entity.LableTag

/**
 * 器械图标填充、标签展示
 */
class EquipmentIconHelper {
    companion object EquipmentLabelBuilder {
        /**
         * Clears rootView, then shows the placeholder for a null or empty list. Otherwise it
         * passes only the non-empty url values to addEquipmentList. If every url is empty, the
         * filtered list is empty and addEquipmentList shows the placeholder instead.
         */
        fun createEquipmentList(
            list: List<Equipment>?,
            rootView: LinearLayout,
            colorPair: Pair<Int, Int> = Pair(
                R.color.color_console_text_secondary,
                R.drawable.shape_equipment_normal
            ),
            isTinted: Boolean = false
        ) {
            rootView.removeAllViews()
            if (list.isNullOrEmpty()) {
                addNoneEquipment(AppContext.getContext(), rootView, colorPair)
            } else {
                val iconList = mutableListOf<String>()
                list.forEach {
                    val url = it.url
                    if (!TextUtils.isEmpty(url)) {
                        // TextUtils.isEmpty is true for null, so the !! here cannot throw.
                        iconList.add(url!!)
                    }
                }
                addEquipmentList(AppContext.getContext(), iconList, rootView, colorPair, isTinted)
            }
        }


        /**
         * Keeps every tag name that is not null (empty names still become chips) and hands them to
         * addLabelList. It does not clear rootView, so earlier children count toward the
         * three-chip cap.
         */
        fun createLabels(
            labelTags: List<LableTag>,
            rootView: LinearLayout,
            colorPair: Pair<Int, Int> = Pair(
                R.color.color_console_text_secondary,
                R.drawable.shape_question_bg
            )
        ) {
            val labelList = mutableListOf<String>()
            labelTags.forEach {
                val name = it.tagName
                name?.let {
                    labelList.add(name)
                }
            }
            addLabelList(AppContext.getContext(), labelList, rootView, colorPair)
        }

        /**
         * Styles the layout itself as the badge, with the background and 6dp horizontal padding,
         * and adds one centered 10sp text of height 16 from DisplayUtils.getDp. It does not remove
         * existing children.
         */
        private fun addNoneEquipment(
            context: Context,
            layout: LinearLayout,
            colorPair: Pair<Int, Int>
        ) {
            visible(layout)
            layout.setBackgroundResource(colorPair.second)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtils.getDp(16)
            )
            val padding = DensityUtils.dp2px(context, 6)
            layout.setPadding(padding, 0, padding, 0)
            val noneText = TextView(context).apply {
                text = ResourceHelper.getString(R.string.text_none_equipment_text)
                gravity = Gravity.CENTER
                setTextColor(ResourceHelper.getColor(colorPair.first))
                textSize = 10f
            }
            layout.addView(noneText, layoutParams)
        }

        /**
         * Appends chips of height 16, each with a 4dp end margin and 6dp horizontal padding; all
         * chips share the one params object.
         */
        fun addLabelList(
            context: Context,
            labels: List<String>,
            rootView: LinearLayout,
            colorPair: Pair<Int, Int> = Pair(
                R.color.color_console_text_secondary,
                R.drawable.shape_question_bg
            ),
        ) {
            val componentHeight = DisplayUtils.getDp(16)
            val margin = DensityUtils.dp2px(context, 4)
            val padding = DensityUtils.dp2px(context, 6)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                componentHeight
            ).apply {
                marginEnd = margin
            }
            labels.forEach {
                // This return leaves addLabelList entirely, not only the lambda, because forEach
                // is inline. The cap counts every child already in rootView, so with one existing
                // child and five labels only two chips are added.
                if (rootView.childCount >= 3) return

                val item = TextView(context).apply {
                    text = it
                    gravity = Gravity.CENTER
                    setPadding(padding, 0, padding, 0)
                    setTextColor(ContextCompat.getColor(context, colorPair.first))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    setBackgroundResource(colorPair.second)
                }
                rootView.addView(item, params)
            }
        }


        /**
         * Appends 12dp icons separated by 2dp dots. Callers other than createEquipmentList must
         * clear rootView themselves, because existing children count toward the five-child cap
         * below.
         */
        fun addEquipmentList(
            context: Context,
            equipments: List<String>,
            rootView: LinearLayout,
            colorPair: Pair<Int, Int> = Pair(
                R.color.color_console_text_secondary,
                R.drawable.shape_equipment_normal
            ),
            isTinted: Boolean = false
        ) {
            visible(rootView)
            if (equipments.isEmpty()) {
                addNoneEquipment(AppContext.getContext(), rootView, colorPair)
                return
            }
            rootView.setBackgroundResource(colorPair.second)

            val params = LinearLayout.LayoutParams(
                DensityUtils.dp2px(context, 12),
                DensityUtils.dp2px(context, 12)
            )
            val spaceParams = LinearLayout.LayoutParams(
                DisplayUtils.getDp(2),
                DisplayUtils.getDp(2)
            )
            val padding4 = DensityUtils.dp2px(context, 4)
            val padding2 = DensityUtils.dp2px(context, 2)
            rootView.setPadding(padding4, padding2, padding4, padding2)
            // Each dot gets 4dp on both sides and is centered vertically, so two neighbouring
            // icons sit 2 + 8 dp apart.
            spaceParams.apply {
                gravity = Gravity.CENTER_VERTICAL
                setMargins(padding4, 0, padding4, 0)
            }
            equipments.forEachIndexed { index, url ->
                val item = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    if (isTinted) {
                        imageTintList =
                            ColorStateList.valueOf(ResourceHelper.getColor(R.color.white))
                    }
                }
                // The same placeholder drawable is passed for both drawable arguments.
                ImageLoader.loadCircle(
                    item,
                    url,
                    com.sysato.solar.R.drawable.image_default_placeholder,
                    com.sysato.solar.R.drawable.image_default_placeholder
                )
                rootView.addView(item, params)
                // Icons and dots both count toward the cap. From an empty row, four urls give
                // icon, dot, icon, dot, icon, and the method returns at five children, so at most
                // three icons show and later urls are dropped. The check runs before the dot is
                // added, so no dot trails the last icon shown.
                if (rootView.childCount >= 5) return
                if (index < equipments.size - 1) {
                    val spaceView = View(context).apply {
                        setBackgroundResource(R.drawable.shape_experience_journey_dot)
                        // Dots take the colorPair.first color at half opacity.
                        backgroundTintList =
                            ColorStateList.valueOf(
                                ResourceHelper.getColor(
                                    colorPair.first
                                )
                            )
                        alpha = 0.5f
                    }
                    rootView.addView(spaceView, spaceParams)
                }
            }
        }

        /**
         * Clears rootView and shows one wrap-content text with the text_free_sort_state_unsupport
         * string. Unlike addNoneEquipment, the background and the 6dp by 3dp padding go on the
         * text, not the root, and the context comes from rootView.
         */
        fun addFreeSortsNotSupport(
            rootView: LinearLayout,
            colorPair: Pair<Int, Int> = Pair(
                R.color.color_console_text_secondary,
                R.drawable.shape_equipment_normal
            ),
        ) {
            visible(rootView)
            rootView.removeAllViews()
            val context = rootView.context
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val paddingX = DensityUtils.dp2px(context, 6)
            val paddingY = DensityUtils.dp2px(context, 3)
            val noneText = TextView(context).apply {
                setBackgroundResource(colorPair.second)
                setPadding(paddingX, paddingY, paddingX, paddingY)
                text = ResourceHelper.getString(R.string.text_free_sort_state_unsupport)
                setTextColor(ResourceHelper.getColor(colorPair.first))
                textSize = 10f
            }
            rootView.addView(noneText, params)
        }
    }
}
