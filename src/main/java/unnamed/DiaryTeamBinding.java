/*
 * Data binding for a diary team item that finds 18 view slots in one pass and hands most of them
 * to the superclass. It keeps the card, cover image and team name views for itself. setInfo stores
 * a DiaryTeamInfo, sets a dirty bit and asks for a rebind. executeBindings then loads the info's
 * card image into the cover, shows the tag as the team name, and hides the name when the tag is
 * null. The dirty bits in mDirtyFlags are shared between the setters and the binding pass, and
 * every access to them is guarded by synchronized(this).
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.DiaryTeamInfo;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DiaryTeamBinding extends DiaryTeamItemBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are not listed here and
     * are read by the constructor as the card, cover and team name views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.deleteLayout, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
        sViewsWithIds.put(R.id.start_course, 7);
        sViewsWithIds.put(R.id.tv_course, 8);
        sViewsWithIds.put(R.id.tvCourseScore, 9);
        sViewsWithIds.put(R.id.index_layout, 10);
        sViewsWithIds.put(R.id.index, 11);
        sViewsWithIds.put(R.id.int_layout, 12);
        sViewsWithIds.put(R.id.llTarget, 13);
        sViewsWithIds.put(R.id.tvTarget, 14);
        sViewsWithIds.put(R.id.tvTargetLabel, 15);
        sViewsWithIds.put(R.id.llScore, 16);
        sViewsWithIds.put(R.id.tvScoreLabel, 17);
    }

    // views
    private final CardView cardView;
    private final ImageView ivCover;
    private final TextView tvTeamName;

    public DiaryTeamBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size, one more than the highest slot, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DiaryTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order, so each index must
        // match the id registered above; for example, bindings[14] is the view under
        // R.id.tvTarget. The 0 means no observable local fields.
        super(bindingComponent, root, 0, (TextView) bindings[14], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[5], (ImageOverlapView) bindings[12], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (FrameLayout) bindings[6], (TaurusTextView) bindings[9], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[4], (TaurusTextView) bindings[8], (TextView) bindings[10], (TaurusTextView) bindings[13], (Chronometer) bindings[7]);
        this.cardView = (CardView) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is held.
        this.cardView.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvTeamName = (TextView) bindings[2];
        this.tvTeamName.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 mask in executeBindings, so a full pass runs even
            // before any info is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.info is accepted; other ids return false, and a value of the wrong type fails
        // the cast.
        if (BR.info == variableId) {
            setInfo((DiaryTeamInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(DiaryTeamInfo info) {
        // The field is written before the bit is set so that the next pass reads the new value.
        this.teamInfo = info;
        synchronized (this) {
            // ORs in the bit so that other pending bits, such as 0x2, are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int tvTeamNameVisibility = 0;
        java.lang.String teamInfoCardImg = null;
        java.lang.String teamInfoTag = null;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // teamInfo is read once into a local so the whole pass uses one value.
        DiaryTeamInfo teamInfo = this.teamInfo;
        boolean teamInfoTagNotNull = false;

        // 0x3 covers both a new info (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null info, the tag and image stay null, so the name is cleared and hidden.
            if (teamInfo != null) {
                // read teamInfo.tag()
                teamInfoTag = teamInfo.tag();
                // read teamInfo.getCardImg()
                teamInfoCardImg = teamInfo.getCardImg();
            }


            // read teamInfo.tag() != null
            teamInfoTagNotNull = teamInfoTag != null;
            // Records the chosen visibility branch as 0x8 (tag present) or 0x4 (tag absent); this
            // only changes the local copy, not mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (teamInfoTagNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read teamInfo.tag() != null ? View.VISIBLE : View.GONE
            tvTeamNameVisibility = ((teamInfoTagNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the card image URL to the image adapter, with zero, false or null for its
            // other parameters.
            ImageBindingAdapter.showImgUrl(this.ivCover, teamInfoCardImg, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(this.tvTeamName, teamInfoTag);
            // For example, tag "A" shows the text A and makes the view VISIBLE, while a null tag
            // makes it GONE.
            this.tvTeamName.setVisibility(tvTeamNameVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamInfo
    flag 1 (0x2L): null
        flag 2 (0x4L): teamInfo.tag() != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): teamInfo.tag() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
