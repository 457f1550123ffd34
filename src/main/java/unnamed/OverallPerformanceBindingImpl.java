/*
 * Shows one OverallPerformance record as subject, completed item count, players, calories and
 * upvote text, and shows or hides the upvote text and its label from showUpvote. setItem stores
 * the record, sets flag 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock, calls each getter once, and writes all six bound
 * views whenever either flag was set. With a null item every text is bound to null and the upvote
 * views are hidden, because showUpvote stays false.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.OverallPerformance;
import com.sysato.taurus_common.widget.TaurusTextView;

public class OverallPerformanceBindingImpl extends OverallPerformanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the four views that no expression binds are looked up by id, into slots 7 to 10.
        // Slots 1 to 6 hold the bound views, which mapBindings finds from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail, 7);
        sViewsWithIds.put(R.id.view_upvote_line, 8);
        sViewsWithIds.put(R.id.tv_calories_hint, 9);
        sViewsWithIds.put(R.id.tv_player_hint, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TaurusTextView playersText;
    @NonNull
    private final TaurusTextView caloriesText;
    @NonNull
    private final TaurusTextView upvoteText;

    private long dirtyFlags = -1L;

    public OverallPerformanceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 holds the root in slot 0, the six bound views in slots 1 to 6 and
        // the four id-mapped views in slots 7 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OverallPerformanceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root0, @NonNull Object[] bindings) {
        // The argument order follows the base class constructor's parameter list, not the slot
        // order, so each cast must keep its own slot index.
        super(bindingComponent, root0, 0
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TaurusTextView) bindings[1]
                , (TaurusTextView) bindings[7]
                , (View) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag on each bound view removes the binding tag that mapBindings used to
        // find it.
        this.rootLayout.setTag(null);
        this.playersText = (TaurusTextView) bindings[3];
        this.playersText.setTag(null);
        this.caloriesText = (TaurusTextView) bindings[4];
        this.caloriesText.setTag(null);
        this.upvoteText = (TaurusTextView) bindings[5];
        this.upvoteText.setTag(null);
        this.subjectText.setTag(null);
        this.upvoteLabel.setTag(null);
        this.completeItemNumText.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Together with 0x1 for a new item, it makes up the mask 0x3
            // that executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that the variable is not
        // part of this layout.
        if (BR.item == variableId) {
            setItem((OverallPerformance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OverallPerformance Item) {
        this.item = Item;
        // The flag is set under the same lock that executeBindings uses to take and clear it. A
        // call that lands after a pass has taken its snapshot therefore stays pending for the next
        // pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that item changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only setItem and invalidateAll can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so the rest of the pass works on a
            // fixed snapshot.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemUpvoteLabelVISIBLEViewGONE = 0;
        java.lang.String itemUpvote = null;
        java.lang.String itemPlayers = null;
        java.lang.String itemSubject = null;
        java.lang.String itemCompleteItemNum = null;
        java.lang.String itemCalories = null;

        OverallPerformance item = this.item;
        boolean itemShowUpvote = false;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and itemShowUpvote stays false.
                if (item != null) {
                    // read item.upvote
                    itemUpvote = item.getUpvote();
                    // read item.players
                    itemPlayers = item.getPlayers();
                    // read item.subject
                    itemSubject = item.getSubject();
                    // read item.completeItemNum
                    itemCompleteItemNum = item.getCompleteItemNum();
                    // read item.calories
                    itemCalories = item.getCalories();
                    // read item.showUpvote
                    itemShowUpvote = item.isShowUpvote();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowUpvote) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.showUpvote ? View.VISIBLE : View.GONE
                itemUpvoteLabelVISIBLEViewGONE = itemShowUpvote ? View.VISIBLE : View.GONE;
        }

        // Views are written only when the item changed or a full rebind was requested. A pass that
        // finds no flags set leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.playersText, itemPlayers);
            TextViewBindingAdapter.setText(this.caloriesText, itemCalories);
            TextViewBindingAdapter.setText(this.upvoteText, itemUpvote);
            // The upvote text and upvoteLabel share one visibility value, so they are always shown
            // or hidden together.
            this.upvoteText.setVisibility(itemUpvoteLabelVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subjectText, itemSubject);
            this.upvoteLabel.setVisibility(itemUpvoteLabelVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.completeItemNumText, itemCompleteItemNum);
        }
    }
}
