/*
 * Binds a DynamicPubInfo object to a layout built from several root views, filling a coach image
 * and a random text. setDynamicPubInfo stores the object, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings takes and clears the flags under the object's
 * lock. When either bit is set, it reads the coach URL and random text from the object and pushes
 * them into the image and text views.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.taurus.entity.DynamicPubInfo;

public class DynamicPubInfoBinding extends DynamicPubInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.view_empty_bottom, 4);
        sViewsWithIds.put(R.id.view_bottom, 5);
    }

    public DynamicPubInfoBinding(DataBindingComponent bindings, View[] roots) {
        // mapBindings fills 6 slots across all roots, with the two listed ids placed at 4 and 5.
        // The base constructor takes its views in its own parameter order, not slot order.
        this(bindings, roots, mapBindings(bindings, roots, 6, sIncludes, sViewsWithIds));
    }

    private DynamicPubInfoBinding(DataBindingComponent bindings, View[] roots, Object[] views) {
        super(bindings, roots[0], 0
                , (ImageView) views[1]
                , (LinearLayout) views[2]
                , (LottieAnimationView) views[4]
                , (TextView) views[3]
                , (View) views[5]
        );
        coachImage.setTag(null);
        contentLayout.setTag(null);
        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        randomText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    // variable

    @Override
    public void setDynamicPubInfo(DynamicPubInfo DynamicPubInfo) {
        this.mDynamicPubInfo = DynamicPubInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.dynamicPubInfo);
        super.requestRebind();
    }

    // overrides

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isBinded = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.dynamicPubInfo == variableId) {
            setDynamicPubInfo((DynamicPubInfo) variable);
        }
        else
            isBinded = false;
        return isBinded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both getters below see the same object even if
        // the setter runs meanwhile.
        DynamicPubInfo nullable_dynamicPubInfo = this.mDynamicPubInfo;
        String ImgUrl = null;
        String textView_text = null;

        // Example: right after construction flags is 2, and 2 & 3 = 2, so the views are bound even
        // when no object was ever set. A later setDynamicPubInfo on an already bound instance
        // leaves flags at 1, and 1 & 3 = 1.
        if (((flags & 3) != 0)) {
            // With a null object both values stay null and are still passed to the image loader
            // and text adapter rather than skipped.
            if (nullable_dynamicPubInfo != null) {
                ImgUrl = nullable_dynamicPubInfo.getCoachUrl();
                textView_text = nullable_dynamicPubInfo.getRandomText();
            }
        }

        if ((flags & 3) != 0) {
            ImageLoader.showImgUrl(this.coachImage, ImgUrl, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0f, true, null);
            TextViewBindingAdapter.setText(this.randomText, textView_text);
        }
    }
}
