/*
 * Test screen that feeds both pose-detection results and finger touches into touch-area processors
 * and shows how they react. onCreate adds a delegate to the AiController singleton, gives that
 * controller to TouchDispatcher, and registers one processor for the left-hand-up area whose state
 * appears in tv_back. Raw AI results are moved onto the UI thread, parsed into body joints and
 * shown as whole-number left and right hand positions. A one-page ViewPager holds a two-column
 * grid of six cells, and each cell registers its own area processor only while it is attached to
 * the window. Every screen touch is also sent to TouchDispatcher as a TouchEvent, so the areas can
 * be tested by finger.
 */
package com.sysato.virgo.test

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.processor.AreaProcessor
import com.sysato.aitouch.processor.TouchAreaState
import com.sysato.virgo.R
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.AiView
import com.dortenia.gpadc.ssddemo.PoseWrapper

import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.AppLog
import unnamed.IndexedRects
import unnamed.Point2D
import unnamed.SkeletonUtils
import unnamed.ThreadUtils2
import unnamed.TouchAreaDefinitions
import unnamed.TouchEvent
import unnamed.dp2px
import unnamed.getDummyTouchEvent

class TestAiTouchActivity : BaseTestActivity() {

    /**
     * Kept so onDestroy can remove the same delegate that onCreate added.
     */
    private var aiController: AiController? = null
    private var aiDelegate: AiDelegate? = null
    private var testProcessor: AreaProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_ai_touch)

        // 只接收不显示骨骼点
        aiController = AiController.apply {
            setDebugView(findViewById<AiView>(R.id.ai_view))
        }
        findViewById<View>(R.id.ai_view).isEnabled = false


        aiController?.let { controller ->
            aiDelegate = object : AiDelegate {
                override fun getFitnessType(): PoseWrapper.FitnessType {
                    return PoseWrapper.FitnessType.POSE_SHOW
                }

                override fun needRawAiResultWhenNotFocus(): Boolean {
                    return true
                }

                override fun getName(): String {
                    return "TestAiTouchActivity"
                }

                // The handler below writes to a TextView, so each result is posted through
                // ThreadUtils2.runOnUiThread rather than handled on the thread that delivered it.
                override fun onRawAiResult(type: Int, aiResult: AlgorithmState) {
                    super.onRawAiResult(type, aiResult)
                    ThreadUtils2.runOnUiThread {
                        this@TestAiTouchActivity.onRawAiResult(type, aiResult)
                    }
                }
            }

            controller.addAiDelegate(aiDelegate)
        }

        val touchDispatcher = TouchDispatcher

        // Done before any processor is registered, so the dispatcher already has the controller
        // when areas start receiving events.
        touchDispatcher.setAiController(aiController)

        findViewById<ViewPager>(R.id.view_pager).apply {
            adapter = GridPagerAdapter()
        }

        val testProcessor = object : AreaProcessor("back", "back") {
            override fun getArea(): IndexedRects {
                return TouchAreaDefinitions.LEFT_HAND_UP_RECT
            }

            override fun onStateChanged(state: TouchAreaState) {
                super.onStateChanged(state)
                // Shows the enum name of the new state, replacing the label with the latest state
                // each time.
                findViewById<TextView>(R.id.tv_back).text = state.name
            }
        }

        touchDispatcher.register(testProcessor)
        this.testProcessor = testProcessor
    }

    /**
     * If the joints cannot be parsed, the frame is logged and skipped, and the previous hand text
     * stays on screen.
     */
    private fun onRawAiResult(type: Int, result: AlgorithmState) {
        val bodyJoints = SkeletonUtils.parseBodyJoints(type, result)
        if (bodyJoints == null) {
            AppLog.d(TAG, "无法解析骨骼点信息")
            return
        }
        val touchEvent = SkeletonUtils.convert2TouchEvent(bodyJoints)

        // toInt truncates toward zero, so a hand at x 123.7 is shown as 123.
        findViewById<TextView>(R.id.tv_hand_position).text = "L: [${touchEvent.leftHand.x.toInt()}, ${touchEvent.leftHand.y.toInt()}]\nR: [${touchEvent.rightHand.x.toInt()}, ${touchEvent.rightHand.y.toInt()}]"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The per-cell processors leave TouchDispatcher as their cells detach from the window.
        aiController?.removeAiDelegate(aiDelegate)
        testProcessor?.let { TouchDispatcher.unregister(it) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The normal view dispatch runs first and its result is returned unchanged, so feeding
        // TouchDispatcher never consumes or blocks a touch; down, move and up events all pass
        // through.
        val superResult = super.dispatchTouchEvent(ev)
        if (ev == null) {
            return superResult
        }
        // The same screen point is passed as both the left and right hand, so a finger touch
        // drives every processor as if either hand were there.
        // A finger touch has no body, so the event carries the skeleton of an empty frame.
        val event = TouchEvent(Point2D(ev.x, ev.y), Point2D(ev.x, ev.y), getDummyTouchEvent().skeleton)
        TouchDispatcher.onTouchEvent(event)
        return superResult
    }

    private class GridPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself, so identity is the right match.
            return view === `object`
        }

        override fun getCount(): Int {
            // A single page, so instantiateItem and destroyItem only ever see position 0.
            return 1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = RecyclerView(container.context).apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = GridAdapter()
            }
            container.addView(recyclerView)
            return recyclerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // With one page, position is 0, so this removes the container's first child, which is
            // the grid added in instantiateItem.
            container.removeViewAt(position)
        }

    }

    private class GridAdapter : RecyclerView.Adapter<GridViewHolder>() {
        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            holder.bindData(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                textSize = 30F
                // Each cell fills its column's width less 30 dp margins on every side and is 300
                // dp tall.
                val layoutParamemter = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(300))
                val margin = dp2px(30)
                layoutParamemter.setMargins(margin, margin, margin, margin)
                layoutParams = layoutParamemter
                // Translucent green shows each cell's bounds without hiding its text.
                setBackgroundColor(0x3300FF00.toInt())
            }
            return GridViewHolder(textView)
        }

        override fun getItemCount(): Int {
            // Six cells, which bindData relies on to stay within the grid area list.
            return 6
        }

    }

    private class GridViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnAttachStateChangeListener {
        /**
         * Null until the first bind, so the attach and detach callbacks do nothing before then.
         */
        private var processor: AreaProcessor? = null

        init {
            view.addOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
            processor?.let { TouchDispatcher.register(it) }
        }

        override fun onViewDetachedFromWindow(v: View) {
            processor?.let { TouchDispatcher.unregister(it) }
        }

        /**
         * Each bind replaces the cell's processor, which is registered only while the cell is in
         * the window. Position must stay below the size of GridAreas.grids, which six items rely on.
         */
        fun bindData(position: Int) {
            (itemView as TextView).text = "text $position"

            // A recycled holder is rebound to a new position, so the old position's processor is
            // removed first; otherwise it would stay registered after the cell no longer shows it.
            processor?.let { TouchDispatcher.unregister(it) }
            // each grid cell reacts to its own touch area
            processor = object : AreaProcessor("position: $position", "position: $position") {
                override fun getArea(): IndexedRects {
                    return TouchAreaDefinitions.GridAreas.grids[position]
                }

                override fun onStateChanged(state: TouchAreaState) {
                    super.onStateChanged(state)
                    (itemView as TextView).text = state.name
                }
            }
            // If the cell is already attached, no attach callback will come for this bind, so the
            // new processor is registered here directly.
            if (itemView.isAttachedToWindow) {
                onViewAttachedToWindow(itemView)
            }
        }
    }

    companion object {
        private const val TAG = "TestAiTouchActivity"
    }

}
