/*
 * Binds one practice-list row to a PlanPracticingListEntity. setEntity, or setVariable with the
 * matching id, stores the entity, raises dirty bit 0x1 and asks for a rebind, while invalidateAll
 * raises bit 0x2. executeBindings snapshots and clears the flags under the lock and reads each
 * entity value once. When either bit was set, it loads the avatar, switches four views between
 * VISIBLE and GONE from the rest, pending, processing and completed states, and fills three text
 * views. With a null entity every state reads false and every string null, so all four views are
 * hidden and the texts are set to null.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public class PracticeListItemBinding extends BasePracticeBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 9 to 17 of the 18-entry bindings array; slots 0 to 8 hold the root
     * and the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.fl_completed, 9);
        viewsWithIds.put(R.id.lottie_lamp, 10);
        viewsWithIds.put(R.id.lottie_ing, 11);
        viewsWithIds.put(R.id.tv_tip_content, 12);
        viewsWithIds.put(R.id.tv_dotted, 13);
        viewsWithIds.put(R.id.lottie_accept_error, 14);
        viewsWithIds.put(R.id.lottie_praise, 15);
        viewsWithIds.put(R.id.lottie_error, 16);
        viewsWithIds.put(R.id.iv_complete, 17);
    }

    // views
    private final TextView completeTimeView;
    private final TextView restView;
    private final FrameLayout pendingFrame;
    private final ConstraintLayout completedLayout;
    private final TextView titleView;
    private final ConstraintLayout rootLayout;

    public PracticeListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private PracticeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands thirteen views to the base class in its parameter order, which does not follow
        // slot order; changing a layout id means updating both this list and viewsWithIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[15]
                , (View) bindings[17]
                , (LinearLayout) bindings[9]
                , (SafeLottieAnimationView) bindings[14]
                , (SafeLottieAnimationView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
        );
        // Clears the tag on the root and on each view this binding writes to.
        this.ivAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.completeTimeView = (TextView) bindings[3];
        this.completeTimeView.setTag(null);
        this.restView = (TextView) bindings[4];
        this.restView.setTag(null);
        this.pendingFrame = (FrameLayout) bindings[5];
        this.pendingFrame.setTag(null);
        this.completedLayout = (ConstraintLayout) bindings[6];
        this.completedLayout.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.tvLikeCount.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 0x2 and schedules the first bind, so the
        // row is populated even before an entity is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a setEntity arriving mid-bind raises its
        // bit again on the field and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String AvatarViewEntityEntityEntity1 = null;
        java.lang.String EntityCompleteTimeEnttiy = null;
        int RestViewAndroidViewViewGONEAndroidViewVISIBLE = 0;
        java.lang.String AccountNameViewEntityEntityEntity = null;
        java.lang.String LikeCountViewEntityEntityEntity = null;
        int PendingFrameAndroidViewViewGONEAndroidViewVISIBLE = 0;
        int ProcessingViewAndroidViewViewGONEAndroidViewVISIBLE = 0;
        int CompletedLayoutAndroidViewViewGONEAndroidViewVISIBLE = 0;

        // Reads the entity once into a local, so every value below comes from the same object even
        // if setEntity runs meanwhile.
        PlanPracticingListEntity entity = this.entity;
        // Bit 0x1 (entity set) and bit 0x2 (invalidateAll) both mean every entity-derived value
        // must be recomputed; flags 0x2 masked with 0x3 give 0x2, which is nonzero.
        long flags = dirtyFlags & 0x3L;
        if (flags != 0) {
            java.lang.String entityCompleteTime = null;
            boolean entityRest = false;
            java.lang.String entityLikeCount = null;
            boolean entityPending = false;
            boolean entityProcessing = false;
            java.lang.String entityAvatarThumb = null;
            boolean entityCompleted = false;
            java.lang.String entityAccountName = null;

            // Without an entity the locals keep their defaults of false and null.
            if (entity != null) {
                // read entity.completeTime
                entityCompleteTime = entity.getCompleteTime();
                // read entity.isRest()
                entityRest = entity.isRest();
                // read entity.likeCount
                entityLikeCount = entity.getLikeCount();
                // read entity.isPending()
                entityPending = entity.isPending();
                // read entity.isProcessing()
                entityProcessing = entity.isProcessing();
                // read entity.avatarThumb()
                entityAvatarThumb = entity.avatarThumb();
                // read entity.isCompleted()
                entityCompleted = entity.isCompleted();
                // read entity.accountName
                entityAccountName = entity.getAccountName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityRest) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityPending) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityProcessing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityCompleted) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A true rest state yields 0 (VISIBLE) and false yields 8 (GONE); the three states
            // below use the same mapping.
            RestViewAndroidViewViewGONEAndroidViewVISIBLE =
                    entityRest
                            ? 0 /* VISIBLE */
                            : 8 /* GONE */;
            PendingFrameAndroidViewViewGONEAndroidViewVISIBLE =
                    entityPending
                            ? 0 /* VISIBLE */
                            : 8 /* GONE */;
            ProcessingViewAndroidViewViewGONEAndroidViewVISIBLE =
                    entityProcessing
                            ? 0 /* VISIBLE */
                            : 8 /* GONE */;
            CompletedLayoutAndroidViewViewGONEAndroidViewVISIBLE =
                    entityCompleted
                            ? 0 /* VISIBLE */
                            : 8 /* GONE */;
            EntityCompleteTimeEnttiy = entityCompleteTime;
            AvatarViewEntityEntityEntity1 = entityAvatarThumb;
            LikeCountViewEntityEntityEntity = entityLikeCount;
            AccountNameViewEntityEntityEntity = entityAccountName;
        }
        // Writes to the views only when one of the two bits was set; otherwise they keep what the
        // previous pass wrote.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null thumb from a missing entity is passed on to ImageLoader as is, along with
            // R.mipmap.ic_default and the fixed remaining arguments.
            ImageLoader.showImgUrl(ivAvatar, AvatarViewEntityEntityEntity1, R.mipmap.ic_default, 0, 0.0f, true, null);
            completeTimeView.setVisibility(ProcessingViewAndroidViewViewGONEAndroidViewVISIBLE);
            restView.setVisibility(RestViewAndroidViewViewGONEAndroidViewVISIBLE);
            pendingFrame.setVisibility(PendingFrameAndroidViewViewGONEAndroidViewVISIBLE);
            completedLayout.setVisibility(CompletedLayoutAndroidViewViewGONEAndroidViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, EntityCompleteTimeEnttiy);
            TextViewBindingAdapter.setText(this.tvLikeCount, LikeCountViewEntityEntityEntity);
            TextViewBindingAdapter.setText(this.unitText, AccountNameViewEntityEntityEntity);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 outright, replacing any other pending bits; executeBindings treats it
            // the same as bit 0x1.
            dirtyFlags = 0x2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is taken as the entity; any other id returns false and leaves the
        // binding unchanged, and a non-entity object under id 23 fails the cast with
        // ClassCastException.
        if (23 != variableId) {
            variableSet = false;
        } else {
            setEntity((PlanPracticingListEntity) variable);
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    // setters
    @Override
    public void setEntity(PlanPracticingListEntity Entity) {
        // The entity is written outside the lock; the flag raised next is what makes
        // executeBindings pick it up.
        this.entity = Entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the entity property before scheduling the rebind.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

}
