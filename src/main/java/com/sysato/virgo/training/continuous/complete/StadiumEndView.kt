/*
 * Shows the end page of a continuous stadium session: finished count, rank, score, user name and
 * avatar, a line about the next booked session, and the user's like total. show() starts the enter
 * animation, whose end makes the view model request like data, then fills the views from
 * continuousResult and bookingContentInfo. A coroutine job then follows the view model's uiState
 * and updates the like count from the entry for the current account. That job is replaced on each
 * show() and cancelled on detach, and nextPage() navigates to the welcome screen and plays the
 * exit animation.
 */
package com.sysato.virgo.training.continuous.complete

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.entity.BookingContentInfo
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.summary.StadiumLikeView
import com.sysato.virgo.training.continuous.viewmodel.StadiumCompleteViewModel
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AnimationListenerAdapter
import unnamed.DateUtils
import unnamed.DayChecker
import unnamed.FontLoader
import unnamed.GlideLoadListener
import unnamed.Navigator
import unnamed.SpanUtils
import unnamed.NodeTimeCalculator
import unnamed.UserInfoRepository

class StadiumEndView(context: Context, attrs: AttributeSet?) :
        StadiumPageView(context, attrs) {

    init {
        inflate(context, R.layout.view_continuous_complete_end, this)
    }

    /**
     * Builds the booking line from the stadium start time. It returns empty text when there is no
     * start time or the start is already past. Otherwise it picks one of four layouts, checked in
     * order: today, tomorrow, after tomorrow, or a month/day form. In each layout the number or
     * time part is drawn in the gotham_medium font at 20dp.
     */
    @SuppressLint("NewApi")
    private fun parseBookingText(bookingContentInfo: BookingContentInfo?): CharSequence {

        val startTime = bookingContentInfo?.stadium?.startTime ?: return ""

        val now = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startTime

        // The check is strict, so a start time equal to now still gets a booking text.
        if (now.timeInMillis > startCalendar.timeInMillis) {
            return ""
        }
        val fontSpan = TypefaceSpan(FontLoader.getFont(context, "gotham_medium"))
        val sizeSpan = AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 20f))
        if (DayChecker.isToday(startTime)) {
            val diff = startCalendar.timeInMillis - now.timeInMillis
            val hours = Duration.ofMillis(diff).toHours()
            // Subtracts the whole hours before taking minutes. Example: a diff of 5,400,000 ms
            // gives 1 hour, leaving 1,800,000 ms, which is 30 minutes.
            val minutes = Duration.ofMillis(diff - hours * 60 * 60 * 1000).toMinutes()
            // Minutes are zero-padded to two digits while hours are not, so 1 hour 5 minutes shows
            // as "1" and "05".
            val n2 = String.format(Locale.ENGLISH, "%02d", minutes)
            val text =
                    resources.getString(R.string.continuous_complete_booking_today, hours.toString(), n2)
            return SpanUtils.spanNumber(
                    text,
                    arrayListOf<CharacterStyle>(
                            fontSpan,
                            sizeSpan
                    )
            )
        }

        if (DayChecker.isTomorrow(startTime)) {
            val dateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val time = dateFormat.format(startCalendar.time)
            val timeText = resources.getString(
                    R.string.continuous_complete_booking_tomorrow,
                    DateUtils.transformDMYString(startTime), time
            )
            // gotham font

            val startIndex = timeText.indexOf(time)
            val timeSpan = SpannableString(timeText)
            // Styles only the HH:mm substring. indexOf finds its first occurrence, and
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
            timeSpan.setSpan(fontSpan, startIndex, startIndex + time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            timeSpan.setSpan(sizeSpan, startIndex, startIndex + time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return timeSpan
        }

        if (DayChecker.isAfterTomorrow(startTime)) {
            val dateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val time = dateFormat.format(startCalendar.time)
            val timeText = resources.getString(
                    R.string.continuous_complete_booking_tomorrow,
                    DateUtils.transformDMYString(startTime), time
            )
            // gotham font

            val startIndex = timeText.indexOf(time)
            val timeSpan = SpannableString(timeText)
            timeSpan.setSpan(fontSpan, startIndex, startIndex + time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            timeSpan.setSpan(sizeSpan, startIndex, startIndex + time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return timeSpan
        }

        // Calendar.MONTH is zero-based, so March (2) becomes 3 and is then printed as "03".
        val month = startCalendar[Calendar.MONTH] + 1
        val date = startCalendar[Calendar.DATE]
        val timeNode = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(startCalendar.time)
        val spans = ArrayList<CharacterStyle>()
        spans.add(fontSpan)
        spans.add(sizeSpan)
        val text = SpanUtils.spanNumber(
                resources.getString(
                        R.string.continuous_complete_booking_next,
                        String.format(Locale.ENGLISH, "%02d", month),
                        String.format(Locale.ENGLISH, "%02d", date),
                        timeNode
                ),
                spans
        )
        // Wraps the spanNumber result so the HH:mm part can also be given the font and size spans.
        val spannableString = SpannableString(text)
        val index = spannableString.indexOf(timeNode)
        spannableString.setSpan(fontSpan, index, index + timeNode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, index, index + timeNode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Fills in the name and avatar of the current user. Glide is bound to the application context,
     * the image is cropped to a circle, and the default head drawable is shown if loading fails.
     */
    private fun showUserInfo() {
        findViewById<TextView>(R.id.tv_user_name).text =
                UserInfoRepository.instance.getUserInfo().getDisplayName()

        Glide.with(context.applicationContext)
                .load(UserInfoRepository.instance.getUserInfo().avatarUrl)
                .listener(GlideLoadListener("ContinuousEndView"))
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_head_default)
                .into(findViewById<ImageView>(R.id.iv_head))
    }

    /**
     * Asks for like data only once the enter animation has finished. The cast means any calculator
     * that is not a StadiumCompleteViewModel throws at that point.
     */
    private class AnimationEndListener(private val viewModel: NodeTimeCalculator) : AnimationListenerAdapter() {

        override fun onAnimationEnd(animation: Animation?) {
            (this.viewModel as StadiumCompleteViewModel).requestLikeData()
        }
    }

    /**
     * The one active uiState collector, kept so it can be cancelled on a repeat show() or on
     * detach.
     */
    private var job: Job? = null

    /**
     * The top container is ignored, and the call goes straight to the two-argument show.
     */
    override fun show(viewModel: NodeTimeCalculator, top: ViewGroup, step: Int) {
        show(viewModel, step)
    }

    override fun show(viewModel: NodeTimeCalculator, step: Int) {
        val animation = PageView.newEnterAnimation()
        animation.setAnimationListener(AnimationEndListener(viewModel))
        this.startAnimation(animation)
        // After this cast, viewModel is used as a StadiumCompleteViewModel for the rest of the
        // method, and a different type throws here.
        viewModel as StadiumCompleteViewModel
        countDown(viewModel.getNodeDefaultTime(TimeNodeType.SHOW_GAME_OVER))

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_bg).playAnimation()
        // When there is no result, the count, rank, score and user info views are left as they
        // were.
        viewModel.continuousResult?.let {
            val finishedCount = resources.getString(
                    R.string.continuous_complete_count_label,
                    it.totalCount ?: 0
            )
            findViewById<TextView>(R.id.tv_finished_count).text =
                    SpanUtils.fontNumber(context, "gotham_medium", finishedCount)
            if (it.rank != null) {
                findViewById<TextView>(R.id.tv_rank).text = "${it.rank}"
            }
            // A null or zero rank hides the rank unit and shows the encouragement text. A null
            // rank leaves tv_rank untouched, while zero is written as "0".
            if (null == it.rank || it.rank!! == 0) {
                findViewById<TextView>(R.id.tv_rank_unit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_encourage).visibility = View.VISIBLE
            }
            val score = resources.getString(
                    R.string.continuous_complete_score_label,
                    it.score ?: 0
            )
            findViewById<TextView>(R.id.tv_score).text =
                    SpanUtils.fontNumber(context, "gotham_medium", score)
            showUserInfo()
        }
        val bookingText = viewModel.bookingContentInfo
        findViewById<TextView>(R.id.tv_booking).text = parseBookingText(bookingText)

        // Cancels the previous collector first, so repeated show() calls never leave two
        // collectors updating the same view.
        job?.cancel()
        // Runs on the main dispatcher because the block touches views. The scope is created here
        // and reached only through job.
        job = CoroutineScope(Dispatchers.Main).launch {
            val accountId = UserInfoRepository.instance.getUserInfo().accountId
            // mapNotNull drops states that have no upvote list or no entry matching this account,
            // compared ignoring case. distinctUntilChanged skips repeats of an equal entry, and
            // collectLatest sets the like total.
            viewModel.uiState
                    .mapNotNull { it.upvoteList?.firstOrNull { v -> accountId.equals(v.accountId, true) } }
                    .distinctUntilChanged()
                    .collectLatest {
                        findViewById<StadiumLikeView>(R.id.view_like).setTotalLikeCount(it.likedTotal)
                    }
        }
    }

    /**
     * Navigates to the welcome screen and then animates this page out.
     */
    override fun nextPage() {
        Navigator.enterWelcome("Continuous_Complete_End", false)
        startAnimation(PageView.newExitAnimation())
    }

    /**
     * Stops the collector so it no longer calls findViewById on a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        job?.cancel()
        super.onDetachedFromWindow()
    }
}
