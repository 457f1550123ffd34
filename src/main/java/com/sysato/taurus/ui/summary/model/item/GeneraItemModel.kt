/*
 * Backs a general module card in the summary. A bindable command opens the module's target path
 * and reports the click with the record and module identifiers. Binding loads a remote image only
 * for one module key.
 */
package com.sysato.taurus.ui.summary.model.item

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysato.taurus.R
import com.sysato.taurus.entity.GeneraModule
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppContext
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.DensityUtils

class GeneraItemModel(
    val genera: GeneraModule,
    summaryModel: CourseSummaryModel
) : AbstractSummaryItemModel(summaryModel) {

    /**
     * Used as a click action. It reports record_id as null when there is no training record; order
     * and modularId come from the base model.
     */
    val targetCommand: BindingCommand<*> = BindingCommand<Any?> {
        TaurusRouter.open(AppContext.getContext(), genera.targetPath)
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "click") { params ->
            params["element_name"] = "general_module"
            params["record_id"] = trainingRecord?.trainingRecordId?.toString()
            params["modular_key"] = genera.moduleKey
            params["modular_order"] = order.toString()
            params["modular_id"] = modularId.toString()
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Only this key loads an image here. For any other key, or a null imageUrl, bind leaves
        // the views as they are.
        if (genera.moduleKey == "General_ModuleF") {
            genera.imageUrl?.let { imageUrl ->
                holder.itemView.findViewById<ImageView>(R.id.iv_img).let {
                    // 8 dp in pixels, used as the corner radius after the fit-center transform.
                    // skipMemoryCacheOf(false) keeps memory caching on, and a failed load shows
                    // the default general background.
                    val rules = DensityUtils.dp2px(it.context, 8)
                    val options = RequestOptions.skipMemoryCacheOf(false)
                        .transform(FitCenter(), RoundedCorners(rules))
                        .error(R.drawable.bg_summary_general_normal)
                    Glide.with(it)
                        .load(imageUrl)
                        .apply(options)
                        .into(it);
                }
            }
        }
    }

}
