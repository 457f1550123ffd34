/*
 * Binds a summary layout's views to a view model. Each of five observable boolean fields shows or
 * hides a button or panel, or picks the reservation text, color and icon, and an observable list
 * feeds a recycler view. Setters and change callbacks record pending work as bits in mDirtyFlags
 * under a lock and ask for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose mask matches. Each observable is registered under a local id from 0 to 5,
 * which onFieldChange maps back to its bit. A click on the reservation panel reads the model again
 * and calls requestReserve on it.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.summary.model.CourseSummaryModel;

public class CourseSummaryBinding extends ActivityCourseSummaryBinding implements ClickHandler.ClickCallback {
  /**
   * Null here means the layout declares no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives views that have an id but no binding expression fixed slots in the array that
   * mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root ConstraintLayout of the layout, taken from slot 0 of the bindings array.
   */
  private final ConstraintLayout mboundView0;

  /**
   * Built once in the constructor from this binding with source id 1, and attached to
   * reserveShowView only on a full invalidation.
   */
  private final View.OnClickListener mCallback;

  /**
   * Pending work as a bit set. Bits 0x1 to 0x20 are the six observables in registration order (ids
   * 0 to 5), 0x40 is the viewModel variable and 0x80 is a full invalidation. After construction
   * every change to it happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public CourseSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree into a 21-slot array, using the two static tables to
    // place the views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private CourseSummaryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observables this binding can track, matching the local ids 0 to 5 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 6, (com.sysato.taurus_common.widget.ErrorRetryView) bindings[17], (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[16], (android.widget.LinearLayout) bindings[4]
    , (android.widget.LinearLayout) bindings[8]
    , (android.widget.LinearLayout) bindings[3]
    , (android.widget.LinearLayout) bindings[2]
    , (android.widget.LinearLayout) bindings[5]
    , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    , (android.widget.TextView) bindings[14]
    , (android.widget.TextView) bindings[12]
    , (android.widget.TextView) bindings[10]
    , (android.widget.TextView) bindings[7]
    , (android.widget.TextView) bindings[15]
    , (android.view.View) bindings[13]
    , (android.view.View) bindings[11]
    , (android.view.View) bindings[9]
    , (android.widget.ImageView) bindings[6]
    , new ViewStubProxy((ViewStub)bindings[18])
    , new ViewStubProxy((ViewStub)bindings[20])
    , new ViewStubProxy((ViewStub)bindings[19])
    );
    // The tags are cleared once mapBindings has used them to locate these views.
    this.btnChallengeAgain.setTag(null);
    this.btnGoComment.setTag(null);
    this.btnGoHome.setTag(null);
    this.reserveShowView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.summaryText3.setTag(null);
    this.imageView.setTag(null);
    // Ties each stub's layout, once inflated, to this binding, and executeBindings then rebinds it
    // on every pass.
    this.vsMemberOverdue.setContainingBinding(this);
    this.vsScreenGuide.setContainingBinding(this);
    this.vsZeroBuy.setContainingBinding(this);
    setRootTag(root);
    // listeners
    mCallback = new ClickHandler(this, 1);
    // Sets bit 0x80 and queues the first bind, so every view, listener and adapter gets its
    // initial state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x80 alone is enough: every mask tested in
      // executeBindings includes 0x80.
      mDirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the bits, and again after
      // any setter or change callback.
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
      setViewModel((com.sysato.taurus.ui.summary.model.CourseSummaryModel) variable);
    }
    else {
      // Any id other than viewModel returns false, so the caller learns that this layout has no
      // such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CourseSummaryModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x40 is part of every section mask, so a new model rereads and re-registers all six
      // observables. It does not redo the 0x80-only listener and animator setup.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateRegistration in executeBindings. For example, id 2 is
    // reserveStateField, whose change sets bit 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCommentFiled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelShowHomeField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelReserveStateField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelSummaryList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
      case 4 :
        return onChangeViewModelReserveShowField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelAgainPkFiled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    // Unregistered ids report that nothing changed.
    return false;
  }
  private boolean onChangeViewModelCommentFiled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentFiled, int fieldId) {
    // Only a whole-object notification (BR._all) marks the field dirty. Any other fieldId returns
    // false and leaves the bits untouched, and the same holds for the five handlers below.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowHomeField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowHomeField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReserveStateField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReserveStateField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 reruns the adapter section, so the recycler view is rebound with the current list.
   */
  private boolean onChangeViewModelSummaryList(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelSummaryList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReserveShowField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReserveShowField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAgainPkFiled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgainPkFiled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the bits in one locked step means a change that lands during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are read only by the apply steps below. Each step uses the same mask as the
    // section that sets its value, so a skipped section never pushes a default onto a view.
    int viewModelShowHomeFieldViewVISIBLEViewGONE = 0;
    int viewModelReserveStateFieldGetTextColor = 0;
    java.lang.String viewModelReserveStateFieldGetText = null;
    int viewModelReserveShowFieldViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelReserveStateField = null;
    com.sysato.taurus.ui.summary.model.CourseSummaryModel viewModel = this.viewModel;
    int viewModelAgainPkFiledViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelReserveShowField = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowHomeField = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgainPkFiled = null;
    SummaryItemBinder viewModelSummaryBinding = null;
    CourseSummaryAdapter viewModelSummaryAdapter = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommentFiled = null;
    boolean viewModelReserveStateFieldGet = false;
    boolean viewModelCommentFiledGet = false;
    boolean viewModelShowHomeFieldGet = false;
    int viewModelCommentFiledViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableArrayList viewModelSummaryList = null;
    boolean viewModelReserveShowFieldGet = false;
    int viewModelReserveStateFieldGetIcon = 0;
    boolean viewModelAgainPkFiledGet = false;

    // 0xff covers the six observable bits, the model bit and the full-invalidation bit.
    if ((dirtyFlags & 0xffL) != 0) {


      // Example: commentFiled firing sets 0x1, and 0x1 & 0xc1 is nonzero. 0x1 matches no other
      // mask, so only this section and the btnGoComment step run.
      if ((dirtyFlags & 0xc1L) != 0) {
          if (viewModel != null) {
            // read viewModel.commentFiled
            viewModelCommentFiled = viewModel.getCommentFiled();
          }
        // Re-registering under id 0 moves the listener to whatever field the current model
        // returns. It drops the listener when the model or field is null.
        updateRegistration(0, viewModelCommentFiled);


        // safeUnbox turns a null Boolean into false, so a missing model, field or value hides the
        // button with View.GONE.
        if (viewModelCommentFiled != null) {
          // read viewModel.commentFiled.get()
          viewModelCommentFiledGet = ViewDataBinding.safeUnbox(viewModelCommentFiled.get());
        }
        if((dirtyFlags & 0xc1L) != 0) {
          if(viewModelCommentFiledGet) {
              dirtyFlags |= 0x8000L;
          }
          else {
              dirtyFlags |= 0x4000L;
          }
        }


        // read viewModel.commentFiled.get() ? View.VISIBLE : View.GONE
        viewModelCommentFiledViewVISIBLEViewGONE = ((viewModelCommentFiledGet) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0xc2L) != 0) {

          if (viewModel != null) {
            // read viewModel.showHomeField
            viewModelShowHomeField = viewModel.getShowHomeField();
          }
        updateRegistration(1, viewModelShowHomeField);


        if (viewModelShowHomeField != null) {
          // read viewModel.showHomeField.get()
          viewModelShowHomeFieldGet = ViewDataBinding.safeUnbox(viewModelShowHomeField.get());
        }
        if((dirtyFlags & 0xc2L) != 0) {
          if(viewModelShowHomeFieldGet) {
              dirtyFlags |= 0x200000L;
          }
          else {
              dirtyFlags |= 0x100000L;
          }
        }


        // read viewModel.showHomeField.get() ? View.VISIBLE : View.GONE
        viewModelShowHomeFieldViewVISIBLEViewGONE = ((viewModelShowHomeFieldGet) ? (View.VISIBLE) : (View.GONE));
      }
      // Adapter, list and item binder are read together, but only the list is observed. This
      // section reruns only on bit 0x8, 0x40 or 0x80.
      if ((dirtyFlags & 0xc8L) != 0) {

          if (viewModel != null) {
            // read viewModel.summaryAdapter
            viewModelSummaryAdapter = viewModel.getSummaryAdapter();
            // read viewModel.summaryList
            viewModelSummaryList = viewModel.getSummaryList();
            // read viewModel.summaryBinding
            viewModelSummaryBinding = viewModel.getSummaryBinding();
          }
        updateRegistration(3, viewModelSummaryList);
      }
      if ((dirtyFlags & 0xc4L) != 0) {

          if (viewModel != null) {
            // read viewModel.reserveStateField
            viewModelReserveStateField = viewModel.getReserveStateField();
          }
        updateRegistration(2, viewModelReserveStateField);


        if (viewModelReserveStateField != null) {
          // read viewModel.reserveStateField.get()
          viewModelReserveStateFieldGet = ViewDataBinding.safeUnbox(viewModelReserveStateField.get());
        }
        if((dirtyFlags & 0xc4L) != 0) {
          if(viewModelReserveStateFieldGet) {
              dirtyFlags |= 0x800L;
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x1000L;
          }
        }
        if((dirtyFlags & 0xc4L) != 0) {
          if(viewModelReserveStateFieldGet) {
              dirtyFlags |= 0x20000L;
          }
          else {
              dirtyFlags |= 0x10000L;
          }
        }
        // read the text, text color and icon for viewModel.reserveStateField.get()
        viewModelReserveStateFieldGetText = this.summaryText3.getResources().getString(((viewModelReserveStateFieldGet) ? (2132018547) : (2132019788)));
        viewModelReserveStateFieldGetTextColor = ViewDataBinding.getColorFromResource(this.summaryText3, ((viewModelReserveStateFieldGet) ? (2131099755) : (2131099753)));
        viewModelReserveStateFieldGetIcon = ((viewModelReserveStateFieldGet) ? (R.mipmap.icon_course_reserve_successful) : (R.mipmap.icon_course_reserve));
      }
      // 0xd0 is 0x80 | 0x40 | 0x10: the reserveShowField bit plus the model and full-invalidation
      // bits.
      if ((dirtyFlags & 0xd0L) != 0) {

          if (viewModel != null) {
            // read viewModel.reserveShowField
            viewModelReserveShowField = viewModel.getReserveShowField();
          }
        updateRegistration(4, viewModelReserveShowField);


        if (viewModelReserveShowField != null) {
          // read viewModel.reserveShowField.get()
          viewModelReserveShowFieldGet = ViewDataBinding.safeUnbox(viewModelReserveShowField.get());
        }
        if((dirtyFlags & 0xd0L) != 0) {
          if(viewModelReserveShowFieldGet) {
              dirtyFlags |= 0x80000L;
          }
          else {
              dirtyFlags |= 0x40000L;
          }
        }


        // read viewModel.reserveShowField.get() ? View.VISIBLE : View.GONE
        viewModelReserveShowFieldViewVISIBLEViewGONE = ((viewModelReserveShowFieldGet) ? (View.VISIBLE) : (View.GONE));
      }
      // 0xe0 is 0x80 | 0x40 | 0x20, so a change to againPkFiled reruns only this section and the
      // btnChallengeAgain step.
      if ((dirtyFlags & 0xe0L) != 0) {

          if (viewModel != null) {
            // read viewModel.againPkFiled
            viewModelAgainPkFiled = viewModel.getAgainPkFiled();
          }
        updateRegistration(5, viewModelAgainPkFiled);


        if (viewModelAgainPkFiled != null) {
          // read viewModel.againPkFiled.get()
          viewModelAgainPkFiledGet = ViewDataBinding.safeUnbox(viewModelAgainPkFiled.get());
        }
        if((dirtyFlags & 0xe0L) != 0) {
          if(viewModelAgainPkFiledGet) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }


        // read viewModel.againPkFiled.get() ? View.VISIBLE : View.GONE
        viewModelAgainPkFiledViewVISIBLEViewGONE = ((viewModelAgainPkFiledGet) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // batch finished
    if ((dirtyFlags & 0xe0L) != 0) {

      // Each apply step reuses its section's mask, so a view is touched only when its inputs may
      // have changed.
      this.btnChallengeAgain.setVisibility(viewModelAgainPkFiledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      this.btnGoComment.setVisibility(viewModelCommentFiledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      this.btnGoHome.setVisibility(viewModelShowHomeFieldViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      this.reserveShowView.setVisibility(viewModelReserveShowFieldViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Gated on bit 0x80 alone, so the click wiring and the null item animator are set on a full
      // invalidation, not on every model change.
      com.sysato.taurus_common.widget.SafeClickListenerKtKt.onSafeClick(this.reserveShowView, mCallback);
      com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      // With no model, the item binder, list and adapter are all null here and are passed on as
      // such.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelSummaryBinding), viewModelSummaryList, viewModelSummaryAdapter, null, null, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      TextViewBindingAdapter.setText(this.summaryText3, viewModelReserveStateFieldGetText);
      this.summaryText3.setTextColor(viewModelReserveStateFieldGetTextColor);
      this.imageView.setImageResource(viewModelReserveStateFieldGetIcon);
    }
    // Inflated stubs are rebound on every pass whatever the bits are. A stub that is not inflated
    // yet has no binding and is skipped.
    if (vsMemberOverdue.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(vsMemberOverdue.getBinding());
    }
    if (vsScreenGuide.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(vsScreenGuide.getBinding());
    }
    if (vsZeroBuy.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(vsZeroBuy.getBinding());
    }
  }
  /**
   * sourceId is not consulted. Walks viewModel, its course summary and that summary's stadium
   * module, stopping at the first null. requestReserve then gets the series id, which may itself
   * be null, and the reserve state.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.sysato.taurus.ui.summary.model.CourseSummaryModel viewModel = this.viewModel;
    // viewModel.reserveStateField
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelReserveStateField = null;
    // viewModel.getCourseSummary()
    com.sysato.taurus.entity.CourseSummary viewModelCourseSummary = null;
    // viewModel.getCourseSummary().getStadiumModule().getSeriesId()
    java.lang.Long viewModelCourseSummaryStadiumModuleSeriesId = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.reserveStateField.get()
    boolean viewModelReserveStateFieldGet = false;
    // viewModel.getCourseSummary() != null
    boolean viewModelCourseSummaryJavaLangObjectNull = false;
    // viewModel.getCourseSummary().getStadiumModule()
    com.sysato.taurus.entity.StadiumModule viewModelCourseSummaryStadiumModule = null;
    // viewModel.getCourseSummary().getStadiumModule() != null
    boolean viewModelCourseSummaryStadiumModuleJavaLangObjectNull = false;
    // viewModel.reserveStateField != null
    boolean viewModelReserveStateFieldJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModelCourseSummary = viewModel.getCourseSummary();

      viewModelCourseSummaryJavaLangObjectNull = (viewModelCourseSummary) != (null);
      if (viewModelCourseSummaryJavaLangObjectNull) {


        viewModelCourseSummaryStadiumModule = viewModelCourseSummary.getStadiumModule();

        viewModelCourseSummaryStadiumModuleJavaLangObjectNull = (viewModelCourseSummaryStadiumModule) != (null);
        if (viewModelCourseSummaryStadiumModuleJavaLangObjectNull) {


          viewModelCourseSummaryStadiumModuleSeriesId = viewModelCourseSummaryStadiumModule.getSeriesId();
          // The reserve state is read at click time, not taken from the last bind, so it is the
          // field's current value.
          viewModelReserveStateField = viewModel.getReserveStateField();

          viewModelReserveStateFieldJavaLangObjectNull = (viewModelReserveStateField) != (null);
          if (viewModelReserveStateFieldJavaLangObjectNull) {


            viewModelReserveStateFieldGet = viewModelReserveStateField.get();

            viewModel.requestReserve(viewModelCourseSummaryStadiumModuleSeriesId, viewModelReserveStateFieldGet);
          }
        }
      }
    }
  }
  static {
    sIncludes = null;
    // Thirteen ids, taking slots 8 to 20 of the 21-entry array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorView, 8);
    sViewsWithIds.put(R.id.topBar, 9);
    sViewsWithIds.put(R.id.against, 10);
    sViewsWithIds.put(R.id.matchName, 11);
    sViewsWithIds.put(R.id.againstStartTime, 12);
    sViewsWithIds.put(R.id.myName, 13);
    sViewsWithIds.put(R.id.myStartTime, 14);
    sViewsWithIds.put(R.id.racePK, 15);
    sViewsWithIds.put(R.id.checkStub, 16);
    sViewsWithIds.put(R.id.goHomeStub, 17);
    sViewsWithIds.put(R.id.gotSummaryStub, 18);
    sViewsWithIds.put(R.id.toolTipBg, 19);
    sViewsWithIds.put(R.id.toolTipContent, 20);
  }
}
