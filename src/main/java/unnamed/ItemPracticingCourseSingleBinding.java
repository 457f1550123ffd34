/*
 * Binds a course card item to a HomeContentViewModel. The observable content field supplies the
 * cover image, the equipment and label rows, the index text and the coach name, while the label
 * text, which is not observable, is reread only when the view model changes. Content changes set
 * bit 0x1, a new view model sets 0x2 and invalidateAll sets 0x4. executeBindings walks the content
 * through null checks, so each missing level leaves defaults. A click on the root view, attached
 * on full refresh, forwards the clicked view to gotoCoursePreview.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.PracticingRoomDetailEntity;
import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemPracticingCourseSingleBinding extends CourseCardBinding3 implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only tvIndex is mapped by id, at slot 7; slots 0 to 6 are found by tag.
    sViewsWithIds.put(R.id.tvIndex, 7);
  }

  private final ConstraintLayout mboundView0;
  private final View.OnClickListener mCallback1;

  public ItemPracticingCourseSingleBinding(DataBindingComponent bindingComponent, View root) {
    // The 8 is the length of the bindings array, covering slots 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemPracticingCourseSingleBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the single observable slot, used for viewModel.content.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[7]
        , (TaurusTextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.cover.setTag(null);
    this.layoutA.setTag(null);
    this.layoutB.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.taggedText.setTag(null);
    this.subText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 (0x4) alone forces every group in executeBindings to run, and it also attaches the
        // click listener.
        mDirtyFlags = 4;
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
        setViewModel((HomeContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(HomeContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is inside both masks 0x7 and 0x6, so a new view model refreshes the
      // content-derived views and the label.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((ObservableField<PracticingRoomDetailEntity.ItemContentEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(ObservableField<PracticingRoomDetailEntity.ItemContentEntity> ViewModelContent, int fieldId) {
    // Only fieldId 0 marks the content dirty; other ids return false without a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      // Bits are copied and cleared under the lock, so a change made during the pass is kept for
      // the next one.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelContentGetLocalIndexJavaLangString = null;
    ObservableField<PracticingRoomDetailEntity.ItemContentEntity> viewModelContent = null;
    java.lang.String viewModelContentGetContentCardDTOCoachImg = null;
    HomeContent viewModelContentGetContentCardDTO = null;
    HomeContentViewModel viewModel = mViewModel;
    java.lang.String viewModelContentGetContentCardDTOCoachName = null;
    PracticingRoomDetailEntity.ItemContentEntity viewModelContentGet = null;
    int viewModelContentGetLocalIndex = 0;
    java.lang.String viewModelLabel = null;

    // 0x7 covers a content change, a new view model and a full refresh, since all content-derived
    // views depend on them.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.getContent();
        }
        // Moves the slot 0 observation to the current content field, or drops it when that field
        // is null.
        updateRegistration(0, viewModelContent);


        if (viewModelContent != null) {
          // read viewModel.content.get()
          viewModelContentGet = viewModelContent.get();
        }


        // If the field holds nothing, the local index stays 0, so subText shows "0" from
        // String.valueOf(0), and the card DTO stays null.
        if (viewModelContentGet != null) {
          // read viewModel.content.get().getContentCardDTO()
          viewModelContentGetContentCardDTO = viewModelContentGet.getContentCardDTO();
          // read viewModel.content.get().getLocalIndex()
          viewModelContentGetLocalIndex = viewModelContentGet.getLocalIndex();
        }


        // With a null card DTO the image url and coach name stay null, and setUpEquipment and
        // setUpLabels are still called, with null.
        if (viewModelContentGetContentCardDTO != null) {
          // read viewModel.content.get().getContentCardDTO().coachThumbUrl()
          viewModelContentGetContentCardDTOCoachImg = viewModelContentGetContentCardDTO.coachThumbUrl();
          // read viewModel.content.get().getContentCardDTO().getName()
          viewModelContentGetContentCardDTOCoachName = viewModelContentGetContentCardDTO.getName();
        }
        // read String.valueOf(viewModel.content.get().getLocalIndex())
        viewModelContentGetLocalIndexJavaLangString = java.lang.String.valueOf(viewModelContentGetLocalIndex);
    }
    // 0x6 leaves out the content bit 0x1, so a content change alone never rereads the label.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.label
          viewModelLabel = viewModel.getLabel();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Passes the placeholder and error mipmaps along with the fixed arguments 0.0f, false and
      // null.
      ImageBindingAdapter.showImgUrl(this.cover, viewModelContentGetContentCardDTOCoachImg, R.mipmap.icon_place_holder_right, R.mipmap.icon_img_error_place_holder, 0.0f, false, null);
      HomeContentViewModel.setUpEquipment(this.layoutA, viewModelContentGetContentCardDTO);
      HomeContentViewModel.setUpLabels(this.layoutB, viewModelContentGetContentCardDTO);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, viewModelContentGetLocalIndexJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelContentGetContentCardDTOCoachName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Only invalidateAll sets 0x4, so the root click listener is attached on a full refresh and
      // not each time the view model changes.
      SafeClickListenerKtKt.onSafeClick(this.mboundView0, this.mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taggedText, viewModelLabel);
    }
  }
  // callback functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    HomeContentViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The view model is read once into a local variable; a click with no view model set does
    // nothing.
    if (viewModelJavaLangObjectNull) {




      // The clicked view is passed on as the argument.
      viewModel.gotoCoursePreview(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
