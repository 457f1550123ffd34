/*
 * Animates RecyclerView items that are added by sliding them up from below their slot into place.
 * animateAdd only offsets the view and queues the holder; runPendingAnimations later starts
 * removals at once, then moves, changes and additions in that order, delaying each by
 * removeDuration when removals were queued. Each batch is copied out of its pending list, held in
 * the matching list field while it waits, and dropped from it once started.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

class SlideUpItemAnimator : BaseItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        // The start offset is the item height plus 8dp, so a 100px item at density 3 begins 124px
        // below its slot, just past its own bottom edge.
        holder.itemView.setTranslationY(holder.itemView.getHeight().toFloat() + AutoSizeUtils.dp2px(AppContext.getContext(), 8f))
        mPendingAdditions.add(holder)
        return true
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        mAddAnimations.add(holder)
        animation.translationY(0f).setDuration(addDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAddStarting(holder)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // On cancel the view is returned to its resting position; the
                        // end callback still runs after this.
                        view.setTranslationY(0f)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The listener is cleared because a view's ViewPropertyAnimator is reused
                        // by later animations on the same view and would otherwise fire this
                        // callback again.
                        animation.setListener(null)
                        dispatchAddFinished(holder)
                        mAddAnimations.remove(holder)
                        dispatchFinishedWhenDone()
                    }
                }).start()
    }

    override fun runPendingAnimations() {
        // The flags are read before any list is cleared, so the later steps still know whether
        // removals were queued.
        val removalsPending: Boolean = mPendingRemovals.isNotEmpty()
        val movesPending: Boolean = mPendingMoves.isNotEmpty()
        val changesPending: Boolean = mPendingChanges.isNotEmpty()
        val additionsPending: Boolean = mPendingAdditions.isNotEmpty()
        if (removalsPending || movesPending || additionsPending || changesPending) {
            mPendingRemovals.forEach { animateRemoveImpl(it) }
            mPendingRemovals.clear()
            // moves, changes and additions wait for the removals to finish when there are any
            if (movesPending) {
                // The copy lets the pending list be cleared and refilled while this batch waits to
                // run.
                val moves: MutableList<MoveInfo> = ArrayList(mPendingMoves)
                mMovesList.add(moves)
                mPendingMoves.clear()
                Runnable {
                    moves.forEach {
                        animateMoveImpl(it.holder, it.fromX, it.fromY, it.toX, it.toY)
                    }
                    moves.clear()
                    mMovesList.remove(moves)
                }.let {
                    if (removalsPending) {
                        // The first moved item's view only serves to post the delayed runnable;
                        // movesPending ensures the list is not empty here.
                        val view: View = moves[0].holder.itemView
                        ViewCompat.postOnAnimationDelayed(view, it, removeDuration)
                    } else {
                        it.run()
                    }
                }
            }

            if (changesPending) {
                val changes = ArrayList(mPendingChanges)
                mChangesList.add(changes)
                mPendingChanges.clear()
                Runnable {
                    changes.forEach { animateChangeImpl(it) }
                    changes.clear()
                    mChangesList.remove(changes)
                }.let {
                    if (removalsPending) {
                        val view = changes[0].holder.itemView
                        ViewCompat.postOnAnimationDelayed(view, it, removeDuration)
                    } else {
                        it.run()
                    }
                }
            }

            if (additionsPending) {
                val additions: MutableList<RecyclerView.ViewHolder> = ArrayList(mPendingAdditions)
                mAdditionsList.add(additions)
                mPendingAdditions.clear()
                Runnable {
                    additions.forEach { animateAddImpl(it) }
                    additions.clear()
                    mAdditionsList.remove(additions)
                }.let {
                    if (removalsPending) {
                        // Additions wait only for removeDuration, not for moves or changes, so
                        // they can run alongside those.
                        val view: View = additions[0].itemView
                        ViewCompat.postOnAnimationDelayed(view, it, removeDuration)
                    } else {
                        it.run()
                    }
                }
            }
        }
    }
}
