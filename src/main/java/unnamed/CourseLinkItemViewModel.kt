package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.entity.Sections
import com.sysato.taurus.entity.SubSectionPair
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * One section row: its name and duration, and its sub-sections laid out two to a line.
 */
class CourseLinkItemViewModel(viewModel: CourseLinkViewModel, sections: Sections) :
    BaseItemViewModel<CourseLinkViewModel>(viewModel) {

    @JvmField
    val mMovement = ObservableField(sections)

    @JvmField
    val observableList = ObservableArrayList<SubSectionPair>()

    @JvmField
    val itemBinding: ItemBinding<SubSectionPair> =
        ItemBinding.of(BR.subSectionPair, R.layout.item_course_detail_sub_movement)

    @JvmField
    val adapter = BindingRecyclerViewAdapter<SubSectionPair>()

    init {
        sections.subSections.chunked(2).forEach {
            observableList.add(SubSectionPair(it[0], it.getOrNull(1)))
        }
    }

    fun isHaveSubSection(): Boolean = observableList.isNotEmpty()
}
