/*
 * Binds the views of an appointment detail screen to an OfficialAppointmentDetailViewModel and
 * routes their clicks back to it. Setters and observable-change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * view model for each group whose bit is set, and writes only the matching views. Each of the
 * seven observables is registered under a local id from 0 to 6, which maps to bits 0x1 through
 * 0x40; 0x100 means a new view model and 0x200 a full invalidation, and either one refreshes every
 * group. Clicks go through ClickHandler instances numbered 1 to 6, which call back into
 * _internalCallbackOnClick.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.AppointmentDetailEntity;
import com.sysato.taurus.ui.official.OfficialAppointmentDetailViewModel;
import com.sysato.taurus.ui.practicing.PracticingBtnType;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * Implements ClickHandler.ClickCallback so each ClickHandler built in the constructor can pass its
 * source id and the clicked view to _internalCallbackOnClick.
 */
public class OfficialAppointmentDetailBinding extends BaseAppointmentDetailBinding implements ClickHandler.ClickCallback {

    /**
     * The layout includes no other bindings, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 23 of the bindings array, so those views are found by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.svContent, 16);
        sViewsWithIds.put(R.id.tvTag, 17);
        sViewsWithIds.put(2131363462, 18);
        sViewsWithIds.put(R.id.clTipsLayout, 19);
        sViewsWithIds.put(R.id.lottieTips, 20);
        sViewsWithIds.put(R.id.tvTips, 21);
        sViewsWithIds.put(2131363325, 22);
        sViewsWithIds.put(2131363316, 23);
    }

    /**
     * The listener fields are created once in the constructor and attached to their views only in
     * the 0x200 pass of executeBindings.
     */
    private final View.OnClickListener acceptClickListener;
    private final TextView acceptButton;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener exitClickListener;
    private final ImageView coverImageView;
    private final View.OnClickListener shareClickListener;
    private final LinearLayout shareLayout;
    private final LinearLayout deleteLayout;
    private final LinearLayout exitLayout;
    private final LinearLayout playerLayout;
    private final TaurusTextView playerNumText;
    private final TextView emptyPlayersText;
    private final RecyclerView playerRecycler;
    private final View.OnClickListener memberClickListener;
    private final View.OnClickListener startCourseClickListener;
    /**
     * Pending-work bit set, read and written only inside synchronized(this). The -1 start value is
     * replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public OfficialAppointmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 24-slot array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private OfficialAppointmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local ids, and it matches cases 0 to 6 in
        // onFieldChange and the ids used in updateRegistration.
        super(bindingComponent, root, 7,
                (ConstraintLayout) bindings[19],
                (FrameLayout) bindings[22],
                (TaurusTitleBar) bindings[23],
                (LinearLayout) bindings[18],
                (SafeLottieAnimationView) bindings[20],
                (RecyclerView) bindings[5],
                (StatusLayout) bindings[0],
                (NestedScrollView) bindings[16],
                (TextView) bindings[13],
                (TextView) bindings[4],
                (TaurusTextView) bindings[15],
                (TextView) bindings[2],
                (TextView) bindings[17],
                (TextView) bindings[21],
                (TextView) bindings[3]);
        // Views that the base class does not hold are kept in this class's own final fields. Each
        // view's tag is cleared once the view has been found.
        this.coverImageView = (ImageView) bindings[1];
        this.coverImageView.setTag(null);
        this.shareLayout = (LinearLayout) bindings[10];
        this.shareLayout.setTag(null);
        this.deleteLayout = (LinearLayout) bindings[11];
        this.deleteLayout.setTag(null);
        this.exitLayout = (LinearLayout) bindings[12];
        this.exitLayout.setTag(null);
        this.acceptButton = (TextView) bindings[14];
        this.acceptButton.setTag(null);
        this.emptyPlayersText = (TextView) bindings[6];
        this.emptyPlayersText.setTag(null);
        this.playerLayout = (LinearLayout) bindings[7];
        this.playerLayout.setTag(null);
        this.playerNumText = (TaurusTextView) bindings[8];
        this.playerNumText.setTag(null);
        this.playerRecycler = (RecyclerView) bindings[9];
        this.playerRecycler.setTag(null);
        this.courseList.setTag(null);
        this.statusLayout.setTag(null);
        this.tvCourseStart.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.actionView.setTag(null);
        this.counterView.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        memberClickListener = new ClickHandler(this, 6);
        deleteClickListener = new ClickHandler(this, 2);
        exitClickListener = new ClickHandler(this, 3);
        startCourseClickListener = new ClickHandler(this, 4);
        acceptClickListener = new ClickHandler(this, 5);
        shareClickListener = new ClickHandler(this, 1);
        // Called last, after every field has been assigned, so the first executeBindings pass
        // never sees an unset view or listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any other pending bits. 0x200 is part of
            // every mask tested in executeBindings (0x301 through 0x340), so it already selects
            // every group; for example, 0x304 & 0x200 is nonzero.
            dirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. The layout has no included bindings, so the
        // flags alone decide the answer.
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
        // Accepts only the two BR ids. It returns false for any other id so that the caller can
        // tell the variable was not taken.
        if (BR.unFreezeHelper == variableId) {
            setUnFreezeHelper((UnFreezeHelper) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OfficialAppointmentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnFreezeHelper(UnFreezeHelper unFreezeHelper) {
        this.unFreezeHelper = unFreezeHelper;
        synchronized (this) {
            // Marks bit 0x80 for the helper and then asks for a rebind.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.unFreezeHelper);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OfficialAppointmentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every group mask, so a new view model refreshes every view. The next
            // pass also moves each observable registration over to the new model's fields.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // fieldId 0 marks a change of the whole observable
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and the dirty bit is 1 shifted left
        // by that id. For example, id 4 (course list) sets 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMButtonVisibleType((ObservableField<PracticingBtnType>) object, fieldId);
            case 1:
                return onChangeViewModelData((ObservableField<AppointmentDetailEntity>) object, fieldId);
            case 2:
                return onChangeViewModelPlayerList((ObservableList<AppointmentDetailEntity.UserDetail>) object, fieldId);
            case 3:
                return onChangeViewModelShareVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCourseList((ObservableList<AppointmentItemViewModel>) object, fieldId);
            case 5:
                return onChangeViewModelDeleteVisible((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelExitVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for a whole-field change, which tells the framework to schedule a rebind;
     * other field ids are ignored. Bit 0x1 reruns the 0x301 button group.
     */
    private boolean onChangeViewModelMButtonVisibleType(ObservableField<PracticingBtnType> viewModelMButtonVisibleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the 0x302 group, which redraws the cover image, room texts, label and player
     * count.
     */
    private boolean onChangeViewModelData(ObservableField<AppointmentDetailEntity> viewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the 0x304 group, which reads the list size again. For example, the first
     * added player hides emptyPlayersText and shows playerLayout.
     */
    private boolean onChangeViewModelPlayerList(ObservableList<AppointmentDetailEntity.UserDetail> viewModelPlayerList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns the 0x308 group, which sets only shareLayout's visibility.
     */
    private boolean onChangeViewModelShareVisible(ObservableField<Boolean> viewModelShareVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reruns the 0x310 group, which hands the course list to the adapter again.
     */
    private boolean onChangeViewModelCourseList(ObservableList<AppointmentItemViewModel> viewModelCourseList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reruns the 0x320 group for deleteLayout.
     */
    private boolean onChangeViewModelDeleteVisible(ObservableField<Boolean> viewModelDeleteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reruns the 0x340 group for exitLayout.
     */
    private boolean onChangeViewModelExitVisible(ObservableField<Boolean> viewModelExitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them in one locked step. A change that arrives during
            // this pass then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every group in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        OfficialAppointmentDetailViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelPlayerAdapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelPlayerItemBinding;
        ObservableList<AppointmentDetailEntity.UserDetail> viewModelPlayerList;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelCourseAdapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelCourseItemBinding;
        ObservableList<AppointmentItemViewModel> viewModelCourseList;
        String viewModelGetLabelViewModelDataGet;
        String viewModelGetPlayerNumViewModelDataGet;
        String roomDetailCoverImage;
        String roomDetailRoomName;
        String roomDetailDescription;
        int emptyPlayersVisibility;
        int playerLayoutVisibility;
        int normalVisibility;
        int acceptVisibility;
        int buyMemberVisibility;
        int shareVisibility;
        int deleteVisibility;
        int exitVisibility;
        // 0x37f covers bits 0x1 to 0x40, 0x100 and 0x200. If none of them is set, every value
        // takes the default in the final else branch and no view is written.
        if ((dirtyFlags & 0x37fL) != 0L) {
            if ((dirtyFlags & 0x304L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.playerItemBinding
                    viewModelPlayerItemBinding = viewModel.getPlayerItemBinding();
                    // read viewModel.playerList
                    viewModelPlayerList = viewModel.getPlayerList();
                    // read viewModel.playerAdapter
                    viewModelPlayerAdapter = viewModel.getPlayerAdapter();
                } else {
                    viewModelPlayerItemBinding = null;
                    viewModelPlayerList = null;
                    viewModelPlayerAdapter = null;
                }
                // Registers the list under local id 2 so that its changes reach
                // onChangeViewModelPlayerList. A null list removes any earlier registration.
                updateRegistration(2, viewModelPlayerList);

                // A null list counts as size 0. For example, 3 players give true, while a null
                // view model or an empty list gives false.
                boolean viewModelPlayerListNotEmpty = (viewModelPlayerList != null ? viewModelPlayerList.size() : 0) > 0;
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (viewModelPlayerListNotEmpty) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // The two views are exact opposites: with no players, emptyPlayersText is VISIBLE
                // and playerLayout is GONE.
                emptyPlayersVisibility = viewModelPlayerListNotEmpty ? View.GONE : View.VISIBLE;
                playerLayoutVisibility = viewModelPlayerListNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                // These zero defaults are never written to a view, because the matching apply step
                // below checks the same 0x304 mask.
                emptyPlayersVisibility = 0;
                playerLayoutVisibility = 0;
                viewModelPlayerList = null;
                viewModelPlayerItemBinding = null;
                viewModelPlayerAdapter = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<PracticingBtnType> viewModelMButtonVisibleType;
                if (viewModel != null) {
                    // read viewModel.mButtonVisibleType
                    viewModelMButtonVisibleType = viewModel.getMButtonVisibleType();
                } else {
                    viewModelMButtonVisibleType = null;
                }
                // Local id 0. The observable is registered before it is read, so later set() calls
                // on it are reported.
                updateRegistration(0, viewModelMButtonVisibleType);

                PracticingBtnType viewModelMButtonVisibleTypeGet;
                if (viewModelMButtonVisibleType != null) {
                    // read viewModel.mButtonVisibleType.get()
                    viewModelMButtonVisibleTypeGet = viewModelMButtonVisibleType.get();
                } else {
                    viewModelMButtonVisibleTypeGet = null;
                }

                // Compares enum identity, so at most one of the three flags is true. A null type
                // leaves all three false, which makes every button GONE.
                boolean viewModelMButtonVisibleTypeGetNormal = viewModelMButtonVisibleTypeGet == PracticingBtnType.NORMAL;
                boolean viewModelMButtonVisibleTypeGetAccept = viewModelMButtonVisibleTypeGet == PracticingBtnType.ACCEPT;
                boolean viewModelMButtonVisibleTypeGetBuyMember = viewModelMButtonVisibleTypeGet == PracticingBtnType.BUY_MEMBER;
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (viewModelMButtonVisibleTypeGetNormal) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (viewModelMButtonVisibleTypeGetAccept) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (viewModelMButtonVisibleTypeGetBuyMember) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // For example, ACCEPT gives acceptVisibility VISIBLE and GONE for both
                // normalVisibility and buyMemberVisibility.
                normalVisibility = viewModelMButtonVisibleTypeGetNormal ? View.VISIBLE : View.GONE;
                acceptVisibility = viewModelMButtonVisibleTypeGetAccept ? View.VISIBLE : View.GONE;
                buyMemberVisibility = viewModelMButtonVisibleTypeGetBuyMember ? View.VISIBLE : View.GONE;
            } else {
                acceptVisibility = 0;
                normalVisibility = 0;
                buyMemberVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.courseAdapter
                    viewModelCourseAdapter = viewModel.getCourseAdapter();
                    // read viewModel.courseItemBinding
                    viewModelCourseItemBinding = viewModel.getCourseItemBinding();
                    // read viewModel.courseList
                    viewModelCourseList = viewModel.getCourseList();
                } else {
                    viewModelCourseList = null;
                    viewModelCourseAdapter = null;
                    viewModelCourseItemBinding = null;
                }
                // Local id 4 ties course-list changes to bit 0x10.
                updateRegistration(4, viewModelCourseList);
            } else {
                viewModelCourseList = null;
                viewModelCourseAdapter = null;
                viewModelCourseItemBinding = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<AppointmentDetailEntity> viewModelData;
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                } else {
                    viewModelData = null;
                }
                // Local id 1. getLabel below receives this ObservableField itself, while
                // getPlayerNum receives its current value.
                updateRegistration(1, viewModelData);

                AppointmentDetailEntity viewModelDataGet;
                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                } else {
                    viewModelDataGet = null;
                }
                if (viewModel != null) {
                    // read viewModel.getLabel(viewModel.data)
                    viewModelGetLabelViewModelDataGet = viewModel.getLabel(viewModelData);
                } else {
                    viewModelGetLabelViewModelDataGet = null;
                }
                AppointmentDetailEntity.RoomDetail roomDetail;
                // A missing data value or a missing roomDetail leaves the cover, name and
                // description all null.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().roomDetail
                    roomDetail = viewModelDataGet.getRoomDetail();
                } else {
                    roomDetail = null;
                }
                if (viewModel != null) {
                    // read viewModel.getPlayerNum(viewModel.data.get())
                    viewModelGetPlayerNumViewModelDataGet = viewModel.getPlayerNum(viewModelDataGet);
                } else {
                    viewModelGetPlayerNumViewModelDataGet = null;
                }
                if (roomDetail != null) {
                    roomDetailCoverImage = roomDetail.getCoverImage();
                    roomDetailRoomName = roomDetail.getRoomName();
                    roomDetailDescription = roomDetail.getDescription();
                } else {
                    roomDetailDescription = null;
                    roomDetailCoverImage = null;
                    roomDetailRoomName = null;
                }
            } else {
                viewModelGetPlayerNumViewModelDataGet = null;
                viewModelGetLabelViewModelDataGet = null;
                roomDetailDescription = null;
                roomDetailCoverImage = null;
                roomDetailRoomName = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField<Boolean> viewModelShareVisible;
                if (viewModel != null) {
                    // read viewModel.shareVisible
                    viewModelShareVisible = viewModel.getShareVisible();
                } else {
                    viewModelShareVisible = null;
                }
                // Local id 3. safeUnbox turns a null field or a null value into false, so
                // shareLayout is GONE unless the value is true.
                updateRegistration(3, viewModelShareVisible);

                boolean viewModelShareVisibleGet = ViewDataBinding.safeUnbox(viewModelShareVisible != null ? viewModelShareVisible.get() : null);
                if ((dirtyFlags & 0x308L) != 0L) {
                    if (viewModelShareVisibleGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                shareVisibility = viewModelShareVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                shareVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField<Boolean> viewModelDeleteVisible;
                if (viewModel != null) {
                    // read viewModel.deleteVisible
                    viewModelDeleteVisible = viewModel.getDeleteVisible();
                } else {
                    viewModelDeleteVisible = null;
                }
                // Local id 5, with the same null-to-false rule, applied to deleteLayout.
                updateRegistration(5, viewModelDeleteVisible);

                boolean viewModelDeleteVisibleGet = ViewDataBinding.safeUnbox(viewModelDeleteVisible != null ? viewModelDeleteVisible.get() : null);
                if ((dirtyFlags & 0x320L) != 0L) {
                    if (viewModelDeleteVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                deleteVisibility = viewModelDeleteVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                deleteVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<Boolean> viewModelExitVisible;
                if (viewModel != null) {
                    // read viewModel.exitVisible
                    viewModelExitVisible = viewModel.getExitVisible();
                } else {
                    viewModelExitVisible = null;
                }
                // Local id 6, with the same null-to-false rule, applied to exitLayout.
                updateRegistration(6, viewModelExitVisible);

                boolean viewModelExitVisibleGet = ViewDataBinding.safeUnbox(viewModelExitVisible != null ? viewModelExitVisible.get() : null);
                if ((dirtyFlags & 0x340L) != 0L) {
                    if (viewModelExitVisibleGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                exitVisibility = viewModelExitVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                exitVisibility = 0;
            }
        } else {
            // No group bit is set, so nothing is read from the view model and nothing below is
            // written.
            deleteVisibility = 0;
            viewModelGetPlayerNumViewModelDataGet = null;
            viewModelGetLabelViewModelDataGet = null;
            exitVisibility = 0;
            shareVisibility = 0;
            acceptVisibility = 0;
            emptyPlayersVisibility = 0;
            normalVisibility = 0;
            playerLayoutVisibility = 0;
            viewModelCourseList = null;
            buyMemberVisibility = 0;
            roomDetailDescription = null;
            roomDetailRoomName = null;
            viewModelCourseItemBinding = null;
            viewModelCourseAdapter = null;
            viewModelPlayerAdapter = null;
            viewModelPlayerItemBinding = null;
            viewModelPlayerList = null;
            roomDetailCoverImage = null;
        }
        // From here on, each apply step uses the same mask as its compute step, so only values
        // computed in this pass reach the views.
        if ((dirtyFlags & 0x302L) != 0L) {
            // Loads the room cover URL into coverImageView. A null URL is passed through as it is.
            ImageLoader.showImgUrl(this.coverImageView, roomDetailCoverImage, 0, 0, 0.0f, false, null);
            // playerNumText shows getPlayerNum, subtitleView the description, actionView the room
            // name and counterView the label.
            TextViewBindingAdapter.setText(this.playerNumText, viewModelGetPlayerNumViewModelDataGet);
            TextViewBindingAdapter.setText(this.subtitleView, roomDetailDescription);
            TextViewBindingAdapter.setText(this.actionView, roomDetailRoomName);
            TextViewBindingAdapter.setText(this.counterView, viewModelGetLabelViewModelDataGet);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.shareLayout.setVisibility(shareVisibility);
        }
        // 0x200 is only set by invalidateAll, so these are bound once
        if ((dirtyFlags & 0x200L) != 0L) {
            // Attached through onSafeClick on this pass only; later passes leave the listeners in
            // place.
            SafeClickListenerKtKt.onSafeClick(this.shareLayout, this.shareClickListener);
            SafeClickListenerKtKt.onSafeClick(this.deleteLayout, this.deleteClickListener);
            SafeClickListenerKtKt.onSafeClick(this.exitLayout, this.exitClickListener);
            SafeClickListenerKtKt.onSafeClick(this.acceptButton, this.acceptClickListener);
            // The course list is bound to courseList, the RecyclerView slot from the base class,
            // and its item animator is turned off.
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.courseList, null);
            SafeClickListenerKtKt.onSafeClick(this.tvCourseStart, this.startCourseClickListener);
            // messageView's text comes from a static helper and is set once, while its visibility
            // follows the BUY_MEMBER state in the 0x301 group.
            TextViewBindingAdapter.setText(this.messageView, UnFreezeHelper.getPracticingMemberTxtTip());
            SafeClickListenerKtKt.onSafeClick(this.messageView, this.memberClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.deleteLayout.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.exitLayout.setVisibility(exitVisibility);
        }
        // tvCourseStart is shown for NORMAL, acceptButton for ACCEPT and messageView for
        // BUY_MEMBER.
        if ((dirtyFlags & 0x301L) != 0L) {
            this.acceptButton.setVisibility(acceptVisibility);
            this.tvCourseStart.setVisibility(normalVisibility);
            this.messageView.setVisibility(buyMemberVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.emptyPlayersText.setVisibility(emptyPlayersVisibility);
            this.playerLayout.setVisibility(playerLayoutVisibility);
            // Passes the item binding, list and adapter to setAdapter, with the last three
            // arguments null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.playerRecycler, viewModelPlayerItemBinding, viewModelPlayerList, viewModelPlayerAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // Rebinds courseList each time the course group is dirty, including after a new view
            // model arrives.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.courseList, viewModelCourseItemBinding, viewModelCourseList, viewModelCourseAdapter, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current view model at click time. When it is null, clicks 1 to 5 do nothing,
        // while click 6 still runs.
        OfficialAppointmentDetailViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.delete(callbackArg_0);
                }
                break;
            }
            // exitLayout (source 3) and acceptButton (source 5) both call cancelAccept with the
            // clicked view.
            case 3: {
                if (viewModel != null) {
                    viewModel.cancelAccept(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.startCourse(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.cancelAccept(callbackArg_0);
                }
                break;
            }
            // Calls a static helper, so this click works even before a view model is set.
            case 6: {
                UnFreezeHelper.gotoMember();
                break;
            }
            default:
                break;
        }
    }
}
