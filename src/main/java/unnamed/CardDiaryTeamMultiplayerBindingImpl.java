/*
 * Binds a DiaryTeamMultiplayer to a card layout. The constructor maps the layout's views by index.
 * setInfo stores the object and marks it dirty, and executeBindings later copies its background
 * URL, tag, label and room name into views. State is shared through the mDirtyFlags bitmask, which
 * is read and cleared under the object's lock: bit 0x1 means info changed and bit 0x2 means rebind
 * everything, and executeBindings acts when either is set. The constructor ends with
 * invalidateAll, so the first pass always runs.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.DiaryTeamMultiplayer;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CardDiaryTeamMultiplayerBindingImpl extends DiaryTeamBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 5 to 18 of the bindings array by view ID; the constructor also reads slots
        // 0 to 4, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCardLayout, 5);
        sViewsWithIds.put(R.id.tvTag, 6);
        sViewsWithIds.put(R.id.clTime, 7);
        sViewsWithIds.put(R.id.lottieLive, 8);
        sViewsWithIds.put(R.id.vTipTime, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(2131363483, 12);
        sViewsWithIds.put(2131362989, 13);
        sViewsWithIds.put(R.id.tvUsers, 14);
        sViewsWithIds.put(R.id.btnStart, 15);
        sViewsWithIds.put(2131363469, 16);
        sViewsWithIds.put(R.id.tvDisable, 17);
        sViewsWithIds.put(R.id.tvMember, 18);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView backgroundImage;
    @NonNull
    private final TextView tagText;

    public CardDiaryTeamMultiplayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CardDiaryTeamMultiplayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the remaining views to the base binding by slot; the 0 is the count of observed
        // local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (ImageOverlapView) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[8]
            , (TaurusTextView) bindings[11]
            , (TextView) bindings[17]
            , (TaurusTextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TaurusTextView) bindings[10]
            , (TextView) bindings[2]
            , (TaurusTextView) bindings[14]
            , (Chronometer) bindings[9]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // code; statusText and countText get the same treatment below.
        this.cardView.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.tagText = (TextView) bindings[3];
        this.tagText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info belongs to this binding, and any other ID returns false; a value of the
        // wrong type throws ClassCastException from the cast.
        if (BR.info == variableId) {
            setInfo((DiaryTeamMultiplayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DiaryTeamMultiplayer Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an existing info object show up only
        // after setInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setInfo that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryTeamMultiplayer info = this.info;
        java.lang.String labelInfoTag = null;
        java.lang.String labelInfoGetBackground = null;
        int tagTextVISIBLEViewGONE = 0;
        java.lang.String infoRoomName = null;
        boolean infoTagNotNull = false;
        java.lang.StringBuilder labelInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null info every value stays null: the image adapter gets a null URL, both
                // texts are cleared and the tag view is hidden.
                if (info != null) {
                    // read info.tag()
                    labelInfoTag = info.tag();
                    // read info.getBackground()
                    labelInfoGetBackground = info.getBackground();
                    // read info.getRoomName()
                    infoRoomName = info.getRoomName();
                    // read info.label()
                    labelInfo = info.label();
                }


                // read info.tag() != null
                infoTagNotNull = (labelInfoTag) != (null);
                // Bits 0x4 and 0x8 only note which branch was taken, in the local copy; nothing
                // reads them afterwards.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoTagNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read info.tag() != null ? View.VISIBLE : View.GONE
                    tagTextVISIBLEViewGONE = infoTagNotNull ? View.VISIBLE : View.GONE;
        }
        // Applies under the same 0x3 mask, so views are touched only when info changed or
        // everything was invalidated. Example: tag "A" shows tagText with "A"; a null tag clears
        // its text and makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.showImgUrl(this.backgroundImage, labelInfoGetBackground, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(this.tagText, labelInfoTag);
            // read info.tag() != null ? View.VISIBLE : View.GONE
            this.tagText.setVisibility(tagTextVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.statusText, labelInfo);
            TextViewBindingAdapter.setText(this.countText, infoRoomName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll runs after this initializer and
     * replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
