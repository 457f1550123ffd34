/*
 * Binds a HomeContent to a card layout. Each change sets dirty bits, and the data binding runtime
 * later calls executeBindings, which copies the content's name, live label, training count and
 * cover image URL into the card's views. The constructor maps the inflated view tree into a
 * nine-slot array, hands six slots to the superclass, keeps three locally, and ends with
 * invalidateAll so that the first pass fills every view. Dirty state is a bit set guarded by the
 * instance lock: bit 1 means the content changed and bit 2 means a full rebind.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;
import com.sysato.taurus_common.widget.TaurusTextView;

public class MainLatestLaunchCardViewBindingImpl extends MainLatestLaunchCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that carry no binding expression to their slots, 5 to 8, in the array that
     * mapBindings fills. Slots 0 to 4 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ScaleAnimViewConstraint contentLayout;

    @NonNull
    private final ImageView coverImage;

    @NonNull
    private final TextView nameText;

    /**
     * Starts with every bit set, so any pass run before the constructor's invalidateAll still sees
     * pending work; -1 & 3 = 3.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.animation_view, 5);
        sViewsWithIds.put(R.id.tvLabel, 6);
        sViewsWithIds.put(2131363472, 7);
        sViewsWithIds.put(2131363471, 8);
    }

    public MainLatestLaunchCardViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setHomeContent that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeContent content = this.mHomeContent;
        // Only bits 1 and 2 matter. For example, after invalidateAll the flags are 2, and 2 & 3 =
        // 2, which triggers the update.
        long dirtyMask = 3L & dirtyFlags;

        String nameTextData = null;
        String subtitleTextData = null;
        CharSequence actionTextData = null;
        String coverImageUrl = null;

        // With null content the locals stay null, so the texts are set to null and the loader
        // receives a null URL instead of keeping the previous item's values.
        if (dirtyMask != 0L && content != null) {
            actionTextData = content.getTrainingCountTxt();
            nameTextData = content.getName();
            subtitleTextData = content.getLiveLabelTxt();
            coverImageUrl = content.coachThumbUrl();
        }

        if (dirtyMask != 0L) {
            ImageLoader.showImgUrl(this.coverImage, coverImageUrl, R.mipmap.icon_place_holder_right, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.nameText, nameTextData);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextData);
            TextViewBindingAdapter.setText(this.actionText, actionTextData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. Bit 2 alone still passes the 3
            // mask, so the next pass rebinds everything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.homeContent == variableId) {
            setHomeContent((HomeContent) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeContent(@Nullable HomeContent api) {
        this.mHomeContent = api;
        synchronized (this) {
            // Sets the content bit under the lock before notifying observers and scheduling a
            // rebind.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MainLatestLaunchCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 5 to 8 from sViewsWithIds, plus slots 3 and 4, which are
        // the bound subtitle and action views.
        super(bindingComponent, root, 0, (SafeLottieAnimationView) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[6], (TaurusTextView) bindings[3], (TaurusTextView) bindings[4]);

        this.contentLayout = (ScaleAnimViewConstraint) bindings[0];
        // Clears the tag on each bound view once mapBindings has located it.
        this.contentLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);

        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
