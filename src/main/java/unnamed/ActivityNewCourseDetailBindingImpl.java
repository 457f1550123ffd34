/*
 * Binds a course-detail screen's views to a NewCourseDetailViewModel and turns the view model's
 * observable state into view visibility, text, images and click handlers. Four observables (course
 * info, friends-challenge flag, button type and schedule-edit flag) are each registered under an
 * id, and a change sets one bit in mDirtyFlags. A view model swap sets its own bit, and
 * invalidateAll sets a bit that every mask in executeBindings includes. executeBindings takes and
 * clears the bits under the lock, then recomputes and applies only the groups of views whose bits
 * are set. Clicks come back through _internalCallbackOnClick by id and go to view model methods.
 * Three included challenge-friend bindings, a banner binding and two view stubs are refreshed
 * after each pass.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.helper.CourseDetailBtnType;
import com.sysato.taurus.ui.course.view.CourseDetailCommentTabView;
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;
import com.sysato.taurus.widget.CourseOfflineView;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import wseemann.media.R;

/**
 * Each click callback is a ClickHandler built with this binding and an id, and
 * _internalCallbackOnClick dispatches on that id.
 */
public class ActivityNewCourseDetailBindingImpl extends ActivityNewCourseDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Include table: a layout slot, the name of the layout included there and the index in the
     * mapped view array where its binding lands.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots (23 to 46) in the mapped view
     * array, so the constructor can pick them up.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by synchronized (this). Bits 1, 2, 4 and 8 follow the four
     * observables, 0x20 follows setViewModel and 0x40 follows invalidateAll. It starts at -1 so
     * every bit is set before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    /**
     * Challenge-friend binding taken from mapped slot 20, not slot 13; it is included inside
     * mboundView1.
     */
    private final NewCourseDetailBinding mboundView13;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final ImageView mboundView18;
    private final View mboundView2;
    private final View mboundView4;
    private final LinearLayout mboundView5;
    /**
     * Challenge-friend binding from mapped slot 21, included inside mboundView5.
     */
    private final NewCourseDetailBinding mboundView22;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView9;
    /**
     * Challenge-friend binding from mapped slot 22, included inside mboundView9.
     */
    private final NewCourseDetailBinding mboundView30;
    /**
     * Each listener is attached in the full-invalidate branch of executeBindings, and its id
     * selects the view model call in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;

    static {
        // 48 is the size of the mapped view array, and slot 47 is the last one (the banner).
        sIncludes = new ViewDataBinding.IncludedLayouts(
                48);
        // The root layout (slot 0) includes the banner, whose binding is placed at slot 47.
        sIncludes.setIncludes(0, new String[]{"layout_course_detail_banner"},
                new int[]{47},
                new int[]{R.layout.layout_course_detail_banner});
        // The normal (1), calendar (5) and family (9) button containers each include the same
        // challenge-friend layout, at slots 20, 21 and 22.
        sIncludes.setIncludes(1, new String[]{"layout_new_course_detail_challenge_friend"},
                new int[]{20},
                new int[]{R.layout.layout_new_course_detail_challenge_friend});
        sIncludes.setIncludes(5, new String[]{"layout_new_course_detail_challenge_friend"},
                new int[]{21},
                new int[]{R.layout.layout_new_course_detail_challenge_friend});
        sIncludes.setIncludes(9, new String[]{"layout_new_course_detail_challenge_friend"},
                new int[]{22},
                new int[]{R.layout.layout_new_course_detail_challenge_friend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.sv_outer, 25);
        sViewsWithIds.put(R.id.challenge_warm_up, 26);
        sViewsWithIds.put(R.id.iv_dialog_sign, 27);
        sViewsWithIds.put(R.id.detail_sign_guide, 28);
        sViewsWithIds.put(R.id.device_debug_button, 29);
        sViewsWithIds.put(R.id.device_debug_ring_button, 30);
        sViewsWithIds.put(R.id.mtitleBleCheck, 31);
        sViewsWithIds.put(R.id.btn_bottom_buy_card, 32);
        sViewsWithIds.put(R.id.tv_bottom_title, 33);
        sViewsWithIds.put(R.id.btn_bottom_buy_card1, 34);
        sViewsWithIds.put(R.id.innerCourseDetailError, 35);
        sViewsWithIds.put(R.id.mErrorRetry, 36);
        sViewsWithIds.put(R.id.mCourseDetailOffLine, 37);
        sViewsWithIds.put(R.id.mSequenceMotionLayoutStub, 38);
        sViewsWithIds.put(R.id.series_recommend, 39);
        sViewsWithIds.put(R.id.img_combination_course_detail, 40);
        sViewsWithIds.put(R.id.img_course_bg, 41);
        sViewsWithIds.put(R.id.img_course_detail, 42);
        sViewsWithIds.put(R.id.layout_button, 43);
        sViewsWithIds.put(R.id.v_combination1, 44);
        sViewsWithIds.put(R.id.v_combination2, 45);
        sViewsWithIds.put(R.id.v_skeleton, 46);
    }

    /**
     * mapBindings walks the inflated view tree and fills a 48-slot array from tags, the id table
     * and the include table, then hands it to the private constructor.
     */
    public ActivityNewCourseDetailBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 48, sIncludes, sViewsWithIds));
    }

    /**
     * Registration id 3. Only property id 0 marks bit 8 and returns true, so a rebind follows. Any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelCanEditSchedule(final ObservableBoolean canEditSchedule,
            final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 2: a change to the button type sets bit 4, which drives the container
     * visibilities and the series button.
     */
    private boolean onChangeViewModelMButtonVisibleType(
            final ObservableField<CourseDetailBtnType> mButtonVisibleType, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 0: a change to the course info sets bit 1, which drives the cover images and
     * the preview-video visibility.
     */
    private boolean onChangeViewModelMCourseDetailInfo(
            final ObservableField<NewCourseDetailInfo> mCourseDetailInfo, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 1: a change to the friends-challenge flag sets bit 2, which drives
     * mboundView2 and mboundView4.
     */
    private boolean onChangeViewModelMShowFriendsChallenge(final ObservableBoolean mShowFriendsChallenge,
            final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Several ids share an action: 1, 4, 8 and 9 all call startCourse, 2 and 5 call joinCalendar,
     * and 3 and 6 call showEditCalendarDialog with the clicked view. When no view model is set, a
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int n, final View view) {
        switch (n) {
            case 11: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.gotoPreviewVideo();
                }
                break;
            }
            case 10: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goVirgoUpdate();
                }
                break;
            }
            case 9: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startCourse();
                }
                break;
            }
            case 8: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startCourse();
                }
                break;
            }
            case 7: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.familyPractice();
                }
                break;
            }
            case 6: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showEditCalendarDialog(view);
                }
                break;
            }
            case 5: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.joinCalendar();
                }
                break;
            }
            case 4: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startCourse();
                }
                break;
            }
            case 3: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showEditCalendarDialog(view);
                }
                break;
            }
            case 2: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.joinCalendar();
                }
                break;
            }
            case 1: {
                final NewCourseDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startCourse();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reports pending work when this binding has any dirty bit set, or when any of the three
     * challenge-friend bindings does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return mboundView13.hasPendingBindings() || mboundView22.hasPendingBindings() || mboundView30.hasPendingBindings();
    }

    /**
     * Recomputes values in one phase and writes them to views in a second. Each write group is
     * guarded by the same mask as the values it needs, so a value left at its default is never
     * applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NewCourseDetailViewModel viewModel = this.viewModel;
        // A full invalidate checks the device connection here and records the outcome as extra
        // flag bits. The same check is made again below when the start-button labels are set.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (DeviceConnectHelper.getInstance().isConnected()) {
                dirtyFlags |= 0x400000L | 0x1000000L | 0x10000000L;
            } else {
                dirtyFlags |= 0x200000L | 0x800000L | 0x8000000L;
            }
        }
        int normalVisibility;
        int familyVisibility;
        int versionUpdateVisibility;
        BindingCommand seriesCommand;
        boolean hasButtonType;
        int previewVideoVisibility;
        String coverUrl;
        int calendarVisibility;
        int buyMemberVisibility;
        int joinCalendarVisibility;
        int editCalendarVisibility;
        int challengeHintVisibility;
        // 0x6f covers bits 1, 2, 4, 8, 0x20 and 0x40. Each inner mask pairs one observable's bit
        // with 0x20 and 0x40, so a value is recomputed when its own observable changes, when the
        // view model is replaced, or on a full invalidate.
        if ((dirtyFlags & 0x6fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<NewCourseDetailInfo> courseDetailInfo;
                if (viewModel != null) {
                    courseDetailInfo = viewModel.getMCourseDetailInfo();
                } else {
                    courseDetailInfo = null;
                }
                // Registering under id 0 ties later changes of this field to onFieldChange case 0.
                // Passing null is also possible here when there is no view model.
                this.updateRegistration(0, courseDetailInfo);
                previewVideoVisibility = viewModel != null ? viewModel.showPreviewVideo(courseDetailInfo) : 0;
                NewCourseDetailInfo info;
                if (courseDetailInfo != null) {
                    info = courseDetailInfo.get();
                } else {
                    info = null;
                }
                NewCourseDetailInfo.ContentInfo contentInfo;
                if (info != null) {
                    contentInfo = info.getContentInfo();
                } else {
                    contentInfo = null;
                }
                // The cover image URL is entry 0 of the content info's overviews. getSafe is
                // handed null when the info or its content info is missing.
                coverUrl = CollectionUtils.getSafe(contentInfo != null ? contentInfo.getOverviews() : null, 0);
            } else {
                previewVideoVisibility = 0;
                coverUrl = null;
            }
            final long friendsChallengeFlags = dirtyFlags & 0x62L;
            if (friendsChallengeFlags != 0L) {
                ObservableBoolean showFriendsChallenge;
                if (viewModel != null) {
                    showFriendsChallenge = viewModel.getMShowFriendsChallenge();
                } else {
                    showFriendsChallenge = null;
                }
                // The flag is treated as false when there is no view model or no observable.
                this.updateRegistration(1, showFriendsChallenge);
                final boolean showChallenge = showFriendsChallenge != null && showFriendsChallenge.get();
                if (friendsChallengeFlags != 0L) {
                    dirtyFlags |= showChallenge ? 4096L : 2048L;
                }
                // This mapping is reversed: a true flag gives 8 (GONE) and a false flag gives 0
                // (VISIBLE) for mboundView2 and mboundView4.
                challengeHintVisibility = showChallenge ? 8 : 0;
            } else {
                challengeHintVisibility = 0;
            }
            final long buttonTypeFlags = dirtyFlags & 0x64L;
            if (buttonTypeFlags != 0L) {
                ObservableField<CourseDetailBtnType> buttonVisibleType;
                if (viewModel != null) {
                    buttonVisibleType = viewModel.getMButtonVisibleType();
                } else {
                    buttonVisibleType = null;
                }
                this.updateRegistration(2, buttonVisibleType);
                CourseDetailBtnType type;
                if (buttonVisibleType != null) {
                    type = buttonVisibleType.get();
                } else {
                    type = null;
                }
                // A null type makes every comparison false. Example: type CALENDAR sets
                // calendarVisibility to 0 and the other four to 8, so only mboundView5 shows. A
                // null type hides all five and marks hasButtonType false.
                final boolean isNormal = type == CourseDetailBtnType.NORMAL;
                final boolean isCalendarFamily = type == CourseDetailBtnType.CALENDAR_FAMILY;
                final boolean isBuyMember = type == CourseDetailBtnType.BUY_MEMBER;
                final boolean isCalendar = type == CourseDetailBtnType.CALENDAR;
                hasButtonType = type != null;
                final boolean isNotSupportVersion = type == CourseDetailBtnType.NOT_SUPPORT_VERSION_UPDATE;
                // These bits record which branch each comparison took. The bits set when
                // hasButtonType is true (0x400, 0x4000, 0x4000000 and 0x400000000) are the ones
                // that unlock the series button reads below.
                if (buttonTypeFlags != 0L) {
                    dirtyFlags |= isNormal ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= isCalendarFamily ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= isBuyMember ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= isCalendar ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    if (hasButtonType) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x4000000L | 17179869184L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x2000000L | 8589934592L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= isNotSupportVersion ? 4294967296L : 2147483648L;
                }
                normalVisibility = isNormal ? 0 : 8;
                familyVisibility = isCalendarFamily ? 0 : 8;
                buyMemberVisibility = isBuyMember ? 0 : 8;
                calendarVisibility = isCalendar ? 0 : 8;
                versionUpdateVisibility = isNotSupportVersion ? 0 : 8;
            } else {
                normalVisibility = 0;
                familyVisibility = 0;
                versionUpdateVisibility = 0;
                buyMemberVisibility = 0;
                calendarVisibility = 0;
                hasButtonType = false;
            }
            final long scheduleFlags = dirtyFlags & 0x68L;
            if (scheduleFlags != 0L) {
                ObservableBoolean canEditSchedule;
                if (viewModel != null) {
                    canEditSchedule = viewModel.getCanEditSchedule();
                } else {
                    canEditSchedule = null;
                }
                this.updateRegistration(3, canEditSchedule);
                // canEdit true gives edit views 0 and join views 8; false gives the reverse. So
                // exactly one of each join/edit pair is shown.
                final boolean canEdit = canEditSchedule != null && canEditSchedule.get();
                if (scheduleFlags != 0L) {
                    if (canEdit) {
                        dirtyFlags |= 0x100L | 1048576L;
                    } else {
                        dirtyFlags |= 0x80L | 524288L;
                    }
                }
                editCalendarVisibility = canEdit ? 0 : 8;
                joinCalendarVisibility = canEdit ? 8 : 0;
            } else {
                joinCalendarVisibility = 0;
                editCalendarVisibility = 0;
            }
            // The series click command is fetched only on a view model swap or a full invalidate,
            // which are the same bits that guard its write below.
            seriesCommand = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getOnClickSeriesBtn() : null;
        } else {
            coverUrl = null;
            seriesCommand = null;
            normalVisibility = 0;
            familyVisibility = 0;
            versionUpdateVisibility = 0;
            hasButtonType = false;
            editCalendarVisibility = 0;
            joinCalendarVisibility = 0;
            calendarVisibility = 0;
            buyMemberVisibility = 0;
            challengeHintVisibility = 0;
            previewVideoVisibility = 0;
        }
        // Each series value is read from the view model only when its branch bit was set above,
        // that is, when a button type is present. Otherwise it keeps the default 0 or null.
        int seriesTextColor = (dirtyFlags & 0x4000L) != 0L && viewModel != null ? viewModel.getSeriesTxtColor() : 0;
        Drawable seriesBackground = (dirtyFlags & 0x4000000L) != 0L && viewModel != null ? viewModel.setSeriesLiveBtnBg() : null;
        final int seriesLiveVisibility = (dirtyFlags & 0x400000000L) != 0L && viewModel != null ? viewModel.setSeriesLiveBtnVisibility() : 0;
        final String seriesLiveText = (dirtyFlags & 0x400L) != 0L && viewModel != null ? viewModel.getSeriesLiveBtnTxt() : null;
        final long buttonTypeChanged = dirtyFlags & 0x64L;
        String seriesText;
        int seriesVisibility;
        // With no button type, the text, text color and background come from the series button's
        // own resources and the button is hidden (8). Example: type NORMAL takes the text, color,
        // background and visibility from the view model, and a null type gives visibility 8. The
        // else branch resets them all because they are only applied under the same mask.
        if (buttonTypeChanged != 0L) {
            seriesText = hasButtonType ? seriesLiveText : btnSeries.getResources().getString(2132019760);
            if (!hasButtonType) {
                seriesTextColor = ViewDataBinding.getColorFromResource(btnSeries, 2131099749);
            }
            if (!hasButtonType) {
                seriesBackground = ResourceCompat.getDrawable(btnSeries.getContext(), R.drawable.bg_btn_course_detail);
            }
            seriesVisibility = hasButtonType ? seriesLiveVisibility : 8;
        } else {
            seriesText = null;
            seriesBackground = null;
            seriesVisibility = 0;
            seriesTextColor = 0;
        }
        // The same cover URL goes to ivCover and mboundView18, each with an error placeholder and
        // center-crop scaling.
        if ((dirtyFlags & 0x61L) != 0L) {
            ImageBindingAdapter.showImgUrl(ivCover, coverUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            layoutPreviewVideo.setVisibility(previewVideoVisibility);
            ImageBindingAdapter.showImgUrl(mboundView18, coverUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
        }
        // Listeners and start-button labels are set only on a full invalidate. Because only
        // invalidateAll sets 0x40, the connection-dependent labels and tvFamilyStart's enabled
        // state show the connection as it was at the last invalidateAll.
        if ((dirtyFlags & 0x40L) != 0L) {
            SafeClickListenerKtKt.onSafeClick(layoutPreviewVideo, mCallback11);
            SafeClickListenerKtKt.onSafeClick(mboundView10, mCallback5);
            SafeClickListenerKtKt.onSafeClick(mboundView11, mCallback6);
            SafeClickListenerKtKt.onSafeClick(mboundView12, mCallback7);
            // mboundView6 and mboundView7 get plain click listeners, while the other clickable
            // views go through onSafeClick.
            mboundView6.setOnClickListener(mCallback2);
            mboundView7.setOnClickListener(mCallback3);
            SafeClickListenerKtKt.onSafeClick(layoutVersionUpdate, mCallback10);
            final TextView normalStartView = tvNormalStart;
            final boolean connected = DeviceConnectHelper.getInstance().isConnected();
            // familyStartText keeps the disconnected string id unless the connection check below
            // replaces it.
            int familyStartText = 2132019752;
            TextViewBindingAdapter.setText(normalStartView,
                    connected ? tvNormalStart.getResources().getString(2132019760)
                    : tvNormalStart.getResources().getString(2132019752));
            SafeClickListenerKtKt.onSafeClick(tvNormalStart, mCallback1);
            TextViewBindingAdapter.setText(tvCalendarStart,
                    DeviceConnectHelper.getInstance().isConnected() ? tvCalendarStart.getResources().getString(2132019760)
                    : tvCalendarStart.getResources().getString(2132019752));
            SafeClickListenerKtKt.onSafeClick(tvCalendarStart, mCallback4);
            // The family start button is enabled only while a device is connected.
            tvFamilyStart.setEnabled(DeviceConnectHelper.getInstance().isConnected());
            final TextView familyStartView = tvFamilyStart;
            Resources resources;
            if (DeviceConnectHelper.getInstance().isConnected()) {
                resources = tvFamilyStart.getResources();
                familyStartText = 2132019760;
            } else {
                resources = tvFamilyStart.getResources();
            }
            TextViewBindingAdapter.setText(familyStartView, resources.getString(familyStartText));
            SafeClickListenerKtKt.onSafeClick(tvFamilyStart, mCallback8);
            TextViewBindingAdapter.setText(tvBuyMember, UnFreezeHelper.getMemberTxtTip());
            SafeClickListenerKtKt.onSafeClick(tvBuyMember, mCallback9);
        }
        // Applies the results of the button-type branch: the three button containers, the
        // version-update layout, the buy-member text and the whole series button state.
        if (buttonTypeChanged != 0L) {
            mboundView1.setVisibility(normalVisibility);
            mboundView5.setVisibility(calendarVisibility);
            mboundView9.setVisibility(familyVisibility);
            layoutVersionUpdate.setVisibility(versionUpdateVisibility);
            ViewBindingAdapter.setBackground(btnSeries, seriesBackground);
            TextViewBindingAdapter.setText(btnSeries, seriesText);
            btnSeries.setTextColor(seriesTextColor);
            btnSeries.setVisibility(seriesVisibility);
            tvBuyMember.setVisibility(buyMemberVisibility);
        }
        // Both join views share one visibility and both edit views the other, so each pair always
        // switches together.
        if ((dirtyFlags & 0x68L) != 0L) {
            mboundView10.setVisibility(joinCalendarVisibility);
            mboundView11.setVisibility(editCalendarVisibility);
            mboundView6.setVisibility(joinCalendarVisibility);
            mboundView7.setVisibility(editCalendarVisibility);
        }
        // A new view model is pushed into the three challenge-friend bindings so they can bind
        // from it. The series button's command is rebound at the same time.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.mboundView13.setViewModel(viewModel);
            this.mboundView22.setViewModel(viewModel);
            this.mboundView30.setViewModel(viewModel);
            BindingAdapters.onClickCommand(btnSeries, seriesCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.mboundView2.setVisibility(challengeHintVisibility);
            this.mboundView4.setVisibility(challengeHintVisibility);
        }
        // The included bindings run their own pending work within this pass. A stub's binding
        // exists only after the stub has been inflated, hence the null checks.
        ViewDataBinding.executeBindingsOn(this.mboundView13);
        ViewDataBinding.executeBindingsOn(this.mboundView22);
        ViewDataBinding.executeBindingsOn(this.mboundView30);
        ViewDataBinding.executeBindingsOn(this.layoutBanner);
        if (this.stubChallengeTips.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubChallengeTips.getBinding());
        }
        if (this.stubSeriesGuide.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubSeriesGuide.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        mboundView13.invalidateAll();
        mboundView22.invalidateAll();
        mboundView30.invalidateAll();
        layoutBanner.invalidateAll();

        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return onChangeViewModelCanEditSchedule((ObservableBoolean) o, n2);
            }
            case 2: {
                return onChangeViewModelMButtonVisibleType((ObservableField<CourseDetailBtnType>) o, n2);
            }
            case 1: {
                return onChangeViewModelMShowFriendsChallenge((ObservableBoolean) o, n2);
            }
            case 0: {
                return onChangeViewModelMCourseDetailInfo((ObservableField<NewCourseDetailInfo>) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView30.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUnFreezeHelper(UnFreezeHelper unFreezeHelper) {
        this.unFreezeHelper = unFreezeHelper;
    }

    @Override
    public boolean setVariable(int n, final Object o) {
        if (79 == n) {
            setUnFreezeHelper((UnFreezeHelper) o);
        } else {
            if (81 != n) {
                return false;
            }
            setViewModel((NewCourseDetailViewModel) o);
        }
        return true;
    }

    @Override
    public void setViewModel(NewCourseDetailViewModel mViewModel) {
        this.viewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags = (0x20L | mDirtyFlags);
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ActivityNewCourseDetailBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 4 matches the four registration ids (0 to 3) handled in onFieldChange. The remaining
        // arguments pick the typed views and stub proxies out of their mapped slots.
        super(dataBindingComponent, view, 4, (ConstraintLayout) array[26], (CourseDetailCommentTabView) array[32], (CourseDetailCommentTabView) array[34], (CardView) array[28], (ImageView) array[17], (ImageView) array[27], (LinearLayout) array[23], (TaurusTitleBar) array[33], (LinearLayout) array[25], (LinearLayout) array[19], (RelativeLayout) array[16], (ObservableScrollView) array[24], (TaurusButton) array[15], (TextView) array[3], (TextView) array[8], (TextView) array[13], (TaurusTextView) array[14], (View) array[29], (View) array[30], (CourseOfflineView) array[37], (ErrorRetryView) array[36], (View) array[35], (ViewPager2) array[31], new ViewStubProxy((ViewStub) array[38]), new ViewStubProxy((ViewStub) array[39]), (ImageView) array[40], (ImageView) array[41], (ImageView) array[42], (LinearLayout) array[43], (View) array[44], (View) array[45], (View) array[46], (LayoutCourseDetailBannerBinding) array[47]);
        // Bound views have their tags cleared once mapping has used them. The three
        // challenge-friend bindings and the banner are instead registered as contained bindings.
        this.ivCover.setTag(null);
        this.layoutPreviewVideo.setTag(null);
        this.mboundView0 = (RelativeLayout) array[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) array[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) array[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (NewCourseDetailBinding) array[20];
        this.setContainedBinding(this.mboundView13);
        this.mboundView11 = (TextView) array[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) array[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (ImageView) array[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (View) array[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) array[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) array[5];
        this.mboundView5.setTag(null);
        this.mboundView22 = (NewCourseDetailBinding) array[21];
        this.setContainedBinding(this.mboundView22);
        this.mboundView6 = (TextView) array[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) array[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) array[9];
        this.mboundView9.setTag(null);
        this.mboundView30 = (NewCourseDetailBinding) array[22];
        this.setContainedBinding(this.mboundView30);
        this.layoutVersionUpdate.setTag(null);
        this.btnSeries.setTag(null);
        this.tvNormalStart.setTag(null);
        this.tvCalendarStart.setTag(null);
        this.tvFamilyStart.setTag(null);
        this.tvBuyMember.setTag(null);
        // The stub proxies are linked to this binding so that, once inflated, their bindings can
        // be reached through getBinding in executeBindings.
        this.stubChallengeTips.setContainingBinding(this);
        this.stubSeriesGuide.setContainingBinding(this);
        this.setContainedBinding(this.layoutBanner);
        this.setRootTag(view);
        // Each handler carries the id that _internalCallbackOnClick switches on.
        this.mCallback11 = new ClickHandler(this, 11);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback10 = new ClickHandler(this, 10);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback6 = new ClickHandler(this, 6);
        // Ends construction with a full invalidate, so the first pass computes and applies every
        // group and attaches all listeners.
        this.invalidateAll();
    }
}
