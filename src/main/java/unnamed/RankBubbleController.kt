/*
 * Shows one ranking bubble with an avatar, a score and an optional star, and slides it sideways as
 * the track's center value changes. The constructor registers two callbacks on the container.
 * Queue changes re-run visibleControl, which adds or removes the view according to
 * container.showMe. "Me" changes call updatePosition. On attach, the bubble is anchored to the
 * parent's left or right edge, depending on which side of the center its value lies. Each update
 * turns the change in center value into a pixel shift, clamps it around the center view and the
 * parent edges, and animates translationX. Call clear to unregister the callbacks.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.training2.CourseRankingView
import com.sysato.virgo.widgets.SimpleStarView
import kotlin.math.abs
import kotlin.math.absoluteValue

class RankBubbleController(private val container: RankingTrack<RankingItem>,
                           private val data: RankingItem) {

    /**
     * True while the bubble is in parentView; addView returns early when it is set, so repeated
     * attach calls add nothing.
     */
    private var attached = false

    /**
     * Zero means not yet measured, so initDistance retries it on every move until it becomes
     * non-zero.
     */
    private var initialOffset = 0
    /**
     * Center value at the previous move; getMoveX measures the shift from here and then overwrites
     * it.
     */
    private var lastCenterValue = 0f
    private var distance = 0f
    private var speedFactor = 5f
    /**
     * Set to "LEFT" or "RIGHT" on attach and chooses the clamping branch in getMoveX.
     */
    private var direction :String = "UNKNOWN"

    private var centerValue = 0f

    /*回调方法定义*/
    private val queueChangedListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // 有人排队就说明，可能有移动更新，所以绑定到自己的可见控制中
            visibleControl()
        }
    }

    private val meChangedListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (container.showMe(data)) {
                updatePosition()
            }
        }
    }

    /**
     * Built eagerly, so inflation and the avatar load happen even if the bubble is never shown.
     */
    private val rankItemView: RankItemView = RankItemView(container.context,data.ranking, container.viewProperties)

    /**
     * visibleControl runs before the callbacks are registered, so the first attach does not wait
     * for a queue change.
     */
    init {
        centerValue = container.centerValue
        visibleControl()
        container.addQueueChangedCallback(queueChangedListener)
        container.addMeChangeCallback(meChangedListener)
    }

    /**
     * Only unregisters the callbacks; an attached view stays in parentView.
     */
    fun clear() {
        container.removeQueueChangedCallback(queueChangedListener)
        container.removeMeChangeCallback(meChangedListener)
    }

    private fun addView(){
        if (attached) {
            return
        }
        lastCenterValue = container.centerValue
        // Fixed at attach time and used as the divisor in getMoveX; if the center value equals
        // data.value() here, it is zero and getMoveX computes no move.
        distance = abs(lastCenterValue - data.value())
        val view = rankItemView.view
        val layoutParams = layoutParams()
        // A tie between center and value goes to the LEFT branch.
        if (container.centerValue < data.value()) {
            direction = "RIGHT"
            //头像放变比框的右端进行移动，如果超过最右端边界 就禁止移动
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        } else {
            direction = "LEFT"
            //头像放变比框的左端进行移动，如果超过最左端边界 就禁止移动
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        }
        view.layoutParams = layoutParams
        view.visibility = View.VISIBLE;
        container.parentView.addView(rankItemView.view)
        // Every attach, including a re-attach after removal, restarts from the anchored edge.
        rankItemView.view.translationX = 0f
    }

    private fun getMoveX(): Int {
        initDistance()
        val view = rankItemView.view
        val barContainer = container.centerView
        val parentWidth = container.parentView.width
        val tranX = view.left
        val currentValue = container.centerValue
        val distCv = lastCenterValue  - currentValue
        // The 40 cancels out, so moveX = distCv / distance * initialOffset. For example, with
        // distance 20 and initialOffset 400, a center drop from 100 to 95 gives 5 / 20 * 400 = 100
        // px to the right.
        speedFactor = initialOffset / 40f
        var moveX = if (distance == 0f) 0 else (distCv / distance * 40f * speedFactor).toInt()
        // 处理向左移动
        if(direction == "LEFT") {
            //中心点大于头像，头像向右移动，小于减少，头像向左移动
            if (currentValue >= data.value()) { //头像应该向右移动,防止移动过界
                // Keeps translation plus width at or below parentWidth/2 − centerView.width/2, so
                // the left-anchored bubble stops before the center view.
                if (moveX + view.translationX > parentWidth /2  - barContainer.width/2 - view.width) {
                    //超过了右侧中间坐标点。，修改 moveX
                    moveX = ((parentWidth/2  - barContainer.width/2 - view.width) - view.translationX).toInt()
                }
            } else {//头像应该向左移动 ,防止移动过界
                // Once the value is above the center, the translation is pushed to at least
                // parentWidth/2 + centerView.width/2, jumping the bubble past the center view.
                if (moveX + view.translationX < parentWidth / 2 + barContainer.width/2 ) {
                    moveX = ((parentWidth / 2 + barContainer.width/2 ) - view.translationX).toInt()
                }
            }

            // Caps translation so that translation + 2 × width fits in parentWidth; otherwise a
            // leftward move larger than the current translation is cut so the bubble ends at
            // translation 0.
            if (moveX + view.translationX+ 2*view.width > parentWidth){
                moveX = (parentWidth - view.translationX - 2*view.width).toInt()
            }else{
                if (moveX < 0 && abs(view.translationX) < abs(moveX)){
                    moveX = -(view.translationX.toInt())
                }
            }
        } else if (direction == "RIGHT") {
            // 处理向右移动
            //中心点大于头像，头像向右移动，小于减少，头像向左移动
            if (currentValue <= data.value()) { //头像应该向右移动,防止移动过界
                // Mirror of the LEFT case with negative translations, measured by magnitude from
                // the right edge.
                if (abs(moveX + view.translationX) > parentWidth /2  - barContainer.width/2 - view.width) {
                    //超过了左侧中间坐标点。，修改 moveX
                    moveX = -(parentWidth/2  - barContainer.width/2 - view.width + view.translationX).toInt()
                }
            } else {//头像应该向左移动 ,防止移动过界
                if (abs(moveX + view.translationX) < parentWidth / 2 + barContainer.width/2 ) {
                    moveX = -((parentWidth / 2 + barContainer.width/2 ) + view.translationX).toInt()
                    // The container is told about the crossing only when the bubble jumps past the
                    // center on the right side.
                    container.stepOver("RIGHT")
                }
            }

            // Mirror of the width cap above, applied to the magnitude of the negative translation.
            if ((parentWidth).toFloat() <  (abs(moveX + view.translationX) + 2*view.width)){
                moveX = -(((parentWidth).toFloat() + view.translationX) - 2*view.width).toInt()
            }else{
                if (moveX > 0 && abs(view.translationX) < abs(moveX)){
                    moveX = -(view.translationX.toInt())
                }
            }
        }

        // Updated after every computation, so the next call only moves by the newer change.
        lastCenterValue = currentValue
        return moveX
    }

    // Free space between the bubble and the center view, computed once.
    private fun initDistance() {
        // Parent width 1000, bubble 100 and center view 200 give 500 − 50 − 100 = 350.
        if (0 == initialOffset) {
            initialOffset = container.parentView.width /2 - rankItemView.view.width /2 - container.centerView.width/2
        }
    }

    fun updatePosition() {
        if (!attached) {
            return
        }
        val moveX = getMoveX()
        // Shifts under one pixel start no animation.
        if (moveX.absoluteValue < 1){
        }
        else{
            rankItemView.view.run {
                // Read at start time, so if a previous animation is still running the new one
                // begins from its current frame.
                val oldX = this.translationX
                ObjectAnimator.ofFloat(this, "translationX", oldX, oldX + moveX).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        }
    }

    private fun layoutParams(): RelativeLayout.LayoutParams {
        val layoutParams =  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) //take content itself
        return layoutParams
    }

    /**
     * Attaches when showMe holds and detaches only if currently attached; attached is set after
     * addView, which returns early when it was already true.
     */
    private fun visibleControl() {
        if (container.showMe(data)) {
            addView()
            attached = true
        } else {
            if (attached){
                container.parentView.removeView(rankItemView.view)
                attached = false
            }
        }
    }

    /**
     * Inflates the bubble without a parent and binds the typefaces, unit, formatted score and
     * circle-cropped avatar; the star is shown only when previousPosition is positive.
     */
    class RankItemView(context: Context, ranking: CourseRankingView.Ranking, properties: RankProperties){
        private val clayout = LayoutInflater.from(context).inflate(R.layout.item_rank_person_info, null) as ConstraintLayout
        private val valueText = clayout.findViewById<TextView>(R.id.tvValue)
        private val ivAvatar = clayout.findViewById<ImageView>(R.id.avatar)
        private val tvValueUnit = clayout.findViewById<TextView>(R.id.tvValueUnit)
        private val simpleStar = clayout.findViewById<SimpleStarView>(R.id.simpleStarView)
        /**
         * Looked up again on each access; the !! throws if the layout lacks R.id.parent.
         */
        val view: ViewGroup
            get() =  clayout.findViewById<ViewGroup>(R.id.parent)!!

        init {
            valueText.typeface = properties.itemValueTypeface
            tvValueUnit.typeface = properties.unitTypeface
            tvValueUnit.setText(properties.unit)
            valueText.text = properties.formatter.format(ranking.score)
            Glide.with(ivAvatar).load(ranking.avatarUrl).apply(RequestOptions.circleCropTransform()).into(ivAvatar)
            if (ranking.previousPosition > 0) {
                simpleStar.visibility = View.VISIBLE
                simpleStar.setStar(ranking.previousPosition)
            } else {
                simpleStar.visibility = View.GONE
            }
        }



    }


}
