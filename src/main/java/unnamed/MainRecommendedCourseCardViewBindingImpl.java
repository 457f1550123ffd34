/*
 * Binds a recommended-course card to a HomeContent. The coach thumbnail is loaded into the cover
 * image and the name goes into the title. The recommendation's source description fills firstText,
 * which is hidden when that description is empty. No fields are observed, so the views refresh
 * only when setHomeContent sets 0x1 or invalidateAll sets 0x2. Either bit makes executeBindings
 * rewrite all four views.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;

public class MainRecommendedCourseCardViewBindingImpl extends MainRecommendedCourseCardViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 6 are layout views. Slots 0 to 3 hold the root, cover image, first text and
        // title, seven in all.
        sViewsWithIds.put(R.id.img_layout, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.root_tip, 6);
    }
    @NonNull
    private final com.sysato.taurus_common.widget.ScaleAnimViewConstraint rootLayout;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView titleText;

    public MainRecommendedCourseCardViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainRecommendedCourseCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (com.sysato.taurus_common.widget.ScaleAnimViewConstraint) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh. Like 0x1, it falls inside the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only homeContent is accepted. Any other id returns false.
        if (BR.homeContent == variableId) {
            setHomeContent((HomeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeContent(@Nullable HomeContent HomeContent) {
        this.homeContent = HomeContent;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every value from the new content,
            // including a null one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeContent);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a setHomeContent during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String homeContentGetName = null;
        java.lang.String homeContentRecommendGetSourceDesc = null;
        int recommendEmptySourceDescRecommendGoneRecommendVISIBLE = 0;
        boolean recommendEmptySourceDesc = false;
        HomeContent homeContent = this.homeContent;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxHomeContentCoachThumbUrl = null;
        HomeContent.Recommend recommend = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null homeContent, the name, thumbnail URL and recommend all stay null,
                // and the card is cleared rather than left stale.
                if (homeContent != null) {
                    // read homeContent.name
                    homeContentGetName = homeContent.getName();
                    // read homeContent.coachThumbUrl
                    androidxDatabindingViewDataBindingSafeUnboxHomeContentCoachThumbUrl = homeContent.coachThumbUrl();
                    // read homeContent.recommend
                    recommend = homeContent.getRecommend();
                }


                if (recommend != null) {
                    // read homeContent.recommend.sourceDesc
                    homeContentRecommendGetSourceDesc = recommend.getSourceDesc();
                }


                // read TextUtils.isEmpty(homeContent.recommend.sourceDesc)
                recommendEmptySourceDesc = android.text.TextUtils.isEmpty(homeContentRecommendGetSourceDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(recommendEmptySourceDesc) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(homeContent.recommend.sourceDesc) ? View.GONE : View.VISIBLE
                recommendEmptySourceDescRecommendGoneRecommendVISIBLE = recommendEmptySourceDesc ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.showImgUrl(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxHomeContentCoachThumbUrl, R.mipmap.icon_place_holder_right, R.mipmap.icon_img_error_place_holder, 0.0f, false, android.widget.ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.titleText, homeContentGetName);
            // Text and visibility are written in the same pass, so a hidden view never keeps an
            // old description.
            TextViewBindingAdapter.setText(this.firstText, homeContentRecommendGetSourceDesc);
            this.firstText.setVisibility(recommendEmptySourceDescRecommendGoneRecommendVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
