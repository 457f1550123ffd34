/*
 * Binds an ItemViewModel to a button, a title text view and a recycler view, and sends button
 * clicks back to the view model. Setters and observable-change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots those bits and refreshes only
 * the views whose inputs changed. Three observables from the view model are tracked in
 * registration slots 0 to 2, which onFieldChange maps back to dirty bits 0x1, 0x2 and 0x4; bit 0x8
 * marks a new view model and 0x10 a full refresh.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.sysato.taurus.entity.AssessmentQuestion;

public class FragmentStepGridTableBindingImpl extends ButtonTextBinding implements ClickHandler.ClickCallback  {

    /**
     * Both stay null: the layout has no included layouts and no views that are mapped by id alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout itemsLayout;
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Single click listener, created with source id 1; it is attached to the button only on a full
     * refresh.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentStepGridTableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots: 0 the root LinearLayout, 1 the message TextView, 2 the RecyclerView, 3
        // the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStepGridTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching the three cases in onFieldChange; the base class
        // receives the button and the message view from bindings 3 and 1.
        super(bindingComponent, root, 3
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once each view is held in a field.
        this.button.setTag(null);
        this.itemsLayout = (android.widget.LinearLayout) bindings[0];
        this.itemsLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: bit 0x10 alone makes every block in executeBindings
                // run, since each mask includes it.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the click one, so a new view model refreshes list,
            // background and title but does not reattach the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 table list, 1 canNextField, 2
        // questionFiled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTableList((ObservableArrayList<AssessmentQuestion.Question.Answer>) object, fieldId);
            case 1 :
                return onChangeViewModelCanNextField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelQuestionFiled((ObservableField<AssessmentQuestion.Question>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTableList(ObservableArrayList<AssessmentQuestion.Question.Answer> ViewModelTableList, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the slot dirty; other ids report no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanNextField(ObservableBoolean ViewModelCanNextField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionFiled(ObservableField<AssessmentQuestion.Question> ViewModelQuestionFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelCanNextFieldGetViewBindingAdapterBackgroundButtonNextBgBgUnableButton = null;
        ObservableArrayList viewModelTableList = null;
        boolean viewModelCanNextFieldGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemGridBinding = null;
        java.lang.String questionFiledGetTitle = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        ObservableBoolean viewModelCanNextField = null;
        ObservableField<AssessmentQuestion.Question> viewModelQuestionFiled = null;
        AssessmentQuestion.Question questionFiledGet = null;
        ItemViewModel viewModel = this.mViewModel;

        // Mask 0x1f is the union of all five input bits; the reads below run only for the outputs
        // they feed.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 means table list changed, new view model or full refresh.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.tableList
                        viewModelTableList = viewModel.getTableList();
                        // read viewModel.itemGridBinding
                        viewModelItemGridBinding = viewModel.getItemGridBinding();
                    }
                    // Registers even when the list is null, which drops any listener left on a
                    // previous view model's list.
                    updateRegistration(0, viewModelTableList);
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canNextField
                        viewModelCanNextField = viewModel.getCanNextField();
                    }
                    updateRegistration(1, viewModelCanNextField);
                    if (viewModelCanNextField != null) {
                        // read viewModel.canNextField.get()
                        viewModelCanNextFieldGet = viewModelCanNextField.get();
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelCanNextFieldGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // With no view model or a null canNextField the flag stays false and the
                    // disabled drawable is chosen.
                    viewModelCanNextFieldGetViewBindingAdapterBackgroundButtonNextBgBgUnableButton = ResourceCompat.getDrawable(this.button.getContext(), viewModelCanNextFieldGet ? R.drawable.common_btn_main_r8 : R.drawable.common_btn_main_r8_un_enabled);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.questionFiled
                            viewModelQuestionFiled = viewModel.getQuestionFiled();
                        }
                        updateRegistration(2, viewModelQuestionFiled);

                        if (viewModelQuestionFiled != null) {
                            // read viewModel.questionFiled.get()
                            questionFiledGet = viewModelQuestionFiled.get();
                        }

                        // A null question leaves the title null, which clears the message text.
                        if (questionFiledGet != null) {
                            // read viewModel.questionFiled.get().title
                            questionFiledGetTitle = questionFiledGet.getTitle();
                        }
                }
        }
        // Example: only canNextField toggled gives dirtyFlags 0x2, so only this block and the
        // background read above run; the list and the title are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, viewModelCanNextFieldGetViewBindingAdapterBackgroundButtonNextBgBgUnableButton);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on a full refresh (0x10), so the listener is attached once.
            com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.button, mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no view model, the item binding, list and adapter passed here are all null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemGridBinding, viewModelTableList, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, questionFiledGetTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ItemViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks arriving before a view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickNextQuestion();
        }
    }
    /**
     * Starts with all bits set, though the constructor's invalidateAll overwrites it with 0x10
     * before any binding runs; hasPendingBindings reports true until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
