/*
 * Item view model for a practicing-room content card; the entity is held in an observable field
 * set at construction. The label and the preview link read the contentCardDTO from that field. The
 * companion's static binding helpers fill LinearLayouts from a HomeContent with equipment icons or
 * tag labels.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.router.TaurusRouter

open class HomeContentViewModel(
    viewModel: BaseViewModel,
    data: PracticingRoomDetailEntity.ItemContentEntity
) : BaseItemViewModel<BaseViewModel>(viewModel) {
    val content = ObservableField<PracticingRoomDetailEntity.ItemContentEntity>()

    fun getLabel(): String {
        val itemContentEntity = content.get()
        // A missing entity or card gives an empty label instead of an exception.
        itemContentEntity ?: return ""
        val contentCardDTO = itemContentEntity.contentCardDTO
        contentCardDTO ?: return ""

        return CardInfoFormatter.getCommonCardInfo(
            contentCardDTO.period,
            contentCardDTO.coachName(),
            contentCardDTO.intensity,
        )
            .toString()
    }

    init {
        content.set(data)
    }

    fun gotoCoursePreview(view: View) {
        // Opens the Flutter preview sheet route with a transparent background and passes the
        // card's contentId as a query parameter.
        TaurusRouter.open(view.context, "sysato://flutter/course_detail_preview_sheet?transparent_bg=true&&contentId=${content.get()
            ?.contentCardDTO?.contentId}")
    }

    companion object {
        @JvmStatic
        fun setUpEquipment(rootView: LinearLayout, content: HomeContent) {
            content.equipments?.let {
                EquipmentIconHelper.createEquipmentList(it, rootView, (R.color.color_product_base_content_text to R.drawable.common_shape_r2_ffffff_bg))
            }
        }

        @JvmStatic
        fun setUpLabels(rootView: LinearLayout, content: HomeContent) {
            // Existing children are removed first, so repeated binding replaces the labels instead
            // of appending them; with null importTags the container stays empty.
            rootView.removeAllViews()

            content.importTags?.let {
                EquipmentIconHelper.createLabels(it, rootView, (R.color.color_product_base_function_text to R.drawable.common_shape_r2_background_color_effe_e1e9f8))
            }
        }
    }
}
