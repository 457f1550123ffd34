/*
 * Binds a controller bottom tab bar's buttons and indicator views to eight ObservableBoolean
 * fields read from a ControllerBottomTabView. Each field change sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes those bits, re-reads only the affected fields and
 * updates alpha, clickability, visibility and one button image. setTabView swaps the source object
 * and marks every field dirty. The flag word is shared between listener callbacks and the binding
 * pass, so every read and write of it goes through synchronized(this).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.ControllerBottomTabView;

public class ControllerBottomTabBindingImpl extends ControllerBottomTabBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7, 8 and 9 of the views array that mapBindings fills; these are views
     * found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(2131363581, 7);
        ids.put(2131365208, 8);
        ids.put(2131362810, 9);
    }

    // Bits 0-7 mark the observed fields, bit 8 the tab view, bit 9 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Held in slot 0 of the mapped views; it has no field in the base class, so it is kept here
     * only to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    public ControllerBottomTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 10 slots: slots 0 to 6 come from tagged views and slots 7 to 9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ControllerBottomTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 8 is the number of local field ids (0 to 7) that executeBindings passes to
        // updateRegistration. The cast order decides which slot becomes which base-class field, so
        // it must match the layout's tags.
        super(bindingComponent, root, 8, (ImageButton) views[5], (ImageButton) views[1], (ImageButton) views[4], (ImageButton) views[2],
                (Guideline) views[9], (LinearLayout) views[6], (LinearLayout) views[7], (TextView) views[8], (View) views[3]);
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        btnFastForward.setTag(null);
        btnHrmDevices.setTag(null);
        btnRetreatQuickly.setTag(null);
        btnSetting.setTag(null);
        llInteraction.setTag(null);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        vPermissionsFlag.setTag(null);
    	setRootTag(root);
    	// Starts with only the full-rebind bit set, so the first executeBindings pass runs every
    	// block and registers every field listener.
    	invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough here. Bit 9 (512) is part of every mask in
            // executeBindings, so any earlier pending bits are covered by it.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 76 is accepted; any other id leaves handled false so the caller knows
        // the value was not taken.
        boolean handled = true;
        switch (variableId) {
            case 76:
                setTabView((ControllerBottomTabView) value);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings (1
        // setting red, 2 setting, 3 has-HRB, 4 interaction, 5 quickly, 6 forward, 7 HRM, 0 mock),
        // so each case routes to the handler for that field.
        switch (localFieldId) {
            case 0:
                return onChangeTabViewHasHrbMock((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeTabViewSettingRedField((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeTabViewSettingField((ObservableBoolean) observable, fieldId);
            case 3:
                return onChangeTabViewHasHrbFiled((ObservableBoolean) observable, fieldId);
            case 4:
                return onChangeTabViewInteractionField((ObservableBoolean) observable, fieldId);
            case 5:
                return onChangeTabViewQuicklyField((ObservableBoolean) observable, fieldId);
            case 6:
                return onChangeTabViewForwardField((ObservableBoolean) observable, fieldId);
            case 7:
                return onChangeTabViewHrmField((ObservableBoolean) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTabViewHasHrbMock(ObservableBoolean observable, int fieldId) {
        // A fieldId of 0 is what an ObservableBoolean reports when its value is set; any other id
        // is ignored and returns false so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 is covered only by mask 777, so a mock change reruns the has-HRB block and the
            // image update, not the alpha blocks.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeTabViewSettingRedField(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 sits only in mask 770, so only the permissions flag's visibility is
            // recomputed.
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeTabViewSettingField(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeTabViewHasHrbFiled(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 3 (8) sits in mask 777, which also gates the image choice for btnHrmDevices.
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeTabViewInteractionField(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeTabViewQuicklyField(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeTabViewForwardField(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeTabViewHrmField(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    public void setTabView(ControllerBottomTabView tabView) {
        // Stored before the flag is raised, so a rebind triggered by the flag already sees the new
        // view.
        this.tabView = tabView;
        synchronized (this) {
            // Bit 8 (256) is in every field mask, so each field is re-fetched from the new view
            // and its listener is moved to the new observable.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.tabView);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int redVisibility = 0;
        float settingVisibility = 0f;
        float interactionVisibility = 0f;
        float quicklyVisibility = 0f;
        float forwardVisibility = 0f;
        float hrmVisibility = 0f;
        ControllerBottomTabView view = this.tabView;
        boolean settingFlag = false;
        boolean hasHrbFiledFlag = false;
        boolean interactionFlag = false;
        boolean quicklyFlag = false;
        boolean forwardFlag = false;
        boolean hrmFlag = false;
        boolean redRelated = false;
        boolean hrbMockFlag = false;
        Drawable hrbDrawable = null;

        // 1023 covers bits 0 to 9, i.e. any field change, a new tab view or a full rebind.
        if ((dirtyFlags & 1023L) != 0L) {
            // 770 = 512 | 256 | 2. For example, a lone setting-field change gives dirtyFlags 4; 4
            // & 770 is 0, so this block is skipped and only the 772 block runs.
            if ((dirtyFlags & 770L) != 0L) {
                ObservableBoolean settingRedField;
                if (view != null) {
                    settingRedField = view.getSettingRedField();
                } else {
                    settingRedField = null;
                }
                // Points listener slot 1 at the current field so that later sets reach
                // onChangeTabViewSettingRedField. It runs even when the view is null.
                updateRegistration(1, settingRedField);
                if (settingRedField != null) {
                    redRelated = settingRedField.get();
                }
                boolean redVisible = false;
                if ((dirtyFlags & 770L) != 0L) {
                    if (redRelated) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                if (redRelated) {
                    redVisible = false;
                } else {
                    redVisible = true;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A true red field hides vPermissionsFlag,
                // while a false or missing field shows it.
                redVisibility = redVisible ? 0 : 8;
            }

            if ((dirtyFlags & 772L) != 0L) {
                ObservableBoolean settingField;
                if (view != null) {
                    settingField = view.getSettingField();
                } else {
                    settingField = null;
                }
                updateRegistration(2, settingField);
                if (settingField != null) {
                    settingFlag = settingField.get();
                }
                boolean settingVisible = false;
                if ((dirtyFlags & 772L) != 0L) {
                    if (settingFlag) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                if (settingFlag) {
                    settingVisible = true;
                } else {
                    settingVisible = false;
                }
                // A true field gives full alpha 1.0, anything else 0.1. With a null view the flag
                // stays false, so the setting button ends up dimmed and not clickable.
                settingVisibility = settingVisible ? 1.0f : 0.1f;
            }

            if ((dirtyFlags & 777L) != 0L) {
                ObservableBoolean hasHrbFiled;
                if (view != null) {
                    hasHrbFiled = view.getHasHrbFiled();
                } else {
                    hasHrbFiled = null;
                }
                updateRegistration(3, hasHrbFiled);
                if (hasHrbFiled != null) {
                    hasHrbFiledFlag = hasHrbFiled.get();
                }
                // Bit 32768 is set only when has-HRB is true. It is the gate for reading the mock
                // field below, so the mock choice matters only when has-HRB holds.
                if ((dirtyFlags & 777L) != 0L) {
                    if (hasHrbFiledFlag) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
            }

            if ((dirtyFlags & 784L) != 0L) {
                ObservableBoolean interactionField;
                if (view != null) {
                    interactionField = view.getInteractionField();
                } else {
                    interactionField = null;
                }
                updateRegistration(4, interactionField);
                if (interactionField != null) {
                    interactionFlag = interactionField.get();
                }
                boolean interactionVisible = false;
                if ((dirtyFlags & 784L) != 0L) {
                    if (interactionFlag) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                if (interactionFlag) {
                    interactionVisible = true;
                } else {
                    interactionVisible = false;
                }
                // llInteraction gets only this alpha; no clickability is derived from the
                // interaction field.
                interactionVisibility = interactionVisible ? 1.0f : 0.1f;
            }

            if ((dirtyFlags & 800L) != 0L) {
                ObservableBoolean quicklyField;
                if (view != null) {
                    quicklyField = view.getQuicklyField();
                } else {
                    quicklyField = null;
                }
                updateRegistration(5, quicklyField);
                if (quicklyField != null) {
                    quicklyFlag = quicklyField.get();
                }
                boolean quicklyVisible = false;
                if ((dirtyFlags & 800L) != 0L) {
                    if (quicklyFlag) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if (quicklyFlag) {
                    quicklyVisible = true;
                } else {
                    quicklyVisible = false;
                }
                quicklyVisibility = quicklyVisible ? 1.0f : 0.1f;
            }

            // 832 = 512 | 256 | 64. For example, a forward change alone gives 64 & 832 = 64, so
            // only this block and the btnFastForward update run.
            if ((dirtyFlags & 832L) != 0L) {
                ObservableBoolean forwardField;
                if (view != null) {
                    forwardField = view.getForwardField();
                } else {
                    forwardField = null;
                }
                updateRegistration(6, forwardField);
                if (forwardField != null) {
                    forwardFlag = forwardField.get();
                }
                boolean forwardVisible = false;
                if ((dirtyFlags & 832L) != 0L) {
                    if (forwardFlag) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                if (forwardFlag) {
                    forwardVisible = true;
                } else {
                    forwardVisible = false;
                }
                forwardVisibility = forwardVisible ? 1.0f : 0.1f;
            }

            // 896 = 512 | 256 | 128. This field drives the alpha and clickability of btnHrmDevices,
            // while the has-HRB and mock fields pick its image.
            if ((dirtyFlags & 896L) != 0L) {
                ObservableBoolean hrmField;
                if (view != null) {
                    hrmField = view.getHrmField();
                } else {
                    hrmField = null;
                }
                updateRegistration(7, hrmField);
                if (hrmField != null) {
                    hrmFlag = hrmField.get();
                }
                boolean hrmVisible = false;
                if ((dirtyFlags & 896L) != 0L) {
                    if (hrmFlag) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                if (hrmFlag) {
                    hrmVisible = true;
                } else {
                    hrmVisible = false;
                }
                hrmVisibility = hrmVisible ? 1.0f : 0.1f;
            }
        }

        // Entered only when the has-HRB block ran and found true. For example, has-HRB true and
        // mock false select the plain heart selector, while mock true selects the mock one.
        if ((dirtyFlags & 32768L) != 0L) {
            ObservableBoolean hasHrbMock;
            if (view != null) {
                hasHrbMock = view.getHasHrbMock();
            } else {
                hasHrbMock = null;
            }
            // The mock field's listener is (re)registered only on this path, so its slot is
            // updated only while has-HRB was true in a pass.
            updateRegistration(0, hasHrbMock);
            if (hasHrbMock != null) {
                hrbMockFlag = hasHrbMock.get();
            }
            if ((dirtyFlags & 32768L) != 0L) {
                if (hrbMockFlag) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
            if (hrbMockFlag) {
                hrbDrawable = ResourceCompat.getDrawable(btnHrmDevices.getContext(), R.drawable.bg_controller_heart_mock_selector);
            } else {
                hrbDrawable = ResourceCompat.getDrawable(btnHrmDevices.getContext(), R.drawable.bg_controller_heart_selector);
            }
        }

        if ((dirtyFlags & 777L) != 0L) {
            // A false has-HRB leaves hrbDrawable null from the skipped block above and replaces it
            // with the grey selector, so grey takes precedence over mock and plain.
            if (!hasHrbFiledFlag) {
                hrbDrawable = ResourceCompat.getDrawable(btnHrmDevices.getContext(), R.drawable.bg_controller_heart_grey_selector);
            }
        }

        if ((dirtyFlags & 832L) != 0L) {
            // setAlpha exists only from API level 11, so on older builds only clickability is
            // applied.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                btnFastForward.setAlpha(forwardVisibility);
            }
            btnFastForward.setClickable(forwardFlag);
        }

        if ((dirtyFlags & 896L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                btnHrmDevices.setAlpha(hrmVisibility);
            }
            // Clickability follows the raw HRM flag, so a dimmed button also ignores taps.
            btnHrmDevices.setClickable(hrmFlag);
        }

        if ((dirtyFlags & 777L) != 0L) {
            // Uses mask 777, the same as the has-HRB block, so a change to has-HRB or mock
            // reapplies the image. An HRM-only change (bit 7) leaves the image as it is.
            ImageBindingAdapter.setImageDrawable(btnHrmDevices, hrbDrawable);
        }

        if ((dirtyFlags & 800L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                btnRetreatQuickly.setAlpha(quicklyVisibility);
            }
            btnRetreatQuickly.setClickable(quicklyFlag);
        }

        if ((dirtyFlags & 772L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                btnSetting.setAlpha(settingVisibility);
            }
            btnSetting.setClickable(settingFlag);
        }

        // 784 = 512 | 256 | 16. It is written on every interaction change, tab view swap or full
        // rebind.
        if ((dirtyFlags & 784L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                llInteraction.setAlpha(interactionVisibility);
            }
        }

        if ((dirtyFlags & 770L) != 0L) {
            // redVisibility keeps its default 0 (visible) only when the 770 block ran with no red
            // field. Outside that mask the view is not touched at all.
            vPermissionsFlag.setVisibility(redVisibility);
        }
    }
}
