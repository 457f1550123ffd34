/*
 * Shows one HomeContent entry: its name as text, its rank description and icon, and a coach
 * thumbnail. setHomeContent stores the item, sets dirty bit 1 and requests a rebind.
 * executeBindings snapshots and clears the mask under the lock, derives the display values, and
 * writes them only when bit 1 or bit 2 is set. A null item or a null rank leaves the matching
 * values null or zero, so earlier text and images are overwritten rather than kept.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;

public class HomeContentItemBinding extends HomeContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 means homeContent changed and bit 2 means invalidateAll was called; mask 3 in
     * executeBindings tests either bit.
     */
    private long mDirtyFlags;

    public HomeContentItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HomeContent content;
        synchronized(this) {
            // The mask is read and reset together under the lock, so a change that arrives during
            // the view updates sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        content = homeContent;
        String title = null;
        String imageUrl = null;
        String coverImageUrl = null;
        // 0 is View.VISIBLE, so the cover image stays visible when there is no rank.
        int coverImageVisibility = 0;
        String timeTitle = null;
        // Example: setHomeContent after a finished bind leaves dirtyFlags at 1, and 1 & 3 = 1, so
        // the values are computed; a fresh binding has 2, which is also nonzero.
        if ((dirtyFlags & 3) != 0) {
            HomeContent.Rank rank = null;
            if (content != null) {
                rank = content.getRank();
                timeTitle = content.getName();
                coverImageUrl = content.coachThumbUrl();
            }
            if (rank != null) {
                imageUrl = rank.getDescIcon();
                title = rank.getDesc();
                coverImageVisibility = rank.getDescIconVisible();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            coverImage.setVisibility(coverImageVisibility);
            // The cover image receives the rank's description icon URL, while arrowImage below
            // receives the coach thumbnail together with placeholder and error images.
            ImageLoader.showImgUrl(coverImage, imageUrl, 0, 0, 0.0f, false, null);
            TextViewBindingAdapter.setText(timeText, timeTitle);
            ImageLoader.showImgUrl(arrowImage, coverImageUrl, R.mipmap.icon_place_holder_right, R.mipmap.icon_img_error_place_holder, 0.0f, false, null);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setHomeContent(HomeContent content) {
        homeContent = content;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of the homeContent property before the rebind is requested.
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (BR.homeContent == variableId) {
            setHomeContent((HomeContent) variable);
        } else {
            result = false;
        }
        return result;
    }

    private HomeContentItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LinearLayout) bindings[7], (TextView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (ImageView) bindings[1]);
        // -1 marks every bit until invalidateAll below resets the mask to 2.
        mDirtyFlags = -1;
        titleText.setTag(null);
        coverImage.setTag(null);
        timeText.setTag(null);
        arrowImage.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362411, 5);
        sViewsWithIds.put(2131362412, 6);
        sViewsWithIds.put(2131362407, 7);
    }
}
