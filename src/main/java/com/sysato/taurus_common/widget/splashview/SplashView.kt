/*
 * SplashView shows a splash ad from a SplashData, either a local video, a local image or a remote
 * image, then runs a per-second countdown and wires skip and content clicks. showData chooses the
 * path from downLoadFinished and isVideo. Each display path hides the icon, shows the skip area,
 * sets the counter text and float button, then calls initCounter and setListener in that order.
 * The timer, listener and imgShowed are shared by these paths, and every outcome reaches the host
 * through SplashListener. The host calls onDestroy to release the player and cancel the timer.
 */
package com.sysato.taurus_common.widget.splashview

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.SplashData
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

import unnamed.BuriedPointTracker
import unnamed.ViewScreenshot
import unnamed.BitmapOptions
import unnamed.ImageCompressConfig
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.DefaultLoadControl
import unnamed.SafeClickListener2
import unnamed.StringUtils
import unnamed.StringUtils2
import unnamed.visible
import unnamed.gone

/**
 * The lateinit views and player are assigned only in initView, so touching them after building the
 * view through this three-argument constructor alone throws UninitializedPropertyAccessException.
 */
class SplashView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    private lateinit var ivContent: ImageView
    private lateinit var ivIcon: ImageView
    private lateinit var tvCounter: TextView
    private lateinit var llSkip: LinearLayout
    private lateinit var llBtn: RelativeLayout
    private lateinit var llBtnText: TextView
    private lateinit var playerView: PlayerView
    private lateinit var player: ExoPlayerWrapper
    /**
     * A new timer is made by every initCounter call. Only onDestroy cancels one.
     */
    var timer: CountDownTimer? = null
    var listener: SplashListener? = null
    /**
     * Set true by each display path. The remote path sets it only once Glide reports the image
     * ready.
     */
    var imgShowed = false

    constructor(context: Context) : this(context, null)

    // only this constructor inflates the layout
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1) {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_splash_view, this, true)
        initView(rootView)
    }

    private fun initCounter(data: SplashData) {
        BuriedPointTracker.log(
            "SplashView initCounter data.displayDuration = ${data.displayDuration}"
        )
        // The total is displayDuration seconds with a one-second tick. For example, 5 gives 5000
        // ms.
        timer = object : CountDownTimer(data.displayDuration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                BuriedPointTracker.log("SplashView onTick ${millisUntilFinished / 1000 + 1}")
                // Integer division floors the remaining time, so 1 is added. 4999 ms shows 5 and
                // 1500 ms shows 2, which means the label never reads 0 during ticks.
                val seconds = millisUntilFinished / 1000 + 1
                if (seconds > 0) {
                    tvCounter.text = seconds.toString()
                }
                listener?.onCount(seconds.toInt())
            }

            override fun onFinish() {
                BuriedPointTracker.log("SplashView initCounter countDown")
                // The end of the countdown is reported as countDown. Remote load failures and
                // content clicks report the same signal.
                listener?.countDown()
            }

        }
        timer!!.start()
        BuriedPointTracker.log("SplashView initCounter end")
    }

    private fun initView(rootView: View) {
        ivContent = rootView.findViewById(R.id.iv_content)
        ivIcon = rootView.findViewById(R.id.iv_icon)
        tvCounter = rootView.findViewById(R.id.tv_counter)
        llSkip = rootView.findViewById(R.id.ll_skip)
        llBtn = rootView.findViewById(R.id.ll_button)
        llBtnText = rootView.findViewById(R.id.ll_btn_text)
        playerView = rootView.findViewById(R.id.player_view)
        val context = rootView.context
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()
        // The player is created for every view, even one that ends up showing an image, so
        // releasePlayer in onDestroy always has a player to release.
        player = ExoPlayerWrapper(context, trackSelector, loadControl)
    }

    private fun releasePlayer() {
        player.stop(true)
        player.release()
    }

    /**
     * The listener is cleared and the timer cancelled, so no tick or finish callback reaches the
     * host after destruction.
     */
    fun onDestroy() {
        releasePlayer()
        listener = null
        timer?.cancel()
        timer = null
    }

    fun showData(data: SplashData?) {
        if (data != null) {
            BuriedPointTracker.log("SplashView showData start ${data.downLoadFinished}")
            // A null downLoadFinished counts as finished, so the local file is used. For an
            // unfinished download, only images are loaded, from bgImgUrl.
            if (data.downLoadFinished == null || data.downLoadFinished == true) {
                if (data.isVideo) {
                    showLocalVideoData(data)
                } else {
                    showLocalImageData(data)
                }
            } else {
                if (!data.isVideo) {
                    showRemoteImageData(data)
                }
            }
            BuriedPointTracker.buriedPointV2(
                "welcome_ad",
                "page_view"
            ) {
                it.put("id", data.id.toString())
                it.put("type", if (data.isVideo) "video" else "image")
                // is_btn is "0" when a float button exists with hasButton true, and "1" otherwise.
                // The content-click event later uses the same rule.
                it.put("is_btn", if (data.floatButton != null && data.floatButton?.hasButton != false) "0" else "1")
            }
        } else {
            // With no data, no timer starts and no click is wired. The host learns of it only
            // through noData.
            listener?.noData()
        }
    }

    private fun showLocalImageData(data: SplashData) {
        // The time to decode and set the bitmap is reported as splash_show_pic_time.
        val start = System.currentTimeMillis()
        //show local pic
        imgShowed = true
        ivIcon.visibility = View.GONE
        llSkip.visibility = View.VISIBLE
        val params = BitmapOptions.Builder().apply {
            this.decodeFileName = data.localPath
            this.decodeBitmapMethod = 5
            this.qualityCompress =
                ImageCompressConfig(maxQualityKb = 10240)
        }.build()
        val bitmap = ViewScreenshot.compressBitmap(context, params)
        // If decoding returns null the image stays unset, but the counter and clicks still start
        // below.
        if (null != bitmap) {
            ivContent.setImageBitmap(bitmap)
        }
        val end = System.currentTimeMillis()
        BuriedPointTracker.buriedPointV2("page_splash", "splash_show") {
            it.put("splash_show_pic_time", (end - start).toString())
            it.put("type", if (data.isVideo) "video" else "image")
        }
        // This is the initial label. The first timer tick replaces it with the seconds left.
        tvCounter.text = data.displayNumberTimes.toString()
        showFloatButton(data)
        BuriedPointTracker.log("SplashView showLocalData $imgShowed ${data.displayNumberTimes} ${data.displayDuration}")
        initCounter(data)
        setListener(data)
    }

    private fun showRemoteImageData(data: SplashData) {
        BuriedPointTracker.log("SplashView showRemoteImageData")
        // The memory cache is skipped for this request, and the placeholder shows while the image
        // loads.
        val options = RequestOptions.skipMemoryCacheOf(true)
            .dontAnimate()
            .dontTransform()
            .placeholder(R.mipmap.bg_onboarding)
        try {
            val requestBuilder = Glide.with(ivContent.context).load(data.bgImgUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        BuriedPointTracker.log("SplashView onLoadFailed ${e?.message}")
                        // A failed load ends the splash at once. Returning false lets Glide still
                        // update the target as usual.
                        listener?.countDown()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        BuriedPointTracker.log("SplashView onResourceReady")
                        // The countdown and click handlers start only here, so the timer never
                        // runs while just the placeholder is visible.
                        remoteDataShowed(data)
                        return false
                    }
                })
                .apply(options)
                requestBuilder.into(ivContent)
        } catch (e: Exception) {
            e.printStackTrace()
            BuriedPointTracker.log("SplashView error ${e.message}")
            listener?.countDown()
        }
    }

    private fun remoteDataShowed(data: SplashData) {
        //remote pic showed
        ivIcon.visibility = View.GONE
        llSkip.visibility = View.VISIBLE
        imgShowed = true
        tvCounter.text = data.displayNumberTimes.toString()
        showFloatButton(data)
        initCounter(data)
        setListener(data)
    }

    /**
     * The button is only ever made visible, never hidden here. An empty buttonText keeps the
     * layout's own text.
     */
    private fun showFloatButton(data: SplashData) {
        val floatButton = data.floatButton
        if (floatButton != null && floatButton.hasButton) {
            llBtn.visible()
            if (!StringUtils.isEmpty(floatButton.buttonText)) {
                llBtnText.text = floatButton.buttonText
            }
        }
    }

    private fun showLocalVideoData(data: SplashData) {
        //show local video pic
        var path = data.localPath
        if (!data.localPath.contains("file://")) {
            path = "file://" + data.localPath
        }
        BuriedPointTracker.log("SplashView showLocalVideoData $path")
        val params = ExoPlayerWrapper.PrepareParams(Uri.parse(path)) {
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
        }

        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        playerView.hideController()
        playerView.visible()
        // The image view is hidden here, so content clicks for a video go to the player view.
        ivContent.gone()
        // The video plays muted, loops through REPEAT_MODE_ALL and starts as soon as it is ready.
        player.mute = true
        player.setPlayerView(playerView)
        player.prepare(params)

        imgShowed = true
        ivIcon.visibility = View.GONE
        llSkip.visibility = View.VISIBLE
        tvCounter.text = data.displayNumberTimes.toString()
        showFloatButton(data)
        initCounter(data)
        setListener(data)
    }

    private fun setListener(data: SplashData) {
        // Skipping only tells the listener and logs the event. The timer keeps running until the
        // host acts.
        llSkip.setOnClickListener(SafeClickListener2 {
            listener?.clickSkip()
            BuriedPointTracker.buriedPointV2(
                "welcome_ad",
                "click"
            ) {
                it.put("element_name", "skip_button")
                it.put("id", data.id.toString())
                it.put("type", if (data.isVideo) "video" else "image")
            }
        })
        val click = SafeClickListener2 {
            // With an empty link, the content click does nothing and logs nothing.
            if (StringUtils2.isEmpty(data.link)) {
                return@SafeClickListener2
            }
            // countDown comes before clickContent, so the host ends the splash and then gets the
            // link. Tracking is logged only while a listener is set.
            listener?.apply {
                countDown()
                clickContent(data.link!!)
                BuriedPointTracker.buriedPointV2(
                    "welcome_ad",
                    "click"
                ) {
                    // The float-button element name goes with is_btn "0" and the detail element
                    // with "1", matching the page_view rule.
                    val isBtn = if (data.floatButton != null && data.floatButton?.hasButton != false) {
                        it.put("element_name", "view_ad_float_button")
                        "0"
                    } else {
                        it.put("element_name", "view_ad_detail_button")
                        "1"
                    }
                    it.put("type", if (data.isVideo) "video" else "image")
                    it.put("id", data.id.toString())
                    it.put("is_btn", isBtn)
                }
            }
            // After the first content click, the listener is dropped. Later ticks, the timer
            // finish and repeat clicks then reach no one.
            listener = null
        }
        // The click goes on the float button only when a button is shown and full-screen clicks
        // are turned off; in every other case the whole content image or video takes the click.
        if (data.floatButton?.hasButton == true && data.floatButton?.canClickFullScreen == false) {
            llBtn.setOnClickListener(click)
        } else if (data.isVideo) {
            playerView.setOnClickListener(click)
        } else {
            ivContent.setOnClickListener(click)
        }
    }

    /**
     * countDown means the splash should end. It comes from the timer finishing, a remote image
     * failing, or a content click.
     */
    interface SplashListener {
        fun countDown()
        fun onCount(second: Int)
        fun clickSkip()
        fun clickContent(link: String)
        fun noData()
    }
}
