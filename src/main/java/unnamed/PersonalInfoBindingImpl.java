package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.UserProfileViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

/**
 * Data-binding glue for the personal info screen; bit 0x1 tracks the personal variable, 0x2 the
 * view model's personal info, 0x4 the view model reference and 0x8 the one-time listener setup.
 */
public class PersonalInfoBindingImpl extends PersonalInfoBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ripple view is looked up by id; the other ten bound views come from tagged
        // layout positions, so slot 10 of the mapped array holds it.
        sViewsWithIds.put(R.id.iv_head_picture_ripple, 10);
    }

    private final FunctionEntryView birthDayEntry;

    private final FunctionEntryView descriptionEntry;

    private final FunctionEntryView heartRateEntry;

    private final FunctionEntryView heightEntry;

    private final RelativeLayout mboundView1;
    private final FunctionEntryView nameEntry;
    private final FunctionEntryView weightEntry;

    private final View.OnClickListener userDescClickCallback;
    private final View.OnClickListener userHeadIconPicClickCallback;
    private final View.OnClickListener userNameClickCallback;
    private final View.OnClickListener userBirthdayClickCallback;
    private final View.OnClickListener userWeightChangeClickCallback;
    private final View.OnClickListener userHeightChangeClickCallback;
    private final View.OnClickListener userHeartRateChangeClickCallback;
    private long mDirtyFlags;


    public PersonalInfoBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // The 11 must cover every slot index used below, 0 to 10; adding a bound view means
        // raising it.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, sIncludes, sViewsWithIds));
    }

    private PersonalInfoBindingImpl(DataBindingComponent component, View root, Object[] Objects) {
        super(component, root, 2,
                (FunctionEntryView) Objects[5],
                (View) Objects[10],
                (ImageView) Objects[2],
                (LinearLayout) Objects[0]
        );
        // All bits set so the first executeBindings treats every input as changed.
        mDirtyFlags = -1L;
        this.genderItem.setTag(null);
        this.avatarImage.setTag(null);
        this.infoContainer.setTag(null);
        this.mboundView1 = (RelativeLayout) Objects[1];
        this.mboundView1.setTag(null);
        this.nameEntry = (FunctionEntryView) Objects[3];
        this.nameEntry.setTag(null);
        this.descriptionEntry = (FunctionEntryView) Objects[4];
        this.descriptionEntry.setTag(null);
        this.birthDayEntry = (FunctionEntryView) Objects[6];
        this.birthDayEntry.setTag(null);
        this.heightEntry = (FunctionEntryView) Objects[7];
        this.heightEntry.setTag(null);
        this.weightEntry = (FunctionEntryView) Objects[8];
        this.weightEntry.setTag(null);
        this.heartRateEntry = (FunctionEntryView) Objects[9];
        this.heartRateEntry.setTag(null);
        setRootTag(root);
        // listeners
        this.userBirthdayClickCallback = new ClickHandler(this, 4);
        this.userNameClickCallback = new ClickHandler(this, 2);
        this.userHeartRateChangeClickCallback = new ClickHandler(this, 7);
        this.userHeightChangeClickCallback = new ClickHandler(this, 5);
        this.userDescClickCallback = new ClickHandler(this, 3);
        this.userHeadIconPicClickCallback = new ClickHandler(this, 1);
        this.userWeightChangeClickCallback = new ClickHandler(this, 6);
        // This replaces the all-ones flags with 0x8, so the first pass only wires listeners until
        // a variable setter marks more bits.
        invalidateAll();
    }

    /**
     * Registration slot 0 observes the personal variable; only a whole-object change (field id 0)
     * marks it dirty.
     */
    private boolean onChangePersonal(PersonalInfo data, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration slot 1 observes the view model's personal info, marking bit 0x2 for the
     * view-model-driven entries.
     */
    private boolean onChangeViewModelPersonalInfo(PersonalInfo data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, android.view.View view) {
        // Clicks arriving before a view model is set are ignored rather than failing.
        boolean hasViewModel = false;
        switch (viewId) {
            case 1:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.changeHeadPicture();
                }
                break;
            case 2:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.updateUserName();
                }
                break;
            case 3:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.changeUserDesc();
                }
                break;
            case 4:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.selectBirthDay();
                }
                break;
            case 5:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.changeHeight();
                }
                break;
            case 6:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.changeWeight();
                }
                break;
            case 7:
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.goMaxHeartRatePage();
                }
                break;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so changes made while binding set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PersonalInfo data = this.personal;
        UserProfileViewModel localItem = this.viewModel;
        // 0x9 is the personal bit plus the initial-setup bit, so name and description also bind on
        // the first pass.
        long personalDirty = 0x9L & dirtyFlags;
        String gender = null;
        String description;
        String username;
        if (personalDirty != 0L && data != null) {
            description = data.getDescription();
            username = data.username;
        } else {
            username = null;
            description = null;
        }
        // 0xE combines 0x2, 0x4 and 0x8: a new view model, a change inside its personal info, or
        // the first pass all refresh these entries.
        long viewModelDirty = 0xEL & dirtyFlags;
        String maxHeartRate;
        String userHeight;
        String birthDay;
        String userWeight;
        String avatarUrl;
        viewModelValues:
        {
            if (viewModelDirty != 0L) {
                PersonalInfo personalInfo;
                if (localItem != null) {
                    personalInfo = localItem.personalInfo;
                } else {
                    personalInfo = null;
                }
                // Re-registering moves the observer to the current personal info, or drops it when
                // the view model or its value is null.
                updateRegistration(1, personalInfo);
                if (personalInfo != null) {
                    userWeight = personalInfo.getUserWeight();
                    birthDay = personalInfo.getBirthDay();
                    gender = personalInfo.getGenderValue();
                    maxHeartRate = personalInfo.getMaxHeartRate();
                    avatarUrl = personalInfo.avatarUrl;
                    userHeight = personalInfo.getUserHeight();
                    break viewModelValues;
                }
            }
            // Reached both when nothing view-model related is dirty and when the personal info is
            // null, so the entries are then cleared to null.
            birthDay = null;
            avatarUrl = null;
            maxHeartRate = null;
            userWeight = null;
            userHeight = null;
        }
        if (viewModelDirty != 0L) {
            FunctionEntryView.setTipContent(this.genderItem, gender);
            ImageBindingAdapter.showImgUrl(this.avatarImage, avatarUrl, R.mipmap.ic_user_default, 0, 0.0F, true, null);
            FunctionEntryView.setTipContent(this.birthDayEntry, birthDay);
            FunctionEntryView.setTipContent(this.heightEntry, userHeight);
            FunctionEntryView.setTipContent(this.weightEntry, userWeight);
            FunctionEntryView.setTipContent(this.heartRateEntry, maxHeartRate);
        }
        // Listeners are fixed objects, so they are attached only on the initial pass.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView1.setOnClickListener(this.userHeadIconPicClickCallback);
            this.nameEntry.setOnClickListener(this.userNameClickCallback);
            this.descriptionEntry.setOnClickListener(this.userDescClickCallback);
            this.birthDayEntry.setOnClickListener(this.userBirthdayClickCallback);
            this.heightEntry.setOnClickListener(this.userHeightChangeClickCallback);
            this.weightEntry.setOnClickListener(this.userWeightChangeClickCallback);
            this.heartRateEntry.setOnClickListener(this.userHeartRateChangeClickCallback);
        }
        if (personalDirty != 0L) {
            FunctionEntryView.setTipContent(this.nameEntry, username);
            FunctionEntryView.setTipContent(this.descriptionEntry, description);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending variable bits; callers rely on the
            // later setters re-marking them.
            this.mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object Object, int i1) {
        switch (i) {
            case 0:
                return onChangePersonal((PersonalInfo) Object, i1);
            case 1:
                return onChangeViewModelPersonalInfo((PersonalInfo) Object, i1);
            default:
                return false;
        }
    }

    @Override
    public void setPersonal(PersonalInfo data) {
        // Registering before storing makes later change notifications from this object reach
        // onChangePersonal.
        updateRegistration(0, data);
        this.personal = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.personal);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object Object) {
        // 56 and 81 are the generated ids for the personal and viewModel variables; any other id
        // is reported as unknown.
        if (56 == i) {
            setPersonal((PersonalInfo) Object);
        } else if (81 == i) {
            setViewModel((UserProfileViewModel) Object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
