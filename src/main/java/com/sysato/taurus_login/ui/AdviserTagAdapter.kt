/*
 * Feeds the adviser's tag strings to a flow layout, inflating one text view per tag from the tag
 * item layout and setting the tag as its text; a null list goes straight to the base adapter.
 */
package com.sysato.taurus_login.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sysato.taurus_login.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

internal class AdviserTagAdapter(
    private val inflater: LayoutInflater,
    private val tagLayout: TagFlowLayout?,
    tags: List<String>?
) : TagAdapter<String?>(
    tags
) {
    override fun getView(parent: FlowLayout?, position: Int, item: String?): View {
        // attachToRoot is false, so the view is only returned here, with layout params taken from
        // tagLayout when it is non-null.
        val tv = inflater.inflate(
            R.layout.item_adviser_tag, tagLayout, false
        ) as TextView
        tv.text = item
        return tv
    }

}
