/*
 * Loads a remote background image for the home screen and turns pulling down the scroll container
 * into a way to open that image's link. showHomeBg starts the Glide load unless one is already
 * running. On success, setHomeHeaderMoving installs a drag listener that fades in the caption and
 * swaps it to "release to open" past a threshold. On release past that threshold, the listener
 * opens the link and scrolls back. The same listener shifts the image with the drag. On failure,
 * the listener is removed and the image hidden. All state lives in the companion, so every caller
 * shares the in-flight flag and the show-event guard.
 */
package com.sysato.taurus.ui.main.home.manage

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeImgCards
import com.sysato.taurus.ui.main.widget.HomePureOverScroll
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.DimensionUtils
import unnamed.SysatoLog
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import unnamed.gone
import unnamed.visible

class HomeIndexBgHelper {

    companion object {
        /**
         * Stops the "pull" event from being logged more than once per pull; it is cleared by
         * logGoPage and whenever the caption is no longer above full opacity during a drag.
         */
        private var showLogged: Boolean = false
        private var loadingBg = false

        fun logPageView() {
            BuriedPointTracker.buriedPointV2("Apphomepage_background_ad", "page_view", null)
        }

        fun logGoPage() {
            showLogged = false
            BuriedPointTracker.buriedPointV2("Apphomepage_background_ad", "jump") {
                it.put("element_name", "activity_landingpage")
            }
        }

        fun logShow() {
            if (showLogged) {
                return
            }
            showLogged = true
            BuriedPointTracker.buriedPointV2("Apphomepage_background_ad", "pull") {
                it.put("element_name", "full_ad")
            }
        }

        /**
         * Does nothing when the image view has no context; each call installs a new listener on
         * the scroll container.
         */
        internal fun setHomeHeaderMoving(
            homeImgCards: HomeImgCards,
            homeBgIv: ImageView,
            tvOpen: TextView,
            lottieAnimationView: LottieAnimationView,
            taurusHome: HomePureOverScroll
        ) {
            homeBgIv.context?.let { context ->
                tvOpen.text = homeImgCards.title
                // The result becomes the container's maximum header drag rate.
                val screenWidth = DensityUtils.getScreenWidth(context) / 375 * 767 / 230 - 3
                SysatoLog.info("home setHomeHeaderMoving $screenWidth")
                taurusHome.setHeaderMaxDragRate(screenWidth.toFloat())
                // These three thresholds are computed once per call and captured by the listener.
                val minTvOpenShowOffset = DimensionUtils.getDpF(60)
                val triggerOffset = DimensionUtils.getDp(150)
                val limitHeaderHeight = DimensionUtils.getDp(263) //190+73
                SysatoLog.info("home setHomeHeaderMoving $minTvOpenShowOffset $triggerOffset $limitHeaderHeight")
                taurusHome.setOnMultiListener(object : SimpleMultiListener() {
                    override fun onHeaderMoving(
                        header: RefreshHeader?,
                        isDragging: Boolean,
                        percent: Float,
                        offset: Int,
                        headerHeight: Int,
                        maxDragHeight: Int
                    ) {
                        SysatoLog.info("home onHeaderMoving isDragging=$isDragging percent=$percent offset=$offset headerHeight=$headerHeight maxDragHeight=$maxDragHeight alpha1=${tvOpen.alpha}")
                        val link = homeImgCards.link
                        // With no link, the listener ignores the drag entirely, including the
                        // image offset below.
                        if (link != null) {
                            if (isDragging) {
                                // The caption fades in only from offset 45; its alpha is offset
                                // over the 60 dp value, so if that value were 180, an offset of 90
                                // would give alpha 0.5.
                                if (offset >= 45) {
                                    tvOpen.alpha = offset / minTvOpenShowOffset
                                    tvOpen.visible()
                                }
                                // This is the same test used on release, so the "release to open"
                                // text appears exactly when letting go would open the link.
                                if (tvOpen.visibility == View.VISIBLE && tvOpen.alpha >= 1f && offset > triggerOffset) {
                                    // 拖动过程中
                                    tvOpen.text = ResourcesUtil.getString(R.string.sysato_release_to_open)
                                    logShow()
                                } else {
                                    tvOpen.text = homeImgCards.title
                                }
                                if (tvOpen.isVisible && tvOpen.alpha > 1) {
                                    logShow()
                                } else {
                                    showLogged = false
                                }
                            } else {
                                // On release, the link opens only past the trigger with the
                                // caption fully shown; the caption is then reset and hidden with
                                // alpha 0 in every case, so the next pull starts faded.
                                if (tvOpen.visibility == View.VISIBLE &&
                                    offset > triggerOffset && tvOpen.alpha >= 1f
                                ) {
                                    // 松手后
                                    TaurusRouter.open(AppManager.getAppManager().currentActivity(), link)
                                    logGoPage()
                                    taurusHome.scrollTo(0, 0)
                                }
                                tvOpen.text = homeImgCards.title
                                tvOpen.gone()
                                tvOpen.alpha = 0f
                            }

                            // The image's top margin follows the drag but is capped at 0; with
                            // limitHeaderHeight 789 and offset 300, the margin is -489, and from
                            // offset 789 on it stays at 0.
                            var scrollYOffset = offset - limitHeaderHeight
                            if (scrollYOffset > 0) {
                                scrollYOffset = 0
                            }
                            val layoutParams = homeBgIv.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, scrollYOffset, 0, 0)
                            homeBgIv.requestLayout()
                        }
                    }
                })
            }
        }

