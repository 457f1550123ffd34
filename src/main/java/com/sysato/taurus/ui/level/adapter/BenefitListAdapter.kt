/*
 * Binds each benefit row on top of the binding library's own bind, then picks the row's icons from
 * the item's resources map by open state and category. Tapping a row opens a single-button dialog
 * with the benefit summary and sends a click analytics event tagged with mLevel. Every row shares
 * one dialog reference, so a new tap dismisses any dialog still showing before it builds the next
 * one.
 */
package com.sysato.taurus.ui.level.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.BenefitListInfo
import com.sysato.taurus_common.dialog.DialogType

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.GlideImageLoader
import unnamed.SafeClickListener

/**
 * listInfo is indexed by the bound position, so it must hold an entry for every position the base
 * adapter binds, in the same order.
 */
class BenefitListAdapter(var listInfo: List<BenefitListInfo>) :
    BindingRecyclerViewAdapter<BenefitListInfo>() {
    private val openedIconKey = "openedIcon"
    private val closedIconKey = "closedIcon"
    private val footIconKey = "footIcon"
    val BENEFIT_TYPE_RENEW = "RENEW_PROMOTION"
    /**
     * Sent only as the "level" field of the click event; it stays 1 until a caller sets it.
     */
    var mLevel: Int = 1
    var mDialog: CommonDialog? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val itemData = listInfo[position]
        (holder.itemView.findViewById<TextView>(R.id.tv_exp)).text = itemData.name

        // Opened items keep the opened icon; the branch below swaps in the closed icon and shows
        // the foot image.
        var imageUrl = itemData.resources[openedIconKey]

        if (!itemData.opened) {
            imageUrl = itemData.resources[closedIconKey]

            // The foot icon is always passed to the loader, null included, so a recycled row does
            // not keep an earlier image; iv_bottom is made visible either way.
            GlideImageLoader.loadDefault(holder.itemView.findViewById<ImageView>(R.id.iv_bottom), itemData.resources[footIconKey], -1, -1)
            holder.itemView.findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_bottom).visibility = View.INVISIBLE
        }

        GlideImageLoader.loadDefault(holder.itemView.findViewById<ImageView>(R.id.iv_content), imageUrl, -1, -1)

        (holder.itemView.findViewById<TextView>(R.id.benefit_new_tag)).visibility =
            if (itemData.newBenefit) View.VISIBLE else View.GONE
        // Renew items show the foot area even when opened, overriding the INVISIBLE set above; the
        // foot icon is reloaded only when the map has one.
        if (BENEFIT_TYPE_RENEW.equals(itemData.category)) {
            holder.itemView.findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
            itemData.resources[footIconKey]?.let {
                GlideImageLoader.loadDefault(holder.itemView.findViewById<ImageView>(R.id.iv_bottom), it, -1, -1)
            }
        }
        holder.itemView.setOnClickListener(SafeClickListener {
            // Dismissing first keeps at most one benefit dialog on screen across all rows.
            if (mDialog != null)
                mDialog?.dismiss()
            mDialog = CommonDialog.CommonDialogBuilder(AppManager.getAppManager().currentActivity())
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setContent(itemData.summary).setTitle(R.string.level_privileges)
                .setPositiveButton(R.string.base_got_it)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
            mDialog?.run {
                show()
                // Clearing the reference on any dismiss, whether by button, back or outside touch,
                // lets the next tap skip the dismiss step.
                setOnDismissListener {
                    mDialog = null
                }
            }

            BuriedPointTracker.Analytics.buriedPointV2("my_level", "click") {
                it.put("element_name", "privilege_icon")
                it.put("privilege_name", itemData.name)
                it.put("level", "$mLevel")
            }
        })
    }
}
