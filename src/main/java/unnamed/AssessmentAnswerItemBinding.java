/*
 * Binds one assessment answer to a row made of a LinearLayout, an icon ImageView, a divider View
 * and a text view held by the base class. setItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * When either bit of the 0x3 mask is set, executeBindings reads the item's selected state and
 * text. It then picks the icon string, text color and divider drawable by that state and applies
 * all four to the views. A null item binds null text and the unselected look.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssessmentAnswerItemBinding extends ItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;

    private final ImageView mIconView;

    private final View mDividerView;

    public AssessmentAnswerItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private AssessmentAnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the text view the superclass keeps as textView; the 0 means no observable
        // fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mDividerView = (android.view.View) bindings[3];
        this.mDividerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 lies inside
                // the 0x3 mask and executeBindings still rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.entity.AssessmentQuestion.Question.Answer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.sysato.taurus.entity.AssessmentQuestion.Question.Answer Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is set under the lock before the change is announced and a rebind is
            // scheduled; a null Item is stored as is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means changes arriving while the views
        // update set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewGetText = null;
        boolean itemIsSelected = false;
        java.lang.String itemIconSelectedString = null;
        com.sysato.taurus.entity.AssessmentQuestion.Question.Answer item = this.item;
        java.lang.String itemIconString = null;
        android.graphics.drawable.Drawable dividerBackground = null;
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read Item.selected
                itemIsSelected = item.isSelected();
                // read Item.text
                textViewGetText = item.getText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which side of the selected choice applies: selected adds 0x8, 0x20 and
                // 0x80, unselected adds 0x4, 0x10 and 0x40; below, 0x8 and 0x4 decide which icon
                // getter runs.
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            textColor = ViewDataBinding.getColorFromResource(this.textView, itemIsSelected ? 2131099751 : 2131099753);
            dividerBackground = itemIsSelected ? ResourceCompat.getDrawable(mDividerView.getContext(), R.drawable.ic_sv_cb_true) : ResourceCompat.getDrawable(mDividerView.getContext(), R.drawable.ic_sv_cb_false);
        }

        // Only the getter for the branch taken is called: with selected true the flags hold 0x8
        // but not 0x4, so getSelectedIcon runs and getIcon does not.
        if ((dirtyFlags & 0x8L) != 0) {

                if (item != null) {
                    // read Item.selectedIcon
                    itemIconSelectedString = item.getSelectedIcon();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

                if (item != null) {
                    // read Item.icon
                    itemIconString = item.getIcon();
                }
        }

        // With a null item both candidates are still null here, so null is what reaches the image
        // loader.
        if ((dirtyFlags & 0x3L) != 0) {


                // read Item.selected ? Item.selectedIcon : Item.icon
                itemIconString = itemIsSelected ? itemIconSelectedString : itemIconString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.showImgUrl(this.mIconView, itemIconString, 0, 0, 0f, false, null);
            ViewBindingAdapter.setBackground(this.mDividerView, dividerBackground);
            TextViewBindingAdapter.setText(this.textView, textViewGetText);
            this.textView.setTextColor(textColor);
        }
    }
}
