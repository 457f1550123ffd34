/*
 * Turns one feed post from the summary into a list cell: it shows the author's role or level icon
 * and club badge, then lays out the post's images. Two or more images go into a three-column grid,
 * and one image goes into a single thumbnail view; a tap on either opens the detail viewer. A
 * display event is reported when the model is built and a click event from lookMore. The medias
 * getter filters the post's media afresh on every read, so binding can change its list without
 * affecting the next bind.
 */
package com.sysato.taurus.ui.summary.model.item

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.sysato.taurus.R
import com.sysato.taurus.entity.SummaryDynamic
import com.sysato.taurus.ui.main.widget.dynamic.DynamicMultiGraphAdapter
import com.sysato.taurus.ui.main.widget.dynamic.DynamicNoneScrollRecyclerView
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.image.DynamicImageLoader
import com.sysato.taurus_common.image.ImageDetailItem
import com.sysato.taurus_common.router.TaurusRouter
import com.google.android.material.imageview.ShapeableImageView
import unnamed.AppContext
import unnamed.DensityUtils
import unnamed.GlideImageLoader
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.SpaceItemDecoration
import unnamed.gone
import unnamed.visible

class DynamicItemModel(
    val dynamicInfo: SummaryDynamic,
    summaryModel: CourseSummaryModel
) : AbstractSummaryItemModel(summaryModel) {

    /**
     * Built on first access, so a model whose images are never shown or tapped never creates a
     * loader; the grid path and the single-image path share this one instance.
     */
    private val dynamicImageLoaderLazy = lazy {
        DynamicImageLoader()
    }

    internal val dynamicImageLoader: DynamicImageLoader
        get() = dynamicImageLoaderLazy.value

    init {
        // Runs in the constructor, so the display event is reported once per model instance, not
        // on every bind.
        dynamicInfo.feedCardBuried("display")
    }

    /**
     * Keeps only entries whose type equals dynamicInfo.image and whose url is non-empty; a null
     * medias gives an empty list. A new list is built on each read, so the blank cell inserted
     * during binding never piles up across rebinds.
     */
    private val medias: MutableList<DynamicInfo.Media>
        get() {
            val medias = mutableListOf<DynamicInfo.Media>()
            dynamicInfo.medias?.filter {
                if (it.type == dynamicInfo.image) {
                    it.url.isNullOrEmpty().not()
                } else {
                    false
                }
            }?.let {
                medias.addAll(it)
            }
            return medias
        }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder.itemView.findViewById<ImageView>(R.id.iv_user_icon)?.let {
            // A role icon, when one is found, takes priority; otherwise the level image is loaded
            // into the same view.
            RoleUtils.getRoleMipmapId(dynamicInfo.roles)?.let { roleMipmapId ->
                it.setImageResource(roleMipmapId)
            } ?: run {
                GlideImageLoader.loadDefault(it, dynamicInfo.levelResource?.numberImg)
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_club_icon)?.let {
            if (dynamicInfo.clubMemberInfo?.memberOf == true) {
                visible(it)
                GlideImageLoader.loadDefault(it, dynamicInfo.clubMemberInfo?.icon)
            } else {
                gone(it)
            }
        }
        // Read once into a local so the size checks, the insertion and the adapter all use the
        // same list.
        val medias = medias
        if (medias.size > 1) {
            //大于1张图片时展示网格图片
            if (medias.size == 4) {
                // 4张图片时在第三格插入空占位
                val addMedia = DynamicInfo.Media()
                // With four images the list grows to five, e.g. [a, b, blank, c, d], so in three
                // columns c and d begin the second row.
                medias.add(2, addMedia)
            }
            holder.itemView.findViewById<DynamicNoneScrollRecyclerView>(R.id.multi_graph_recycler_view).let { recycler ->
                visible(recycler)
                recycler.itemAnimator = null
                // A new three-column manager is set on every bind, replacing the previous one.
                recycler.layoutManager = GridLayoutManager(recycler.context, 3)
                // The decoration is added only when none is present, so a recycled holder keeps
                // the same spacing each time it is bound again.
                if (recycler.itemDecorationCount == 0) {
                    recycler.addItemDecoration(
                        SpaceItemDecoration(
                            DensityUtils.dp2px(recycler.context, 5),
                            DensityUtils.dp2px(recycler.context, 5)
                        )
                    )
                }
                recycler.setHasFixedSize(true)
                val adapter = DynamicMultiGraphAdapter(medias)
                adapter.dynamicInfoViewClickCallback = (object :
                    DynamicMultiGraphAdapter.ItemClickCallback {
                    override fun onClickCallback(index: Int, medias: List<DynamicInfo.Media>?) {
                        // A negative index or an empty list leaves the tap without effect.
                        if (index >= 0 && !medias.isNullOrEmpty()) {
                            val arrayData = JSONArray()
                            val holder = holder
                            val images = mutableListOf<ImageDetailItem>()
                            medias.let { mediaData ->
                                var newIndex = index
                                // Only items with a url go into images, so a blank cell with no
                                // url is left out and images can be shorter than mediaData. Trace
                                // for [a, b, blank, c, d]: a tap on index 3 (c) meets a null-type
                                // item while newIndex is 3, so newIndex drops to 2, which is c's
                                // place in the four-item images list. Taps on 0 or 1 stay
                                // unchanged.
                                mediaData.forEach {
                                    // 占位项不计入大图索引
                                    if (null == it.type && newIndex >= 3) --newIndex
                                    it.url?.let { url ->
                                        val detailItem =
                                            ImageDetailItem(
                                                url,
                                                it.getThumbUrl(),
                                                it.width?.toInt() ?: 0,
                                                it.high?.toInt() ?: 0
                                            )
                                        images.add(detailItem)
                                    }
                                }
                                // getChildAt takes the adapter index as a child index, so this
                                // depends on every cell being a laid-out child in adapter order.
                                holder.itemView.findViewById<DynamicNoneScrollRecyclerView>(R.id.multi_graph_recycler_view)
                                    .getChildAt(index)
                                    .findViewById<ImageView>(R.id.dynamic_img).let {
                                        // The lambda maps a detail index back to a grid child so
                                        // the viewer can find its source view; indexes at or past
                                        // the blank cell are moved forward by one.
                                        dynamicImageLoader.displayImageDetail(it, images, newIndex) { detailImageIndex ->
                                            holder.itemView.findViewById<DynamicNoneScrollRecyclerView>(
                                                R.id.multi_graph_recycler_view
                                            ).getChildAt(
                                                if (mediaData.any { m -> m.type == null } && detailImageIndex >= 2) detailImageIndex + 1 else detailImageIndex
                                            )
                                                .findViewById(R.id.dynamic_img)
                                        }
                                    }
                            }
                        }
                    }

                })
                recycler.adapter = adapter
            }
        } else if (medias.size == 1) {
            // A single image uses the standalone view instead of the grid.
            holder.itemView.findViewById<ShapeableImageView>(R.id.dynamic_img).let { imageView ->
                visible(imageView)
                val media = medias[0]
                dynamicImageLoader.displaySingleThumb(imageView, media)
                imageView.setOnClickListener(SafeClickListener2 {
                    // The viewer gets a one-item list built from the same media, with missing
                    // width or height passed as 0.
                    dynamicImageLoader.displayImageDetail(
                        imageView, mutableListOf(
                            ImageDetailItem(
                                media.url, media.getThumbUrl(), media.width?.toInt() ?: 0,
                                media.high?.toInt() ?: 0
                            )
                        )
                    )
                })
            }
        }
    }

    fun lookMore() {
        // Opens the comment section of the detail page through the router and tags the summary as
        // the source. The click is reported after navigation has started.
        TaurusRouter.open(
            AppContext.getContext(),
            "sysato://flutter/playground_detail?index=comment&source=training_summary"
        )
        dynamicInfo.feedCardBuried("click")
    }

}
