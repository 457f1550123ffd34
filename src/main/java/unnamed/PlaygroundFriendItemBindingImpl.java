/*
 * Shows a titled list of ChallengeRank entries from a PlaygroundFriendItemModel, plus a look-more
 * text whose visibility and click come from the model. Three observables reached through the model
 * are registered in slots 0 to 2: the friend list, lookAtMoreField and the view model's
 * titleField. Each change sets its own dirty bit, and setItemModel sets 0x8. executeBindings then
 * rereads and rewrites only the groups whose bits are set. A click on the look-more text calls
 * itemModel.lookMore() when a model is bound.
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
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.ui.course.model.PlaygroundFriendItemModel;
import com.sysato.taurus.ui.course.viewModel.PlaygroundInteractionModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

import kotlin.Pair;

public class PlaygroundFriendItemBindingImpl extends PlaygroundFriendItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id, so mapBindings fills every slot from the views' binding
        // tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView lookMoreText;
    // listeners
    @NonNull
    private final View.OnClickListener lookMoreListener;

    private long dirtyFlags = -1L;

    public PlaygroundFriendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four slots hold the root in slot 0, the look-more text in slot 2, and the two base
        // class views in slots 1 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlaygroundFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves registration slots 0, 1 and 2, which
        // updateRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lookMoreText = (TextView) bindings[2];
        this.lookMoreText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.lookMoreListener = new ClickHandler(this, 1);
        // invalidateAll sets 0x10, which is part of every mask. The first pass therefore reads
        // every model value and also attaches the click listener, which is tied to 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is the friend list, 0x2 lookAtMoreField, 0x4 titleField, 0x8
            // itemModel and 0x10 a full rebind.
            dirtyFlags = 0x10L;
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
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.itemModel == variableId) {
            setItemModel((PlaygroundFriendItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable PlaygroundFriendItemModel ItemModel) {
        this.itemModel = ItemModel;
        // 0x8 is part of the masks 0x19, 0x1a and 0x1c, so a new model reruns all three groups.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so these cases must
        // match the registrations 0, 1 and 2 in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeItemModelFriendList((ObservableArrayList<ChallengeRank>) object, fieldId);
            case 1:
                return onChangeItemModelLookAtMoreField((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeItemModelViewModelTitleField((ObservableField<Pair<java.lang.String, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelFriendList(ObservableArrayList<ChallengeRank> ItemModelFriendList, int fieldId) {
        // Only a change reported as BR._all sets the bit. Returning true tells the base class a
        // rebind is needed, and false lets it ignore the notice.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelLookAtMoreField(ObservableField<java.lang.Boolean> ItemModelLookAtMoreField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelViewModelTitleField(ObservableField<Pair<java.lang.String, java.lang.String>> ItemModelViewModelTitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, so a change arriving during this pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBooleanLookMoreTextVISIBLEViewGONE = 0;
        Pair<java.lang.String, java.lang.String> itemModelViewModelTitleField = null;
        androidx.databinding.ObservableField<Pair<java.lang.String, java.lang.String>> itemModelViewModelTitleField1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemModelLookAtMoreField = null;
        java.lang.Boolean itemModelLookAtMoreFieldGet = null;
        androidx.databinding.ObservableArrayList<ChallengeRank> itemModelFriendList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemModelItemBinding = null;
        PlaygroundInteractionModel itemModelViewModel = null;
        PlaygroundFriendItemModel itemModel = this.itemModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemModelAdapter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBoolean = false;
        java.lang.String itemModelViewModelTitleFieldSecond = null;

        // 0x1f matches any bit, and each inner mask combines one observable bit with 0x8 and 0x10.
        // For example, a lookAtMoreField change sets only 0x2, so only the 0x1a group reruns and
        // the list and title are left as they are.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.friendList
                        itemModelFriendList = itemModel.getFriendList();
                        // read itemModel.itemBinding
                        itemModelItemBinding = itemModel.getItemBinding();
                        // read itemModel.adapter
                        itemModelAdapter = itemModel.getAdapter();
                    }
                    // Registers the current list in slot 0 so its changes reach
                    // onChangeItemModelFriendList. With a null model the list is null and the slot
                    // holds no registration.
                    updateRegistration(0, itemModelFriendList);
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemModel != null) {
                        // read itemModel.lookAtMoreField
                        itemModelLookAtMoreField = itemModel.getLookAtMoreField();
                    }
                    // Slot 1 follows the current lookAtMoreField, so replacing the field on the
                    // model moves the listener to the new one on this pass.
                    updateRegistration(1, itemModelLookAtMoreField);


                    // safeUnbox turns a null field or a null value into false, so the look-more
                    // text is GONE unless the field holds true.
                    if (itemModelLookAtMoreField != null) {
                        // read ItemModel.lookAtMoreField.get()
                        itemModelLookAtMoreFieldGet = itemModelLookAtMoreField.get();
                    }


                    // read ViewDataBinding.safeUnbox(ItemModel.lookAtMoreField.get())
                    androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBoolean = ViewDataBinding.safeUnbox(itemModelLookAtMoreFieldGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(ItemModel.lookAtMoreField.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBooleanLookMoreTextVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBoolean ? View.VISIBLE : View.GONE;
                }
            // This group walks itemModel, then viewModel, then titleField. Only the field is
            // registered, so changes to its Pair value trigger a rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemModel != null) {
                        // read itemModel.viewModel
                        itemModelViewModel = itemModel.getViewModel();
                    }


                    if (itemModelViewModel != null) {
                        // read itemModel.viewModel.titleField
                        itemModelViewModelTitleField1 = itemModelViewModel.getTitleField();
                    }
                    updateRegistration(2, itemModelViewModelTitleField1);


                    if (itemModelViewModelTitleField1 != null) {
                        // read itemModel.viewModel.titleField.get()
                        itemModelViewModelTitleField = itemModelViewModelTitleField1.get();
                    }


                    // Only the Pair's second string is shown. For example, a titleField holding
                    // ("a", "b") sets the title to "b", and a null anywhere in the chain binds
                    // null.
                    if (itemModelViewModelTitleField != null) {
                        // read itemModel.viewModel.titleField.get().second
                        itemModelViewModelTitleFieldSecond = itemModelViewModelTitleField.getSecond();
                    }
        }
    }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.lookMoreText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemModelLookAtMoreFieldBooleanLookMoreTextVISIBLEViewGONE);
        }
        // 0x10 comes only from invalidateAll, so onSafeClick is applied at construction and on
        // later full rebinds, not on model changes. The click path reads this.itemModel at click
        // time, so the listener does not need to be reattached.
        if ((dirtyFlags & 0x10L) != 0) {

            SafeClickListenerKtKt.onSafeClick(this.lookMoreText, (android.view.View.OnClickListener) lookMoreListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The item binding, list and adapter are all taken from the same model read, so the
            // RecyclerView is always given a consistent set of the three.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemModelItemBinding, itemModelFriendList, itemModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on 0x4, 0x8 or 0x10, so a new Pair in titleField updates the title without
            // touching the list or the look-more text.
            TextViewBindingAdapter.setText(this.titleText, itemModelViewModelTitleFieldSecond);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;
        // itemModel
        PlaygroundFriendItemModel itemModel = this.itemModel;



        // The model is read into a local once, so the null check and the lookMore call use the
        // same reference even if setItemModel runs in between. A click with no model bound does
        // nothing.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {




            itemModel.lookMore();
        }
    }
}
