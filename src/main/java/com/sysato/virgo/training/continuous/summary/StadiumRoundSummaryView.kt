/*
 * Hosts the pages of a round summary inside the ll_container frame and switches them whenever
 * RoundSummaryViewModel.currentPage changes. The property callback registered in init routes each
 * page number to showPage. showPage builds or reuses a StadiumPageView, swaps it into the
 * container and calls its show with the page model and number. show(vm) must come first, because
 * the rank and vote pages read the lateinit trainingViewModel. On detach the callback is removed
 * and the page model is destroyed.
 */
package com.sysato.virgo.training.continuous.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.StadiumPageView
import unnamed.RoundSummaryViewModel

class StadiumRoundSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var currentPageView: StadiumPageView? = null
    private lateinit var trainingViewModel: ContinuousTrainingViewModel
    private val pageModel = RoundSummaryViewModel()
    /**
     * Checking the sender ignores changes from any other observable that might share this
     * callback.
     */
    private val pageChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == pageModel.currentPage) {
                showPage(pageModel.currentPage.get())
            }
        }
    }

    /**
     * Pending container animations are cleared before the old page is removed, so only the new
     * page remains.
     */
    private fun replaceView(newView: View) {
        val container = findViewById<FrameLayout>(R.id.ll_container)
        container.clearAnimation()
        container.removeAllViews()
        container.addView(newView)
    }

    private fun showCourseSelect(): StadiumVoteView {
        return StadiumVoteView(context, null).apply {
            init(trainingViewModel)
            clipChildren = false
        }
    }

    /**
     * Example: page 3 builds a new rank view and replaces the container content; a following page
     * 4 finds a StadiumRankView current and calls show(pageModel, 4) on it without replacing. Page
     * 7 removes every child of this view and leaves currentPageView null; an unknown number nulls
     * currentPageView but leaves the container as it was.
     */
    private fun showPage(page: Int) {
        // stays true only when the current rank view is reused
        var keepCurrentView = true
        var newPage: StadiumPageView? = null
        when (page) {
            1 -> {
                newPage = showSplash()
                keepCurrentView = false
            }
            3 -> {
                newPage = showRank()
                keepCurrentView = false
            }
            4 -> {
                if (currentPageView !is StadiumRankView) {
                    newPage = showRank()
                    keepCurrentView = false
                } else {
                    newPage = currentPageView
                }
            }
            5 -> {
                newPage = showCourseSelect()
                keepCurrentView = false
            }
            7 -> {
                showTrain()
                keepCurrentView = false
            }
            else -> {
                keepCurrentView = false
            }
        }
        // Set even when null, so a later page 4 builds a fresh rank view.
        currentPageView = newPage

        newPage?.also {
            if (!keepCurrentView) {
                replaceView(it)
            }

            it.show(pageModel, page)
        }
    }

    private fun showRank(): StadiumRankView {
        return StadiumRankView(context, null).apply { init(trainingViewModel) }
    }

    private fun showSplash(): StadiumPageView {
        return StadiumSplashView(context, null)
    }

    private fun showTrain() {
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageModel.currentPage.removeOnPropertyChangedCallback(pageChangedCallback)
        pageModel.onDestroy()
    }

    /**
     * Stores the training model before pageModel.show, so page changes it causes can build rank
     * and vote views.
     */
    fun show(vm: ContinuousTrainingViewModel) {
        trainingViewModel = vm
        pageModel.show(vm)
    }

    init {
        inflate(context, R.layout.view_continuous_round_summary, this)

        // Registered during construction so the first page change coming from show(vm) is
        // observed.
        pageModel.currentPage.addOnPropertyChangedCallback(pageChangedCallback)
    }
}
