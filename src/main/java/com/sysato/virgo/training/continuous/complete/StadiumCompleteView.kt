package com.sysato.virgo.training.continuous.complete

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.viewmodel.StadiumCompleteViewModel

/**
 * Pages shown when a stadium session ends, driven by the complete view model's current page:
 * 1 is the end splash, 2 the total result (after the end data arrives) and 3 the end page.
 */
class StadiumCompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val pageModel = StadiumCompleteViewModel()
    private var currentPageView: StadiumPageView? = null

    private val pageChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == pageModel.currentPage) {
                showPage(pageModel.currentPage.get())
            }
        }
    }

    init {
        pageModel.currentPage.addOnPropertyChangedCallback(pageChangedCallback)
    }

    fun show(vm: ContinuousTrainingViewModel) {
        pageModel.show(vm)
    }

    private fun showPage(page: Int) {
        val newPage: StadiumPageView = when (page) {
            1 -> StadiumEndSplashView(context, null)
            2 -> StadiumTotalResultView(context, null)
            3 -> StadiumEndView(context, null)
            else -> return
        }
        currentPageView?.exit()
        removeAllViews()
        addView(newPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        currentPageView = newPage
        newPage.show(pageModel, this, page)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageModel.currentPage.removeOnPropertyChangedCallback(pageChangedCallback)
        pageModel.onDestroy()
    }
}
