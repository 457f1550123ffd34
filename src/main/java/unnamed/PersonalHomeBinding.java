/*
 * Binds the personal home layout to a PersonalInfo object and a MineViewModel, and routes its
 * clicks back to the view model. Setters, observable callbacks and invalidateAll record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Bit 0x4 covers the personal data,
 * 0x8 the view model, 0x1 and 0x2 changes of the view model's two observable booleans, and 0x10 a
 * full rebind. The full rebind is also the only pass that attaches the fixed ClickHandler
 * listeners, which _internalCallbackOnClick turns into calls on the current view model.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.home.MineViewModel;
import com.sysato.taurus.widget.FunctionEntryVerticalView;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_common.datasource.entity.FissionBanner;
import com.sysato.taurus_common.datasource.entity.PBanner;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.PointBanner;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Implements ClickCallback so the ClickHandler listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source number.
 */
public class PersonalHomeBinding extends PersonalFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to the slots of the bindings array that mapBindings fills; these entries cover
     * slots 34 to 97. The private constructor reads each slot with a cast matching its view type,
     * so layout IDs, slots and casts must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362764, 34);
        sViewsWithIds.put(2131363364, 35);
        sViewsWithIds.put(R.id.rl_head, 36);
        sViewsWithIds.put(R.id.tv_user_nickname, 37);
        sViewsWithIds.put(R.id.rl_focus, 38);
        sViewsWithIds.put(R.id.rl_star, 39);
        sViewsWithIds.put(2131362699, 40);
        sViewsWithIds.put(2131362691, 41);
        sViewsWithIds.put(2131363177, 42);
        sViewsWithIds.put(2131365299, 43);
        sViewsWithIds.put(2131365294, 44);
        sViewsWithIds.put(2131365300, 45);
        sViewsWithIds.put(2131365295, 46);
        sViewsWithIds.put(2131363495, 47);
        sViewsWithIds.put(R.id.tv_bpk_member_title, 48);
        sViewsWithIds.put(R.id.tv_bpk_member_tips, 49);
        sViewsWithIds.put(R.id.tv_bpk_member_price, 50);
        sViewsWithIds.put(2131363496, 51);
        sViewsWithIds.put(R.id.tv_bpk_member_title2, 52);
        sViewsWithIds.put(R.id.tv_bpk_member_count, 53);
        sViewsWithIds.put(R.id.tv_bpk_member_count2, 54);
        sViewsWithIds.put(R.id.tv_bpk_member_count_tips, 55);
        sViewsWithIds.put(2131365071, 56);
        sViewsWithIds.put(R.id.tv1, 57);
        sViewsWithIds.put(R.id.rv_setting, 58);
        sViewsWithIds.put(R.id.layout_title, 59);
        sViewsWithIds.put(R.id.v_right, 60);
        sViewsWithIds.put(2131362943, 61);
        sViewsWithIds.put(2131363191, 62);
        sViewsWithIds.put(R.id.tv_unread_msg_count, 63);
        sViewsWithIds.put(R.id.iv_add, 64);
        sViewsWithIds.put(2131362925, 65);
        sViewsWithIds.put(2131363239, 66);
        sViewsWithIds.put(R.id.v_layout_title_line, 67);
        sViewsWithIds.put(2131365340, 68);
        sViewsWithIds.put(R.id.bpk_benefit_detail_layout, 69);
        sViewsWithIds.put(R.id.bpk_benefit_layout, 70);
        sViewsWithIds.put(R.id.bpk_expire_text, 71);
        sViewsWithIds.put(R.id.bpk_group_title_text, 72);
        sViewsWithIds.put(R.id.bpk_private_title_text, 73);
        sViewsWithIds.put(R.id.bpk_remain_count_text, 74);
        sViewsWithIds.put(R.id.bpk_saved_amount_text, 75);
        sViewsWithIds.put(R.id.bpk_tip_icon, 76);
        sViewsWithIds.put(R.id.bpk_total_count_text, 77);
        sViewsWithIds.put(R.id.club_icon, 78);
        sViewsWithIds.put(R.id.edit_profile_container, 79);
        sViewsWithIds.put(R.id.header_content_layout, 80);
        sViewsWithIds.put(R.id.header_layout, 81);
        sViewsWithIds.put(R.id.header_title_text, 82);
        sViewsWithIds.put(R.id.level_icon, 83);
        sViewsWithIds.put(R.id.link_tip_text, 84);
        sViewsWithIds.put(R.id.member_action_text, 85);
        sViewsWithIds.put(R.id.member_container, 86);
        sViewsWithIds.put(R.id.member_expire_text, 87);
        sViewsWithIds.put(R.id.member_logo, 88);
        sViewsWithIds.put(R.id.member_tip_icon, 89);
        sViewsWithIds.put(R.id.member_title_text, 90);
        sViewsWithIds.put(R.id.message_container, 91);
        sViewsWithIds.put(R.id.mini_member_container, 92);
        sViewsWithIds.put(R.id.not_member_container, 93);
        sViewsWithIds.put(R.id.renew_text, 94);
        sViewsWithIds.put(R.id.seed_user_icon, 95);
        sViewsWithIds.put(R.id.soon_expire_text, 96);
        sViewsWithIds.put(R.id.user_name_text, 97);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Views held by this class rather than the superclass; each is taken from a fixed slot in the
     * private constructor and written in executeBindings.
     */
    @NonNull
    private final TextView fansCountText;
    @NonNull
    private final TextView likeCountText;
    @NonNull
    private final TextView pointsText;
    @NonNull
    private final FunctionEntryVerticalView myFollowEntry;
    @NonNull
    private final FunctionEntryVerticalView myFansEntry;
    @NonNull
    private final FunctionEntryVerticalView favoriteEntry;
    @NonNull
    private final ConstraintLayout bannerLayout;
    @NonNull
    private final ImageView backgroundImage;
    @NonNull
    private final ImageView itemImage;
    @NonNull
    private final ImageView titleImage;
    @NonNull
    private final LinearLayout pointsLayout;
    @NonNull
    private final TaurusTextView copyWritingText;
    @NonNull
    private final ConstraintLayout fissionBannerLayout;
    @NonNull
    private final ImageView fissionImage;
    // listeners
    private final View.OnClickListener clubClickListener;
    private final View.OnClickListener editProfileClickListener;
    private final View.OnClickListener followClickListener;
    private final View.OnClickListener fansClickListener;
    private final View.OnClickListener favoriteClickListener;
    private final View.OnClickListener trainedCoursesClickListener;
    private final View.OnClickListener minePlanClickListener;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final LinearLayout followLayout;
    @NonNull
    private final TextView followCountText;
    @NonNull
    private final LinearLayout fansLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10. Every
     * access is inside synchronized (this), so setters, callbacks and executeBindings never see a
     * half-updated value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings finds all views before the private constructor assigns any field.
     */
    public PersonalHomeBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        // The layout has 98 binding slots, indexed 0 to 97, which matches the largest index read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the views found by mapBindings, indexed by slot. Most go to the superclass; the
     * rest go into this class's own fields.
     */
    private PersonalHomeBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The 3 is the count of observable local fields, matching registration indices 0, 1 and 2
        // used by updateRegistration and handled in onFieldChange. The order of the casts must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[41]
                , (FrameLayout) bindings[17]
                , (FrameLayout) bindings[40]
                , (ObservableScrollView) bindings[34]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[65]
                , (LinearLayout) bindings[61]
                , (ImageView) bindings[1]
                , (ImageView) bindings[64]
                , (ImageView) bindings[14]
                , (ImageView) bindings[5]
                , (ImageView) bindings[42]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[62]
                , (ImageView) bindings[2]
                , (ImageView) bindings[66]
                , (ImageView) bindings[16]
                , (RelativeLayout) bindings[35]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[59]
                , (RelativeLayout) bindings[47]
                , (RelativeLayout) bindings[51]
                , (FunctionEntryVerticalView) bindings[20]
                , (RelativeLayout) bindings[38]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[39]
                , (RecyclerView) bindings[58]
                , (TaurusTextView) bindings[57]
                , (TaurusTextView) bindings[30]
                , (TaurusTextView) bindings[53]
                , (TaurusTextView) bindings[54]
                , (TaurusTextView) bindings[55]
                , (TaurusTextView) bindings[50]
                , (TaurusTextView) bindings[49]
                , (TaurusTextView) bindings[13]
                , (TaurusTextView) bindings[48]
                , (TaurusTextView) bindings[52]
                , (TextView) bindings[56]
                , (TaurusTextView) bindings[44]
                , (TextView) bindings[46]
                , (TextView) bindings[15]
                , (TaurusTextView) bindings[43]
                , (TextView) bindings[45]
                , (TextView) bindings[68]
                , (TextView) bindings[63]
                , (TaurusTextView) bindings[37]
                , (View) bindings[67]
                , (View) bindings[60]
                , (View) bindings[32]
                , (LinearLayout) bindings[69]
                , (LinearLayout) bindings[70]
                , (TextView) bindings[71]
                , (TextView) bindings[72]
                , (TextView) bindings[73]
                , (TextView) bindings[74]
                , (TextView) bindings[75]
                , (ImageView) bindings[76]
                , (TextView) bindings[77]
                , (ImageView) bindings[78]
                , (LinearLayout) bindings[79]
                , (LinearLayout) bindings[80]
                , (RelativeLayout) bindings[81]
                , (TextView) bindings[82]
                , (ImageView) bindings[83]
                , (TextView) bindings[84]
                , (TextView) bindings[85]
                , (LinearLayout) bindings[86]
                , (TextView) bindings[87]
                , (ImageView) bindings[88]
                , (ImageView) bindings[89]
                , (TextView) bindings[90]
                , (FrameLayout) bindings[91]
                , (LinearLayout) bindings[92]
                , (LinearLayout) bindings[93]
                , (TextView) bindings[94]
                , (ImageView) bindings[95]
                , (TextView) bindings[96]
                , (TextView) bindings[97]
        );

        // Each superclass view written in executeBindings has its tag reset to null, as does each
        // view assigned below.
        frameContainerB.setTag(null);
        linearContainerE.setTag(null);
        imageViewH.setTag(null);
        imageViewU.setTag(null);
        imageViewV.setTag(null);
        imageViewX.setTag(null);
        imageViewY.setTag(null);
        imageViewA0.setTag(null);
        imageViewC0.setTag(null);
        relativeLayoutE0.setTag(null);

        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);

        fansCountText = (TextView) bindings[10];
        fansCountText.setTag(null);

        likeCountText = (TextView) bindings[11];
        likeCountText.setTag(null);

        pointsText = (TextView) bindings[12];
        pointsText.setTag(null);

        myFollowEntry = (FunctionEntryVerticalView) bindings[18];
        myFollowEntry.setTag(null);

        myFansEntry = (FunctionEntryVerticalView) bindings[19];
        myFansEntry.setTag(null);

        favoriteEntry = (FunctionEntryVerticalView) bindings[21];
        favoriteEntry.setTag(null);

        bannerLayout = (ConstraintLayout) bindings[22];
        bannerLayout.setTag(null);

        backgroundImage = (ImageView) bindings[24];
        backgroundImage.setTag(null);

        itemImage = (ImageView) bindings[25];
        itemImage.setTag(null);

        titleImage = (ImageView) bindings[26];
        titleImage.setTag(null);

        pointsLayout = (LinearLayout) bindings[27];
        pointsLayout.setTag(null);

        copyWritingText = (TaurusTextView) bindings[28];
        copyWritingText.setTag(null);

        fissionBannerLayout = (ConstraintLayout) bindings[29];
        fissionBannerLayout.setTag(null);

        fissionImage = (ImageView) bindings[31];
        fissionImage.setTag(null);

        descriptionText = (TextView) bindings[6];
        descriptionText.setTag(null);
        followLayout = (LinearLayout) bindings[7];
        followLayout.setTag(null);
        followCountText = (TextView) bindings[8];
        followCountText.setTag(null);
        fansLayout = (LinearLayout) bindings[9];
        fansLayout.setTag(null);
        // functionEntryView and the text and view fields that follow are superclass views also
        // written in executeBindings, so their tags are cleared too.
        functionEntryView.setTag(null);
        textViewO0.setTag(null);
        textViewU0.setTag(null);
        textViewA1.setTag(null);
        viewI0.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        clubClickListener = new ClickHandler(this, 1);
        // Each ClickHandler carries the source number that _internalCallbackOnClick switches on (1
        // to 7), so the numbers must stay unique and match the switch cases.
        editProfileClickListener = new ClickHandler(this, 2);
        trainedCoursesClickListener = new ClickHandler(this, 7);
        favoriteClickListener = new ClickHandler(this, 5);
        minePlanClickListener = new ClickHandler(this, 6);
        followClickListener = new ClickHandler(this, 3);
        fansClickListener = new ClickHandler(this, 4);
        // Must come last: it sets 0x10 and requests a rebind, and the first executeBindings uses
        // that bit to attach the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone passes every mask tested in executeBindings
        // (0x14, 0x18, 0x19, 0x1a and 0x10), so no earlier bit is needed.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the bits set by observable changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A known ID goes through its setter, so registration, dirty bits and rebind requests
        // happen as in a direct call. An unknown ID returns false so callers can tell the value
        // was ignored, and a value of the wrong type for a known ID fails at the cast.
        boolean variableSet = true;
        if (BR.personal == variableId) {
            setPersonal((PersonalInfo) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for clubMemberVisible, 1 for
        // levelEntranceVisible, 2 for the PersonalInfo. Any other index returns false and nothing
        // is rebound.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMShowClubIcon((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelMShowGradeRedDot((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePersonal((PersonalInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMShowClubIcon(ObservableBoolean ViewModelMShowClubIcon, int fieldId) {
        // Only fieldId 0 marks the binding dirty; a change reported under any other field ID
        // returns false and is ignored. Bit 0x1 passes only the 0x19 and 0x1b masks, so only
        // imageViewV is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMShowGradeRedDot(ObservableBoolean ViewModelMShowGradeRedDot, int fieldId) {
        // Same rule, setting bit 0x2, which passes only the 0x1a and 0x1b masks, so only
        // imageViewY is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersonal(PersonalInfo Personal, int fieldId) {
        // Same rule, setting bit 0x4, which reruns the whole personal block through the 0x14 mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setPersonal(@Nullable PersonalInfo Personal) {
        // Moves the index 2 registration to the new object before storing it, so later changes to
        // that object arrive in onFieldChange case 2.
        updateRegistration(2, Personal);
        this.mPersonal = Personal;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding about the new value;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.personal);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // No registration happens here. The view model's two observable booleans are registered
        // inside executeBindings, because bit 0x8 passes the 0x19 and 0x1a masks.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock before any view is touched. A change arriving
        // during the update then sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works on one pair even if a setter runs
        // meanwhile.
        PersonalInfo personal = this.mPersonal;
        MineViewModel viewModel = this.mViewModel;
        String stringValueOfPersonalFansNum = null;
        int personalIsSeedUserViewVISIBLEViewGONE = 0;
        String stringValueOfPersonalLikeCount = null;
        String personalDescription = null;
        String personalBannerFissionBannerImage = null;
        String personalBannerPointBannerTitleImage = null;
        String personalBannerPointBannerBackgroundImage = null;
        int personalBannerPointBannerBalanceIsZeroViewGONEViewVISIBLE = 0;
        String personalBannerPointBannerItemImage = null;
        String stringValueOfPersonalBannerPointBannerBalance = null;
        int personalBannerPointBannerBalanceIsZeroViewVISIBLEViewGONE = 0;
        String personalAvatarUrl = null;
        int personalNewActivityViewVISIBLEViewGONE = 0;
        String stringValueOfPersonalFollowNum = null;
        String stringValueOfPersonalBannerPointBannerCopyWriting = null;
        int personalBannerIsEmptyViewGONEViewVISIBLE = 0;

        // Runs when personal changed (0x4) or on a full rebind (0x10). With personal null every
        // value keeps its default: no texts or avatar URL, both badges GONE, bannerLayout GONE,
        // balance 0 so pointsLayout VISIBLE, fissionBannerLayout GONE and textViewO0 showing 0.
        if ((dirtyFlags & 0x14L) != 0) {
            PBanner personalBanner = null;
            boolean personalNewActivity = false;
            boolean personalIsSeedUser = false;

            // Banner, avatar and flags are read as fields; the count texts and description come
            // from getters whose results go straight into setText.
            if (personal != null) {
                personalBanner = personal.banner;
                personalAvatarUrl = personal.avatarUrl;
                personalNewActivity = personal.newActivity;
                stringValueOfPersonalFollowNum = personal.getFollowStr();
                stringValueOfPersonalLikeCount = personal.getLikeCountStr();
                personalDescription = personal.getDescription();
                personalIsSeedUser = personal.isSeedUser;
                stringValueOfPersonalFansNum = personal.getFansStr();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (personalNewActivity) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (personalIsSeedUser) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            PointBanner personalBannerPointBanner = null;
            FissionBanner personalBannerFissionBanner = null;
            // A banner lacking its point or fission part leaves those images null and the balance
            // at 0.
            if (personalBanner != null) {
                personalBannerPointBanner = personalBanner.getPointBanner();
                personalBannerFissionBanner = personalBanner.getFissionBanner();
            }
            boolean personalBannerIsNull = personalBanner == null;
            // 0x0 and 0x8 are View.VISIBLE and View.GONE, so viewI0 shows only when newActivity is
            // true and imageViewA0 only when isSeedUser is true.
            personalNewActivityViewVISIBLEViewGONE = personalNewActivity ? 0x0 : 0x8;
            personalIsSeedUserViewVISIBLEViewGONE = personalIsSeedUser ? 0x0 : 0x8;
            if ((dirtyFlags & 0x14L) != 0) {
                if (personalBannerIsNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            int personalBannerPointBannerBalance = 0;
            String personalBannerPointBannerCopyWriting = null;
            if (personalBannerPointBanner != null) {
                personalBannerPointBannerTitleImage = personalBannerPointBanner.getTitleImage();
                personalBannerPointBannerBackgroundImage = personalBannerPointBanner.getBackgroundImage();
                personalBannerPointBannerBalance = personalBannerPointBanner.getBalance();
                personalBannerPointBannerItemImage = personalBannerPointBanner.getItemImage();
                personalBannerPointBannerCopyWriting = personalBannerPointBanner.getCopyWriting();
            }

            if (personalBannerFissionBanner != null) {
                personalBannerFissionBannerImage = personalBannerFissionBanner.getImage();
            }

            // bannerLayout is hidden only when the banner reference itself is null; a banner
            // object with empty parts still shows it.
            personalBannerIsEmptyViewGONEViewVISIBLE = personalBannerIsNull ? 0x8 : 0x0;
            stringValueOfPersonalBannerPointBannerBalance = String.valueOf(personalBannerPointBannerBalance);
            boolean personalBannerPointBannerBalanceIsZero = personalBannerPointBannerBalance == 0;
            stringValueOfPersonalBannerPointBannerCopyWriting = String.valueOf(personalBannerPointBannerCopyWriting);
            if ((dirtyFlags & 0x14L) != 0) {
                if (personalBannerPointBannerBalanceIsZero) {
                    dirtyFlags |= 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
            }
            // Balance 0 shows pointsLayout and hides fissionBannerLayout; any other balance, such
            // as 150, hides pointsLayout and shows fissionBannerLayout. textViewO0 shows the
            // number either way, as 0 or 150.
            personalBannerPointBannerBalanceIsZeroViewGONEViewVISIBLE = personalBannerPointBannerBalanceIsZero ? 0x8 : 0x0;
            personalBannerPointBannerBalanceIsZeroViewVISIBLEViewGONE = personalBannerPointBannerBalanceIsZero ? 0x0 : 0x8;
        }
        BindingCommand viewModelMemberBenefitsCommand = null;
        BindingCommand viewModelSearchUserCommand = null;
        BindingCommand viewModelBenefitDialogCommand = null;
        BindingCommand viewModelLevelCommand = null;
        BindingCommand viewModelFissionCommand = null;
        BindingCommand viewModelSubscriptionCommand = null;
        BindingCommand viewModelPointsCommand = null;
        BindingCommand viewModelRenewMemberCommand = null;
        BindingCommand viewModelShareDialogCommand = null;
        int viewModelMShowClubIconViewVISIBLEViewGONE = 0;
        int viewModelMShowGradeRedDotViewVISIBLEViewGONE = 0;

        // 0x1b is the union of the view model masks below: club flag 0x1, red dot flag 0x2, view
        // model 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Commands are re-read only when the view model itself changed or on a full rebind. A
            // change of an observable boolean alone skips them and leaves the commands already
            // bound.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelMemberBenefitsCommand = viewModel.memberBenefitsCommand;
                    viewModelSearchUserCommand = viewModel.searchUserCommand;
                    viewModelBenefitDialogCommand = viewModel.benefitDialogCommand;
                    viewModelLevelCommand = viewModel.levelCommand;
                    viewModelFissionCommand = viewModel.fissionCommand;
                    viewModelSubscriptionCommand = viewModel.subscriptionCommand;
                    viewModelPointsCommand = viewModel.pointsCommand;
                    viewModelRenewMemberCommand = viewModel.renewMemberCommand;
                    viewModelShareDialogCommand = viewModel.shareDialogCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelMShowClubIcon = null;
                if (viewModel != null) {
                    viewModelMShowClubIcon = viewModel.clubMemberVisible;
                }
                // Registers the current boolean at index 0, replacing any earlier one, so only the
                // current view model's flag can reach onFieldChange case 0. A null view model or
                // boolean registers nothing there.
                updateRegistration(0, viewModelMShowClubIcon);
                boolean viewModelMShowClubIconGet = false;
                if (viewModelMShowClubIcon != null) {
                    viewModelMShowClubIconGet = viewModelMShowClubIcon.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelMShowClubIconGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A missing boolean counts as false, so imageViewV is GONE unless
                // clubMemberVisible is present and true.
                viewModelMShowClubIconViewVISIBLEViewGONE = viewModelMShowClubIconGet ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelMShowGradeRedDot = null;
                if (viewModel != null) {
                    viewModelMShowGradeRedDot = viewModel.levelEntranceVisible;
                }
                // Same pattern at registration index 1 for levelEntranceVisible, whose value
                // drives imageViewY.
                updateRegistration(1, viewModelMShowGradeRedDot);
                boolean viewModelMShowGradeRedDotGet = false;
                if (viewModelMShowGradeRedDot != null) {
                    viewModelMShowGradeRedDotGet = viewModelMShowGradeRedDot.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelMShowGradeRedDotGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                viewModelMShowGradeRedDotViewVISIBLEViewGONE = viewModelMShowGradeRedDotGet ? 0x0 : 0x8;
            }
        }

        // Each view gets the command read above, which is null for every view when no view model
        // is set.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.onClickCommand(this.frameContainerB, viewModelMemberBenefitsCommand, false);
            BindingAdapters.onClickCommand(this.linearContainerE, viewModelSearchUserCommand, false);
            BindingAdapters.onClickCommand(this.imageViewU, viewModelShareDialogCommand, false);
            BindingAdapters.onClickCommand(this.imageViewX, viewModelLevelCommand, false);
            BindingAdapters.onClickCommand(this.imageViewC0, viewModelBenefitDialogCommand, false);
            BindingAdapters.onClickCommand(this.relativeLayoutE0, viewModelPointsCommand, false);
            // pointsText and textViewA1 share the renew member command, and imageViewU and
            // textViewU0 share the share dialog command.
            BindingAdapters.onClickCommand(this.pointsText, viewModelRenewMemberCommand, false);
            BindingAdapters.onClickCommand(this.myFansEntry, viewModelSubscriptionCommand, false);
            BindingAdapters.onClickCommand(this.fissionImage, viewModelFissionCommand, false);
            BindingAdapters.onClickCommand(this.textViewU0, viewModelShareDialogCommand, false);
            BindingAdapters.onClickCommand(this.textViewA1, viewModelRenewMemberCommand, false);
        }
        // All personal views are rewritten together, since bit 0x4 does not say which field of the
        // object changed.
        if ((dirtyFlags & 0x14L) != 0) {

            // The avatar call passes the mine_header mipmap and true, while the banner image calls
            // below pass 0 and false.
            ImageLoader.showImgUrl(this.imageViewH, personalAvatarUrl, com.sysato.taurus.R.mipmap.mine_header, 0, 0.0F, true, null);
            this.imageViewA0.setVisibility(personalIsSeedUserViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.fansCountText, stringValueOfPersonalFansNum);
            TextViewBindingAdapter.setText(this.likeCountText, stringValueOfPersonalLikeCount);
            this.bannerLayout.setVisibility(personalBannerIsEmptyViewGONEViewVISIBLE);

            ImageLoader.showImgUrl(this.backgroundImage, personalBannerPointBannerBackgroundImage, 0, 0, 0.0F, false, null);

            ImageLoader.showImgUrl(this.itemImage, personalBannerPointBannerItemImage, 0, 0, 0.0F, false, null);

            ImageLoader.showImgUrl(this.titleImage, personalBannerPointBannerTitleImage, 0, 0, 0.0F, false, null);
            this.pointsLayout.setVisibility(personalBannerPointBannerBalanceIsZeroViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.copyWritingText, stringValueOfPersonalBannerPointBannerCopyWriting);
            this.fissionBannerLayout.setVisibility(personalBannerPointBannerBalanceIsZeroViewGONEViewVISIBLE);

            ImageLoader.showImgUrl(this.fissionImage, personalBannerFissionBannerImage, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(this.descriptionText, personalDescription);
            TextViewBindingAdapter.setText(this.followCountText, stringValueOfPersonalFollowNum);
            TextViewBindingAdapter.setText(this.textViewO0, stringValueOfPersonalBannerPointBannerBalance);
            this.viewI0.setVisibility(personalNewActivityViewVISIBLEViewGONE);
        }
        // Also runs on a view model change, since a new view model may carry a different boolean.
        if ((dirtyFlags & 0x19L) != 0) {
            this.imageViewV.setVisibility(viewModelMShowClubIconViewVISIBLEViewGONE);
        }
        // The listeners are final and never change, so they are attached only on a full rebind;
        // the first such pass comes from the constructor's invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // imageViewV gets its listener through onSafeClick; the other views use
            // setOnClickListener.
            SafeClickListenerKtKt.onSafeClick(this.imageViewV, clubClickListener);
            this.myFollowEntry.setOnClickListener(favoriteClickListener);
            this.favoriteEntry.setOnClickListener(trainedCoursesClickListener);
            this.descriptionText.setOnClickListener(editProfileClickListener);
            this.followLayout.setOnClickListener(followClickListener);
            this.fansLayout.setOnClickListener(fansClickListener);
            this.functionEntryView.setOnClickListener(minePlanClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageViewY.setVisibility(viewModelMShowGradeRedDotViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Called by the ClickHandler listeners with the number given in the constructor. The view
        // model is read at click time, so a click while mViewModel is null does nothing, and an
        // unknown number falls through without action.
        switch (sourceId) {
            case 7: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.openTrainedCourses();
                }
                break;
            }
            case 5: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.openFavorite();
                }
                break;
            }
            // Source 6 comes from functionEntryView through minePlanClickListener.
            case 6: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.openMinyPlan();
                }
                break;
            }
            // Source 2 comes from descriptionText through editProfileClickListener.
            case 2: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.onClickEditPersonalProfile();
                }
                break;
            }
            // Source 3 comes from followLayout through followClickListener.
            case 3: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.onClickMyFollow();
                }
                break;
            }
            // Source 4 comes from fansLayout through fansClickListener.
            case 4: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.onClickMyFans();
                }
                break;
            }
            // Source 1 comes from imageViewV, which gets clubClickListener through onSafeClick.
            case 1: {
                MineViewModel viewModel = this.mViewModel;
                boolean viewModelIsNotNull = viewModel != null;

                if (viewModelIsNotNull) {
                    viewModel.clubMemberClick();
                }
                break;
            }
        }
    }
}