        private fun startDownloadBg(
            homeImgCards: HomeImgCards,
            homeBgIv: ImageView,
            tvOpen: TextView,
            lottieAnimationView: LottieAnimationView,
            taurusHome: HomePureOverScroll
        ) {
            // Skipping the memory cache means each load bypasses Glide's in-memory copy; the
            // drawable is shown without animation or transformation.
            val requestOption = RequestOptions.skipMemoryCacheOf(true)
                .dontAnimate()
                .dontTransform()
            // The view is shown before the load finishes and hidden again only on failure.
            homeBgIv.visible()
            Glide.with(homeBgIv)
                .load(homeImgCards.bgImgUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Removing the listener on failure means pulling has no special effect
                        // without a background.
                        taurusHome.setOnMultiListener(null)
                        homeBgIv.gone()
                        SysatoLog.debug4("startDownloadBg onLoadFailed ${e?.message}")
                        loadingBg = false
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        SysatoLog.debug4("startDownloadBg onResourceReady")
                        // The drag listener is installed only once the image is ready, and the
                        // loading animation is hidden at that point.
                        setHomeHeaderMoving(homeImgCards, homeBgIv, tvOpen, lottieAnimationView, taurusHome)
                        lottieAnimationView.gone()
                        loadingBg = false
                        logPageView()
                        // Returning false lets the target set the drawable on the image view as
                        // usual.
                        return false
                    }
                })
                .apply(requestOption)
                .into(object : DrawableImageViewTarget(homeBgIv) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // A request cleared while still in flight reaches neither listener callback.
                        if (request?.isRunning == true) {
                            loadingBg = false
                        }
                        super.onLoadCleared(placeholder)
                    }
                })
        }

        fun showHomeBg(
            info: HomeImgCards,
            img: ImageView,
            tv: TextView,
            lottie: LottieAnimationView,
            scroll: HomePureOverScroll
        ) {
            // A load already running makes further calls return at once.
            try {
                // A load already in flight makes further calls return at once; the flag is cleared
                // in either listener callback, when the request is cleared in flight, or when
                // starting the load throws.
                if (loadingBg) {
                    return
                }
                loadingBg = true
                SysatoLog.debug4("home showHomeBg start ${info.bgImgUrl}")
                startDownloadBg(info, img, tv, lottie, scroll)
            } catch (ex: Exception) {
                loadingBg = false
                SysatoLog.debug4("home error ${ex.message}")
                ex.printStackTrace()
            }
        }
    }
}
