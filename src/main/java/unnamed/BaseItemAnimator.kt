package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator with the default fade, move and cross-fade animations, whose pending lists and
 * steps are open to subclasses: a subclass changes how items appear by overriding animateAddImpl
 * (and animateAdd for the start state) or the whole run order in runPendingAnimations.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {

    class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    ) {
        /** The holder the change belongs to: the old one while it is still there. */
        val holder: RecyclerView.ViewHolder
            get() = (oldHolder ?: newHolder)!!
    }

    protected val mPendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    protected val mPendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    protected val mPendingMoves = ArrayList<MoveInfo>()
    protected val mPendingChanges = ArrayList<ChangeInfo>()

    protected val mAdditionsList = ArrayList<MutableList<RecyclerView.ViewHolder>>()
    protected val mMovesList = ArrayList<MutableList<MoveInfo>>()
    protected val mChangesList = ArrayList<MutableList<ChangeInfo>>()

    protected val mAddAnimations = ArrayList<RecyclerView.ViewHolder>()
    protected val mMoveAnimations = ArrayList<RecyclerView.ViewHolder>()
    protected val mRemoveAnimations = ArrayList<RecyclerView.ViewHolder>()
    protected val mChangeAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun runPendingAnimations() {
        val removalsPending = mPendingRemovals.isNotEmpty()
        val movesPending = mPendingMoves.isNotEmpty()
        val changesPending = mPendingChanges.isNotEmpty()
        val additionsPending = mPendingAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) return
        mPendingRemovals.forEach { animateRemoveImpl(it) }
        mPendingRemovals.clear()
        if (movesPending) {
            val moves = ArrayList(mPendingMoves)
            mMovesList.add(moves)
            mPendingMoves.clear()
            val mover = Runnable {
                moves.forEach { animateMoveImpl(it.holder, it.fromX, it.fromY, it.toX, it.toY) }
                moves.clear()
                mMovesList.remove(moves)
            }
            if (removalsPending) ViewCompat.postOnAnimationDelayed(moves[0].holder.itemView, mover, removeDuration) else mover.run()
        }
        if (changesPending) {
            val changes = ArrayList(mPendingChanges)
            mChangesList.add(changes)
            mPendingChanges.clear()
            val changer = Runnable {
                changes.forEach { animateChangeImpl(it) }
                changes.clear()
                mChangesList.remove(changes)
            }
            if (removalsPending) ViewCompat.postOnAnimationDelayed(changes[0].holder.itemView, changer, removeDuration) else changer.run()
        }
        if (additionsPending) {
            val additions = ArrayList(mPendingAdditions)
            mAdditionsList.add(additions)
            mPendingAdditions.clear()
            val adder = Runnable {
                additions.forEach { animateAddImpl(it) }
                additions.clear()
                mAdditionsList.remove(additions)
            }
            if (removalsPending || movesPending || changesPending) {
                val removeTime = if (removalsPending) removeDuration else 0
                val moveTime = if (movesPending) moveDuration else 0
                val changeTime = if (changesPending) changeDuration else 0
                ViewCompat.postOnAnimationDelayed(additions[0].itemView, adder, removeTime + maxOf(moveTime, changeTime))
            } else {
                adder.run()
            }
        }
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        mPendingRemovals.add(holder)
        return true
    }

    protected open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        mRemoveAnimations.add(holder)
        animation.setDuration(removeDuration).alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                mRemoveAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /** New items start transparent; animateAddImpl brings them in. */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        holder.itemView.alpha = 0f
        mPendingAdditions.add(holder)
        return true
    }

    protected open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        mAddAnimations.add(holder)
        animation.alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                mAddAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        mPendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    protected open fun animateMoveImpl(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) {
        val view = holder.itemView
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        if (deltaX != 0) view.animate().translationX(0f)
        if (deltaY != 0) view.animate().translationY(0f)
        val animation = view.animate()
        mMoveAnimations.add(holder)
        animation.setDuration(moveDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchMoveStarting(holder)
            }

            override fun onAnimationCancel(animator: Animator) {
                if (deltaX != 0) view.translationX = 0f
                if (deltaY != 0) view.translationY = 0f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchMoveFinished(holder)
                mMoveAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        resetAnimation(oldHolder)
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            resetAnimation(newHolder)
            newHolder.itemView.translationX = -(toX - fromX - prevTranslationX)
            newHolder.itemView.translationY = -(toY - fromY - prevTranslationY)
            newHolder.itemView.alpha = 0f
        }
        mPendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    protected open fun animateChangeImpl(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { holder ->
            val view = holder.itemView
            val oldAnimation = view.animate().setDuration(changeDuration)
            mChangeAnimations.add(holder)
            oldAnimation.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
            oldAnimation.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
            oldAnimation.alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchChangeStarting(holder, true)
                }

                override fun onAnimationEnd(animator: Animator) {
                    oldAnimation.setListener(null)
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationY = 0f
                    dispatchChangeFinished(holder, true)
                    mChangeAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
        }
        changeInfo.newHolder?.let { holder ->
            val view = holder.itemView
            val newAnimation = view.animate()
            mChangeAnimations.add(holder)
            newAnimation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchChangeStarting(holder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        newAnimation.setListener(null)
                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchChangeFinished(holder, false)
                        mChangeAnimations.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    /** Ends whatever runs on the holder's view and puts the view back to its resting state. */
    protected fun resetAnimation(holder: RecyclerView.ViewHolder) {
        if (defaultInterpolator == null) {
            defaultInterpolator = ValueAnimator().interpolator
        }
        holder.itemView.animate().interpolator = defaultInterpolator
        endAnimation(holder)
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view: View = item.itemView
        view.animate().cancel()
        mPendingMoves.filter { it.holder === item }.forEach {
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(item)
            mPendingMoves.remove(it)
        }
        endChangeAnimation(mPendingChanges, item)
        if (mPendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (mPendingAdditions.remove(item)) {
            view.alpha = 1f
            view.translationY = 0f
            dispatchAddFinished(item)
        }
        mChangesList.toList().forEach { changes ->
            endChangeAnimation(changes, item)
            if (changes.isEmpty()) mChangesList.remove(changes)
        }
        mMovesList.toList().forEach { moves ->
            moves.filter { it.holder === item }.forEach {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                moves.remove(it)
            }
            if (moves.isEmpty()) mMovesList.remove(moves)
        }
        mAdditionsList.toList().forEach { additions ->
            if (additions.remove(item)) {
                view.alpha = 1f
                view.translationY = 0f
                dispatchAddFinished(item)
                if (additions.isEmpty()) mAdditionsList.remove(additions)
            }
        }
        dispatchFinishedWhenDone()
    }

    private fun endChangeAnimation(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        infoList.filter { it.oldHolder === item || it.newHolder === item }.forEach { info ->
            val oldItem = info.oldHolder === item
            if (oldItem) info.oldHolder = null else info.newHolder = null
            item.itemView.alpha = 1f
            item.itemView.translationX = 0f
            item.itemView.translationY = 0f
            dispatchChangeFinished(item, oldItem)
            if (info.oldHolder == null && info.newHolder == null) infoList.remove(info)
        }
    }

    override fun isRunning(): Boolean =
        mPendingAdditions.isNotEmpty() || mPendingChanges.isNotEmpty() || mPendingMoves.isNotEmpty() ||
            mPendingRemovals.isNotEmpty() || mMoveAnimations.isNotEmpty() || mRemoveAnimations.isNotEmpty() ||
            mAddAnimations.isNotEmpty() || mChangeAnimations.isNotEmpty() || mMovesList.isNotEmpty() ||
            mAdditionsList.isNotEmpty() || mChangesList.isNotEmpty()

    /** Tells the RecyclerView that all animations are done once nothing runs or waits any more. */
    protected fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun endAnimations() {
        mPendingMoves.toList().forEach { endAnimation(it.holder) }
        mPendingRemovals.toList().forEach { endAnimation(it) }
        mPendingAdditions.toList().forEach { endAnimation(it) }
        mPendingChanges.toList().forEach { info ->
            info.oldHolder?.let { endAnimation(it) }
            info.newHolder?.let { endAnimation(it) }
        }
        mMovesList.toList().flatten().forEach { endAnimation(it.holder) }
        mAdditionsList.toList().flatten().forEach { endAnimation(it) }
        mChangesList.toList().flatten().forEach { info ->
            info.oldHolder?.let { endAnimation(it) }
            info.newHolder?.let { endAnimation(it) }
        }
        (mRemoveAnimations + mMoveAnimations + mAddAnimations + mChangeAnimations).forEach { it.itemView.animate().cancel() }
        dispatchAnimationsFinished()
    }

    private companion object {
        var defaultInterpolator: TimeInterpolator? = null
    }
}
