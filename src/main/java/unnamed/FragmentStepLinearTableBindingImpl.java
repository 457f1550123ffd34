/*
 * Binds a question step layout to an ItemViewModel. The table list fills a recycler view, the
 * canNextField boolean picks the action button's background drawable, and the QuestionFiled
 * question supplies the title and description text. The three observables sit at local ids 0, 1
 * and 2 and set bits 0x1, 0x2 and 0x4 when they change. Setting the view model sets 0x8 and
 * invalidateAll sets 0x10. executeBindings snapshots the bits, recomputes only the groups whose
 * masks they hit and then applies the results; the click listener is attached only on a full
 * invalidation and calls clickNextQuestion on the current view model.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.AssessmentQuestion;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusButton;

public class FragmentStepLinearTableBindingImpl extends ActionButtonBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view here is mapped by id; all five slots, 0 to 4, are found by tag and have their tags
   * cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout rootLayout;
  private final RecyclerView mboundView2;
  private final TextView mboundView3;
  // listeners
  private final View.OnClickListener mCallback2;

  public FragmentStepLinearTableBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentStepLinearTableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of local observable fields: tableList, canNextField and QuestionFiled.
    super(bindingComponent, root, 3
        , (TaurusButton) bindings[4]
        , (TextView) bindings[1]
        );
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 1);
    // invalidateAll runs after mCallback2 is created, because the first pass uses the 0x10 bit to
    // attach that listener to the action button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside each group mask (0x19, 0x1a and 0x1c), so a full invalidation
        // recomputes every group and also attaches the click listener.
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
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 lies inside all three group masks, so a new view model refreshes the list, the
      // button background and both texts, but does not reattach the click listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number matches the slot used with updateRegistration in executeBindings.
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
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCanNextField(ObservableBoolean ViewModelCanNextField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelQuestionFiled(ObservableField<AssessmentQuestion.Question> ViewModelQuestionFiled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      // The bits are snapshotted and cleared under the lock, so a change during the pass is kept
      // for the next one.
      mDirtyFlags = 0;
    }
    boolean viewModelCanNextFieldGet = false;
    java.lang.String viewModelQuestionFiledGetDescription = null;
    java.lang.String viewModelQuestionFiledGetTitle = null;
    ObservableArrayList viewModelTableList = null;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
    ObservableBoolean viewModelCanNextField = null;
    Drawable actionButtonBackground = null;
    AssessmentQuestion.Question viewModelQuestionFiledGet = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
    ObservableField<AssessmentQuestion.Question> viewModelQuestionFiled = null;
    ItemViewModel viewModel = this.viewModel;

    // 0x1f covers the five input bits; bits 0x20 and 0x40 are only ever set further down, on the
    // local copy.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model or a change in the table
        // list.
        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
              // read viewModel.tableList
              viewModelTableList = viewModel.getTableList();
              // read viewModel.adapter
              viewModelAdapter = viewModel.getAdapter();
              // read viewModel.itemBinding
              viewModelItemBinding = viewModel.getItemBinding();
            }
            // Moves the slot 0 observation to the current list, or drops it when the list is null.
            updateRegistration(0, viewModelTableList);
        }


        // 0x1a is 0x10 | 0x8 | 0x2: a full refresh, a new view model or a change in canNextField.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
              // read viewModel.canNextField
              viewModelCanNextField = viewModel.getCanNextField();
            }
            updateRegistration(1, viewModelCanNextField);


            // A null ObservableBoolean leaves the value false, which selects the un-enabled
            // drawable.
            if (viewModelCanNextField != null) {
              // read viewModel.canNextField.get()
              viewModelCanNextFieldGet = viewModelCanNextField.get();
            }
            // Records the chosen branch on the local copy, with 0x40 for true and 0x20 for false,
            // matching the flag mapping.
            if((dirtyFlags & 0x1aL) != 0) {
              if(viewModelCanNextFieldGet) {
                  dirtyFlags |= 0x40L;
              }
              else {
                  dirtyFlags |= 0x20L;
              }
            }
              // pick the button background from viewModel.canNextField.get()
              actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(), viewModelCanNextFieldGet ? R.drawable.common_btn_main_r8 : R.drawable.common_btn_main_r8_un_enabled);
            }
        // 0x1c is 0x10 | 0x8 | 0x4: a full refresh, a new view model or a change in QuestionFiled.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (viewModel != null) {
              // read viewModel.QuestionFiled
              viewModelQuestionFiled = viewModel.getQuestionFiled();
            }
            updateRegistration(2, viewModelQuestionFiled);


            if (viewModelQuestionFiled != null) {
              // read viewModel.QuestionFiled.get()
              viewModelQuestionFiledGet = viewModelQuestionFiled.get();
            }


            // If the field holds no question, both the title and the description stay null and are
            // written as null text.
            if (viewModelQuestionFiledGet != null) {
              // read viewModel.QuestionFiled.get().getDescription()
              viewModelQuestionFiledGetDescription = viewModelQuestionFiledGet.getDescription();
              // read viewModel.QuestionFiled.get().getTitle()
              viewModelQuestionFiledGetTitle = viewModelQuestionFiledGet.getTitle();
            }
        }
    }
    // Example: a change in canNextField alone sets 0x2. Then 0x2 & 0x1a is non-zero and the
    // background is updated, while 0x2 & 0x19 and 0x2 & 0x1c are both zero, so the list and the
    // texts are left alone.
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
    }
    // Only invalidateAll sets 0x10, so the listener is attached on a full refresh and not when the
    // view model is replaced.
    if ((dirtyFlags & 0x10L) != 0) {
      SafeClickListenerKtKt.onSafeClick(this.actionButton, this.mCallback2);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelTableList, viewModelAdapter, null, null, null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The description goes to the tagged text view in slot 3 and the title goes to messageText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQuestionFiledGetDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelQuestionFiledGetTitle);
    }
  }
  // callback functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ItemViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read once into a local variable, so a click with no view model set does
    // nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.clickNextQuestion();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tableList
      flag 1 (0x2L): viewModel.canNextField
      flag 2 (0x4L): viewModel.QuestionFiled
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.canNextField.get() is false
      flag 6 (0x40L): viewModel.canNextField.get() is true
    flag mapping end*/
}
