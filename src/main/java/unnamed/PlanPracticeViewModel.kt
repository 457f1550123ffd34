/*
 * Loads a plan's in-progress and finished participant lists by planId through CourseApi and puts
 * them into observable lists that data-binding adapters display. Each fetch replaces its list on
 * success and switches a weakly held StatusLayout to its empty, content or error view. planId must
 * be set before fetching, or no request is sent. The companion field mineEntity is shared by all
 * instances. It is set from the first processing entry when that entry belongs to the logged-in
 * account, and reset when any instance is cleared.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus.ui.main.plan.adapter.FinishedAdapter
import com.sysato.taurus.ui.main.plan.adapter.ProcessingAdapter
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.widget.StatusLayout
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlanPracticeViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Set by fetchProcessingList only when the first returned entry's accountId equals the
         * current user's; a fetch whose first entry belongs to another account leaves it as it
         * was.
         */
        var mineEntity: PlanPracticingListEntity? = null
    }

    /**
     * Weak reference: once the layout is collected, get() returns null and every status call here
     * is skipped.
     */
    var statusReference: WeakReference<StatusLayout>? = null

    fun setupStatusLayout(statusLayout: StatusLayout) {
        statusReference = WeakReference(statusLayout)
    }

    var planId: Long? = null

    val processingList = ObservableArrayList<PlanPracticingListEntity>()

    val processingItemBinding = ItemBinding.of<PlanPracticingListEntity>(
        BR.entity,
        R.layout.item_plan_practicing
    )
    val processingAdapter = ProcessingAdapter(this)

    private fun initProcessingList(list: List<PlanPracticingListEntity>) {
        // Cleared first, so an empty response also removes the rows from a previous fetch.
        processingList.clear()
        if (list.isEmpty()) {
            statusReference?.get()?.showEmptyView()
        } else {
            statusReference?.get()?.showContentView()
            processingList.addAll(list)
        }
    }

    /**
     * Reads joinCount from the first entry only: a list of three entries whose first has joinCount
     * 12 yields the string formatted with 12. An empty list yields an empty string.
     */
    fun getProcessingNum(processingList: ObservableArrayList<PlanPracticingListEntity>): String {
        if (processingList.size > 0) {
            val practice = processingList[0]
            practice?.let {
                return ResourceHelper.getString(
                    R.string.text_plan_detail_participants_num,
                    practice.joinCount
                )
            }
        }
        return ""
    }

    fun fetchProcessingList() {
        // With no planId, no request is sent, and the list and status view stay as they are.
        planId?.let { planId ->
            CourseApi.getProcessingList(planId, object :
                ApiCallback<List<PlanPracticingListEntity>?>() {
                override fun onSuccess(list: List<PlanPracticingListEntity>?) {
                    super.onSuccess(list)
                    // A null body leaves the previous rows and the status view untouched.
                    if (list == null) return
                    if (list.isNotEmpty()) {
                        list[0]?.apply {
                            if (accountId == UserManager.getInstance().personalInfo.accountId) {
                                mineEntity = this
                            }
                        }
                    }
                    initProcessingList(list)
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    statusReference?.get()?.showErrorView(message)
                }
            })
        }
    }

    val finishedList = ObservableArrayList<PlanPracticedListEntity>()

    val finishedItemBinding: ItemBinding<PlanPracticedListEntity> = ItemBinding.of(
        BR.entity,
        R.layout.item_plan_practiced
    )
    val finishedAdapter = FinishedAdapter(this)

    private fun initFinishedList(list: List<PlanPracticedListEntity>) {
        finishedList.clear()
        if (list.isEmpty()) {
            statusReference?.get()?.showEmptyView()
        } else {
            statusReference?.get()?.showContentView()
            finishedList.addAll(list)
        }

    }

    fun getFinisherNum(finishedList: ObservableArrayList<PlanPracticedListEntity>): String {
        if (finishedList.size > 0) {
            finishedList[0]?.let {
                return ResourceHelper.getString(
                    R.string.plan_detail_finished_title,
                    it.joinCount
                )
            }
        }
        return ""
    }

    fun fetchFinishedList() {
        planId?.let { planId ->
            CourseApi.getFinishedList(planId, object :
                ApiCallback<List<PlanPracticedListEntity>?>() {
                override fun onSuccess(list: List<PlanPracticedListEntity>?) {
                    super.onSuccess(list)
                    if (list == null) return
                    initFinishedList(list)
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    statusReference?.get()?.showErrorView(message)
                }
            })
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Resets the shared companion value, which affects every instance, not just this one.
        mineEntity = null
    }


}
