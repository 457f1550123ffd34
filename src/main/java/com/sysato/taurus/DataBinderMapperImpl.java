package com.sysato.taurus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutUsBinding;
import unnamed.FragmentMirrorRecommendSettingBinding;
import unnamed.AvatarNameBinding;
import unnamed.AccountSecurityBinding;
import unnamed.AgreementBinding;
import unnamed.AppointmentDetailBindingImpl;
import unnamed.AreaSelectLayoutBinding;
import unnamed.AssessmentDetailBinding;
import unnamed.AssessmentPhysicalBinding;
import unnamed.ActivityAssessmentQuestionBinding;
import unnamed.AssessmentQuestionBinding;
import unnamed.ConstraintLottieBinding;
import unnamed.AuthOldPhoneLayoutBinding;
import unnamed.AuthPhoneLayoutBinding;
import unnamed.BindBodyFatScaleBinding;
import unnamed.BindPhoneCodeBinding;
import unnamed.BleUpdateDeviceNameBinding;
import unnamed.BodyFatScaleDetailBinding;
import unnamed.BodyFatScaleUseGuideBinding;
import unnamed.CameraTakeContainerBinding;
import unnamed.CameraWebviewBinding;
import unnamed.CourseGamePlayBinding;
import unnamed.CoursePlayBindingImpl;
import unnamed.CourseSummaryBinding;
import unnamed.ActivityDesignDemoBinding;
import unnamed.FontTabBinding;
import unnamed.DeviceConfirmBinding;
import unnamed.DeviceInfoBinding;
import unnamed.DeviceListManageBinding;
import unnamed.DeviceStatusBindingImpl;
import unnamed.ActivityDevFastCourseBinding;
import unnamed.DevMagicGroupBinding;
import unnamed.DevMockTestBinding;
import unnamed.DevRoomMessageBinding;
import unnamed.DevRouteTestBinding;
import unnamed.DevTestBinding;
import unnamed.ActivityDiaryDetailBindingImpl;
import unnamed.DownLoadManageBinding;
import unnamed.ActivityDownloadScreenBinding;
import unnamed.ActivityFlutterDynamicInputBinding;
import unnamed.DynamicsDetailBindingImpl;
import unnamed.ActivityFlutterStartFamilyDeepLinkBinding;
import unnamed.FragmentViewPagerBinding;
import unnamed.FreeSportBinding;
import unnamed.LinearLayoutBinding;
import unnamed.LoginBinding;
import unnamed.LottieButtonsBinding;
import unnamed.PageLayoutBinding;
import unnamed.PhoneLoginBinding;
import unnamed.RecyclerTitleBarBinding;
import unnamed.ScrollEditFormBinding;
import unnamed.SlidingConflictBinding;
import unnamed.ActivityAuthChildAccountLayoutBindingImpl;
import unnamed.CardDiaryFinishBinding;
import unnamed.CardDiaryFinishPlanBinding;
import unnamed.CardDiaryJoinGroupBinding;
import unnamed.CardDiaryRankBinding;
import unnamed.ActivityNamePictureBindingImpl;
import unnamed.DiaryTeamBinding;
import unnamed.EditTitleBinding;
import unnamed.LoginCodeBinding;
import unnamed.MainHomeBinding;
import unnamed.MemberChildAccountManagerBinding;
import unnamed.MessageCenterBinding;
import unnamed.MessageDetailBinding;
import unnamed.MirrorRecommendSettingBindingImpl;
import unnamed.ModifyPhoneLayoutBinding;
import unnamed.LevelBinding;
import unnamed.AssessCourseBinding;
import unnamed.ActivityNewCourseDetailBindingImpl;
import unnamed.NotificationSettingsBinding;
import unnamed.OfficialAppointmentDetailBinding;
import unnamed.OfficialFlutterContainerBinding;
import unnamed.OnboardingFragmentBinding;
import unnamed.OnboardingLoadingBinding;
import unnamed.PersonalInfoBindingImpl;
import unnamed.PersonalProfileBinding;
import unnamed.PlanMineBindingImpl;
import unnamed.BaseTitleBindingImpl;
import unnamed.PracticingDetailBinding;
import unnamed.RenewDetailBinding;
import unnamed.ResultShareBinding;
import unnamed.RoomResultBinding;
import unnamed.EmptyListBinding;
import unnamed.SettingBindingImpl;
import unnamed.SlimDeviceCheckBinding;
import unnamed.SlimNetworkBinding;
import unnamed.SportNotifySettingBindingImpl;
import unnamed.StatsCardItemBinding;
import unnamed.StatsPanelBinding;
import unnamed.SwitchItemsBindingImpl;
import unnamed.TaurusTitleBarBinding;
import unnamed.TrainPlanBinding;
import unnamed.UnbindAuthCodeBinding;
import unnamed.ActivityUpdateBirthBinding;
import unnamed.UpdateDialogBinding;
import unnamed.ActivityUpdateHeightBinding;
import unnamed.UpdateSexBinding;
import unnamed.ActivityUpdateWeightBinding;
import unnamed.UserListBinding;
import unnamed.VideoPlayerBindingImpl;
import unnamed.ViewPagerIndicatorBinding;
import unnamed.SeekBarDialogBinding;
import unnamed.HeartRateTipBinding;
import unnamed.ItemLinearBinding;
import unnamed.CardDiaryTeamMultiplayerBindingImpl;
import unnamed.HeartHuaweiItemBindingImpl;
import unnamed.ChallengeDialogBinding;
import unnamed.DialogCourseEarlyBinding;
import unnamed.TagFlowBinding;
import unnamed.HeartOtherItemBinding;
import unnamed.DialogChangeWifiBinding;
import unnamed.EarlyCoachDialogBinding;
import unnamed.CardDiaryTrainRecordsBinding;
import unnamed.HeartHrmItemBinding;
import unnamed.DialogMidwayFastburningBinding;
import unnamed.DialogChoiceInteractionBinding;
import unnamed.DialogCourseEvaluationBinding;
import unnamed.CardDiaryUnknownBinding;
import unnamed.DialogFrozenMemberBinding;
import unnamed.CourseSummaryDialogBindingImpl;
import unnamed.ChoiceLightEffectBinding;
import unnamed.DialogCourseRankListBinding;
import unnamed.DialogGameSettingBindingImpl;
import unnamed.BottomDialogTitleBinding;
import unnamed.DialogCourseResultMedalBinding;
import unnamed.PermissionLayoutBinding;
import unnamed.DialogAlterQualityBinding;
import unnamed.DialogHeartRateTipBinding;
import unnamed.CommentDetailBinding;
import unnamed.CourseSummaryPlanDialogBinding;
import unnamed.DialogPlaygroundFriendBinding;
import unnamed.AppraiseCoachDialogBinding;
import unnamed.PracticeFriendDialogBinding;
import unnamed.PlanBinding;
import unnamed.BottomDialogFlipperBinding;
import unnamed.DialogBindBodyFatScaleSuccessBinding;
import unnamed.SummaryItemBindingImpl;
import unnamed.DialogHrmMockTipsBinding;
import unnamed.PlaybackPanelBinding;
import unnamed.DialogEqSwitchBindingImpl;
import unnamed.DialogCommonEditBinding;
import unnamed.BluetoothAudioControllerBinding;
import unnamed.EyeProtectBinding;
import unnamed.DialogConfirmFastburningAppointmentBindingImpl;
import unnamed.DialogFamilyTrainBinding;
import unnamed.LightEffectBinding;
import unnamed.DialogContentMirrorPreemptBinding;
import unnamed.CourseFeedbackDialogBinding;
import unnamed.CommonBottomWebPopupBinding;
import unnamed.DialogFastBurningIntroBindingImpl;
import unnamed.DialogContentTextBinding;
import unnamed.CourseDetailBinding;
import unnamed.CourseRankBinding;
import unnamed.ProfileDialogBinding;
import unnamed.BleNotOpenBinding;
import unnamed.RefreshListBinding;
import unnamed.BleScanBinding;
import unnamed.CourseDetailSearchBinding;
import unnamed.DeviceItemBindingImpl;
import unnamed.CourseActivityProBinding;
import unnamed.DesignColorDemoBinding;
import unnamed.DeviceSearchBinding;
import unnamed.FragmentCourseBasicInfoLiveBindingImpl;
import unnamed.IntensityDialogBinding;
import unnamed.BleWifiListBinding;
import unnamed.CourseBasicInfoNormalBinding;
import unnamed.FragmentDesignTabIconBinding;
import unnamed.DynamicConflagrationCardBinding;
import unnamed.DynamicCourseCardBinding;
import unnamed.BleWifiOpenBinding;
import unnamed.CourseChallengeBinding;
import unnamed.DesignUiTestBinding;
import unnamed.DialogUpgradeLayoutBinding;
import unnamed.CourseCoachInfoSingleBinding;
import unnamed.FragmentDynamicsCardBindingImpl;
import unnamed.DialogUseFatBodyGuidBinding;
import unnamed.CourserCommentBinding;
import unnamed.CourseSummaryBindingImpl;
import unnamed.DialogVirgoScanHelperBinding;
import unnamed.DynamicPlanCardBinding;
import unnamed.CourseDetailHeaderBinding;
import unnamed.CourseActionBinding;
import unnamed.TrainingPlanListBinding;
import unnamed.CourseIntroduceBinding;
import unnamed.CourseLinkBinding;
import unnamed.CourseLiveIntroduceBinding;
import unnamed.SeekBarSheetBinding;
import unnamed.DynamicWorkoutCardBinding;
import unnamed.ViewModelLayoutBinding;
import unnamed.BackFinishBindingImpl;
import unnamed.FragmentBleDeviceNotFoundBinding;
import unnamed.FragmentBleGpsNoOpenBinding;
import unnamed.ContainerViewBinding;
import unnamed.DialogPreferenceSettingBinding;
import unnamed.DialogPushOpenTipsBinding;
import unnamed.DialogResetWifiBindingImpl;
import unnamed.FragmentCameraTakePreviewBindingImpl;
import unnamed.ChooseBodyFatScaleBinding;
import unnamed.HomeFragmentBindingImpl;
import unnamed.FragmentLiveInteractionBinding;
import unnamed.DialogVolumeControllerBinding;
import unnamed.CourseDetailLiveIntroduceBinding;
import unnamed.CourseDetailIntroduceBinding;
import unnamed.CoachInfoBinding;
import unnamed.ChallengeBinding;
import unnamed.CommonDividerBinding;
import unnamed.CourseDetailNormalBasicInfoBinding;
import unnamed.DialogReconnectTipBinding;
import unnamed.ActivityUpdateExperienceBinding;
import unnamed.LiveInteractionBinding;
import unnamed.FragmentLiveTagLayoutBindingImpl;
import unnamed.AppointmentCourseBinding;
import unnamed.AppointmentPlayerBinding;
import unnamed.AreaSelectItemBinding;
import unnamed.AssessmentPhysicalTipBinding;
import unnamed.BarragePracticeViewBinding;
import unnamed.BenefitBinding;
import unnamed.ItemAssessmentPhysicalBindingImpl;
import unnamed.ChallengeCandidateFollowBinding;
import unnamed.ChallengeDivideBinding;
import unnamed.ChallengeTextBinding;
import unnamed.ChallengeVerticalGapBinding;
import unnamed.CourseCommentItemBinding;
import unnamed.CourseDetailActionBinding;
import unnamed.FragmentSeriesLiveBindingImpl;
import unnamed.FragmentPlanCompletionBindingImpl;
import unnamed.FollowerPkItemBinding;
import unnamed.ItemConflagrationCourseItemBindingImpl;
import unnamed.HotAimItemBinding;
import unnamed.ItemCourseCommentBinding;
import unnamed.LottieLayoutBinding;
import unnamed.MultiDeviceV2Binding;
import unnamed.NestedScrollBinding;
import unnamed.NoneDeviceBinding;
import unnamed.PersonalHomeBinding;
import unnamed.PlanCollectBinding;
import unnamed.FragmentPlanDetailBindingImpl;
import unnamed.HighQualityPlanListBinding;
import unnamed.PlanMineBinding3;
import unnamed.PlanResultBindingImpl;
import unnamed.PlanSelfBuiltBinding;
import unnamed.FragmentPlanSentimentBindingImpl;
import unnamed.PlaygroundInteractionBindingImpl;
import unnamed.FragmentPostersBindingImpl;
import unnamed.PracticedListBinding;
import unnamed.PlanProcessingBinding;
import unnamed.RecordTrainStatisticBinding2;
import unnamed.SearchBodyFatScaleBinding;
import unnamed.SectionItemBinding;
import unnamed.FragmentStepBodyBindingImpl;
import unnamed.FragmentStepGridTableBindingImpl;
import unnamed.StepHabitBinding;
import unnamed.StepInjuryBinding;
import unnamed.FragmentStepLinearTableBindingImpl;
import unnamed.TrainingArrangementBinding;
import unnamed.TrainingPlanBinding;
import unnamed.TrainingResultBinding;
import unnamed.TrainTotalStatisticBinding;
import unnamed.HomeLiveItemBinding;
import unnamed.ItemLiveCourseListItemBinding;
import unnamed.ItemDesignTabIconBinding;
import unnamed.ItemGroupClassStartedViewBinding;
import unnamed.ItemHomeLiveClassViewBinding;
import unnamed.ItemDevTestRouteBinding;
import unnamed.SwipeCardBinding;
import unnamed.ItemHeartRateIntervalBinding;
import unnamed.ItemHomeMultiplayerViewBinding;
import unnamed.FittingDeviceItemBinding;
import unnamed.CardSwipeBinding;
import unnamed.HeartRateRangeBinding;
import unnamed.HomePracticingCardBinding;
import unnamed.ItemDiamondViewBinding;
import unnamed.ItemMemberChildAccountBinding;
import unnamed.ItemHomeBannerViewBinding;
import unnamed.ItemHomeRankCourseBinding;
import unnamed.ItemDownLoadingBinding;
import unnamed.ItemNotifyDeviceBinding;
import unnamed.ItemHomeDateViewBinding;
import unnamed.ItemHomeRecommendViewBinding;
import unnamed.SimpleComponentBinding;
import unnamed.ItemHomeDiamondViewBinding;
import unnamed.ItemHomeTabEmptyBinding;
import unnamed.PlanScheduleDayBinding;
import unnamed.SubSectionPairBinding;
import unnamed.ItemHomeGreetingHeadViewBinding;
import unnamed.HomeTabBinding;
import unnamed.LabelInfoBinding;
import unnamed.SportRecordBinding;
import unnamed.ItemHomeGroupClassViewBinding;
import unnamed.ItemDynamicMultiGraphBinding;
import unnamed.ItemPlanDailyDataViewBinding;
import unnamed.CourseRankItemBinding;
import unnamed.HomeHotAimItemBinding;
import unnamed.ItemEarlyQuickTextBindingImpl;
import unnamed.ItemPlanDateViewBinding;
import unnamed.TeamMemberItemBinding;
import unnamed.ItemHomeImmidiateTrainViewBinding;
import unnamed.ItemInteractionRankTitleBinding;
import unnamed.FollowFanProtectBindingImpl;
import unnamed.ItemPlanPracticedBinding;
import unnamed.ItemHomeLatestLaunchViewBinding;
import unnamed.ItemLevelCardBinding;
import unnamed.ItemDesignTabColorBinding;
import unnamed.ItemGraphRecordBinding;
import unnamed.ItemHomeLatestProjectViewBinding;
import unnamed.ItemLiveBarrageBinding;
import unnamed.ItemDesignTabFontBinding;
import unnamed.ItemGroupClassReservationViewBinding;
import unnamed.ItemPlanPracticingBinding;
import unnamed.ItemPlanPracticingMoreBinding;
import unnamed.PracticeListItemBinding;
import unnamed.ItemPlanPracticingViewBinding;
import unnamed.PlanUserListBinding;
import unnamed.ItemPlanProgressBinding;
import unnamed.ItemPlanScheduleCourseViewBinding;
import unnamed.ItemPlanSentimentBinding;
import unnamed.ChallengeRankItemBinding;
import unnamed.ItemPlaygroundRankBindingImpl;
import unnamed.ItemPlaygroundRobMirrorBinding;
import unnamed.ItemPracticeFriendDialogBinding;
import unnamed.ItemPracticeWithFriendBinding;
import unnamed.ItemPracticingCourseBinding;
import unnamed.ItemPracticingCourseSingleBinding;
import unnamed.ItemPracticingPlayerBinding;
import unnamed.ItemProcessingUserBinding;
import unnamed.ItemQuickBarrageBinding;
import unnamed.ItemRecommendPoseBinding;
import unnamed.ItemRhythmCourseItemBindingImpl;
import unnamed.RoomPlayerItemBinding;
import unnamed.TwoTextBindingImpl;
import unnamed.ItemSearchUserInfoBinding;
import unnamed.ItemSeriesLiveCoachBinding;
import unnamed.ItemSeriesLiveCourseBindingImpl;
import unnamed.ItemSeriesLiveHistoryBinding;
import unnamed.ItemSettingLayoutBinding;
import unnamed.AssessmentAnswerItemBinding;
import unnamed.ItemStepTableGridViewBinding;
import unnamed.ItemStepTableLinearViewBinding;
import unnamed.MessageFragmentBinding;
import unnamed.MessageFragmentBinding2;
import unnamed.FollowItemBinding;
import unnamed.ItemTabCoursePerformanceBinding;
import unnamed.ItemViewSwitchBinding;
import unnamed.EquipLayoutBinding;
import unnamed.LayoutAppraiseCoachBinding;
import unnamed.LayoutBarrageInputViewBinding;
import unnamed.LayoutChooseAccountBinding;
import unnamed.ChallengeHeaderBinding;
import unnamed.CommentInputBindingImpl;
import unnamed.LayoutCommentViewBinding;
import unnamed.GuideContainerBinding;
import unnamed.ControllerBottomTabBindingImpl;
import unnamed.SeriesCommentBinding;
import unnamed.LayoutCourseCommentTabBinding;
import unnamed.LayoutCourseDanceTabBinding;
import unnamed.LayoutCourseDownloadBinding;
import unnamed.LayoutCourseLiveBarrageViewBinding;
import unnamed.LayoutCourseNotLikeBinding;
import unnamed.SummaryHeadBinding;
import unnamed.MedalInfoItemBinding;
import unnamed.SummaryPerformanceBinding;
import unnamed.LiveInteractionViewBinding;
import unnamed.CourseSummaryExplosiveBinding;
import unnamed.CourseSummaryPhotoDownloadBinding;
import unnamed.CourseSummaryTabRankingBinding;
import unnamed.LayoutLottieIntensityViewBinding;
import unnamed.LottieBindingImpl;
import unnamed.GeneralSummaryBinding;
import unnamed.CourseSummaryPlanBinding;
import unnamed.VerseInfoListBinding;
import unnamed.CourseSummaryAiKongFuTabBinding;
import unnamed.GeneraItemBinding;
import unnamed.LayoutCourseSummaryPlaygroundHeadBindingImpl;
import unnamed.TeamPerformanceBinding;
import unnamed.ChallengeFriendsBinding;
import unnamed.CourseSummaryGeneralBinding;
import unnamed.PubInfoItemBindingImpl;
import unnamed.NewAssessCourseABinding;
import unnamed.RankInfoBindingImpl;
import unnamed.LayoutCourseSummaryGeneralCBindingImpl;
import unnamed.RankRecommendListBinding;
import unnamed.NewAssessCourseBBinding;
import unnamed.SummaryCommentItemBinding;
import unnamed.GeneraSummaryItemBinding;
import unnamed.CourseSummaryRankRecommendItemBinding;
import unnamed.CourseEarlyCommentBinding;
import unnamed.NewCourseDetailChallengeFriendBinding;
import unnamed.SummaryHeadItemBinding;
import unnamed.CourseSummaryGeneralEBinding;
import unnamed.CourseSummaryRelatedCourseBinding;
import unnamed.ViewCourseEarlyOtherReasonBinding;
import unnamed.VerseInfoBinding;
import unnamed.LayoutCourseSummaryGeneralFBindingImpl;
import unnamed.CourseSummaryRelatedProjectBinding;
import unnamed.EvaluationFeedbackBinding;
import unnamed.CourseSummaryDoubleDanceBinding;
import unnamed.CourseSummaryHeadViewBinding;
import unnamed.CourseSummaryScreenRecordBinding;
import unnamed.CourseSummaryDynamicViewBinding;
import unnamed.HeartRateChartBindingImpl;
import unnamed.SummaryPerformanceBindingImpl;
import unnamed.CourseSummaryEnergyValueBinding;
import unnamed.CourseSummaryIntensityBinding;
import unnamed.CourseSummaryTabBinding;
import unnamed.CourseSummaryEvaluateBinding;
import unnamed.CourseSummaryLiveHeadViewBinding;
import unnamed.LayoutCourseSummaryTabDanceBindingImpl;
import unnamed.LiveBarrageViewBinding;
import unnamed.CourseCardBinding;
import unnamed.LiveCourseCardBinding;
import unnamed.DynamicPubInfoBinding;
import unnamed.CommonBottomDialogBinding;
import unnamed.TextPairBindingImpl;
import unnamed.QuickBarrageViewBinding;
import unnamed.SeriesGuideViewBinding;
import unnamed.RoomResultEnergyBinding;
import unnamed.HomeContentCardBinding;
import unnamed.RoomResultTabBinding;
import unnamed.PlanCustomDetailCardBinding;
import unnamed.RoomResultHeadBinding;
import unnamed.StepBodyBindingImpl;
import unnamed.MainHomeCardTitleViewBinding;
import unnamed.MainLivingCardTimeBinding;
import unnamed.RoomResultMembersBinding;
import unnamed.RoomCardBinding;
import unnamed.StepBodyFatEmptyBinding;
import unnamed.MainHomeImmediateTrainCardViewBinding;
import unnamed.ImmediateStartButtonBinding;
import unnamed.MainOfficialTabViewBindingImpl;
import unnamed.MainRankCourseCardViewBindingImpl;
import unnamed.MainHomeTitleViewBinding;
import unnamed.GuideContainerBindingImpl;
import unnamed.PlanActivityDetailBinding;
import unnamed.MainViewDynamicInfoBinding;
import unnamed.HomeContentItemBinding;
import unnamed.MainRecommendedCourseCardViewBindingImpl;
import unnamed.PlaygroundFriendItemBindingImpl;
import unnamed.MarqueeTitleBinding;
import unnamed.PlaygroundRankViewBinding;
import unnamed.PlaygroundRobMirrorItemBinding;
import unnamed.LayoutPracticeWithFriendViewBindingImpl;
import unnamed.PlanActivityHighQualityBinding;
import unnamed.HomeCoachBinding;
import unnamed.MainLatestLaunchCardViewBindingImpl;
import unnamed.MainLatestProjectCardBinding;
import unnamed.MainActivityLiveCourseBinding;
import unnamed.MainActivityReserveCourseBinding;
import unnamed.MainFragmentLiveCourseListBinding;
import unnamed.PlanCompletedStatusBinding;
import unnamed.PerformanceItemBinding;
import unnamed.OverallPerformanceBindingImpl;
import unnamed.ScreenGuideBinding;
import unnamed.SummaryTextBinding;
import unnamed.ShowTrainingResultBinding;
import unnamed.StepBodyNormalBinding;
import unnamed.LayoutSummaryCommentItemBindingImpl;
import unnamed.PlanActivityDetailJoinedBindingImpl;
import unnamed.DateItemBinding;
import unnamed.EndPlanBindingImpl;
import unnamed.HeartRateChartViewBinding;
import unnamed.ItemBinding;
import unnamed.LinearTextBinding;
import unnamed.PlanCustomDetailCircleBinding;
import unnamed.PlanCustomDetailDayItemBinding;
import unnamed.PlanCustomDetailGridWeekBinding;
import unnamed.PlanCustomDetailWeekItemBinding;
import unnamed.PlanCompletedBinding;
import unnamed.PlanDetailCourseItemBinding;
import unnamed.PlanDetailTabLayoutBinding;
import unnamed.PlanHighQualityItemCardBinding;
import unnamed.PlanMineCompeletedDividerItemBinding;
import unnamed.PlanMineNoneHandingBinding;
import unnamed.PlanSelfBuildItemBinding;
import unnamed.ProgressingPlanItemBinding;
import unnamed.SingleTextBinding;
import unnamed.CourseStatusBindingImpl;
import unnamed.TrainingItemBinding;
import unnamed.ConstraintFrameBinding;
import unnamed.ViewBarrageItemMedalBinding;
import unnamed.ViewBarrageItemOldFriendBinding;
import unnamed.ViewBarrageItemTiShiBinding;
import unnamed.ViewBarrageItemUpvoteBinding;
import unnamed.ActivityUsingBodyFatScaleBinding;
import unnamed.CourseLabelBinding;
import unnamed.FragmentPlanSelfBuildBinding;
import unnamed.LatestProjectBinding;
import unnamed.ItemLiveCourseBinding;
import unnamed.LiveCourseListBinding;
import unnamed.LiveLabelBinding;
import unnamed.LottieIntensityBinding;
import unnamed.SummaryPushClassBinding;
import unnamed.TrainingTeamReservationBinding;
import unnamed.AppraiseCoachBinding;
import unnamed.WorkoutLabelBinding;

/**
 * Maps layout resource ids to a dense internal index, built once when the class is initialised and
 * only read afterwards. The table is filled from a static block, so every instance shares the same
 * entries and nothing here changes them after loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> internal layout index
    private static final SparseIntArray layoutIds = new SparseIntArray(512);

    static {
        // The indices start at 1, not 0, because SparseIntArray.get(key) returns 0 for a missing
        // key. A result of 0 therefore always means "layout not in this table" and can never be
        // mistaken for a real entry. Keep the indices at 1 or above if entries are added.
        layoutIds.put(R.layout.activity_about_us, 1);
        layoutIds.put(R.layout.activity_account_security, 2);
        layoutIds.put(R.layout.activity_agreement, 3);
        layoutIds.put(R.layout.activity_appointment_detail, 4);
        layoutIds.put(R.layout.activity_area_select_layout, 5);
        layoutIds.put(R.layout.activity_assessment_detail, 6);
        layoutIds.put(R.layout.activity_assessment_physical, 7);
        layoutIds.put(R.layout.activity_assessment_question, 8);
        layoutIds.put(R.layout.activity_assessment_report, 9);
        layoutIds.put(R.layout.activity_auth_child_account_layout, 10);
        layoutIds.put(R.layout.activity_auth_old_phone_layout, 11);
        layoutIds.put(R.layout.activity_auth_phone_layout, 12);
        layoutIds.put(R.layout.activity_bind_body_fat_scale, 13);
        layoutIds.put(R.layout.activity_bind_phone, 14);
        layoutIds.put(R.layout.activity_bind_phone_code, 15);
        layoutIds.put(R.layout.activity_ble_update_device_name, 16);
        layoutIds.put(R.layout.activity_body_fat_scale_detail, 17);
        layoutIds.put(R.layout.activity_body_fat_scale_use_guide, 18);
        layoutIds.put(R.layout.activity_calendar_notify, 19);
        layoutIds.put(R.layout.activity_camera_take_container, 20);
        layoutIds.put(R.layout.activity_camera_webview, 21);
        layoutIds.put(R.layout.activity_comment_detail_blank, 22);
        layoutIds.put(R.layout.activity_complete_prefile_guide, 23);
        layoutIds.put(R.layout.activity_course_game_play, 24);
        layoutIds.put(R.layout.activity_course_play, 25);
        layoutIds.put(R.layout.activity_course_summary, 26);
        layoutIds.put(R.layout.activity_design_demo, 27);
        layoutIds.put(R.layout.activity_dev_fast_course, 28);
        layoutIds.put(R.layout.activity_dev_magic_group, 29);
        layoutIds.put(R.layout.activity_dev_mock_test, 30);
        layoutIds.put(R.layout.activity_dev_room_message, 31);
        layoutIds.put(R.layout.activity_dev_route_test, 32);
        layoutIds.put(R.layout.activity_dev_test, 33);
        layoutIds.put(R.layout.activity_device_confirm, 34);
        layoutIds.put(R.layout.activity_device_family_list, 35);
        layoutIds.put(R.layout.activity_device_info, 36);
        layoutIds.put(R.layout.activity_device_list_manage, 37);
        layoutIds.put(R.layout.activity_device_manage, 38);
        layoutIds.put(R.layout.activity_diary_detail, 39);
        layoutIds.put(R.layout.activity_down_load_manage, 40);
        layoutIds.put(R.layout.activity_down_loading_manage, 41);
        layoutIds.put(R.layout.activity_download_screen, 42);
        layoutIds.put(R.layout.activity_dynamic_input_for_flutter, 43);
        layoutIds.put(R.layout.activity_dynamics_detail, 44);
        layoutIds.put(R.layout.activity_flutter_native_deep_link, 45);
        layoutIds.put(R.layout.activity_free_sport, 46);
        layoutIds.put(R.layout.activity_free_sport_play, 47);
        layoutIds.put(R.layout.activity_host, 48);
        layoutIds.put(R.layout.activity_live_interaction, 49);
        layoutIds.put(R.layout.activity_login, 50);
        layoutIds.put(R.layout.activity_login_code, 51);
        layoutIds.put(R.layout.activity_main, 52);
        layoutIds.put(R.layout.activity_matching_adviser, 53);
        layoutIds.put(R.layout.activity_member_add_account, 54);
        layoutIds.put(R.layout.activity_member_child_account_manager, 55);
        layoutIds.put(R.layout.activity_member_renew, 56);
        layoutIds.put(R.layout.activity_message_center, 57);
        layoutIds.put(R.layout.activity_message_detail, 58);
        layoutIds.put(R.layout.activity_mirror_recommend_setting, 59);
        layoutIds.put(R.layout.activity_modify_phone_layout, 60);
        layoutIds.put(R.layout.activity_my_level, 61);
        layoutIds.put(R.layout.activity_name_picture, 62);
        layoutIds.put(R.layout.activity_new_assess_course, 63);
        layoutIds.put(R.layout.activity_new_course_detail, 64);
        layoutIds.put(R.layout.activity_offical_practicing_detail, 65);
        layoutIds.put(R.layout.activity_official_appointment_detail, 66);
        layoutIds.put(R.layout.activity_official_flutter_container, 67);
        layoutIds.put(R.layout.activity_onboarding_loading, 68);
        layoutIds.put(R.layout.activity_personal_edit, 69);
        layoutIds.put(R.layout.activity_personal_profile, 70);
        layoutIds.put(R.layout.activity_plan_mine, 71);
        layoutIds.put(R.layout.activity_plan_participator_list, 72);
        layoutIds.put(R.layout.activity_practicing_detail, 73);
        layoutIds.put(R.layout.activity_privacy_rights, 74);
        layoutIds.put(R.layout.activity_push_notification, 75);
        layoutIds.put(R.layout.activity_result_share, 76);
        layoutIds.put(R.layout.activity_room_result, 77);
        layoutIds.put(R.layout.activity_search_user, 78);
        layoutIds.put(R.layout.activity_setting, 79);
        layoutIds.put(R.layout.activity_slim_device_check, 80);
        layoutIds.put(R.layout.activity_slim_network, 81);
        layoutIds.put(R.layout.activity_sport_notify_setting, 82);
        // The keys jump here, from 2131558533 to 2131558562, while the indices stay consecutive
        // (82 to 83). Ids in a gap are simply absent, and a lookup for them returns 0.
        layoutIds.put(R.layout.activity_train_plan, 83);
        layoutIds.put(R.layout.activity_train_statistic, 84);
        layoutIds.put(R.layout.activity_unbind_auth_code, 85);
        layoutIds.put(R.layout.activity_update_birth, 86);
        layoutIds.put(R.layout.activity_update_height, 87);
        layoutIds.put(R.layout.activity_update_sex, 88);
        layoutIds.put(R.layout.activity_update_weight, 89);
        layoutIds.put(R.layout.activity_user_list, 90);
        layoutIds.put(R.layout.activity_user_profile, 91);
        layoutIds.put(R.layout.activity_video_player, 92);
        layoutIds.put(R.layout.activity_virgo_update, 93);
        layoutIds.put(R.layout.activity_virgo_update_dialog, 94);
        layoutIds.put(R.layout.card_diary_finish, 95);
        layoutIds.put(R.layout.card_diary_finish_plan, 96);
        layoutIds.put(R.layout.card_diary_join_gourp, 97);
        layoutIds.put(R.layout.card_diary_medal, 98);
        layoutIds.put(R.layout.card_diary_rank, 99);
        layoutIds.put(R.layout.card_diary_team_exercise, 100);
        layoutIds.put(R.layout.card_diary_team_multiplayer, 101);
        layoutIds.put(R.layout.card_diary_train_record_folding, 102);
        layoutIds.put(R.layout.card_diary_train_records, 103);
        layoutIds.put(R.layout.card_diary_unknown, 104);
        layoutIds.put(R.layout.course_feedback_label, 105);
        layoutIds.put(R.layout.dialog_alter_quality, 106);
        layoutIds.put(R.layout.dialog_appraise_coach, 107);
        layoutIds.put(R.layout.dialog_bind_body_fat_scale_success, 108);
        layoutIds.put(R.layout.dialog_ble_setup, 109);
        layoutIds.put(R.layout.dialog_bluetooth_audio_control, 110);
        layoutIds.put(R.layout.dialog_bottom_web, 111);
        layoutIds.put(R.layout.dialog_brightness_control, 112);
        layoutIds.put(R.layout.dialog_challenge_friend, 113);
        layoutIds.put(R.layout.dialog_change_wifi, 114);
        layoutIds.put(R.layout.dialog_choice_interaction, 115);
        layoutIds.put(R.layout.dialog_choice_light_effect, 116);
        layoutIds.put(R.layout.dialog_coach_feedback, 117);
        layoutIds.put(R.layout.dialog_comment_detail, 118);
        layoutIds.put(R.layout.dialog_common, 119);
        layoutIds.put(R.layout.dialog_common_bottom_select, 120);
        layoutIds.put(R.layout.dialog_common_edit, 121);
        layoutIds.put(R.layout.dialog_confirm_fastburning_appointment, 122);
        layoutIds.put(R.layout.dialog_content_mirror_preempt, 123);
        layoutIds.put(R.layout.dialog_content_text, 124);
        layoutIds.put(R.layout.dialog_course_detail_more, 125);
        layoutIds.put(R.layout.dialog_course_early, 126);
        layoutIds.put(R.layout.dialog_course_early_coach, 127);
        layoutIds.put(R.layout.dialog_course_evaluation, 128);
        layoutIds.put(R.layout.dialog_course_rank_list, 129);
        layoutIds.put(R.layout.dialog_course_result_medal, 130);
        layoutIds.put(R.layout.dialog_course_summary_plan, 131);
        layoutIds.put(R.layout.dialog_eq_switch, 132);
        layoutIds.put(R.layout.dialog_eye_protect, 133);
        layoutIds.put(R.layout.dialog_family_train_layout, 134);
        layoutIds.put(R.layout.dialog_fast_burning_intro, 135);
        layoutIds.put(R.layout.dialog_fragment_hrm_hand_tips, 136);
        layoutIds.put(R.layout.dialog_fragment_hrm_huawei_tips, 137);
        layoutIds.put(R.layout.dialog_fragment_hrm_other_tips, 138);
        layoutIds.put(R.layout.dialog_fragment_hrm_tips, 139);
        layoutIds.put(R.layout.dialog_frozen_member, 140);
        layoutIds.put(R.layout.dialog_game_setting, 141);
        layoutIds.put(R.layout.dialog_heart_rate_tip, 142);
        layoutIds.put(R.layout.dialog_hrm_controller, 143);
        layoutIds.put(R.layout.dialog_hrm_mock_tips, 144);
        layoutIds.put(R.layout.dialog_light_effect, 145);
        layoutIds.put(R.layout.dialog_midway_fastburning, 146);
        layoutIds.put(R.layout.dialog_notify_device_list, 147);
        layoutIds.put(R.layout.dialog_permission_setting, 148);
        layoutIds.put(R.layout.dialog_playground_friend, 149);
        layoutIds.put(R.layout.dialog_practice_friend, 150);
        layoutIds.put(R.layout.dialog_preference_setting, 151);
        layoutIds.put(R.layout.dialog_push_open_tips, 152);
        layoutIds.put(R.layout.dialog_reset_wifi, 153);
        layoutIds.put(R.layout.dialog_series_live, 154);
        layoutIds.put(R.layout.dialog_training_intensity, 155);
        layoutIds.put(R.layout.dialog_upgrade_layout, 156);
        layoutIds.put(R.layout.dialog_use_fat_body_guid, 157);
        layoutIds.put(R.layout.dialog_virgo_scan_helper, 158);
        layoutIds.put(R.layout.dialog_volume_control, 159);
        layoutIds.put(R.layout.dynamic_conflagration_card, 160);
        layoutIds.put(R.layout.dynamic_course_card, 161);
        layoutIds.put(R.layout.dynamic_plan_card, 162);
        layoutIds.put(R.layout.dynamic_workout_card, 163);
        layoutIds.put(R.layout.fragment_bind_body_fat_scale_fail, 164);
        layoutIds.put(R.layout.fragment_ble_device_connecting, 165);
        layoutIds.put(R.layout.fragment_ble_device_not_found, 166);
        layoutIds.put(R.layout.fragment_ble_gps_no_open, 167);
        layoutIds.put(R.layout.fragment_ble_not_open, 168);
        layoutIds.put(R.layout.fragment_ble_scan, 169);
        layoutIds.put(R.layout.fragment_ble_scan_list, 170);
        layoutIds.put(R.layout.fragment_ble_wifi_list, 171);
        layoutIds.put(R.layout.fragment_ble_wifi_open, 172);
        layoutIds.put(R.layout.fragment_camera_take, 173);
        layoutIds.put(R.layout.fragment_camera_take_preview, 174);
        layoutIds.put(R.layout.fragment_choose_body_fat_scale, 175);
        layoutIds.put(R.layout.fragment_course_ability, 176);
        layoutIds.put(R.layout.fragment_course_action, 177);
        layoutIds.put(R.layout.fragment_course_activity_pro, 178);
        layoutIds.put(R.layout.fragment_course_basic_info_live, 179);
        layoutIds.put(R.layout.fragment_course_basic_info_normal, 180);
        layoutIds.put(R.layout.fragment_course_challenge, 181);
        layoutIds.put(R.layout.fragment_course_coach_info_single, 182);
        layoutIds.put(R.layout.fragment_course_comment, 183);
        layoutIds.put(R.layout.fragment_course_common_divider, 184);
        layoutIds.put(R.layout.fragment_course_detail_plan, 185);
        layoutIds.put(R.layout.fragment_course_introduce, 186);
        layoutIds.put(R.layout.fragment_course_link, 187);
        layoutIds.put(R.layout.fragment_course_live_introduce, 188);
        layoutIds.put(R.layout.fragment_course_rank, 189);
        layoutIds.put(R.layout.fragment_course_tools_prepare, 190);
        layoutIds.put(R.layout.fragment_design_color_demo, 191);
        layoutIds.put(R.layout.fragment_design_demo, 192);
        layoutIds.put(R.layout.fragment_design_icon_demo, 193);
        layoutIds.put(R.layout.fragment_design_ui_test, 194);
        layoutIds.put(R.layout.fragment_dynamics_card, 195);
        layoutIds.put(R.layout.fragment_home, 196);
        layoutIds.put(R.layout.fragment_home_flutter_wrapper, 197);
        layoutIds.put(R.layout.fragment_live_interaction, 198);
        layoutIds.put(R.layout.fragment_live_tag_layout, 199);
        layoutIds.put(R.layout.fragment_message_container, 200);
        layoutIds.put(R.layout.fragment_multi_devicev2, 201);
        layoutIds.put(R.layout.fragment_none_device, 202);
        layoutIds.put(R.layout.fragment_plan_collect, 203);
        layoutIds.put(R.layout.fragment_plan_completion, 204);
        layoutIds.put(R.layout.fragment_plan_detail, 205);
        layoutIds.put(R.layout.fragment_plan_highqulity, 206);
        layoutIds.put(R.layout.fragment_plan_practice, 207);
        layoutIds.put(R.layout.fragment_plan_result, 208);
        layoutIds.put(R.layout.fragment_plan_self_built, 209);
        layoutIds.put(R.layout.fragment_plan_sentiment, 210);
        layoutIds.put(R.layout.fragment_playground_interaction, 211);
        layoutIds.put(R.layout.fragment_posters, 212);
        layoutIds.put(R.layout.fragment_practiced_list, 213);
        layoutIds.put(R.layout.fragment_practicing_list, 214);
        layoutIds.put(R.layout.fragment_search_body_fat_scale, 215);
        layoutIds.put(R.layout.fragment_search_body_fat_scale_2, 216);
        layoutIds.put(R.layout.fragment_series_live, 217);
        layoutIds.put(R.layout.fragment_step_body, 218);
        layoutIds.put(R.layout.fragment_step_grid_table, 219);
        layoutIds.put(R.layout.fragment_step_habit, 220);
        layoutIds.put(R.layout.fragment_step_injury, 221);
        layoutIds.put(R.layout.fragment_step_linear_table, 222);
        layoutIds.put(R.layout.fragment_step_power, 223);
        layoutIds.put(R.layout.fragment_tab_personal, 224);
        layoutIds.put(R.layout.fragment_taking_picture, 225);
        layoutIds.put(R.layout.fragment_train_statistic, 226);
        layoutIds.put(R.layout.fragment_train_total_statistic, 227);
        layoutIds.put(R.layout.fragment_training_arrangement, 228);
        layoutIds.put(R.layout.fragment_using_body_fat_scale, 229);
        layoutIds.put(R.layout.item_appointment_course, 230);
        layoutIds.put(R.layout.item_appointment_player, 231);
        layoutIds.put(R.layout.item_area_select, 232);
        layoutIds.put(R.layout.item_assessment_detail, 233);
        layoutIds.put(R.layout.item_assessment_physical, 234);
        layoutIds.put(R.layout.item_assessment_physical_tip, 235);
        layoutIds.put(R.layout.item_barrage_practice_view, 236);
        layoutIds.put(R.layout.item_benefit, 237);
        layoutIds.put(R.layout.item_card_hot_aim, 238);
        layoutIds.put(R.layout.item_challenge_candiate, 239);
        layoutIds.put(R.layout.item_challenge_candiate_follow, 240);
        layoutIds.put(R.layout.item_challenge_divide, 241);
        layoutIds.put(R.layout.item_challenge_text, 242);
        layoutIds.put(R.layout.item_challenge_vertical_gap, 243);
        layoutIds.put(R.layout.item_choose_body_fat_scale, 244);
        layoutIds.put(R.layout.item_comment_detail, 245);
        layoutIds.put(R.layout.item_conflagration_course_item, 246);
        layoutIds.put(R.layout.item_course_comment, 247);
        layoutIds.put(R.layout.item_course_detail_action, 248);
        layoutIds.put(R.layout.item_course_detail_movement, 249);
        layoutIds.put(R.layout.item_course_detail_plan, 250);
        layoutIds.put(R.layout.item_course_detail_sub_movement, 251);
        layoutIds.put(R.layout.item_course_evaluation, 252);
        layoutIds.put(R.layout.item_course_rank, 253);
        layoutIds.put(R.layout.item_course_summary_team_performance, 254);
        layoutIds.put(R.layout.item_design_tab_color, 255);
        layoutIds.put(R.layout.item_design_tab_font, 256);
        layoutIds.put(R.layout.item_design_tab_icon, 257);
        layoutIds.put(R.layout.item_dev_test_route, 258);
        layoutIds.put(R.layout.item_device_info, 259);
        layoutIds.put(R.layout.item_diamond_view, 260);
        layoutIds.put(R.layout.item_down_loading, 261);
        layoutIds.put(R.layout.item_dynamic_multi_graph, 262);
        layoutIds.put(R.layout.item_early_quick_text, 263);
        layoutIds.put(R.layout.item_follow_fan_protect, 264);
        layoutIds.put(R.layout.item_graph_record, 265);
        layoutIds.put(R.layout.item_group_class_reservation_view, 266);
        layoutIds.put(R.layout.item_group_class_started_view, 267);
        layoutIds.put(R.layout.item_heart_rate_interval, 268);
        layoutIds.put(R.layout.item_heart_rate_interval_info, 269);
        layoutIds.put(R.layout.item_home_banner_view, 270);
        layoutIds.put(R.layout.item_home_date_view, 271);
        layoutIds.put(R.layout.item_home_diamond_view, 272);
        layoutIds.put(R.layout.item_home_greeting_head_view, 273);
        layoutIds.put(R.layout.item_home_group_class_view, 274);
        layoutIds.put(R.layout.item_home_hot_aim, 275);
        layoutIds.put(R.layout.item_home_immidiate_train_view, 276);
        layoutIds.put(R.layout.item_home_latest_launch_view, 277);
        layoutIds.put(R.layout.item_home_latest_project_view, 278);
        layoutIds.put(R.layout.item_home_live_card_view, 279);
        layoutIds.put(R.layout.item_home_live_class_view, 280);
        layoutIds.put(R.layout.item_home_multiplayer_view, 281);
        layoutIds.put(R.layout.item_home_practicing_view, 282);
        layoutIds.put(R.layout.item_home_rank_course, 283);
        layoutIds.put(R.layout.item_home_recommend_view, 284);
        layoutIds.put(R.layout.item_home_tab_empty, 285);
        layoutIds.put(R.layout.item_home_tab_view, 286);
        layoutIds.put(R.layout.item_interaction_rank_title, 287);
        layoutIds.put(R.layout.item_level_card, 288);
        layoutIds.put(R.layout.item_live_barrage, 289);
        layoutIds.put(R.layout.item_live_course_list_item, 290);
        layoutIds.put(R.layout.item_manage_down_loaded, 291);
        layoutIds.put(R.layout.item_manage_down_loading, 292);
        layoutIds.put(R.layout.item_member_child_account, 293);
        layoutIds.put(R.layout.item_notify_device, 294);
        layoutIds.put(R.layout.item_personal_setting, 295);
        layoutIds.put(R.layout.item_plan_arrangement, 296);
        layoutIds.put(R.layout.item_plan_arrangement_course, 297);
        layoutIds.put(R.layout.item_plan_daily_data_view, 298);
        layoutIds.put(R.layout.item_plan_date_view, 299);
        layoutIds.put(R.layout.item_plan_practiced, 300);
        layoutIds.put(R.layout.item_plan_practicing, 301);
        layoutIds.put(R.layout.item_plan_practicing_more, 302);
        layoutIds.put(R.layout.item_plan_practicing_result, 303);
        layoutIds.put(R.layout.item_plan_practicing_view, 304);
        layoutIds.put(R.layout.item_plan_processing_user, 305);
        layoutIds.put(R.layout.item_plan_progress, 306);
        layoutIds.put(R.layout.item_plan_schedule_course_view, 307);
        layoutIds.put(R.layout.item_plan_sentiment, 308);
        layoutIds.put(R.layout.item_playground_friend, 309);
        layoutIds.put(R.layout.item_playground_rank, 310);
        layoutIds.put(R.layout.item_playground_rob_mirror, 311);
        layoutIds.put(R.layout.item_practice_friend_dialog, 312);
        layoutIds.put(R.layout.item_practice_with_friend, 313);
        layoutIds.put(R.layout.item_practicing_course, 314);
        layoutIds.put(R.layout.item_practicing_course_single, 315);
        layoutIds.put(R.layout.item_practicing_player, 316);
        layoutIds.put(R.layout.item_processing_user, 317);
        layoutIds.put(R.layout.item_quick_barrage, 318);
        layoutIds.put(R.layout.item_recommend_pose, 319);
        layoutIds.put(R.layout.item_rhythm_course_item, 320);
        layoutIds.put(R.layout.item_room_result_member, 321);
        layoutIds.put(R.layout.item_scan_device_list, 322);
        layoutIds.put(R.layout.item_search_user_info, 323);
        layoutIds.put(R.layout.item_series_live_coach, 324);
        layoutIds.put(R.layout.item_series_live_course, 325);
        layoutIds.put(R.layout.item_series_live_history, 326);
        layoutIds.put(R.layout.item_setting_layout, 327);
        layoutIds.put(R.layout.item_step_injury_view, 328);
        layoutIds.put(R.layout.item_step_table_grid_view, 329);
        layoutIds.put(R.layout.item_step_table_linear_view, 330);
        layoutIds.put(R.layout.item_style_message, 331);
        layoutIds.put(R.layout.item_system_notification, 332);
        layoutIds.put(R.layout.item_tab_course_performance, 333);
        layoutIds.put(R.layout.item_user_follow, 334);
        layoutIds.put(R.layout.item_view_switch, 335);
        layoutIds.put(R.layout.layout_ai_action_view, 336);
        layoutIds.put(R.layout.layout_appraise_coach, 337);
        layoutIds.put(R.layout.layout_barrage_input_view, 338);
        layoutIds.put(R.layout.layout_choose_account, 339);
        layoutIds.put(R.layout.layout_circulation_appointment_view, 340);
        layoutIds.put(R.layout.layout_comment_input_view, 341);
        layoutIds.put(R.layout.layout_comment_view, 342);
        layoutIds.put(R.layout.layout_control_guide_view, 343);
        layoutIds.put(R.layout.layout_controller_bottom_tab_view, 344);
        layoutIds.put(R.layout.layout_course_comment, 345);
        layoutIds.put(R.layout.layout_course_comment_tab, 346);
        layoutIds.put(R.layout.layout_course_dance_tab, 347);
        layoutIds.put(R.layout.layout_course_download, 348);
        layoutIds.put(R.layout.layout_course_live_barrage_view, 349);
        layoutIds.put(R.layout.layout_course_not_like, 350);
        layoutIds.put(R.layout.layout_course_not_suitable, 351);
        layoutIds.put(R.layout.layout_course_summary_ai_kong_fu_tab, 352);
        layoutIds.put(R.layout.layout_course_summary_challenge_friends, 353);
        layoutIds.put(R.layout.layout_course_summary_challenge_friends_item, 354);
        layoutIds.put(R.layout.layout_course_summary_comment, 355);
        layoutIds.put(R.layout.layout_course_summary_dance_head_view, 356);
        layoutIds.put(R.layout.layout_course_summary_dance_item, 357);
        layoutIds.put(R.layout.layout_course_summary_double_dance, 358);
        layoutIds.put(R.layout.layout_course_summary_dynamic_view, 359);
        layoutIds.put(R.layout.layout_course_summary_energy_value, 360);
        layoutIds.put(R.layout.layout_course_summary_evaluate, 361);
        layoutIds.put(R.layout.layout_course_summary_experience_head_view, 362);
        layoutIds.put(R.layout.layout_course_summary_explosive, 363);
        layoutIds.put(R.layout.layout_course_summary_general, 364);
        layoutIds.put(R.layout.layout_course_summary_general_a, 365);
        layoutIds.put(R.layout.layout_course_summary_general_b, 366);
        layoutIds.put(R.layout.layout_course_summary_general_c, 367);
        layoutIds.put(R.layout.layout_course_summary_general_d, 368);
        layoutIds.put(R.layout.layout_course_summary_general_e, 369);
        layoutIds.put(R.layout.layout_course_summary_general_f, 370);
        layoutIds.put(R.layout.layout_course_summary_head_view, 371);
        layoutIds.put(R.layout.layout_course_summary_heart_rate, 372);
        layoutIds.put(R.layout.layout_course_summary_intensity, 373);
        layoutIds.put(R.layout.layout_course_summary_live_head_view, 374);
        layoutIds.put(R.layout.layout_course_summary_medal, 375);
        layoutIds.put(R.layout.layout_course_summary_photo_download, 376);
        layoutIds.put(R.layout.layout_course_summary_plan, 377);
        layoutIds.put(R.layout.layout_course_summary_playground_head, 378);
        layoutIds.put(R.layout.layout_course_summary_pub_info, 379);
        layoutIds.put(R.layout.layout_course_summary_rank_recommend, 380);
        layoutIds.put(R.layout.layout_course_summary_rank_recommend_item, 381);
        layoutIds.put(R.layout.layout_course_summary_related_course, 382);
        layoutIds.put(R.layout.layout_course_summary_related_project, 383);
        layoutIds.put(R.layout.layout_course_summary_screen_record, 384);
        layoutIds.put(R.layout.layout_course_summary_tab, 385);
        layoutIds.put(R.layout.layout_course_summary_tab_ai_score, 386);
        layoutIds.put(R.layout.layout_course_summary_tab_dance, 387);
        layoutIds.put(R.layout.layout_course_summary_tab_normal, 388);
        layoutIds.put(R.layout.layout_course_summary_tab_ranking, 389);
        layoutIds.put(R.layout.layout_course_summary_tab_verse, 390);
        layoutIds.put(R.layout.layout_course_summary_team_performance, 391);
        layoutIds.put(R.layout.layout_early_edit, 392);
        layoutIds.put(R.layout.layout_early_edit_coach, 393);
        layoutIds.put(R.layout.layout_evaluation_feedback, 394);
        layoutIds.put(R.layout.layout_live_barrage_view, 395);
        layoutIds.put(R.layout.layout_live_interaction_view, 396);
        layoutIds.put(R.layout.layout_lottie_intensity_view, 397);
        layoutIds.put(R.layout.layout_new_assess_course_a, 398);
        layoutIds.put(R.layout.layout_new_assess_course_b, 399);
        layoutIds.put(R.layout.layout_new_course_detail_challenge_friend, 400);
        layoutIds.put(R.layout.layout_plan_completed_status, 401);
        layoutIds.put(R.layout.layout_playground_friend_view, 402);
        layoutIds.put(R.layout.layout_playground_hint_display, 403);
        layoutIds.put(R.layout.layout_playground_rank_view, 404);
        layoutIds.put(R.layout.layout_playground_rob_mirror_view, 405);
        layoutIds.put(R.layout.layout_practice_with_friend_view, 406);
        layoutIds.put(R.layout.layout_push_class_view, 407);
        layoutIds.put(R.layout.layout_quick_barrage_view, 408);
        layoutIds.put(R.layout.layout_room_result_energy, 409);
        layoutIds.put(R.layout.layout_room_result_head, 410);
        layoutIds.put(R.layout.layout_room_result_members, 411);
        layoutIds.put(R.layout.layout_room_result_official_head, 412);
        layoutIds.put(R.layout.layout_room_result_tab, 413);
        layoutIds.put(R.layout.layout_room_tab_course_performance, 414);
        layoutIds.put(R.layout.layout_room_tab_overall_performance, 415);
        layoutIds.put(R.layout.layout_screen_record_guide_view, 416);
        layoutIds.put(R.layout.layout_section_group_view, 417);
        layoutIds.put(R.layout.layout_sensor_exception_dialog, 418);
        layoutIds.put(R.layout.layout_series_guide_view, 419);
        layoutIds.put(R.layout.layout_show_training_result, 420);
        layoutIds.put(R.layout.layout_step_body_fat, 421);
        layoutIds.put(R.layout.layout_step_body_fat_empty, 422);
        layoutIds.put(R.layout.layout_step_body_normal, 423);
        layoutIds.put(R.layout.layout_summary_comment_item, 424);
        layoutIds.put(R.layout.main_activity_live_course, 425);
        layoutIds.put(R.layout.main_activity_reserve_course, 426);
        layoutIds.put(R.layout.main_fragment_live_course_list, 427);
        layoutIds.put(R.layout.main_home_card_title_view, 428);
        layoutIds.put(R.layout.main_home_immediate_start_button_view, 429);
        layoutIds.put(R.layout.main_home_immediate_train_card_view, 430);
        layoutIds.put(R.layout.main_home_title_view, 431);
        layoutIds.put(R.layout.main_immediate_train_guide_view, 432);
        layoutIds.put(R.layout.main_latest_launch_card_challenge_view, 433);
        layoutIds.put(R.layout.main_latest_launch_card_view, 434);
        layoutIds.put(R.layout.main_latest_project_card_view, 435);
        layoutIds.put(R.layout.main_live_booking_course_view, 436);
        layoutIds.put(R.layout.main_live_booking_course_view_old, 437);
        layoutIds.put(R.layout.main_live_card_time_view, 438);
        layoutIds.put(R.layout.main_live_course_list_item, 439);
        layoutIds.put(R.layout.main_live_date_item_view, 440);
        layoutIds.put(R.layout.main_living_card_time_view, 441);
        layoutIds.put(R.layout.main_official_tab_view, 442);
        layoutIds.put(R.layout.main_rank_course_card_view, 443);
        layoutIds.put(R.layout.main_rank_course_detail_card_view, 444);
        layoutIds.put(R.layout.main_recommended_course_card_view, 445);
        layoutIds.put(R.layout.main_view_dynamic_info, 446);
        // The keys jump again, from 2131559161 to 2131559235, while the indices keep counting (446
        // to 447). Lookups for ids in between return 0.
        layoutIds.put(R.layout.plan_activity_detail, 447);
        layoutIds.put(R.layout.plan_activity_detail_joined, 448);
        layoutIds.put(R.layout.plan_activity_high_quality, 449);
        layoutIds.put(R.layout.plan_custom_detail_card, 450);
        layoutIds.put(R.layout.plan_custom_detail_circle, 451);
        layoutIds.put(R.layout.plan_custom_detail_day_item, 452);
        layoutIds.put(R.layout.plan_custom_detail_grid_week, 453);
        layoutIds.put(R.layout.plan_custom_detail_week_item, 454);
        layoutIds.put(R.layout.plan_detail_completed_card, 455);
        layoutIds.put(R.layout.plan_detail_course_item, 456);
        layoutIds.put(R.layout.plan_detail_day_item, 457);
        layoutIds.put(R.layout.plan_detail_tab_layout, 458);
        layoutIds.put(R.layout.plan_high_quality_item_card, 459);
        layoutIds.put(R.layout.plan_mine_compeleted_divider_item, 460);
        layoutIds.put(R.layout.plan_mine_item_card, 461);
        layoutIds.put(R.layout.plan_mine_none_handing_item, 462);
        layoutIds.put(R.layout.plan_mine_progressing_item, 463);
        layoutIds.put(R.layout.plan_self_build_item, 464);
        layoutIds.put(R.layout.test_suspension_container, 465);
        layoutIds.put(R.layout.view_barrage_item_heart, 466);
        layoutIds.put(R.layout.view_barrage_item_medal, 467);
        layoutIds.put(R.layout.view_barrage_item_new_guy, 468);
        layoutIds.put(R.layout.view_barrage_item_old_friend, 469);
        layoutIds.put(R.layout.view_barrage_item_system_activity, 470);
        layoutIds.put(R.layout.view_barrage_item_system_common, 471);
        layoutIds.put(R.layout.view_barrage_item_ti_shi, 472);
        layoutIds.put(R.layout.view_barrage_item_upvote, 473);
        // Index 474 ends the generated run; the entries after it continue from 475, and the
        // initial capacity equals the entry count.
        layoutIds.put(R.layout.view_heart_rate_chart, 474);
        // Layouts that the screens inflate through DataBindingUtil with a binding class that is mapped
        // above under another layout as well.
        layoutIds.put(R.layout.acitivity_my_download_manager, 475);
        layoutIds.put(R.layout.activity_sport_calendar_notify, 476);
        layoutIds.put(R.layout.aura_activity_train_plan, 477);
        layoutIds.put(R.layout.aura_activity_unbind_authcode, 478);
        layoutIds.put(R.layout.base_item2, 479);
        layoutIds.put(R.layout.base_practicing_detail, 480);
        layoutIds.put(R.layout.ble_content_wifi, 481);
        layoutIds.put(R.layout.bottom_dialog_seek_bar, 483);
        layoutIds.put(R.layout.common_tag_item, 484);
        layoutIds.put(R.layout.course_status, 485);
        layoutIds.put(R.layout.device_confirm_activity, 486);
        layoutIds.put(R.layout.dialog_comment_input, 487);
        layoutIds.put(R.layout.form_input, 488);
        layoutIds.put(R.layout.heart_item, 489);
        layoutIds.put(R.layout.image_text, 490);
        layoutIds.put(R.layout.layout_share_view, 491);
        layoutIds.put(R.layout.level_badge_item, 492);
        layoutIds.put(R.layout.live_interaction, 493);
        layoutIds.put(R.layout.magic_activity_appointment_detail_layout, 494);
        layoutIds.put(R.layout.medal_item, 495);
        layoutIds.put(R.layout.member_child_account_manager, 496);
        layoutIds.put(R.layout.message_detail, 497);
        layoutIds.put(R.layout.mirror_recommend_setting, 498);
        layoutIds.put(R.layout.record_train_statistic, 500);
        layoutIds.put(R.layout.taurus_activity_member_auto_renew, 501);
        layoutIds.put(R.layout.course_label, 502);
        layoutIds.put(R.layout.fragment_plan_self_build, 503);
        layoutIds.put(R.layout.item_latest_project, 504);
        layoutIds.put(R.layout.item_live_course, 505);
        layoutIds.put(R.layout.live_course_list, 506);
        layoutIds.put(R.layout.live_label, 507);
        layoutIds.put(R.layout.lottie_intensity, 508);
        layoutIds.put(R.layout.summary_push_class_view, 509);
        layoutIds.put(R.layout.training_team_reservation, 510);
        layoutIds.put(R.layout.widget_appraise_coach, 511);
        layoutIds.put(R.layout.workout_label, 512);
        layoutIds.put(R.layout.dialog_volume_controller, 513);
        layoutIds.put(R.layout.course_detail_live_introduce, 514);
        layoutIds.put(R.layout.course_detail_introduce, 515);
        layoutIds.put(R.layout.layout_detail_coach_info, 516);
        layoutIds.put(R.layout.layout_detail_challenge, 517);
        layoutIds.put(R.layout.layout_detail_common_divider, 518);
        layoutIds.put(R.layout.course_detail_normal_basic_info, 519);
        layoutIds.put(R.layout.item_mine_layout, 533);
        layoutIds.put(R.layout.choose_db_account, 534);
        layoutIds.put(R.layout.activity_pro_detail, 532);
        layoutIds.put(R.layout.home_recycleview, 531);
        layoutIds.put(R.layout.layout_course_detail_banner, 528);
        layoutIds.put(R.layout.old_friend_item, 526);
        layoutIds.put(R.layout.new_guy_item, 525);
        layoutIds.put(R.layout.taurus_dialog_share_comment, 524);
        layoutIds.put(R.layout.course_result_share, 523);
        layoutIds.put(R.layout.course_download, 522);
        layoutIds.put(R.layout.layout_series_guide, 521);
        layoutIds.put(R.layout.course_detail_comment_tab, 520);
        layoutIds.put(R.layout.dialog_reconnect_tip, 549);
        layoutIds.put(R.layout.level_upgrade, 537);
        layoutIds.put(R.layout.taurus_activity_body_fat_scale_connect, 548);
        layoutIds.put(R.layout.activity_update_experience, 530);
        layoutIds.put(R.layout.video_play, 527);
        layoutIds.put(R.layout.activity_member_pay_succ, 538);
        layoutIds.put(R.layout.activity_power_evaluation, 539);
        layoutIds.put(R.layout.activity_invitation_code, 540);
        layoutIds.put(R.layout.layout_order_amount_content, 627);
        layoutIds.put(R.layout.activity_assessment_share, 626);
        layoutIds.put(R.layout.item_room_course_puncher, 640);
        layoutIds.put(R.layout.item_room_course_fitness, 641);
        layoutIds.put(R.layout.item_room_tab, 642);
        layoutIds.put(R.layout.item_room_member, 643);
        layoutIds.put(R.layout.item_couse_team_movement, 628);
        layoutIds.put(R.layout.item_couse_team_movement_no_ai, 629);
        layoutIds.put(R.layout.item_couse_interactive_section, 630);
        layoutIds.put(R.layout.item_couse_interactive_movement, 631);
        layoutIds.put(R.layout.item_stand_segment_free, 632);
        layoutIds.put(R.layout.item_movement_record, 633);
        layoutIds.put(R.layout.activity_comment_detail, 639);
        layoutIds.put(R.layout.layout_live_barrage, 644);
        layoutIds.put(R.layout.fragment_practice_friend, 645);
        layoutIds.put(R.layout.fragment_quick_barrage, 646);
        layoutIds.put(R.layout.sysato_item_friend_practice, 647);
        layoutIds.put(R.layout.sysato_item_friend_practice_list, 648);
        layoutIds.put(R.layout.sysato_item_friend_practice_title, 649);
        layoutIds.put(R.layout.item_member_right, 650);
        layoutIds.put(R.layout.activity_assessment_record, 625);
        layoutIds.put(R.layout.activity_training_summary, 624);
        layoutIds.put(R.layout.fragment_tab_pre_product, 623);
        layoutIds.put(R.layout.activity_product_detail, 622);
        layoutIds.put(R.layout.activity_pre_product, 621);
        layoutIds.put(R.layout.activity_order_detail, 620);
        layoutIds.put(R.layout.fragment_tab_pre_news, 619);
        layoutIds.put(R.layout.activity_sports_style_questionnaire_result, 618);
        layoutIds.put(R.layout.activity_sport_style_questionnaire, 617);
        layoutIds.put(R.layout.activity_training_frequency, 616);
        layoutIds.put(R.layout.activity_target_plan3, 615);
        layoutIds.put(R.layout.activity_sports_style_plan2, 614);
        layoutIds.put(R.layout.activity_course_preference_plan4, 613);
        layoutIds.put(R.layout.activity_basic_info_plan1, 612);
        layoutIds.put(R.layout.activity_assessment_course_layout, 611);
        layoutIds.put(R.layout.activity_shop_mall, 610);
        layoutIds.put(R.layout.activity_order_list, 609);
        layoutIds.put(R.layout.activity_update_city, 608);
        layoutIds.put(R.layout.activity_member_detail, 607);
        layoutIds.put(R.layout.fragment_live_list, 606);
        layoutIds.put(R.layout.activity_live_course_list, 605);
        layoutIds.put(R.layout.activity_live_booked_list, 604);
        layoutIds.put(R.layout.fragment_tab_record_home, 603);
        layoutIds.put(R.layout.fragment_tab_home, 602);
        layoutIds.put(R.layout.fragment_tab_course_home, 601);
        layoutIds.put(R.layout.fragment_tab_course, 600);
        layoutIds.put(R.layout.qqmusic_bind, 599);
        layoutIds.put(R.layout.dms_web_activity, 598);
        layoutIds.put(R.layout.activity_course_dance_list, 597);
        layoutIds.put(R.layout.activity_course_train_plan, 596);
        layoutIds.put(R.layout.activity_play_control, 595);
        layoutIds.put(R.layout.activity_course_list, 594);
        layoutIds.put(R.layout.fragment_coach_info, 593);
        layoutIds.put(R.layout.fragment_coach_course, 592);
        layoutIds.put(R.layout.activity_user_page_content, 591);
        layoutIds.put(R.layout.fragment_personal_homepage, 590);
        layoutIds.put(R.layout.fragment_coach_homepage, 589);
        layoutIds.put(R.layout.activity_challenge_progress, 588);
        layoutIds.put(R.layout.activity_challenge_detail, 587);
        layoutIds.put(R.layout.fragment_ble_device_list, 586);
        layoutIds.put(R.layout.activity_ble_device_manager, 585);
        layoutIds.put(R.layout.fragment_base_pager, 584);
        layoutIds.put(R.layout.header_fragment_train_record, 583);
        layoutIds.put(R.layout.fragment_train_record, 582);
        layoutIds.put(R.layout.activity_unbind_confirm, 581);
        layoutIds.put(R.layout.activity_unbind_tips, 580);
        layoutIds.put(R.layout.activity_reserve_result, 579);
        layoutIds.put(R.layout.activity_plan_info, 578);
        layoutIds.put(R.layout.activity_plan_preview, 577);
        layoutIds.put(R.layout.activity_train_record, 576);
        layoutIds.put(R.layout.fragment_tab_video, 575);
        layoutIds.put(R.layout.dialog_course_score, 541);
        layoutIds.put(R.layout.activity_free_movement_record, 542);
        layoutIds.put(R.layout.activity_movement_detail, 543);
        layoutIds.put(R.layout.item_movement, 544);
        layoutIds.put(R.layout.activity_choose_share_backgroud, 550);
        layoutIds.put(R.layout.activity_challenge_share, 551);
        layoutIds.put(R.layout.activity_train_share, 552);
        layoutIds.put(R.layout.activity_news_detail_vedio, 557);
        layoutIds.put(R.layout.activity_video_full, 556);
        layoutIds.put(R.layout.activity_route_applets, 555);
        layoutIds.put(R.layout.activity_fiturelab, 567);
        layoutIds.put(R.layout.activity_injury_notify, 554);
        layoutIds.put(R.layout.activity_news_detail, 553);
        layoutIds.put(R.layout.activity_power_device_add, 560);
        layoutIds.put(R.layout.activity_power_device_info, 561);
        layoutIds.put(R.layout.activity_train_experience, 562);
        layoutIds.put(R.layout.activity_train_goal, 563);
        layoutIds.put(R.layout.activity_personal_injury, 564);
        layoutIds.put(R.layout.activity_edit_body, 565);
        layoutIds.put(R.layout.activity_train_setting, 566);
        layoutIds.put(R.layout.member_right, 547);
        layoutIds.put(R.layout.layout_train_ranklist_view, 546);
        layoutIds.put(R.layout.activity_complete_birth, 536);
        layoutIds.put(R.layout.activity_exercise_goal, 529);
        layoutIds.put(R.layout.activity_body_injury, 535);
        layoutIds.put(R.layout.fragment_design_components, 545);
        layoutIds.put(R.layout.item_message_list, 568);
        layoutIds.put(R.layout.plan_item_detail_course, 569);
        layoutIds.put(R.layout.item_coach, 570);
        layoutIds.put(R.layout.item_scan_device_layout, 571);
        layoutIds.put(R.layout.item_plan_detail, 572);
        layoutIds.put(R.layout.item_pose2, 573);
        layoutIds.put(R.layout.item_record_train_statistic, 574);
    }

    /**
     * Creates the binding for a layout id and the tag of its root view; returns null
     * when the id is not handled here.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
                                                              int layoutId, Object tag) {
          // Ids outside 1 to 50 fall through to the default and return null rather than throwing.
          // A caller can treat null as "not handled here" and try another mapper, whereas a known
          // id with a wrong tag is a hard error.
          switch(layoutId) {
            case 1: {
                // The tag is compared with equals on the literal, so a null tag never matches and
                // ends in the exception below instead of a NullPointerException. The trailing "_0"
                // is part of the expected value: a tag for any other variant of the same layout is
                // rejected.
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new AboutUsBinding(component, view);
                }
                // Throwing rather than returning null separates "this id belongs here but the view
                // is not the expected root" from "unknown id". The received tag is included so
                // that a null or stale tag shows up in the message.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_account_security_0".equals(tag)) {
                    return new AccountSecurityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_agreement_0".equals(tag)) {
                    return new AgreementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_appointment_detail_0".equals(tag)) {
                    return new AppointmentDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_appointment_detail is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_area_select_layout_0".equals(tag)) {
                    return new AreaSelectLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_area_select_layout is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_assessment_detail_0".equals(tag)) {
                    return new AssessmentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_detail is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_assessment_physical_0".equals(tag)) {
                    return new AssessmentPhysicalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_physical is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_assessment_question_0".equals(tag)) {
                    return new ActivityAssessmentQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_question is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_assessment_report_0".equals(tag)) {
                    return new ConstraintLottieBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_report is invalid. Received: " + tag);
            }
            // The tag check uses the layout name, so renaming the binding class alone needs no
            // change to the string.
            case 10: {
                if ("layout/activity_auth_child_account_layout_0".equals(tag)) {
                    // The binding class names in this switch do not always match their layout
                    // names. For example, case 14 returns LoginBinding for activity_bind_phone,
                    // and case 50 returns PhoneLoginBinding for activity_login. Go by the tag
                    // string, not the class name, when finding which layout a case serves.
                    return new ActivityAuthChildAccountLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_child_account_layout is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_auth_old_phone_layout_0".equals(tag)) {
                    return new AuthOldPhoneLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_old_phone_layout is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_auth_phone_layout_0".equals(tag)) {
                    return new AuthPhoneLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_phone_layout is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_bind_body_fat_scale_0".equals(tag)) {
                    return new BindBodyFatScaleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_body_fat_scale is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_bind_phone_0".equals(tag)) {
                    // LoginBinding serves activity_bind_phone. Id 50, activity_login, uses a
                    // different class, so the two are not interchangeable.
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_bind_phone_code_0".equals(tag)) {
                    return new BindPhoneCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_phone_code is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_ble_update_device_name_0".equals(tag)) {
                    return new BleUpdateDeviceNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_update_device_name is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_body_fat_scale_detail_0".equals(tag)) {
                    return new BodyFatScaleDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_body_fat_scale_detail is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_body_fat_scale_use_guide_0".equals(tag)) {
                    return new BodyFatScaleUseGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_body_fat_scale_use_guide is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_calendar_notify_0".equals(tag)) {
                    // SlidingConflictBinding is the binding for activity_calendar_notify. Changing
                    // which class this returns changes the field layout every user of this screen
                    // expects.
                    return new SlidingConflictBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_calendar_notify is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_camera_take_container_0".equals(tag)) {
                    return new CameraTakeContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera_take_container is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_camera_webview_0".equals(tag)) {
                    return new CameraWebviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera_webview is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_comment_detail_blank_0".equals(tag)) {
                    // LinearLayoutBinding is produced for activity_comment_detail_blank. The class
                    // name describes the root view type, not the screen.
                    return new LinearLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_detail_blank is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_complete_prefile_guide_0".equals(tag)) {
                    // The tag literal must match the layout file name exactly, including its
                    // spelling, because the comparison is an exact string match.
                    return new LottieButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_complete_prefile_guide is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_course_game_play_0".equals(tag)) {
                    return new CourseGamePlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_game_play is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_course_play_0".equals(tag)) {
                    return new CoursePlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_course_summary_0".equals(tag)) {
                    return new CourseSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_summary is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_design_demo_0".equals(tag)) {
                    return new ActivityDesignDemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_design_demo is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_dev_fast_course_0".equals(tag)) {
                    return new ActivityDevFastCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_fast_course is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_dev_magic_group_0".equals(tag)) {
                    return new DevMagicGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_magic_group is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_dev_mock_test_0".equals(tag)) {
                    return new DevMockTestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_mock_test is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_dev_room_message_0".equals(tag)) {
                    return new DevRoomMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_room_message is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_dev_route_test_0".equals(tag)) {
                    return new DevRouteTestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_route_test is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_dev_test_0".equals(tag)) {
                    return new DevTestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_test is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_device_confirm_0".equals(tag)) {
                    return new DeviceConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_confirm is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_device_family_list_0".equals(tag)) {
                    // RecyclerTitleBarBinding is produced for activity_device_family_list. Any
                    // other layout sharing that class would need its own case with its own tag.
                    return new RecyclerTitleBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_family_list is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_device_info_0".equals(tag)) {
                    return new DeviceInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_device_list_manage_0".equals(tag)) {
                    return new DeviceListManageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_list_manage is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_device_manage_0".equals(tag)) {
                    // The layout is activity_device_manage but the class is DeviceStatusBinding,
                    // while id 37, activity_device_list_manage, uses DeviceListManageBinding. Keep
                    // the two cases distinct when editing either.
                    return new DeviceStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_diary_detail_0".equals(tag)) {
                    return new ActivityDiaryDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_diary_detail is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_down_load_manage_0".equals(tag)) {
                    return new DownLoadManageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_down_load_manage is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_down_loading_manage_0".equals(tag)) {
                    // activity_down_loading_manage is served by PageLayoutBinding, not by
                    // DownLoadManageBinding from id 40. The two ids differ only slightly in name,
                    // so check the full tag before moving a case.
                    return new PageLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_down_loading_manage is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_download_screen_0".equals(tag)) {
                    return new ActivityDownloadScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_download_screen is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/activity_dynamic_input_for_flutter_0".equals(tag)) {
                    return new ActivityFlutterDynamicInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_input_for_flutter is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_dynamics_detail_0".equals(tag)) {
                    return new DynamicsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamics_detail is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_flutter_native_deep_link_0".equals(tag)) {
                    return new ActivityFlutterStartFamilyDeepLinkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_flutter_native_deep_link is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/activity_free_sport_0".equals(tag)) {
                    return new FreeSportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_free_sport is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/activity_free_sport_play_0".equals(tag)) {
                    return new com.sysato.taurus.databinding.ActivityFreeSportPlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_free_sport_play is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/activity_host_0".equals(tag)) {
                    // activity_host maps to ScrollEditFormBinding, and id 49,
                    // activity_live_interaction, maps to FragmentViewPagerBinding. In both, the
                    // class reflects the view structure rather than the screen.
                    return new ScrollEditFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_host is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/activity_live_interaction_0".equals(tag)) {
                    return new FragmentViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_interaction is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new PhoneLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // Null is the only non-throwing failure result. Any new layout id must get its own
            // case, or lookups for it silently yield null here.
            default:
                return null;
          }
    }

  /**
   * Returns a new binding when internalId is 51 to 100 and tag equals that id's layout string. It
   * throws IllegalArgumentException when the id matches but the tag does not, and returns null for
   * any id outside 51 to 100. A caller therefore has to tell "not in this band" (null) apart from
   * "known id, wrong tag" (exception). The method is private, so it is reached only through other
   * code in this class.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is keyed by the internal id alone, so ids must stay unique across every band. The
    // case number, the tag string and the binding class have to change together. If one moves
    // without the others, the tag check fails at runtime and the layout can no longer be inflated.
    switch(internalId) {
      case  51: {
        // The tag is compared with "literal".equals(tag) rather than tag.equals(...). A null tag
        // therefore fails the check and reaches the throw, not a NullPointerException. The "_0"
        // suffix is part of the expected text, so a tag without it is rejected too.
        if ("layout/activity_login_code_0".equals(tag)) {
          return new LoginCodeBinding(component, view);
        }
        // The message repeats the received tag so a mismatch can be traced to the view that
        // carried it. A null tag shows up in the text as "null".
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_matching_adviser_0".equals(tag)) {
          // Here the binding class name differs from the layout name, so this pairing is set by
          // the code, not by naming. Renaming either side must keep the pair intact. Cases 54, 62,
          // 69, 74, 84, 91, 93 and 98 follow the same pattern.
          return new OnboardingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_adviser is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_member_add_account_0".equals(tag)) {
          // The class TaurusTitleBarBinding is built for the layout activity_member_add_account.
          // The mapping comes only from this case, not from the class name.
          return new TaurusTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_add_account is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_member_child_account_manager_0".equals(tag)) {
          return new MemberChildAccountManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_child_account_manager is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_member_renew_0".equals(tag)) {
          return new RenewDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_renew is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new MessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_mirror_recommend_setting_0".equals(tag)) {
          return new MirrorRecommendSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mirror_recommend_setting is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_modify_phone_layout_0".equals(tag)) {
          return new ModifyPhoneLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone_layout is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_my_level_0".equals(tag)) {
          return new LevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_level is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_name_picture_0".equals(tag)) {
          return new ActivityNamePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_picture is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_new_assess_course_0".equals(tag)) {
          return new AssessCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_assess_course is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_new_course_detail_0".equals(tag)) {
          return new ActivityNewCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_course_detail is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_offical_practicing_detail_0".equals(tag)) {
          // The tag "activity_offical_practicing_detail" is spelled differently from "official" in
          // case 66. The strings must match the layout names exactly as they are, so they should
          // not be corrected here alone.
          return new PracticingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offical_practicing_detail is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_official_appointment_detail_0".equals(tag)) {
          return new OfficialAppointmentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_appointment_detail is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_official_flutter_container_0".equals(tag)) {
          return new OfficialFlutterContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_flutter_container is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_onboarding_loading_0".equals(tag)) {
          return new OnboardingLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_loading is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_personal_edit_0".equals(tag)) {
          return new EditTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_edit is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_personal_profile_0".equals(tag)) {
          return new PersonalProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_profile is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_plan_mine_0".equals(tag)) {
          return new PlanMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_mine is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_plan_participator_list_0".equals(tag)) {
          return new BaseTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_participator_list is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_practicing_detail_0".equals(tag)) {
          return new unnamed.ActivityPracticingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practicing_detail is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_privacy_rights_0".equals(tag)) {
          // This is the only case that builds a class ending in "Impl". The constructor is called
          // directly with the same (component, view) arguments as the others.
          return new SwitchItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_rights is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_push_notification_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_result_share_0".equals(tag)) {
          return new ResultShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_share is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_room_result_0".equals(tag)) {
          return new RoomResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_result is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_slim_device_check_0".equals(tag)) {
          return new SlimDeviceCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slim_device_check is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_slim_network_0".equals(tag)) {
          return new SlimNetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slim_network is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_sport_notify_setting_0".equals(tag)) {
          return new SportNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_notify_setting is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_train_plan_0".equals(tag)) {
          return new TrainPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_plan is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_train_statistic_0".equals(tag)) {
          return new ViewPagerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_statistic is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_unbind_auth_code_0".equals(tag)) {
          return new UnbindAuthCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_auth_code is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_update_birth_0".equals(tag)) {
          return new ActivityUpdateBirthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_birth is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_update_height_0".equals(tag)) {
          return new ActivityUpdateHeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_height is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_update_sex_0".equals(tag)) {
          return new UpdateSexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_sex is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_update_weight_0".equals(tag)) {
          return new ActivityUpdateWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_weight is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_user_list_0".equals(tag)) {
          return new UserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new PersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_virgo_update_0".equals(tag)) {
          return new StatsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virgo_update is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_virgo_update_dialog_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virgo_update_dialog is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/card_diary_finish_0".equals(tag)) {
          return new CardDiaryFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_finish is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/card_diary_finish_plan_0".equals(tag)) {
          return new CardDiaryFinishPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_finish_plan is invalid. Received: " + tag);
      }
      case  97: {
        // The tag string "card_diary_join_gourp" is compared exactly as written. Changing its
        // spelling here without the matching layout name makes this case throw.
        if ("layout/card_diary_join_gourp_0".equals(tag)) {
          return new CardDiaryJoinGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_join_gourp is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/card_diary_medal_0".equals(tag)) {
          return new StatsCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_medal is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/card_diary_rank_0".equals(tag)) {
          return new CardDiaryRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_rank is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/card_diary_team_exercise_0".equals(tag)) {
          return new DiaryTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_team_exercise is invalid. Received: " + tag);
      }
    }
    // This is reached only when no case matched, meaning internalId is outside 51 to 100. Every
    // matched case either returns or throws, so null here always means the id belongs to another
    // band.
    return null;
  }

  // Layout ids 101 to 150: checks the root view's tag, then creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Only ids 101 to 150 are handled here. Any other id falls through the switch and the method
    // returns null instead of throwing, so a caller that sees null cannot tell an unknown id from
    // a missing view; the caller has to route other ids to another method or treat null as "not
    // mine".
    switch (layoutId) {
      case 101: {
        // The string literal is compared with equals on the literal side, so a null tag fails the
        // check and reaches the throw below rather than causing a NullPointerException. The "_0"
        // suffix is part of the expected value, and a tag with a different suffix is rejected just
        // like an unrelated one.
        if ("layout/card_diary_team_multiplayer_0".equals(tag)) {
          // The binding class name does not always follow the layout name. Pairings are fixed per
          // case, so renaming a class for readability must keep the case it sits under unchanged.
          return new CardDiaryTeamMultiplayerBindingImpl(component, view);
        }
        // A mismatched tag throws instead of returning null, which keeps a wrongly tagged view
        // from being bound to the binding class for a different layout. The message includes the
        // received tag, which can be null, to show which layout the view actually came from.
        throw new IllegalArgumentException("The tag for card_diary_team_multiplayer is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/card_diary_train_record_folding_0".equals(tag)) {
          // Another case where the class name does not follow the layout:
          // card_diary_train_record_folding creates TagFlowBinding. Do not confuse this case with
          // 103, which handles card_diary_train_records.
          return new TagFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_train_record_folding is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/card_diary_train_records_0".equals(tag)) {
          return new CardDiaryTrainRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_train_records is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/card_diary_unknown_0".equals(tag)) {
          return new CardDiaryUnknownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_unknown is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/course_feedback_label_0".equals(tag)) {
          return new CourseFeedbackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for course_feedback_label is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_alter_quality_0".equals(tag)) {
          return new DialogAlterQualityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alter_quality is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_appraise_coach_0".equals(tag)) {
          return new AppraiseCoachDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appraise_coach is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_bind_body_fat_scale_success_0".equals(tag)) {
          return new DialogBindBodyFatScaleSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_body_fat_scale_success is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_ble_setup_0".equals(tag)) {
          // The binding class name does not follow the layout here: dialog_ble_setup creates
          // PlaybackPanelBinding.
          return new PlaybackPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_setup is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_bluetooth_audio_control_0".equals(tag)) {
          return new BluetoothAudioControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_audio_control is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_bottom_web_0".equals(tag)) {
          return new CommonBottomWebPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_web is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_brightness_control_0".equals(tag)) {
          // dialog_brightness_control creates SeekBarDialogBinding, while dialog_game_setting in
          // case 141 creates DialogGameSettingBindingImpl. The two similarly named classes belong to
          // different layouts and must not be swapped.
          return new SeekBarDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brightness_control is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_challenge_friend_0".equals(tag)) {
          return new ChallengeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_challenge_friend is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_change_wifi_0".equals(tag)) {
          return new DialogChangeWifiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_wifi is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_choice_interaction_0".equals(tag)) {
          return new DialogChoiceInteractionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_interaction is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_choice_light_effect_0".equals(tag)) {
          return new ChoiceLightEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_light_effect is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_coach_feedback_0".equals(tag)) {
          return new BottomDialogTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coach_feedback is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_comment_detail_0".equals(tag)) {
          return new CommentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_detail is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_common_0".equals(tag)) {
          // dialog_common creates PlanBinding, and dialog_common_bottom_select in the next case
          // creates SummaryItemBindingImpl. The class names give no hint of their layouts, so keep
          // each pairing exactly as written.
          return new PlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_common_bottom_select_0".equals(tag)) {
          return new SummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_select is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_common_edit_0".equals(tag)) {
          return new DialogCommonEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_edit is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_confirm_fastburning_appointment_0".equals(tag)) {
          return new DialogConfirmFastburningAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_fastburning_appointment is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_content_mirror_preempt_0".equals(tag)) {
          return new DialogContentMirrorPreemptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_mirror_preempt is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_content_text_0".equals(tag)) {
          return new DialogContentTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_text is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_course_detail_more_0".equals(tag)) {
          // dialog_course_detail_more creates ItemLinearBinding.
          return new ItemLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_detail_more is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_course_early_0".equals(tag)) {
          return new DialogCourseEarlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_early is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_course_early_coach_0".equals(tag)) {
          return new EarlyCoachDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_early_coach is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_course_evaluation_0".equals(tag)) {
          return new DialogCourseEvaluationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_evaluation is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_course_rank_list_0".equals(tag)) {
          return new DialogCourseRankListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_rank_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_course_result_medal_0".equals(tag)) {
          return new DialogCourseResultMedalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_result_medal is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_course_summary_plan_0".equals(tag)) {
          return new CourseSummaryPlanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_summary_plan is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_eq_switch_0".equals(tag)) {
          // dialog_eq_switch creates DialogEqSwitchBindingImpl, and case 135 below creates
          // DialogFastBurningIntroBindingImpl for dialog_fast_burning_intro. These are distinct classes
          // bound to distinct layouts.
          return new DialogEqSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_eq_switch is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_eye_protect_0".equals(tag)) {
          return new EyeProtectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_eye_protect is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_family_train_layout_0".equals(tag)) {
          return new DialogFamilyTrainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_family_train_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_fast_burning_intro_0".equals(tag)) {
          return new DialogFastBurningIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fast_burning_intro is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_fragment_hrm_hand_tips_0".equals(tag)) {
          // Cases 136 to 139 are four hrm tip dialogs, each with its own binding class: hand goes
          // to HeartRateTipBinding, huawei to HeartHuaweiItemBindingImpl, other to
          // HeartOtherItemBinding, and the plain tips layout to HeartHrmItemBinding. Case 142,
          // dialog_heart_rate_tip, is a different layout that has its own binding class.
          return new HeartRateTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_hand_tips is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_fragment_hrm_huawei_tips_0".equals(tag)) {
          return new HeartHuaweiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_huawei_tips is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_fragment_hrm_other_tips_0".equals(tag)) {
          return new HeartOtherItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_other_tips is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_fragment_hrm_tips_0".equals(tag)) {
          return new HeartHrmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_tips is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_frozen_member_0".equals(tag)) {
          return new DialogFrozenMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_frozen_member is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_game_setting_0".equals(tag)) {
          return new DialogGameSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_setting is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/dialog_heart_rate_tip_0".equals(tag)) {
          return new DialogHeartRateTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_rate_tip is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_hrm_controller_0".equals(tag)) {
          // dialog_hrm_controller creates BottomDialogFlipperBinding. Case 144,
          // dialog_hrm_mock_tips, is a separate layout with its own class.
          return new BottomDialogFlipperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hrm_controller is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/dialog_hrm_mock_tips_0".equals(tag)) {
          return new DialogHrmMockTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hrm_mock_tips is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/dialog_light_effect_0".equals(tag)) {
          return new LightEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_light_effect is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/dialog_midway_fastburning_0".equals(tag)) {
          return new DialogMidwayFastburningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_midway_fastburning is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/dialog_notify_device_list_0".equals(tag)) {
          return new CourseSummaryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_device_list is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_permission_setting_0".equals(tag)) {
          // dialog_permission_setting creates PermissionLayoutBinding.
          return new PermissionLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_setting is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/dialog_playground_friend_0".equals(tag)) {
          return new DialogPlaygroundFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playground_friend is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/dialog_practice_friend_0".equals(tag)) {
          return new PracticeFriendDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_practice_friend is invalid. Received: " + tag);
      }
    }
    // This line is reached only when layoutId is outside 101 to 150. Every case inside that range
    // either returns a binding or throws, so a null result always means the id belongs to no case
    // here.
    return null;
  }

  // Creates the binding for layout ids 151..200 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch only covers ids 151 through 200. Any other id skips every case and reaches the
    // null return at the end. The caller must handle that null or route the id to another range.
    switch(localizedLayoutId) {
      case 151: {
        // The string literal is the receiver of equals, so a null tag gives false here instead of
        // a NullPointerException. It then falls through to the throw, where the message shows
        // "null" as the received value.
        if ("layout/dialog_preference_setting_0".equals(tag)) {
          return new DialogPreferenceSettingBinding(component, view);
        }
        // Throwing here, rather than falling through to the next case, means a view whose tag
        // names some other layout is never bound by this id. The message keeps the received tag so
        // the mismatch can be traced.
        throw new IllegalArgumentException("The tag for dialog_preference_setting is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/dialog_push_open_tips_0".equals(tag)) {
          return new DialogPushOpenTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_open_tips is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/dialog_reset_wifi_0".equals(tag)) {
          // The binding class chosen here does not share a name with the layout in the tag. The
          // pairing rests only on the tag string, so renaming either side means updating this
          // case.
          return new DialogResetWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_wifi is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/dialog_series_live_0".equals(tag)) {
          // The class name and the tag string differ here as well. The tag decides the match, and
          // this constructor is what callers get for this id.
          return new ProfileDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_series_live is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/dialog_training_intensity_0".equals(tag)) {
          return new IntensityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_training_intensity is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/dialog_upgrade_layout_0".equals(tag)) {
          return new DialogUpgradeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_layout is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/dialog_use_fat_body_guid_0".equals(tag)) {
          return new DialogUseFatBodyGuidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_fat_body_guid is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/dialog_virgo_scan_helper_0".equals(tag)) {
          return new DialogVirgoScanHelperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_virgo_scan_helper is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/dialog_volume_control_0".equals(tag)) {
          return new SeekBarSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_volume_control is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/dynamic_conflagration_card_0".equals(tag)) {
          return new DynamicConflagrationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_conflagration_card is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/dynamic_course_card_0".equals(tag)) {
          return new DynamicCourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_course_card is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/dynamic_plan_card_0".equals(tag)) {
          return new DynamicPlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_plan_card is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/dynamic_workout_card_0".equals(tag)) {
          return new DynamicWorkoutCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_workout_card is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_bind_body_fat_scale_fail_0".equals(tag)) {
          return new unnamed.BindBodyFatScaleFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_body_fat_scale_fail is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_ble_device_connecting_0".equals(tag)) {
          // This id builds a class whose name does not follow its layout's name. The tag check
          // above is the only guard that pairs them.
          return new BackFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_device_connecting is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_ble_device_not_found_0".equals(tag)) {
          return new FragmentBleDeviceNotFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_device_not_found is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_ble_gps_no_open_0".equals(tag)) {
          return new FragmentBleGpsNoOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_gps_no_open is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_ble_not_open_0".equals(tag)) {
          return new BleNotOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_not_open is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_ble_scan_0".equals(tag)) {
          // Layout 169 builds this class, while 170, a different scan layout, builds another.
          // Swapping them would bind views to the wrong fields with no error from the tag check.
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_scan is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_ble_scan_list_0".equals(tag)) {
          return new DeviceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_scan_list is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_ble_wifi_list_0".equals(tag)) {
          return new BleWifiListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_wifi_list is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_ble_wifi_open_0".equals(tag)) {
          return new BleWifiOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_wifi_open is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_camera_take_0".equals(tag)) {
          // The binding here is named unlike its layout. The exact tag string is what ties this id
          // to it.
          return new CourseSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_take is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_camera_take_preview_0".equals(tag)) {
          // The next camera layout uses a different binding class from the one at 173. Each of the
          // two tags must stay with its own constructor.
          return new FragmentCameraTakePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_take_preview is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_choose_body_fat_scale_0".equals(tag)) {
          return new ChooseBodyFatScaleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_body_fat_scale is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_course_ability_0".equals(tag)) {
          // This layout builds a class whose name points to another layout, and 179 uses a
          // similarly named class. Check both cases before renaming either class.
          return new CourseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_ability is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_course_action_0".equals(tag)) {
          return new CourseActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_action is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_course_activity_pro_0".equals(tag)) {
          return new CourseActivityProBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_activity_pro is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_course_basic_info_live_0".equals(tag)) {
          // Do not merge this case with 176. The two ids expect different tags and build different
          // classes.
          return new FragmentCourseBasicInfoLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_basic_info_live is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_course_basic_info_normal_0".equals(tag)) {
          return new CourseBasicInfoNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_basic_info_normal is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_course_challenge_0".equals(tag)) {
          return new CourseChallengeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_challenge is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_course_coach_info_single_0".equals(tag)) {
          return new CourseCoachInfoSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_coach_info_single is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_course_comment_0".equals(tag)) {
          return new CourserCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_comment is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_course_common_divider_0".equals(tag)) {
          return new CourseDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_common_divider is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_course_detail_plan_0".equals(tag)) {
          // The binding class name and the layout in the tag differ. Matching is only by the tag
          // string.
          return new TrainingPlanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail_plan is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_course_introduce_0".equals(tag)) {
          return new CourseIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_introduce is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_course_link_0".equals(tag)) {
          return new CourseLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_link is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_course_live_introduce_0".equals(tag)) {
          return new CourseLiveIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_live_introduce is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_course_rank_0".equals(tag)) {
          return new CourseRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_rank is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_course_tools_prepare_0".equals(tag)) {
          // This layout uses a class whose name does not match it. The tag check is what keeps a
          // wrong view from reaching this constructor.
          return new CourseDetailSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_tools_prepare is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_design_color_demo_0".equals(tag)) {
          return new DesignColorDemoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_color_demo is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_design_demo_0".equals(tag)) {
          return new FontTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_demo is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_design_icon_demo_0".equals(tag)) {
          return new FragmentDesignTabIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_icon_demo is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_design_ui_test_0".equals(tag)) {
          return new DesignUiTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_ui_test is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_dynamics_card_0".equals(tag)) {
          // The tag and the constructor must change together, because the class name does not
          // follow the layout name.
          return new FragmentDynamicsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamics_card is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_home_flutter_wrapper_0".equals(tag)) {
          // The class built here does not share the layout's name. Only the tag string ties them.
          return new ContainerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_flutter_wrapper is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_live_interaction_0".equals(tag)) {
          return new FragmentLiveInteractionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_interaction is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_live_tag_layout_0".equals(tag)) {
          return new FragmentLiveTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tag_layout is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_message_container_0".equals(tag)) {
          // This is the last id covered here, and the class name again differs from the layout.
          // Ids above 200 reach the null return below.
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_container is invalid. Received: " + tag);
      }
    }
    // Only ids outside 151..200 reach this line, because every case inside the range either
    // returns or throws. A null here means this range does not own the id, not that the tag was
    // wrong.
    return null;
  }

  /**
   * Builds the binding for one of the layout ids 201 to 250. The id selects a case, and the view's
   * tag must then match that layout's tag exactly, or the call throws. Any id outside 201 to 250
   * returns null, so a caller can try other id ranges. A known id with a wrong tag fails fast and
   * never falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is a block that either returns or throws, so no case can fall through into the
    // next one. A new layout therefore needs its own full case, with both the return and the
    // throw.
    switch(internalId) {
          // Each check is written as the string literal calling equals on the tag, so a null tag
          // gives false and then the IllegalArgumentException. It never gives a
          // NullPointerException. A non-String tag is also rejected here, because equals on a
          // String only matches another String.
          case  201: {
            // Only the "_0" variant of the tag is accepted for this id. A view tagged with any
            // other suffix of the same layout name is rejected by the throw below.
            if ("layout/fragment_multi_devicev2_0".equals(tag)) {
              return new MultiDeviceV2Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_multi_devicev2 is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/fragment_none_device_0".equals(tag)) {
              return new NoneDeviceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_none_device is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/fragment_plan_collect_0".equals(tag)) {
              return new PlanCollectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_collect is invalid. Received: " + tag);
          }
          // The tag "fragment_plan_completion" maps to FragmentPlanCompletionBindingImpl. Keep this pairing as
          // written when editing, since the id and tag, not the class name, decide which binding
          // is built.
          case  204: {
            if ("layout/fragment_plan_completion_0".equals(tag)) {
              return new FragmentPlanCompletionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_completion is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/fragment_plan_detail_0".equals(tag)) {
              return new FragmentPlanDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_detail is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/fragment_plan_highqulity_0".equals(tag)) {
              return new HighQualityPlanListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_highqulity is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/fragment_plan_practice_0".equals(tag)) {
              return new PlanMineBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_practice is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/fragment_plan_result_0".equals(tag)) {
              return new PlanResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_result is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/fragment_plan_self_built_0".equals(tag)) {
              return new PlanSelfBuiltBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_self_built is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/fragment_plan_sentiment_0".equals(tag)) {
              return new FragmentPlanSentimentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_sentiment is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/fragment_playground_interaction_0".equals(tag)) {
              return new PlaygroundInteractionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_playground_interaction is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/fragment_posters_0".equals(tag)) {
              return new FragmentPostersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_posters is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/fragment_practiced_list_0".equals(tag)) {
              return new PracticedListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_practiced_list is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/fragment_practicing_list_0".equals(tag)) {
              return new PlanProcessingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_practicing_list is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/fragment_search_body_fat_scale_0".equals(tag)) {
              return new SearchBodyFatScaleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_body_fat_scale is invalid. Received: " + tag);
          }
          // Two neighbouring ids belong to closely named layouts. Id 215 takes the tag without
          // "_2" and id 216 takes the one with "_2". Since equals compares the whole string,
          // neither tag is accepted by the other id.
          case  216: {
            if ("layout/fragment_search_body_fat_scale_2_0".equals(tag)) {
              return new NestedScrollBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_body_fat_scale_2 is invalid. Received: " + tag);
          }
          // The tag "fragment_series_live" builds FragmentSeriesLiveBindingImpl.
          case  217: {
            if ("layout/fragment_series_live_0".equals(tag)) {
              return new FragmentSeriesLiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_series_live is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/fragment_step_body_0".equals(tag)) {
              return new FragmentStepBodyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_body is invalid. Received: " + tag);
          }
          case  219: {
            if ("layout/fragment_step_grid_table_0".equals(tag)) {
              return new FragmentStepGridTableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_grid_table is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/fragment_step_habit_0".equals(tag)) {
              return new StepHabitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_habit is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/fragment_step_injury_0".equals(tag)) {
              return new StepInjuryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_injury is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/fragment_step_linear_table_0".equals(tag)) {
              return new FragmentStepLinearTableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_linear_table is invalid. Received: " + tag);
          }
          // Here "fragment_step_power" builds AssessmentQuestionBinding and not a Step-named
          // binding. The class is tied to the tag, not to the name pattern of the surrounding step
          // cases.
          case  223: {
            if ("layout/fragment_step_power_0".equals(tag)) {
              return new AssessmentQuestionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_power is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/fragment_tab_personal_0".equals(tag)) {
              return new PersonalHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_personal is invalid. Received: " + tag);
          }
          // Here "fragment_taking_picture" builds TrainingResultBinding, and id 229 builds
          // LottieLayoutBinding for "fragment_using_body_fat_scale". Both keep their pairing as
          // written.
          case  225: {
            if ("layout/fragment_taking_picture_0".equals(tag)) {
              return new TrainingResultBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_taking_picture is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/fragment_train_statistic_0".equals(tag)) {
              return new RecordTrainStatisticBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_train_statistic is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/fragment_train_total_statistic_0".equals(tag)) {
              return new TrainTotalStatisticBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_train_total_statistic is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/fragment_training_arrangement_0".equals(tag)) {
              return new TrainingArrangementBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_training_arrangement is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/fragment_using_body_fat_scale_0".equals(tag)) {
              return new LottieLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_using_body_fat_scale is invalid. Received: " + tag);
          }
          // From this id on, the tags switch from the "fragment_" prefix to the "item_" prefix.
          // The ids stay consecutive across the change, so the numbering does not depend on the
          // kind of layout.
          case  230: {
            if ("layout/item_appointment_course_0".equals(tag)) {
              return new AppointmentCourseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_appointment_course is invalid. Received: " + tag);
          }
          case  231: {
            if ("layout/item_appointment_player_0".equals(tag)) {
              return new AppointmentPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_appointment_player is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/item_area_select_0".equals(tag)) {
              return new AreaSelectItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_area_select is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/item_assessment_detail_0".equals(tag)) {
              return new AssessmentDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_assessment_detail is invalid. Received: " + tag);
          }
          // The tag "item_assessment_physical" builds ItemAssessmentPhysicalBindingImpl, while the next id,
          // with the "_tip" suffix, builds AssessmentPhysicalTipBinding. Each id matches only its
          // own full tag.
          case  234: {
            if ("layout/item_assessment_physical_0".equals(tag)) {
              return new ItemAssessmentPhysicalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_assessment_physical is invalid. Received: " + tag);
          }
          case  235: {
            if ("layout/item_assessment_physical_tip_0".equals(tag)) {
              return new AssessmentPhysicalTipBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_assessment_physical_tip is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/item_barrage_practice_view_0".equals(tag)) {
              return new BarragePracticeViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_barrage_practice_view is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/item_benefit_0".equals(tag)) {
              return new BenefitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_benefit is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/item_card_hot_aim_0".equals(tag)) {
              return new HotAimItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_card_hot_aim is invalid. Received: " + tag);
          }
          // The spelling "candiate" appears in the tag string and in the exception message alike.
          // The tag is compared exactly as written, so changing the spelling here alone would make
          // the real tag throw.
          case  239: {
            if ("layout/item_challenge_candiate_0".equals(tag)) {
              return new FollowerPkItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_challenge_candiate is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/item_challenge_candiate_follow_0".equals(tag)) {
              return new ChallengeCandidateFollowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_challenge_candiate_follow is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/item_challenge_divide_0".equals(tag)) {
              return new ChallengeDivideBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_challenge_divide is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/item_challenge_text_0".equals(tag)) {
              return new ChallengeTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_challenge_text is invalid. Received: " + tag);
          }
          case  243: {
            if ("layout/item_challenge_vertical_gap_0".equals(tag)) {
              return new ChallengeVerticalGapBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_challenge_vertical_gap is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/item_choose_body_fat_scale_0".equals(tag)) {
              return new unnamed.ItemChooseBodyFatScaleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_body_fat_scale is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/item_comment_detail_0".equals(tag)) {
              return new CourseCommentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
          }
          // The tag "item_conflagration_course_item" builds ItemConflagrationCourseItemBindingImpl. Both the tag
          // and the class are used as written.
          case  246: {
            if ("layout/item_conflagration_course_item_0".equals(tag)) {
              return new ItemConflagrationCourseItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_conflagration_course_item is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/item_course_comment_0".equals(tag)) {
              return new ItemCourseCommentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_comment is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/item_course_detail_action_0".equals(tag)) {
              return new CourseDetailActionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_detail_action is invalid. Received: " + tag);
          }
          // The tag "item_course_detail_movement" builds SectionItemBinding, and id 250 builds
          // TrainingPlanBinding for "item_course_detail_plan".
          case  249: {
            if ("layout/item_course_detail_movement_0".equals(tag)) {
              return new SectionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_detail_movement is invalid. Received: " + tag);
          }
          case  250: {
            if ("layout/item_course_detail_plan_0".equals(tag)) {
              return new TrainingPlanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_detail_plan is invalid. Received: " + tag);
          }
      }
    // Reached only for ids outside 201 to 250, because every listed case either returns or throws.
    // Null here means this method does not handle the id, and it does not signal a bad tag.
    return null;
  }

/**
 * Handles only internal ids 251 through 300 and returns null for any other id, so the caller has
 * to pick the range before calling. Once a case matches an id, a tag that differs always throws
 * and never falls through to null. A null tag also throws, because every comparison calls equals
 * on the string literal rather than on the tag.
 */
private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    // The ids form an unbroken run with one case per id, and each layout name stays in the same
    // order across the id, the tag literal and the error message. Adding a layout inside this
    // range means shifting the ids that follow it, or the tags will stop lining up with their
    // cases.
    switch(internalId) {
        case  251: {
            // The tag is the layout path followed by a suffix, here "_0". A view inflated from
            // some other variant of the same layout carries a different tag and is rejected by
            // this check. Only the exact string "layout/item_course_detail_sub_movement_0" is
            // accepted.
            if ("layout/item_course_detail_sub_movement_0".equals(tag)) {
                return new SubSectionPairBinding(component, view);
            }
            // The message names the layout and prints whatever tag was received. That way a
            // mismatch between an id and the inflated view shows which layout the caller expected.
            throw new IllegalArgumentException("The tag for item_course_detail_sub_movement is invalid. Received: " + tag);
        }
        case  252: {
            if ("layout/item_course_evaluation_0".equals(tag)) {
                return new LabelInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_evaluation is invalid. Received: " + tag);
        }
        case  253: {
            if ("layout/item_course_rank_0".equals(tag)) {
                return new CourseRankItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_rank is invalid. Received: " + tag);
        }
        case  254: {
            if ("layout/item_course_summary_team_performance_0".equals(tag)) {
                return new TeamMemberItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_summary_team_performance is invalid. Received: " + tag);
        }
        case  255: {
            if ("layout/item_design_tab_color_0".equals(tag)) {
                return new ItemDesignTabColorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_design_tab_color is invalid. Received: " + tag);
        }
        case  256: {
            if ("layout/item_design_tab_font_0".equals(tag)) {
                return new ItemDesignTabFontBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_design_tab_font is invalid. Received: " + tag);
        }
        case  257: {
            if ("layout/item_design_tab_icon_0".equals(tag)) {
                return new ItemDesignTabIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_design_tab_icon is invalid. Received: " + tag);
        }
        case  258: {
            if ("layout/item_dev_test_route_0".equals(tag)) {
                return new ItemDevTestRouteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dev_test_route is invalid. Received: " + tag);
        }
        case  259: {
            if ("layout/item_device_info_0".equals(tag)) {
                // The layout name and the binding class differ here: item_device_info builds
                // FittingDeviceItemBinding.
                return new FittingDeviceItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
        }
        case  260: {
            if ("layout/item_diamond_view_0".equals(tag)) {
                return new ItemDiamondViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_diamond_view is invalid. Received: " + tag);
        }
        case  261: {
            if ("layout/item_down_loading_0".equals(tag)) {
                return new ItemDownLoadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_down_loading is invalid. Received: " + tag);
        }
        case  262: {
            if ("layout/item_dynamic_multi_graph_0".equals(tag)) {
                return new ItemDynamicMultiGraphBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_multi_graph is invalid. Received: " + tag);
        }
        case  263: {
            if ("layout/item_early_quick_text_0".equals(tag)) {
                // The layout item_early_quick_text builds ItemEarlyQuickTextBindingImpl. The trailing 2
                // belongs to the class name and has nothing to do with the layout suffix.
                return new ItemEarlyQuickTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_early_quick_text is invalid. Received: " + tag);
        }
        case  264: {
            if ("layout/item_follow_fan_protect_0".equals(tag)) {
                // This case builds the Impl class directly, while every other case in this method
                // builds a class with no Impl suffix. Changing it to another class changes which
                // constructor runs for item_follow_fan_protect.
                return new FollowFanProtectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_follow_fan_protect is invalid. Received: " + tag);
        }
        case  265: {
            if ("layout/item_graph_record_0".equals(tag)) {
                return new ItemGraphRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_graph_record is invalid. Received: " + tag);
        }
        case  266: {
            if ("layout/item_group_class_reservation_view_0".equals(tag)) {
                return new ItemGroupClassReservationViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_class_reservation_view is invalid. Received: " + tag);
        }
        case  267: {
            if ("layout/item_group_class_started_view_0".equals(tag)) {
                return new ItemGroupClassStartedViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_class_started_view is invalid. Received: " + tag);
        }
        case  268: {
            if ("layout/item_heart_rate_interval_0".equals(tag)) {
                return new ItemHeartRateIntervalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_heart_rate_interval is invalid. Received: " + tag);
        }
        case  269: {
            if ("layout/item_heart_rate_interval_info_0".equals(tag)) {
                // The two layouts item_heart_rate_interval and item_heart_rate_interval_info sit
                // on adjacent ids 268 and 269. Each has its own class: 268 builds
                // ItemHeartRateIntervalBinding and 269 builds HeartRateRangeBinding.
                return new HeartRateRangeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_heart_rate_interval_info is invalid. Received: " + tag);
        }
        case  270: {
            if ("layout/item_home_banner_view_0".equals(tag)) {
                return new ItemHomeBannerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_banner_view is invalid. Received: " + tag);
        }
        case  271: {
            if ("layout/item_home_date_view_0".equals(tag)) {
                return new ItemHomeDateViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_date_view is invalid. Received: " + tag);
        }
        case  272: {
            if ("layout/item_home_diamond_view_0".equals(tag)) {
                return new ItemHomeDiamondViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_diamond_view is invalid. Received: " + tag);
        }
        case  273: {
            if ("layout/item_home_greeting_head_view_0".equals(tag)) {
                return new ItemHomeGreetingHeadViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_greeting_head_view is invalid. Received: " + tag);
        }
        case  274: {
            if ("layout/item_home_group_class_view_0".equals(tag)) {
                return new ItemHomeGroupClassViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_group_class_view is invalid. Received: " + tag);
        }
        case  275: {
            if ("layout/item_home_hot_aim_0".equals(tag)) {
                return new HomeHotAimItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_hot_aim is invalid. Received: " + tag);
        }
        case  276: {
            if ("layout/item_home_immidiate_train_view_0".equals(tag)) {
                return new ItemHomeImmidiateTrainViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_immidiate_train_view is invalid. Received: " + tag);
        }
        case  277: {
            if ("layout/item_home_latest_launch_view_0".equals(tag)) {
                return new ItemHomeLatestLaunchViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_latest_launch_view is invalid. Received: " + tag);
        }
        case  278: {
            if ("layout/item_home_latest_project_view_0".equals(tag)) {
                return new ItemHomeLatestProjectViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_latest_project_view is invalid. Received: " + tag);
        }
        case  279: {
            if ("layout/item_home_live_card_view_0".equals(tag)) {
                // The layout item_home_live_card_view builds HomeLiveItemBinding, not a class
                // named after the card layout.
                return new HomeLiveItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_live_card_view is invalid. Received: " + tag);
        }
        case  280: {
            if ("layout/item_home_live_class_view_0".equals(tag)) {
                return new ItemHomeLiveClassViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_live_class_view is invalid. Received: " + tag);
        }
        case  281: {
            if ("layout/item_home_multiplayer_view_0".equals(tag)) {
                return new ItemHomeMultiplayerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_multiplayer_view is invalid. Received: " + tag);
        }
        case  282: {
            if ("layout/item_home_practicing_view_0".equals(tag)) {
                return new HomePracticingCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_practicing_view is invalid. Received: " + tag);
        }
        case  283: {
            if ("layout/item_home_rank_course_0".equals(tag)) {
                return new ItemHomeRankCourseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_rank_course is invalid. Received: " + tag);
        }
        case  284: {
            if ("layout/item_home_recommend_view_0".equals(tag)) {
                return new ItemHomeRecommendViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_recommend_view is invalid. Received: " + tag);
        }
        case  285: {
            if ("layout/item_home_tab_empty_0".equals(tag)) {
                return new ItemHomeTabEmptyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_tab_empty is invalid. Received: " + tag);
        }
        case  286: {
            if ("layout/item_home_tab_view_0".equals(tag)) {
                // The layout item_home_tab_view builds HomeTabBinding. Id 285,
                // item_home_tab_empty, is a separate layout with its own binding.
                return new HomeTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_tab_view is invalid. Received: " + tag);
        }
        case  287: {
            if ("layout/item_interaction_rank_title_0".equals(tag)) {
                return new ItemInteractionRankTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_interaction_rank_title is invalid. Received: " + tag);
        }
        case  288: {
            if ("layout/item_level_card_0".equals(tag)) {
                return new ItemLevelCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_level_card is invalid. Received: " + tag);
        }
        case  289: {
            if ("layout/item_live_barrage_0".equals(tag)) {
                return new ItemLiveBarrageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_barrage is invalid. Received: " + tag);
        }
        case  290: {
            if ("layout/item_live_course_list_item_0".equals(tag)) {
                return new ItemLiveCourseListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_course_list_item is invalid. Received: " + tag);
        }
        case  291: {
            if ("layout/item_manage_down_loaded_0".equals(tag)) {
                // Ids 291 and 292 pair look-alike names in crossed order. item_manage_down_loaded
                // builds SwipeCardBinding and item_manage_down_loading builds CardSwipeBinding.
                // Swapping these two would build the wrong binding without any tag error, because
                // each tag check still passes.
                return new SwipeCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_manage_down_loaded is invalid. Received: " + tag);
        }
        case  292: {
            if ("layout/item_manage_down_loading_0".equals(tag)) {
                return new CardSwipeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_manage_down_loading is invalid. Received: " + tag);
        }
        case  293: {
            if ("layout/item_member_child_account_0".equals(tag)) {
                return new ItemMemberChildAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_member_child_account is invalid. Received: " + tag);
        }
        case  294: {
            if ("layout/item_notify_device_0".equals(tag)) {
                return new ItemNotifyDeviceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notify_device is invalid. Received: " + tag);
        }
        case  295: {
            if ("layout/item_personal_setting_0".equals(tag)) {
                // The layout item_personal_setting builds SimpleComponentBinding.
                return new SimpleComponentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_personal_setting is invalid. Received: " + tag);
        }
        case  296: {
            if ("layout/item_plan_arrangement_0".equals(tag)) {
                // Ids 296 and 297 are item_plan_arrangement, which builds PlanScheduleDayBinding,
                // and item_plan_arrangement_course, which builds SportRecordBinding.
                return new PlanScheduleDayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_arrangement is invalid. Received: " + tag);
        }
        case  297: {
            if ("layout/item_plan_arrangement_course_0".equals(tag)) {
                return new SportRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_arrangement_course is invalid. Received: " + tag);
        }
        case  298: {
            if ("layout/item_plan_daily_data_view_0".equals(tag)) {
                return new ItemPlanDailyDataViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_daily_data_view is invalid. Received: " + tag);
        }
        case  299: {
            if ("layout/item_plan_date_view_0".equals(tag)) {
                return new ItemPlanDateViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_date_view is invalid. Received: " + tag);
        }
        // Id 300 is the last id this method handles. Anything above it falls through the switch
        // and returns null.
        case  300: {
            if ("layout/item_plan_practiced_0".equals(tag)) {
                return new ItemPlanPracticedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_practiced is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 251–300. Null signals "not handled here" instead of
    // an error, and the caller is expected to deal with it.
    return null;
}

  /**
   * Covers ids 301 to 350 only. Any other id falls through to null rather than throwing, so
   * callers can try another range. A known id whose tag does not match always throws. The method
   * never returns null for ids 301 to 350.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case ids and the tag strings must stay paired one to one. If a layout is added or
    // renamed and the ids shift, a view can be bound by the wrong class, or this method throws on
    // a tag that is valid.
    switch(internalId) {
      case 301: {
        // The literal is the receiver of equals, so a null tag gives false here and the case
        // throws IllegalArgumentException instead of a NullPointerException. The message then
        // shows "Received: null".
        if ("layout/item_plan_practicing_0".equals(tag)) {
          return new ItemPlanPracticingBinding(component, view);
        }
        // Failing loudly on a mismatched tag stops a binding from being built against a view tree
        // it does not describe. That mismatch would otherwise surface later as missing or wrongly
        // typed child views.
        throw new IllegalArgumentException("The tag for item_plan_practicing is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_plan_practicing_more_0".equals(tag)) {
          return new ItemPlanPracticingMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_practicing_more is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_plan_practicing_result_0".equals(tag)) {
          // The binding class name does not follow the layout name here, and at several other
          // cases. Match on the tag string and the id, not on the class name, when changing an
          // entry.
          return new PracticeListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_practicing_result is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_plan_practicing_view_0".equals(tag)) {
          return new ItemPlanPracticingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_practicing_view is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_plan_processing_user_0".equals(tag)) {
          return new PlanUserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_processing_user is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_plan_progress_0".equals(tag)) {
          return new ItemPlanProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_progress is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_plan_schedule_course_view_0".equals(tag)) {
          return new ItemPlanScheduleCourseViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_schedule_course_view is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_plan_sentiment_0".equals(tag)) {
          return new ItemPlanSentimentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_sentiment is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_playground_friend_0".equals(tag)) {
          return new ChallengeRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playground_friend is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_playground_rank_0".equals(tag)) {
          // Ids 309 and 310 use two different binding classes for two different layouts. Keep each
          // id tied to its own class, because swapping them would bind the rank layout with the
          // friend layout's class.
          return new ItemPlaygroundRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playground_rank is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_playground_rob_mirror_0".equals(tag)) {
          return new ItemPlaygroundRobMirrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playground_rob_mirror is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_practice_friend_dialog_0".equals(tag)) {
          return new ItemPracticeFriendDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_friend_dialog is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_practice_with_friend_0".equals(tag)) {
          return new ItemPracticeWithFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_with_friend is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_practicing_course_0".equals(tag)) {
          return new ItemPracticingCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practicing_course is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_practicing_course_single_0".equals(tag)) {
          return new ItemPracticingCourseSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practicing_course_single is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_practicing_player_0".equals(tag)) {
          return new ItemPracticingPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practicing_player is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/item_processing_user_0".equals(tag)) {
          return new ItemProcessingUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_processing_user is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_quick_barrage_0".equals(tag)) {
          return new ItemQuickBarrageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_barrage is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_recommend_pose_0".equals(tag)) {
          return new ItemRecommendPoseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_pose is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_rhythm_course_item_0".equals(tag)) {
          return new ItemRhythmCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rhythm_course_item is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_room_result_member_0".equals(tag)) {
          return new RoomPlayerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_result_member is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_scan_device_list_0".equals(tag)) {
          return new TwoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_device_list is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_search_user_info_0".equals(tag)) {
          return new ItemSearchUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_info is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_series_live_coach_0".equals(tag)) {
          return new ItemSeriesLiveCoachBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_live_coach is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_series_live_course_0".equals(tag)) {
          return new ItemSeriesLiveCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_live_course is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/item_series_live_history_0".equals(tag)) {
          return new ItemSeriesLiveHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_live_history is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/item_setting_layout_0".equals(tag)) {
          return new ItemSettingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_layout is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_step_injury_view_0".equals(tag)) {
          return new AssessmentAnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_injury_view is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/item_step_table_grid_view_0".equals(tag)) {
          return new ItemStepTableGridViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_table_grid_view is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/item_step_table_linear_view_0".equals(tag)) {
          return new ItemStepTableLinearViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_table_linear_view is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/item_style_message_0".equals(tag)) {
          return new MessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_message is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/item_system_notification_0".equals(tag)) {
          return new MessageFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/item_tab_course_performance_0".equals(tag)) {
          return new ItemTabCoursePerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_course_performance is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/item_user_follow_0".equals(tag)) {
          return new FollowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_follow is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/item_view_switch_0".equals(tag)) {
          // This constructor takes the view wrapped in a one-element array, unlike most entries,
          // which pass the view alone. The same array form appears at ids 336, 337, 342, 345, 348
          // and 350. Keep the array form when editing these entries so each call matches its
          // constructor signature.
          return new ItemViewSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_switch is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_ai_action_view_0".equals(tag)) {
          return new EquipLayoutBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_ai_action_view is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_appraise_coach_0".equals(tag)) {
          return new LayoutAppraiseCoachBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_appraise_coach is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_barrage_input_view_0".equals(tag)) {
          return new LayoutBarrageInputViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barrage_input_view is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_choose_account_0".equals(tag)) {
          return new LayoutChooseAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_account is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_circulation_appointment_view_0".equals(tag)) {
          return new ChallengeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circulation_appointment_view is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_comment_input_view_0".equals(tag)) {
          return new CommentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_input_view is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_comment_view_0".equals(tag)) {
          return new LayoutCommentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_view is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_control_guide_view_0".equals(tag)) {
          return new GuideContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_control_guide_view is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_controller_bottom_tab_view_0".equals(tag)) {
          return new ControllerBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_bottom_tab_view is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_course_comment_0".equals(tag)) {
          return new SeriesCommentBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_comment is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_course_comment_tab_0".equals(tag)) {
          return new LayoutCourseCommentTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_comment_tab is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_course_dance_tab_0".equals(tag)) {
          return new LayoutCourseDanceTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_dance_tab is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_course_download_0".equals(tag)) {
          return new LayoutCourseDownloadBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_download is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_course_live_barrage_view_0".equals(tag)) {
          return new LayoutCourseLiveBarrageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_live_barrage_view is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/layout_course_not_like_0".equals(tag)) {
          return new LayoutCourseNotLikeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_not_like is invalid. Received: " + tag);
      }
    }
    // Returning null for an unknown id tells the caller that this range does not handle it.
    // Throwing here would break lookup of ids that belong to other ranges.
    return null;
  }

  /**
   * These ids are contiguous, from 351 through 400, and each one must be unique. The switch below
   * uses them as case labels, so two equal values would not compile. If an id is renumbered, its
   * case keeps working only as long as the caller passes the same new number for that layout.
   */
  private static final int LAYOUT_LAYOUTCOURSENOTSUITABLE = 351;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYAIKONGFUTAB = 352;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYCHALLENGEFRIENDS = 353;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYCHALLENGEFRIENDSITEM = 354;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYCOMMENT = 355;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYDANCEHEADVIEW = 356;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYDANCEITEM = 357;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYDOUBLEDANCE = 358;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYDYNAMICVIEW = 359;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYENERGYVALUE = 360;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYEVALUATE = 361;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYEXPERIENCEHEADVIEW = 362;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYEXPLOSIVE = 363;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERAL = 364;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERALA = 365;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERALB = 366;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERALC = 367;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERALD = 368;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERALE = 369;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERALF = 370;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYHEADVIEW = 371;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYHEARTRATE = 372;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYINTENSITY = 373;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYLIVEHEADVIEW = 374;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYMEDAL = 375;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYPHOTODOWNLOAD = 376;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYPLAN = 377;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYPLAYGROUNDHEAD = 378;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYPUBINFO = 379;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYRANKRECOMMEND = 380;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYRANKRECOMMENDITEM = 381;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYRELATEDCOURSE = 382;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYRELATEDPROJECT = 383;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYSCREENRECORD = 384;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTAB = 385;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTABAISCORE = 386;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTABDANCE = 387;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTABNORMAL = 388;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTABRANKING = 389;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTABVERSE = 390;

  private static final int LAYOUT_LAYOUTCOURSESUMMARYTEAMPERFORMANCE = 391;

  private static final int LAYOUT_LAYOUTEARLYEDIT = 392;

  private static final int LAYOUT_LAYOUTEARLYEDITCOACH = 393;

  private static final int LAYOUT_LAYOUTEVALUATIONFEEDBACK = 394;

  private static final int LAYOUT_LAYOUTLIVEBARRAGEVIEW = 395;

  private static final int LAYOUT_LAYOUTLIVEINTERACTIONVIEW = 396;

  private static final int LAYOUT_LAYOUTLOTTIEINTENSITYVIEW = 397;

  private static final int LAYOUT_LAYOUTNEWASSESSCOURSEA = 398;

  private static final int LAYOUT_LAYOUTNEWASSESSCOURSEB = 399;

  private static final int LAYOUT_LAYOUTNEWCOURSEDETAILCHALLENGEFRIEND = 400;

  /**
   * Maps a layout id in the range 351 to 400 to its binding class, but only after the view's tag
   * confirms that the view was inflated from that same layout. An id outside this range falls
   * through the switch and yields null rather than an exception, so a null result means "not
   * handled here", not "tag was wrong". Within the range the method either returns a new binding
   * or throws; it never returns null for a known id. The tag comparison is an exact string match,
   * so a tag that differs only in case or suffix is rejected.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is wrapped in its own block, and every branch inside that block ends in either
    // return or throw. Because of that, no case falls through into the next one, so the order of
    // the cases has no effect on the result.
    switch(internalId) {
      case  LAYOUT_LAYOUTCOURSENOTSUITABLE: {
        // Every expected tag has the form "layout/<layout name>_0". The trailing _0 is part of the
        // literal, so a view carrying any other suffix fails this check even when the layout name
        // matches.
        if ("layout/layout_course_not_suitable_0".equals(tag)) {
          // This binding's constructor takes the root view wrapped in a one-element array rather
          // than a single View. The same array form is used for layout_course_summary_general,
          // layout_evaluation_feedback and layout_lottie_intensity_view. When a case is added or
          // moved, the argument shape must follow the binding's constructor, not the neighbouring
          // cases.
          return new LottieBindingImpl(component, new View[]{view});
        }
        // The literal is the receiver of equals, so a null tag is simply unequal and lands here
        // with "Received: null" in the message instead of causing a NullPointerException. Every
        // case follows this same shape: match the tag and build the binding, otherwise throw
        // IllegalArgumentException naming the layout and echoing the tag. A view whose id and tag
        // disagree therefore fails loudly instead of being bound to the wrong generated class.
        throw new IllegalArgumentException("The tag for layout_course_not_suitable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYAIKONGFUTAB: {
        if ("layout/layout_course_summary_ai_kong_fu_tab_0".equals(tag)) {
          // The binding class name does not always mirror the layout name. For example, id 351
          // builds LottieBindingImpl and id 378 builds LayoutCourseSummaryPlaygroundHeadBindingImpl. The pairing of id, tag
          // and class must be kept together as a unit when any of them is edited, because only the
          // tag literal ties the view to the class.
          return new CourseSummaryAiKongFuTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_ai_kong_fu_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYCHALLENGEFRIENDS: {
        if ("layout/layout_course_summary_challenge_friends_0".equals(tag)) {
          return new ChallengeFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_challenge_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYCHALLENGEFRIENDSITEM: {
        if ("layout/layout_course_summary_challenge_friends_item_0".equals(tag)) {
          return new RankInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_challenge_friends_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYCOMMENT: {
        if ("layout/layout_course_summary_comment_0".equals(tag)) {
          return new SummaryCommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYDANCEHEADVIEW: {
        if ("layout/layout_course_summary_dance_head_view_0".equals(tag)) {
          return new SummaryHeadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_dance_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYDANCEITEM: {
        if ("layout/layout_course_summary_dance_item_0".equals(tag)) {
          return new VerseInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_dance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYDOUBLEDANCE: {
        if ("layout/layout_course_summary_double_dance_0".equals(tag)) {
          return new CourseSummaryDoubleDanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_double_dance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYDYNAMICVIEW: {
        if ("layout/layout_course_summary_dynamic_view_0".equals(tag)) {
          return new CourseSummaryDynamicViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_dynamic_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYENERGYVALUE: {
        if ("layout/layout_course_summary_energy_value_0".equals(tag)) {
          return new CourseSummaryEnergyValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_energy_value is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYEVALUATE: {
        if ("layout/layout_course_summary_evaluate_0".equals(tag)) {
          return new CourseSummaryEvaluateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYEXPERIENCEHEADVIEW: {
        if ("layout/layout_course_summary_experience_head_view_0".equals(tag)) {
          return new SummaryHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_experience_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYEXPLOSIVE: {
        if ("layout/layout_course_summary_explosive_0".equals(tag)) {
          return new CourseSummaryExplosiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_explosive is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERAL: {
        if ("layout/layout_course_summary_general_0".equals(tag)) {
          // As with the case for id 351, the root view is passed wrapped in a one-element array.
          // Passing the bare view here would not match the constructor this call uses.
          return new CourseSummaryGeneralBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERALA: {
        if ("layout/layout_course_summary_general_a_0".equals(tag)) {
          return new GeneralSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERALB: {
        if ("layout/layout_course_summary_general_b_0".equals(tag)) {
          return new GeneraItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERALC: {
        if ("layout/layout_course_summary_general_c_0".equals(tag)) {
          return new LayoutCourseSummaryGeneralCBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general_c is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERALD: {
        if ("layout/layout_course_summary_general_d_0".equals(tag)) {
          return new GeneraSummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general_d is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERALE: {
        if ("layout/layout_course_summary_general_e_0".equals(tag)) {
          return new CourseSummaryGeneralEBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general_e is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYGENERALF: {
        if ("layout/layout_course_summary_general_f_0".equals(tag)) {
          return new LayoutCourseSummaryGeneralFBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_general_f is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYHEADVIEW: {
        if ("layout/layout_course_summary_head_view_0".equals(tag)) {
          return new CourseSummaryHeadViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYHEARTRATE: {
        if ("layout/layout_course_summary_heart_rate_0".equals(tag)) {
          return new HeartRateChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYINTENSITY: {
        if ("layout/layout_course_summary_intensity_0".equals(tag)) {
          return new CourseSummaryIntensityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_intensity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYLIVEHEADVIEW: {
        if ("layout/layout_course_summary_live_head_view_0".equals(tag)) {
          return new CourseSummaryLiveHeadViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_live_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYMEDAL: {
        if ("layout/layout_course_summary_medal_0".equals(tag)) {
          return new MedalInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYPHOTODOWNLOAD: {
        if ("layout/layout_course_summary_photo_download_0".equals(tag)) {
          return new CourseSummaryPhotoDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_photo_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYPLAN: {
        if ("layout/layout_course_summary_plan_0".equals(tag)) {
          return new CourseSummaryPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYPLAYGROUNDHEAD: {
        if ("layout/layout_course_summary_playground_head_0".equals(tag)) {
          return new LayoutCourseSummaryPlaygroundHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_playground_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYPUBINFO: {
        if ("layout/layout_course_summary_pub_info_0".equals(tag)) {
          return new PubInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_pub_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYRANKRECOMMEND: {
        if ("layout/layout_course_summary_rank_recommend_0".equals(tag)) {
          return new RankRecommendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_rank_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYRANKRECOMMENDITEM: {
        if ("layout/layout_course_summary_rank_recommend_item_0".equals(tag)) {
          return new CourseSummaryRankRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_rank_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYRELATEDCOURSE: {
        if ("layout/layout_course_summary_related_course_0".equals(tag)) {
          return new CourseSummaryRelatedCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_related_course is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYRELATEDPROJECT: {
        if ("layout/layout_course_summary_related_project_0".equals(tag)) {
          return new CourseSummaryRelatedProjectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_related_project is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYSCREENRECORD: {
        if ("layout/layout_course_summary_screen_record_0".equals(tag)) {
          return new CourseSummaryScreenRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_screen_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTAB: {
        if ("layout/layout_course_summary_tab_0".equals(tag)) {
          return new CourseSummaryTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTABAISCORE: {
        if ("layout/layout_course_summary_tab_ai_score_0".equals(tag)) {
          // Three tab layouts map to three different classes: ai_score here, dance at id 387 and
          // normal at id 388. They are related only by their shared name stem, so each pairing has
          // to be checked on its own when any of them changes.
          return new SummaryPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_tab_ai_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTABDANCE: {
        if ("layout/layout_course_summary_tab_dance_0".equals(tag)) {
          return new LayoutCourseSummaryTabDanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_tab_dance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTABNORMAL: {
        if ("layout/layout_course_summary_tab_normal_0".equals(tag)) {
          return new SummaryPerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_tab_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTABRANKING: {
        if ("layout/layout_course_summary_tab_ranking_0".equals(tag)) {
          return new CourseSummaryTabRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_tab_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTABVERSE: {
        if ("layout/layout_course_summary_tab_verse_0".equals(tag)) {
          // This is the highest id in this range. A new constant placed after it also needs its
          // own case in the switch, or lookups for that id will return null.
          return new VerseInfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_tab_verse is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSESUMMARYTEAMPERFORMANCE: {
        if ("layout/layout_course_summary_team_performance_0".equals(tag)) {
          return new TeamPerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_summary_team_performance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEARLYEDIT: {
        if ("layout/layout_early_edit_0".equals(tag)) {
          return new CourseEarlyCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_early_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEARLYEDITCOACH: {
        if ("layout/layout_early_edit_coach_0".equals(tag)) {
          return new ViewCourseEarlyOtherReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_early_edit_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVALUATIONFEEDBACK: {
        if ("layout/layout_evaluation_feedback_0".equals(tag)) {
          // The root view is again wrapped in a one-element array, matching the constructor form
          // used at ids 351, 364 and 397.
          return new EvaluationFeedbackBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_evaluation_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEBARRAGEVIEW: {
        if ("layout/layout_live_barrage_view_0".equals(tag)) {
          return new LiveBarrageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_barrage_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEINTERACTIONVIEW: {
        if ("layout/layout_live_interaction_view_0".equals(tag)) {
          return new LiveInteractionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_interaction_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOTTIEINTENSITYVIEW: {
        if ("layout/layout_lottie_intensity_view_0".equals(tag)) {
          // The same one-element array form is used here as for ids 351, 364 and 394.
          return new LayoutLottieIntensityViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_lottie_intensity_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWASSESSCOURSEA: {
        if ("layout/layout_new_assess_course_a_0".equals(tag)) {
          return new NewAssessCourseABinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_assess_course_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWASSESSCOURSEB: {
        if ("layout/layout_new_assess_course_b_0".equals(tag)) {
          return new NewAssessCourseBBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_assess_course_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWCOURSEDETAILCHALLENGEFRIEND: {
        if ("layout/layout_new_course_detail_challenge_friend_0".equals(tag)) {
          return new NewCourseDetailChallengeFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_course_detail_challenge_friend is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId matches none of the cases above, meaning any id below
    // 351 or above 400. Callers must treat null as "no binding for this id in this range" and look
    // elsewhere; it does not mean the tag was invalid.
    return null;
  }

  // Creates the binding for internal layout ids 401 to 450 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The tag is compared with equals on a string literal, so a null tag fails the check and
    // throws instead of causing a NullPointerException. The "_0" suffix is part of the expected
    // tag, and a tag carrying any other suffix is rejected for that id.
    switch(internalId) {
      case 401: {
        if ("layout/layout_plan_completed_status_0".equals(tag)) {
          return new PlanCompletedStatusBinding(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix or the "_0" suffix, and
        // it includes the received tag so a mismatched inflation can be traced.
        throw new IllegalArgumentException("The tag for layout_plan_completed_status is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/layout_playground_friend_view_0".equals(tag)) {
          return new PlaygroundFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_friend_view is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/layout_playground_hint_display_0".equals(tag)) {
          return new MarqueeTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_hint_display is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/layout_playground_rank_view_0".equals(tag)) {
          return new PlaygroundRankViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_rank_view is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/layout_playground_rob_mirror_view_0".equals(tag)) {
          return new PlaygroundRobMirrorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_rob_mirror_view is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/layout_practice_with_friend_view_0".equals(tag)) {
          return new LayoutPracticeWithFriendViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_practice_with_friend_view is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/layout_push_class_view_0".equals(tag)) {
          // This binding and a few others (ids 417, 428, 431 and 446) are built from a one-element
          // View array rather than a single View. Their constructors take an array of root views,
          // so here the single root is wrapped in an array.
          return new DynamicPubInfoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_push_class_view is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/layout_quick_barrage_view_0".equals(tag)) {
          return new QuickBarrageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_barrage_view is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/layout_room_result_energy_0".equals(tag)) {
          return new RoomResultEnergyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_energy is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/layout_room_result_head_0".equals(tag)) {
          return new RoomResultHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_head is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/layout_room_result_members_0".equals(tag)) {
          return new RoomResultMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_members is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/layout_room_result_official_head_0".equals(tag)) {
          // The binding class name does not follow the layout name here, but the code pairs this
          // tag with RoomCardBinding. When the layout changes, keep the tag and the constructor in
          // step by id, not by name.
          return new RoomCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_official_head is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/layout_room_result_tab_0".equals(tag)) {
          return new RoomResultTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_tab is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/layout_room_tab_course_performance_0".equals(tag)) {
          return new PerformanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_tab_course_performance is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/layout_room_tab_overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_tab_overall_performance is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/layout_screen_record_guide_view_0".equals(tag)) {
          return new ScreenGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_screen_record_guide_view is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/layout_section_group_view_0".equals(tag)) {
          // Same as id 407: the single root view is wrapped in a one-element array for a
          // constructor that takes multiple roots.
          return new SummaryTextBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_section_group_view is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/layout_sensor_exception_dialog_0".equals(tag)) {
          return new CommonBottomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_exception_dialog is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/layout_series_guide_view_0".equals(tag)) {
          return new SeriesGuideViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_series_guide_view is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/layout_show_training_result_0".equals(tag)) {
          return new ShowTrainingResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_show_training_result is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/layout_step_body_fat_0".equals(tag)) {
          return new StepBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_body_fat is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/layout_step_body_fat_empty_0".equals(tag)) {
          return new StepBodyFatEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_body_fat_empty is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/layout_step_body_normal_0".equals(tag)) {
          return new StepBodyNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_body_normal is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/layout_summary_comment_item_0".equals(tag)) {
          return new LayoutSummaryCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_summary_comment_item is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/main_activity_live_course_0".equals(tag)) {
          return new MainActivityLiveCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_live_course is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/main_activity_reserve_course_0".equals(tag)) {
          return new MainActivityReserveCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_reserve_course is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/main_fragment_live_course_list_0".equals(tag)) {
          return new MainFragmentLiveCourseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_live_course_list is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/main_home_card_title_view_0".equals(tag)) {
          // Takes an array of root views like id 407. Passing the bare view here would not match
          // this constructor's parameter.
          return new MainHomeCardTitleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/main_home_immediate_start_button_view_0".equals(tag)) {
          return new ImmediateStartButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_immediate_start_button_view is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/main_home_immediate_train_card_view_0".equals(tag)) {
          return new MainHomeImmediateTrainCardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_immediate_train_card_view is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/main_home_title_view_0".equals(tag)) {
          // Takes an array of root views like id 428.
          return new MainHomeTitleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_title_view is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/main_immediate_train_guide_view_0".equals(tag)) {
          return new GuideContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_immediate_train_guide_view is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/main_latest_launch_card_challenge_view_0".equals(tag)) {
          // A challenge-card layout produces HomeCoachBinding. The pairing is fixed per case, so
          // renaming either the layout or the class means updating both the tag literal and the
          // message.
          return new HomeCoachBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_latest_launch_card_challenge_view is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/main_latest_launch_card_view_0".equals(tag)) {
          return new MainLatestLaunchCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_latest_launch_card_view is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/main_latest_project_card_view_0".equals(tag)) {
          return new MainLatestProjectCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_latest_project_card_view is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/main_live_booking_course_view_0".equals(tag)) {
          return new LiveCourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_booking_course_view is invalid. Received: " + tag);
      }
      case  437: {
        // The "_old" layout and the layout at id 436 have separate ids, separate tags and separate
        // binding classes. Bringing them together would mean changing both cases.
        if ("layout/main_live_booking_course_view_old_0".equals(tag)) {
          return new CourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_booking_course_view_old is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/main_live_card_time_view_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_card_time_view is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/main_live_course_list_item_0".equals(tag)) {
          return new HomeContentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_course_list_item is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/main_live_date_item_view_0".equals(tag)) {
          return new DateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_date_item_view is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/main_living_card_time_view_0".equals(tag)) {
          return new MainLivingCardTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_living_card_time_view is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/main_official_tab_view_0".equals(tag)) {
          return new MainOfficialTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_official_tab_view is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/main_rank_course_card_view_0".equals(tag)) {
          return new MainRankCourseCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_rank_course_card_view is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/main_rank_course_detail_card_view_0".equals(tag)) {
          return new HomeContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_rank_course_detail_card_view is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/main_recommended_course_card_view_0".equals(tag)) {
          return new MainRecommendedCourseCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_recommended_course_card_view is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/main_view_dynamic_info_0".equals(tag)) {
          // Takes an array of root views like id 407.
          return new MainViewDynamicInfoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for main_view_dynamic_info is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/plan_activity_detail_0".equals(tag)) {
          return new PlanActivityDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_activity_detail is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/plan_activity_detail_joined_0".equals(tag)) {
          return new PlanActivityDetailJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_activity_detail_joined is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/plan_activity_high_quality_0".equals(tag)) {
          return new PlanActivityHighQualityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_activity_high_quality is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/plan_custom_detail_card_0".equals(tag)) {
          return new PlanCustomDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_custom_detail_card is invalid. Received: " + tag);
      }
    }
    // Ids outside 401 to 450 fall through to here, and the method returns null instead of
    // throwing. A caller has to treat null as "not handled in this range" and must not read it as
    // a tag mismatch, because mismatches always throw.
    return null;
  }

    /**
     * Internal ids are the values stored in layoutIds, not resource ids.
     * getDataBinder switches on them and groups them by 50. Renumbering one moves it to another
     * helper block.
     */
    private static final int LAYOUT_ITEMVIEWSWITCH = 335;

    private static final int LAYOUT_LAYOUTAIACTIONVIEW = 336;

    private static final int LAYOUT_LAYOUTAPPRAISECOACH = 337;

    private static final int LAYOUT_LAYOUTCOMMENTVIEW = 342;

    private static final int LAYOUT_LAYOUTCOURSECOMMENT = 345;

    private static final int LAYOUT_LAYOUTCOURSEDOWNLOAD = 348;

    private static final int LAYOUT_LAYOUTCOURSENOTLIKE = 350;

    private static final int LAYOUT_LAYOUTPUSHCLASSVIEW = 407;

    private static final int LAYOUT_LAYOUTSECTIONGROUPVIEW = 417;

    private static final int LAYOUT_MAINHOMECARDTITLEVIEW = 428;

    private static final int LAYOUT_MAINHOMETITLEVIEW = 431;

    private static final int LAYOUT_MAINVIEWDYNAMICINFO = 446;

    private static final int LAYOUT_PLANCUSTOMDETAILCIRCLE = 451;

    private static final int LAYOUT_PLANCUSTOMDETAILDAYITEM = 452;

    private static final int LAYOUT_PLANCUSTOMDETAILGRIDWEEK = 453;

    private static final int LAYOUT_PLANCUSTOMDETAILWEEKITEM = 454;

    private static final int LAYOUT_PLANDETAILCOMPLETEDCARD = 455;

    private static final int LAYOUT_PLANDETAILCOURSEITEM = 456;

    private static final int LAYOUT_PLANDETAILDAYITEM = 457;

    private static final int LAYOUT_PLANDETAILTABLAYOUT = 458;

    private static final int LAYOUT_PLANHIGHQUALITYITEMCARD = 459;

    private static final int LAYOUT_PLANMINECOMPELETEDDIVIDERITEM = 460;

    private static final int LAYOUT_PLANMINEITEMCARD = 461;

    private static final int LAYOUT_PLANMINENONEHANDINGITEM = 462;

    private static final int LAYOUT_PLANMINEPROGRESSINGITEM = 463;

    private static final int LAYOUT_PLANSELFBUILDITEM = 464;

    private static final int LAYOUT_TESTSUSPENSIONCONTAINER = 465;

    private static final int LAYOUT_VIEWBARRAGEITEMHEART = 466;

    private static final int LAYOUT_VIEWBARRAGEITEMMEDAL = 467;

    private static final int LAYOUT_VIEWBARRAGEITEMNEWGUY = 468;

    private static final int LAYOUT_VIEWBARRAGEITEMOLDFRIEND = 469;

    private static final int LAYOUT_VIEWBARRAGEITEMSYSTEMACTIVITY = 470;

    private static final int LAYOUT_VIEWBARRAGEITEMSYSTEMCOMMON = 471;

    private static final int LAYOUT_VIEWBARRAGEITEMTISHI = 472;

    private static final int LAYOUT_VIEWBARRAGEITEMUPVOTE = 473;

    private static final int LAYOUT_VIEWHEARTRATECHART = 474;

    private static final int LAYOUT_ACITIVITYMYDOWNLOADMANAGER = 475;

    private static final int LAYOUT_ACTIVITYSPORTCALENDARNOTIFY = 476;

    private static final int LAYOUT_AURAACTIVITYTRAINPLAN = 477;

    private static final int LAYOUT_AURAACTIVITYUNBINDAUTHCODE = 478;

    private static final int LAYOUT_BASEITEM2 = 479;

    private static final int LAYOUT_BASEPRACTICINGDETAIL = 480;

    private static final int LAYOUT_BLECONTENTWIFI = 481;

    private static final int LAYOUT_BOTTOMDIALOGSEEKBAR = 483;

    private static final int LAYOUT_COMMONTAGITEM = 484;

    private static final int LAYOUT_COURSESTATUS = 485;

    private static final int LAYOUT_DEVICECONFIRMACTIVITY = 486;

    private static final int LAYOUT_DIALOGCOMMENTINPUT = 487;

    private static final int LAYOUT_FORMINPUT = 488;

    private static final int LAYOUT_HEARTITEM = 489;

    private static final int LAYOUT_IMAGETEXT = 490;

    private static final int LAYOUT_LAYOUTSHAREVIEW = 491;

    private static final int LAYOUT_LEVELBADGEITEM = 492;

    private static final int LAYOUT_LIVEINTERACTION = 493;

    private static final int LAYOUT_MAGICACTIVITYAPPOINTMENTDETAILLAYOUT = 494;

    private static final int LAYOUT_MEDALITEM = 495;

    private static final int LAYOUT_MEMBERCHILDACCOUNTMANAGER = 496;

    private static final int LAYOUT_MESSAGEDETAIL = 497;

    private static final int LAYOUT_MIRRORRECOMMENDSETTING = 498;

    private static final int LAYOUT_RECORDTRAINSTATISTIC = 500;

    private static final int LAYOUT_TAURUSACTIVITYMEMBERAUTORENEW = 501;

    private static final int LAYOUT_COURSELABEL = 502;

    private static final int LAYOUT_FRAGMENTPLANSELFBUILD = 503;

    private static final int LAYOUT_ITEMLATESTPROJECT = 504;

    private static final int LAYOUT_ITEMLIVECOURSE = 505;

    private static final int LAYOUT_LIVECOURSELIST = 506;

    private static final int LAYOUT_LIVELABEL = 507;

    private static final int LAYOUT_LOTTIEINTENSITY = 508;

    private static final int LAYOUT_SUMMARYPUSHCLASSVIEW = 509;

    private static final int LAYOUT_TRAININGTEAMRESERVATION = 510;

    private static final int LAYOUT_WIDGETAPPRAISECOACH = 511;

    private static final int LAYOUT_WORKOUTLABEL = 512;

    private static final int LAYOUT_DIALOGVOLUMECONTROLLER = 513;
    private static final int LAYOUT_COURSEDETAILLIVEINTRODUCE = 514;
    private static final int LAYOUT_COURSEDETAILINTRODUCE = 515;
    private static final int LAYOUT_LAYOUTDETAILCOACHINFO = 516;
    private static final int LAYOUT_LAYOUTDETAILCHALLENGE = 517;
    private static final int LAYOUT_LAYOUTDETAILCOMMONDIVIDER = 518;
    private static final int LAYOUT_COURSEDETAILNORMALBASICINFO = 519;

    private static final int LAYOUT_ITEMMINELAYOUT = 533;
    private static final int LAYOUT_CHOOSEDBACCOUNT = 534;
    private static final int LAYOUT_ACTIVITYPRODETAIL = 532;

    private static final int LAYOUT_HOMERECYCLEVIEW = 531;


    private static final int LAYOUT_LAYOUTCOURSEDETAILBANNER = 528;

    private static final int LAYOUT_OLDFRIENDITEM = 526;

    private static final int LAYOUT_NEWGUYITEM = 525;

    private static final int LAYOUT_TAURUSDIALOGSHARECOMMENT = 524;

    private static final int LAYOUT_COURSERESULTSHARE = 523;

    private static final int LAYOUT_COURSEDOWNLOAD = 522;

    private static final int LAYOUT_LAYOUTSERIESGUIDE = 521;

    private static final int LAYOUT_COURSEDETAILCOMMENTTAB = 520;

    private static final int LAYOUT_DIALOGRECONNECTTIP = 549;


    private static final int LAYOUT_LEVELUPGRADE = 537;




    private static final int LAYOUT_TAURUSACTIVITYBODYFATSCALECONNECT = 548;

    private static final int LAYOUT_ACTIVITYUPDATEEXPERIENCE = 530;
    private static final int LAYOUT_VIDEOPLAY = 527;
    private static final int LAYOUT_MEMBERRIGHT = 547;
    private static final int LAYOUT_LAYOUTTRAINRANKLISTVIEW = 546;
    private static final int LAYOUT_ACTIVITYCOMPLETEBIRTH = 536;
    private static final int LAYOUT_ACTIVITYEXERCISEGOAL = 529;
    private static final int LAYOUT_ACTIVITYBODYINJURY = 535;
    private static final int LAYOUT_FRAGMENTDESIGNCOMPONENTS = 545;

    /**
     * Handles the internal ids in block 9 (451 to 500), so only cases from
     * LAYOUT_PLANCUSTOMDETAILCIRCLE to LAYOUT_VIEWHEARTRATECHART appear. An id in that block with
     * no case falls through to null.
     */
    private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component,
            View view, int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_PLANCUSTOMDETAILCIRCLE: {
                // The tag must name the same layout with the "_0" suffix. A view from a different
                // layout, or a tag of another type, fails equals and throws below rather than
                // building a binding on views that do not match it.
                if ("layout/plan_custom_detail_circle_0".equals(tag)) {
                    return new PlanCustomDetailCircleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_circle is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILDAYITEM: {
                if ("layout/plan_custom_detail_day_item_0".equals(tag)) {
                    return new PlanCustomDetailDayItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_day_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILGRIDWEEK: {
                if ("layout/plan_custom_detail_grid_week_0".equals(tag)) {
                    return new PlanCustomDetailGridWeekBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_grid_week is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILWEEKITEM: {
                if ("layout/plan_custom_detail_week_item_0".equals(tag)) {
                    return new PlanCustomDetailWeekItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_week_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILCOMPLETEDCARD: {
                if ("layout/plan_detail_completed_card_0".equals(tag)) {
                    return new PlanCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_detail_completed_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILCOURSEITEM: {
                if ("layout/plan_detail_course_item_0".equals(tag)) {
                    return new PlanDetailCourseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_detail_course_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILDAYITEM: {
                if ("layout/plan_detail_day_item_0".equals(tag)) {
                    // Several cases build a binding class whose name differs from the layout name.
                    // The tag check, not the class name, decides which layout is accepted.
                    return new ItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_detail_day_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILTABLAYOUT: {
                if ("layout/plan_detail_tab_layout_0".equals(tag)) {
                    // This layout is also handled by the multi-view getDataBinder. Here the single
                    // root is wrapped in a one-element array to reach the constructor that takes a
                    // View array.
                    return new PlanDetailTabLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for plan_detail_tab_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANHIGHQUALITYITEMCARD: {
                if ("layout/plan_high_quality_item_card_0".equals(tag)) {
                    return new PlanHighQualityItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_high_quality_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINECOMPELETEDDIVIDERITEM: {
                if ("layout/plan_mine_compeleted_divider_item_0".equals(tag)) {
                    return new PlanMineCompeletedDividerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_compeleted_divider_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINEITEMCARD: {
                if ("layout/plan_mine_item_card_0".equals(tag)) {
                    return new EndPlanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINENONEHANDINGITEM: {
                if ("layout/plan_mine_none_handing_item_0".equals(tag)) {
                    return new PlanMineNoneHandingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_none_handing_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINEPROGRESSINGITEM: {
                if ("layout/plan_mine_progressing_item_0".equals(tag)) {
                    return new ProgressingPlanItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_progressing_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANSELFBUILDITEM: {
                if ("layout/plan_self_build_item_0".equals(tag)) {
                    return new PlanSelfBuildItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_self_build_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TESTSUSPENSIONCONTAINER: {
                if ("layout/test_suspension_container_0".equals(tag)) {
                    return new ConstraintFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for test_suspension_container is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMHEART: {
                if ("layout/view_barrage_item_heart_0".equals(tag)) {
                    return new LinearTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_heart is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMMEDAL: {
                if ("layout/view_barrage_item_medal_0".equals(tag)) {
                    return new ViewBarrageItemMedalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_medal is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMNEWGUY: {
                if ("layout/view_barrage_item_new_guy_0".equals(tag)) {
                    return new SingleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_new_guy is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMOLDFRIEND: {
                if ("layout/view_barrage_item_old_friend_0".equals(tag)) {
                    return new ViewBarrageItemOldFriendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_old_friend is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMSYSTEMACTIVITY: {
                if ("layout/view_barrage_item_system_activity_0".equals(tag)) {
                    return new TrainingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_system_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMSYSTEMCOMMON: {
                if ("layout/view_barrage_item_system_common_0".equals(tag)) {
                    return new CourseStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_system_common is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMTISHI: {
                if ("layout/view_barrage_item_ti_shi_0".equals(tag)) {
                    return new ViewBarrageItemTiShiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_ti_shi is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMUPVOTE: {
                if ("layout/view_barrage_item_upvote_0".equals(tag)) {
                    return new ViewBarrageItemUpvoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_upvote is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHEARTRATECHART: {
                if ("layout/view_heart_rate_chart_0".equals(tag)) {
                    return new HeartRateChartViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_heart_rate_chart is invalid. Received: " + tag);
            }
            case  LAYOUT_ACITIVITYMYDOWNLOADMANAGER: {
                if ("layout/acitivity_my_download_manager_0".equals(tag)) {
                    return new PageLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for acitivity_my_download_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPORTCALENDARNOTIFY: {
                if ("layout/activity_sport_calendar_notify_0".equals(tag)) {
                    return new SlidingConflictBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sport_calendar_notify is invalid. Received: " + tag);
            }
            case  LAYOUT_AURAACTIVITYTRAINPLAN: {
                if ("layout/aura_activity_train_plan_0".equals(tag)) {
                    return new TrainPlanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for aura_activity_train_plan is invalid. Received: " + tag);
            }
            case  LAYOUT_AURAACTIVITYUNBINDAUTHCODE: {
                if ("layout/aura_activity_unbind_authcode_0".equals(tag)) {
                    return new UnbindAuthCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for aura_activity_unbind_authcode is invalid. Received: " + tag);
            }
            case  LAYOUT_BASEITEM2: {
                if ("layout/base_item2_0".equals(tag)) {
                    return new SportRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_item2 is invalid. Received: " + tag);
            }
            case  LAYOUT_BASEPRACTICINGDETAIL: {
                if ("layout/base_practicing_detail_0".equals(tag)) {
                    return new PracticingDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_practicing_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_BLECONTENTWIFI: {
                if ("layout/ble_content_wifi_0".equals(tag)) {
                    return new BleWifiOpenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ble_content_wifi is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMDIALOGSEEKBAR: {
                if ("layout/bottom_dialog_seek_bar_0".equals(tag)) {
                    return new SeekBarDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_dialog_seek_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONTAGITEM: {
                if ("layout/common_tag_item_0".equals(tag)) {
                    return new ViewBarrageItemTiShiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_tag_item is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSESTATUS: {
                if ("layout/course_status_0".equals(tag)) {
                    return new CourseStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for course_status is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVICECONFIRMACTIVITY: {
                if ("layout/device_confirm_activity_0".equals(tag)) {
                    return new DeviceConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for device_confirm_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOMMENTINPUT: {
                if ("layout/dialog_comment_input_0".equals(tag)) {
                    return new CommentInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_comment_input is invalid. Received: " + tag);
            }
            case  LAYOUT_FORMINPUT: {
                if ("layout/form_input_0".equals(tag)) {
                    return new unnamed.HostInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for form_input is invalid. Received: " + tag);
            }
            case  LAYOUT_HEARTITEM: {
                if ("layout/heart_item_0".equals(tag)) {
                    return new LinearTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for heart_item is invalid. Received: " + tag);
            }
            case  LAYOUT_IMAGETEXT: {
                if ("layout/image_text_0".equals(tag)) {
                    return new ViewBarrageItemUpvoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for image_text is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSHAREVIEW: {
                if ("layout/layout_share_view_0".equals(tag)) {
                    return new AvatarNameBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_share_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LEVELBADGEITEM: {
                if ("layout/level_badge_item_0".equals(tag)) {
                    return new TrainingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for level_badge_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEINTERACTION: {
                if ("layout/live_interaction_0".equals(tag)) {
                    return new LiveInteractionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_interaction is invalid. Received: " + tag);
            }
            case  LAYOUT_MAGICACTIVITYAPPOINTMENTDETAILLAYOUT: {
                if ("layout/magic_activity_appointment_detail_layout_0".equals(tag)) {
                    return new OfficialAppointmentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for magic_activity_appointment_detail_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MEDALITEM: {
                if ("layout/medal_item_0".equals(tag)) {
                    return new ViewBarrageItemMedalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for medal_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MEMBERCHILDACCOUNTMANAGER: {
                if ("layout/member_child_account_manager_0".equals(tag)) {
                    return new MemberChildAccountManagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for member_child_account_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEDETAIL: {
                if ("layout/message_detail_0".equals(tag)) {
                    return new MessageDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_MIRRORRECOMMENDSETTING: {
                if ("layout/mirror_recommend_setting_0".equals(tag)) {
                    return new FragmentMirrorRecommendSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mirror_recommend_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_RECORDTRAINSTATISTIC: {
                if ("layout/record_train_statistic_0".equals(tag)) {
                    return new RecordTrainStatisticBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for record_train_statistic is invalid. Received: " + tag);
            }
        }
        // Reached only when the id is in block 9 but has no case here.
        return null;
    }

    /**
     * Handles the internal ids in block 10 (501 to 550).
     */
    private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent component,
            View view, int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_TAURUSACTIVITYMEMBERAUTORENEW: {
                if ("layout/taurus_activity_member_auto_renew_0".equals(tag)) {
                    return new RenewDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for taurus_activity_member_auto_renew is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSELABEL: {
                if ("layout/course_label_0".equals(tag)) {
                    return new CourseLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_label is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLANSELFBUILD: {
                if ("layout/fragment_plan_self_build_0".equals(tag)) {
                    return new FragmentPlanSelfBuildBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plan_self_build is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLATESTPROJECT: {
                if ("layout/item_latest_project_0".equals(tag)) {
                    return new LatestProjectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_latest_project is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLIVECOURSE: {
                if ("layout/item_live_course_0".equals(tag)) {
                    return new ItemLiveCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_course is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVECOURSELIST: {
                if ("layout/live_course_list_0".equals(tag)) {
                    return new LiveCourseListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_course_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVELABEL: {
                if ("layout/live_label_0".equals(tag)) {
                    return new LiveLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_label is invalid. Received: " + tag);
            }
            case  LAYOUT_LOTTIEINTENSITY: {
                if ("layout/lottie_intensity_0".equals(tag)) {
                    return new LottieIntensityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lottie_intensity is invalid. Received: " + tag);
            }
            case  LAYOUT_SUMMARYPUSHCLASSVIEW: {
                if ("layout/summary_push_class_view_0".equals(tag)) {
                    return new SummaryPushClassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for summary_push_class_view is invalid. Received: " + tag);
            }
            case  LAYOUT_TRAININGTEAMRESERVATION: {
                if ("layout/training_team_reservation_0".equals(tag)) {
                    return new TrainingTeamReservationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for training_team_reservation is invalid. Received: " + tag);
            }
            case  LAYOUT_WIDGETAPPRAISECOACH: {
                if ("layout/widget_appraise_coach_0".equals(tag)) {
                    return new AppraiseCoachBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_appraise_coach is invalid. Received: " + tag);
            }
            case  LAYOUT_WORKOUTLABEL: {
                if ("layout/workout_label_0".equals(tag)) {
                    return new WorkoutLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for workout_label is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGVOLUMECONTROLLER: {
                if ("layout/dialog_volume_controller_0".equals(tag)) {
                    return new DialogVolumeControllerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_volume_controller is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSEDETAILLIVEINTRODUCE: {
                if ("layout/course_detail_live_introduce_0".equals(tag)) {
                    return new CourseDetailLiveIntroduceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_detail_live_introduce is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSEDETAILINTRODUCE: {
                if ("layout/course_detail_introduce_0".equals(tag)) {
                    return new CourseDetailIntroduceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_detail_introduce is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDETAILCOACHINFO: {
                if ("layout/layout_detail_coach_info_0".equals(tag)) {
                    return new CoachInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_detail_coach_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDETAILCHALLENGE: {
                if ("layout/layout_detail_challenge_0".equals(tag)) {
                    return new ChallengeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_detail_challenge is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDETAILCOMMONDIVIDER: {
                if ("layout/layout_detail_common_divider_0".equals(tag)) {
                    return new CommonDividerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_detail_common_divider is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSEDETAILCOMMENTTAB: {
                if ("layout/course_detail_comment_tab_0".equals(tag)) {
                    return new unnamed.CourseDetailCommentTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_detail_comment_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSERIESGUIDE: {
                if ("layout/layout_series_guide_0".equals(tag)) {
                    return new unnamed.LayoutSeriesGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_series_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSEDOWNLOAD: {
                if ("layout/course_download_0".equals(tag)) {
                    return new unnamed.CourseDownloadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_download is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSERESULTSHARE: {
                if ("layout/course_result_share_0".equals(tag)) {
                    return new unnamed.CourseResultShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_result_share is invalid. Received: " + tag);
            }
            case  LAYOUT_TAURUSDIALOGSHARECOMMENT: {
                if ("layout/taurus_dialog_share_comment_0".equals(tag)) {
                    return new unnamed.ShareCommentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for taurus_dialog_share_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_NEWGUYITEM: {
                if ("layout/new_guy_item_0".equals(tag)) {
                    return new unnamed.NewGuyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for new_guy_item is invalid. Received: " + tag);
            }
            case  LAYOUT_OLDFRIENDITEM: {
                if ("layout/old_friend_item_0".equals(tag)) {
                    return new unnamed.OldFriendItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for old_friend_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOURSEDETAILBANNER: {
                if ("layout/layout_course_detail_banner_0".equals(tag)) {
                    return new unnamed.LayoutCourseDetailBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_course_detail_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMERECYCLEVIEW: {
                if ("layout/home_recycleview_0".equals(tag)) {
                    return new unnamed.ActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_recycleview is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMINELAYOUT: {
                if ("layout/item_mine_layout_0".equals(tag)) {
                    return new unnamed.ItemMineLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mine_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPRODETAIL: {
                if ("layout/activity_pro_detail_0".equals(tag)) {
                    return new com.sysato.taurus.databinding.ActivityProDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pro_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_COURSEDETAILNORMALBASICINFO: {
                if ("layout/course_detail_normal_basic_info_0".equals(tag)) {
                    return new CourseDetailNormalBasicInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_detail_normal_basic_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LEVELUPGRADE: {
                if ("layout/level_upgrade_0".equals(tag)) {
                    return new unnamed.LevelUpgradeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for level_upgrade is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRECONNECTTIP: {
                if ("layout/dialog_reconnect_tip_0".equals(tag)) {
                    return new DialogReconnectTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reconnect_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_TAURUSACTIVITYBODYFATSCALECONNECT: {
                if ("layout/taurus_activity_body_fat_scale_connect_0".equals(tag)) {
                    return new ActivityUsingBodyFatScaleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for taurus_activity_body_fat_scale_connect is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUPDATEEXPERIENCE: {
                if ("layout/activity_update_experience_0".equals(tag)) {
                    return new ActivityUpdateExperienceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_experience is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEOPLAY: {
                if ("layout/video_play_0".equals(tag)) {
                    return new com.sysato.taurus.databinding.VideoPlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for video_play is invalid. Received: " + tag);
            }
            case  LAYOUT_MEMBERRIGHT: {
                if ("layout/member_right_0".equals(tag)) {
                    return new com.sysato.taurus.databinding.MemberRightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for member_right is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTRAINRANKLISTVIEW: {
                if ("layout/layout_train_ranklist_view_0".equals(tag)) {
                    return new unnamed.LayoutTrainRanklistViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_train_ranklist_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMPLETEBIRTH: {
                if ("layout/activity_complete_birth_0".equals(tag)) {
                    return new unnamed.ActivityCompleteBirthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_complete_birth is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEXERCISEGOAL: {
                if ("layout/activity_exercise_goal_0".equals(tag)) {
                    return new unnamed.ActivityExerciseGoalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exercise_goal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBODYINJURY: {
                if ("layout/activity_body_injury_0".equals(tag)) {
                    return new unnamed.ActivityBodyInjuryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_body_injury is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDESIGNCOMPONENTS: {
                if ("layout/fragment_design_components_0".equals(tag)) {
                    return new unnamed.FragmentDesignComponentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_design_components is invalid. Received: " + tag);
            }
            case  LAYOUT_CHOOSEDBACCOUNT: {
                if ("layout/choose_db_account_0".equals(tag)) {
                    return new unnamed.AccountChooseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_db_account is invalid. Received: " + tag);
            }
            case 538: {
                if ("layout/activity_member_pay_succ_0".equals(tag)) {
                    return new unnamed.ActivityMemberPaySuccBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_member_pay_succ is invalid. Received: " + tag);
            }
            case 539: {
                if ("layout/activity_power_evaluation_0".equals(tag)) {
                    return new unnamed.PowerEvaluationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_power_evaluation is invalid. Received: " + tag);
            }
            case 540: {
                if ("layout/activity_invitation_code_0".equals(tag)) {
                    return new unnamed.ActivityInvitationCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invitation_code is invalid. Received: " + tag);
            }
            case 541: {
                if ("layout/dialog_course_score_0".equals(tag)) {
                    return new unnamed.CourseScoreDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_course_score is invalid. Received: " + tag);
            }
            case 542: {
                if ("layout/activity_free_movement_record_0".equals(tag)) {
                    return new unnamed.FreeMovementRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_free_movement_record is invalid. Received: " + tag);
            }
            case 543: {
                if ("layout/activity_movement_detail_0".equals(tag)) {
                    return new unnamed.MovementDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_movement_detail is invalid. Received: " + tag);
            }
            case 544: {
                if ("layout/item_movement_0".equals(tag)) {
                    return new unnamed.ItemMovementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_movement is invalid. Received: " + tag);
            }
            case 550: {
                if ("layout/activity_choose_share_backgroud_0".equals(tag)) {
                    return new unnamed.ChooseBackgroundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_share_backgroud is invalid. Received: " + tag);
            }
        }
        return null;
    }

    private final ViewDataBinding internalGetViewDataBinding11(DataBindingComponent component,
            View view, int internalId, Object tag) {
        switch(internalId) {
            case 600: {
                if ("layout/fragment_tab_course_0".equals(tag)) {
                    return new unnamed.FragmentTabCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_course is invalid. Received: " + tag);
            }
            case 599: {
                if ("layout/qqmusic_bind_0".equals(tag)) {
                    return new unnamed.QqmusicBindBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for qqmusic_bind is invalid. Received: " + tag);
            }
            case 598: {
                if ("layout/dms_web_activity_0".equals(tag)) {
                    return new unnamed.DmsWebActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dms_web_activity is invalid. Received: " + tag);
            }
            case 597: {
                if ("layout/activity_course_dance_list_0".equals(tag)) {
                    return new unnamed.ActivityCourseDanceListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_dance_list is invalid. Received: " + tag);
            }
            case 596: {
                if ("layout/activity_course_train_plan_0".equals(tag)) {
                    return new unnamed.ActivityCourseTrainPlanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_train_plan is invalid. Received: " + tag);
            }
            case 595: {
                if ("layout/activity_play_control_0".equals(tag)) {
                    return new unnamed.ActivityCoursePlayControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_play_control is invalid. Received: " + tag);
            }
            case 594: {
                if ("layout/activity_course_list_0".equals(tag)) {
                    return new unnamed.ActivityCourseListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
            }
            case 593: {
                if ("layout/fragment_coach_info_0".equals(tag)) {
                    return new unnamed.FragmentCoachInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coach_info is invalid. Received: " + tag);
            }
            case 592: {
                if ("layout/fragment_coach_course_0".equals(tag)) {
                    return new unnamed.FragmentCoachCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coach_course is invalid. Received: " + tag);
            }
            case 591: {
                if ("layout/activity_user_page_content_0".equals(tag)) {
                    return new unnamed.ActivityUserPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_page_content is invalid. Received: " + tag);
            }
            case 590: {
                if ("layout/fragment_personal_homepage_0".equals(tag)) {
                    return new unnamed.FragmentPersonalHomepageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_homepage is invalid. Received: " + tag);
            }
            case 589: {
                if ("layout/fragment_coach_homepage_0".equals(tag)) {
                    return new unnamed.FragmentCoachHomepageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coach_homepage is invalid. Received: " + tag);
            }
            case 588: {
                if ("layout/activity_challenge_progress_0".equals(tag)) {
                    return new unnamed.ChallengeProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_challenge_progress is invalid. Received: " + tag);
            }
            case 587: {
                if ("layout/activity_challenge_detail_0".equals(tag)) {
                    return new unnamed.ActivityChallengeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_challenge_detail is invalid. Received: " + tag);
            }
            case 586: {
                if ("layout/fragment_ble_device_list_0".equals(tag)) {
                    return new unnamed.DeviceListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ble_device_list is invalid. Received: " + tag);
            }
            case 585: {
                if ("layout/activity_ble_device_manager_0".equals(tag)) {
                    return new unnamed.BleDeviceManagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_device_manager is invalid. Received: " + tag);
            }
            case 584: {
                if ("layout/fragment_base_pager_0".equals(tag)) {
                    return new unnamed.HomeViewGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
            }
            case 583: {
                if ("layout/header_fragment_train_record_0".equals(tag)) {
                    return new unnamed.HeaderFragmentTrainRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_fragment_train_record is invalid. Received: " + tag);
            }
            case 582: {
                if ("layout/fragment_train_record_0".equals(tag)) {
                    return new unnamed.FragmentTrainRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_train_record is invalid. Received: " + tag);
            }
            case 581: {
                if ("layout/activity_unbind_confirm_0".equals(tag)) {
                    return new unnamed.ActivityUnbindConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_unbind_confirm is invalid. Received: " + tag);
            }
            case 580: {
                if ("layout/activity_unbind_tips_0".equals(tag)) {
                    return new unnamed.ActivityUnbindTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_unbind_tips is invalid. Received: " + tag);
            }
            case 579: {
                if ("layout/activity_reserve_result_0".equals(tag)) {
                    return new unnamed.ReserveResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reserve_result is invalid. Received: " + tag);
            }
            case 578: {
                if ("layout/activity_plan_info_0".equals(tag)) {
                    return new unnamed.ActivityPlanInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_plan_info is invalid. Received: " + tag);
            }
            case 577: {
                if ("layout/activity_plan_preview_0".equals(tag)) {
                    return new unnamed.ActivityPlanPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_plan_preview is invalid. Received: " + tag);
            }
            case 576: {
                if ("layout/activity_train_record_0".equals(tag)) {
                    return new unnamed.ActivityTrainRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_train_record is invalid. Received: " + tag);
            }
            case 575: {
                if ("layout/fragment_tab_video_0".equals(tag)) {
                    return new unnamed.VideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_video is invalid. Received: " + tag);
            }
            case 551: {
                if ("layout/activity_challenge_share_0".equals(tag)) {
                    return new unnamed.ChallengeShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_challenge_share is invalid. Received: " + tag);
            }
            case 552: {
                if ("layout/activity_train_share_0".equals(tag)) {
                    return new unnamed.TrainSharePreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_train_share is invalid. Received: " + tag);
            }
            case 567: {
                if ("layout/activity_fiturelab_0".equals(tag)) {
                    return new unnamed.SysatoLabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fiturelab is invalid. Received: " + tag);
            }
            case 560: {
                if ("layout/activity_power_device_add_0".equals(tag)) {
                    return new unnamed.ActivityPowerDeviceAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_power_device_add is invalid. Received: " + tag);
            }
            case 561: {
                if ("layout/activity_power_device_info_0".equals(tag)) {
                    return new unnamed.ActivityPowerDeviceInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_power_device_info is invalid. Received: " + tag);
            }
            case 562: {
                if ("layout/activity_train_experience_0".equals(tag)) {
                    return new unnamed.ActivityTrainExperienceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_train_experience is invalid. Received: " + tag);
            }
            case 563: {
                if ("layout/activity_train_goal_0".equals(tag)) {
                    return new unnamed.ActivityTrainGoalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_train_goal is invalid. Received: " + tag);
            }
            case 564: {
                if ("layout/activity_personal_injury_0".equals(tag)) {
                    return new unnamed.ActivityPersonalInjuryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_injury is invalid. Received: " + tag);
            }
            case 565: {
                if ("layout/activity_edit_body_0".equals(tag)) {
                    return new unnamed.ActivityEditBodyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_body is invalid. Received: " + tag);
            }
            case 568: {
                if ("layout/item_message_list_0".equals(tag)) {
                    return new unnamed.ItemMessageListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
            }
            case 569: {
                if ("layout/plan_item_detail_course_0".equals(tag)) {
                    return new unnamed.PlanItemDetailCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_item_detail_course is invalid. Received: " + tag);
            }
            case 570: {
                if ("layout/item_coach_0".equals(tag)) {
                    return new unnamed.ItemCoachBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_coach is invalid. Received: " + tag);
            }
            case 571: {
                if ("layout/item_scan_device_layout_0".equals(tag)) {
                    return new unnamed.ItemScanDeviceLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_device_layout is invalid. Received: " + tag);
            }
            case 572: {
                if ("layout/item_plan_detail_0".equals(tag)) {
                    return new unnamed.ItemPlanDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_plan_detail is invalid. Received: " + tag);
            }
            case 573: {
                if ("layout/item_pose2_0".equals(tag)) {
                    return new unnamed.ItemPose2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pose2 is invalid. Received: " + tag);
            }
            case 574: {
                if ("layout/item_record_train_statistic_0".equals(tag)) {
                    return new unnamed.ItemRecordTrainStatisticBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_record_train_statistic is invalid. Received: " + tag);
            }
            case 566: {
                if ("layout/activity_train_setting_0".equals(tag)) {
                    return new unnamed.ActivityTrainSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_train_setting is invalid. Received: " + tag);
            }
            case 553: {
                if ("layout/activity_news_detail_0".equals(tag)) {
                    return new unnamed.ActivityNewsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
            }
            case 554: {
                if ("layout/activity_injury_notify_0".equals(tag)) {
                    return new unnamed.ActivityInjuryNotifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_injury_notify is invalid. Received: " + tag);
            }
            case 555: {
                if ("layout/activity_route_applets_0".equals(tag)) {
                    return new unnamed.ActivityRouteAppletsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_route_applets is invalid. Received: " + tag);
            }
            case 556: {
                if ("layout/activity_video_full_0".equals(tag)) {
                    return new unnamed.ActivityVideoFullBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_full is invalid. Received: " + tag);
            }
            case 557: {
                if ("layout/activity_news_detail_vedio_0".equals(tag)) {
                    return new unnamed.ActivityNewsDetailVedioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_news_detail_vedio is invalid. Received: " + tag);
            }
        }
        return null;
    }

    private final ViewDataBinding internalGetViewDataBinding12(DataBindingComponent component,
            View view, int internalId, Object tag) {
        switch(internalId) {
            case 640: {
                if ("layout/item_room_course_puncher_0".equals(tag)) {
                    return new unnamed.RoomCourseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_course_puncher is invalid. Received: " + tag);
            }
            case 641: {
                if ("layout/item_room_course_fitness_0".equals(tag)) {
                    return new unnamed.RoomCourseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_course_fitness is invalid. Received: " + tag);
            }
            case 642: {
                if ("layout/item_room_tab_0".equals(tag)) {
                    return new unnamed.RoomTabItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_tab is invalid. Received: " + tag);
            }
            case 639: {
                if ("layout/activity_comment_detail_0".equals(tag)) {
                    return new unnamed.CommentDetailActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
            }
            case 643: {
                if ("layout/item_room_member_0".equals(tag)) {
                    return new unnamed.RoomMemberItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_member is invalid. Received: " + tag);
            }
            case 644: {
                if ("layout/layout_live_barrage_0".equals(tag)) {
                    return new unnamed.InteractionRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_live_barrage is invalid. Received: " + tag);
            }
            case 645: {
                if ("layout/fragment_practice_friend_0".equals(tag)) {
                    return new unnamed.InteractionRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_practice_friend is invalid. Received: " + tag);
            }
            case 646: {
                if ("layout/fragment_quick_barrage_0".equals(tag)) {
                    return new unnamed.InteractionRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_barrage is invalid. Received: " + tag);
            }
            case 628: {
                if ("layout/item_couse_team_movement_0".equals(tag)) {
                    return new unnamed.SummaryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_couse_team_movement is invalid. Received: " + tag);
            }
            case 629: {
                if ("layout/item_couse_team_movement_no_ai_0".equals(tag)) {
                    return new unnamed.SummaryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_couse_team_movement_no_ai is invalid. Received: " + tag);
            }
            case 630: {
                if ("layout/item_couse_interactive_section_0".equals(tag)) {
                    return new unnamed.SummaryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_couse_interactive_section is invalid. Received: " + tag);
            }
            case 631: {
                if ("layout/item_couse_interactive_movement_0".equals(tag)) {
                    return new unnamed.SummaryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_couse_interactive_movement is invalid. Received: " + tag);
            }
            case 632: {
                if ("layout/item_stand_segment_free_0".equals(tag)) {
                    return new unnamed.SummaryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stand_segment_free is invalid. Received: " + tag);
            }
            case 633: {
                if ("layout/item_movement_record_0".equals(tag)) {
                    return new unnamed.SummaryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_movement_record is invalid. Received: " + tag);
            }
            case 647: {
                if ("layout/sysato_item_friend_practice_0".equals(tag)) {
                    return new unnamed.FriendPracticeRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sysato_item_friend_practice is invalid. Received: " + tag);
            }
            case 648: {
                if ("layout/sysato_item_friend_practice_list_0".equals(tag)) {
                    return new unnamed.FriendPracticeRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sysato_item_friend_practice_list is invalid. Received: " + tag);
            }
            case 649: {
                if ("layout/sysato_item_friend_practice_title_0".equals(tag)) {
                    return new unnamed.FriendPracticeRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sysato_item_friend_practice_title is invalid. Received: " + tag);
            }
            case 650: {
                if ("layout/item_member_right_0".equals(tag)) {
                    return new unnamed.MemberRightItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_member_right is invalid. Received: " + tag);
            }
            case 627: {
                if ("layout/layout_order_amount_content_0".equals(tag)) {
                    return new unnamed.LayoutOrderAmountContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_order_amount_content is invalid. Received: " + tag);
            }
            case 626: {
                if ("layout/activity_assessment_share_0".equals(tag)) {
                    return new unnamed.ActivityAssessmentShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_share is invalid. Received: " + tag);
            }
            case 625: {
                if ("layout/activity_assessment_record_0".equals(tag)) {
                    return new unnamed.ActivityAssessmentRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_record is invalid. Received: " + tag);
            }
            case 624: {
                if ("layout/activity_training_summary_0".equals(tag)) {
                    return new unnamed.ActivityTrainingSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_training_summary is invalid. Received: " + tag);
            }
            case 623: {
                if ("layout/fragment_tab_pre_product_0".equals(tag)) {
                    return new unnamed.ProductFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_pre_product is invalid. Received: " + tag);
            }
            case 622: {
                if ("layout/activity_product_detail_0".equals(tag)) {
                    return new unnamed.ActivityProductDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
            }
            case 621: {
                if ("layout/activity_pre_product_0".equals(tag)) {
                    return new unnamed.ActivityPreProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_product is invalid. Received: " + tag);
            }
            case 620: {
                if ("layout/activity_order_detail_0".equals(tag)) {
                    return new unnamed.ActivityOrderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
            }
            case 619: {
                if ("layout/fragment_tab_pre_news_0".equals(tag)) {
                    return new unnamed.FragmentTabPreNewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_pre_news is invalid. Received: " + tag);
            }
            case 618: {
                if ("layout/activity_sports_style_questionnaire_result_0".equals(tag)) {
                    return new unnamed.ActivitySportsStyleQuestionnaireResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sports_style_questionnaire_result is invalid. Received: " + tag);
            }
            case 617: {
                if ("layout/activity_sport_style_questionnaire_0".equals(tag)) {
                    return new unnamed.ActivitySportStyleQuestionnaireBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sport_style_questionnaire is invalid. Received: " + tag);
            }
            case 616: {
                if ("layout/activity_training_frequency_0".equals(tag)) {
                    return new unnamed.ActivityTrainingFrequencyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_training_frequency is invalid. Received: " + tag);
            }
            case 615: {
                if ("layout/activity_target_plan3_0".equals(tag)) {
                    return new unnamed.ActivityTargetPlan3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_target_plan3 is invalid. Received: " + tag);
            }
            case 614: {
                if ("layout/activity_sports_style_plan2_0".equals(tag)) {
                    return new unnamed.ActivitySportsStylePlan2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sports_style_plan2 is invalid. Received: " + tag);
            }
            case 613: {
                if ("layout/activity_course_preference_plan4_0".equals(tag)) {
                    return new unnamed.ActivityCoursePreferencePlan4Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_preference_plan4 is invalid. Received: " + tag);
            }
            case 612: {
                if ("layout/activity_basic_info_plan1_0".equals(tag)) {
                    return new unnamed.ActivityBasicInfoPlan1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_basic_info_plan1 is invalid. Received: " + tag);
            }
            case 611: {
                if ("layout/activity_assessment_course_layout_0".equals(tag)) {
                    return new unnamed.AssessmentCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_course_layout is invalid. Received: " + tag);
            }
            case 610: {
                if ("layout/activity_shop_mall_0".equals(tag)) {
                    return new unnamed.ActivityShopMallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_mall is invalid. Received: " + tag);
            }
            case 609: {
                if ("layout/activity_order_list_0".equals(tag)) {
                    return new unnamed.ActivityOrderListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
            }
            case 608: {
                if ("layout/activity_update_city_0".equals(tag)) {
                    return new unnamed.UpdateCityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_update_city is invalid. Received: " + tag);
            }
            case 607: {
                if ("layout/activity_member_detail_0".equals(tag)) {
                    return new unnamed.ActivityMemberDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_member_detail is invalid. Received: " + tag);
            }
            case 606: {
                if ("layout/fragment_live_list_0".equals(tag)) {
                    return new unnamed.FragmentLiveListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
            }
            case 605: {
                if ("layout/activity_live_course_list_0".equals(tag)) {
                    return new unnamed.ActivityLiveCourseListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_course_list is invalid. Received: " + tag);
            }
            case 604: {
                if ("layout/activity_live_booked_list_0".equals(tag)) {
                    return new unnamed.ActivityLiveBookedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_booked_list is invalid. Received: " + tag);
            }
            case 603: {
                if ("layout/fragment_tab_record_home_0".equals(tag)) {
                    return new unnamed.RecordHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_record_home is invalid. Received: " + tag);
            }
            case 602: {
                if ("layout/fragment_tab_home_0".equals(tag)) {
                    return new unnamed.FragmentTabHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
            }
            case 601: {
                if ("layout/fragment_tab_course_home_0".equals(tag)) {
                    return new unnamed.FragmentTabCourseHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_course_home is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sysato.jankstate.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_base.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_common.DataBinderMapperImpl());
        result.add(new com.sysato.virgo.DataBinderMapperImpl());
        result.add(new com.dortenia.gpadc.ssddemo.hehe.DataBinderMapperImpl());
        result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Turns a local binding property id back into its name through InnerLookup.sKeys. The
        // result for an id that is not listed depends on that collection's get.
        return InnerLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. A layout this module does not
        // own therefore gets 0, fails the check below and yields null instead of an exception.
        int internalId = layoutIds.get(layoutId);
        // Only positive internal ids are handled here. Zero means "not in this module", which lets
        // a caller try the other mappers.
        if (internalId > 0) {
            Object tag = view.getTag();
            // A view inflated for a binding carries its layout tag. A missing tag means the view
            // did not come from a binding layout, and this throws instead of returning null,
            // unlike an unknown layout id.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper method handles a block of 50 internal layout ids.
            switch ((internalId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinding0(bindingComponent, view, internalId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(bindingComponent, view, internalId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(bindingComponent, view, internalId, tag);
                }
                case 3: {
                    return internalGetViewDataBinding3(bindingComponent, view, internalId, tag);
                }
                case 4: {
                    return internalGetViewDataBinding4(bindingComponent, view, internalId, tag);
                }
                case 5: {
                    return internalGetViewDataBinding5(bindingComponent, view, internalId, tag);
                }
                case 6: {
                    return internalGetViewDataBinding6(bindingComponent, view, internalId, tag);
                }
                case 7: {
                    return internalGetViewDataBinding7(bindingComponent, view, internalId, tag);
                }
                case 8: {
                    return internalGetViewDataBinding8(bindingComponent, view, internalId, tag);
                }
                case 9: {
                    return internalGetViewDataBinding9(bindingComponent, view, internalId, tag);
                }
                case 10: {
                    return internalGetViewDataBinding10(bindingComponent, view, internalId, tag);
                }
                case 11: {
                    return internalGetViewDataBinding11(bindingComponent, view, internalId, tag);
                }
                case 12: {
                    return internalGetViewDataBinding12(bindingComponent, view, internalId, tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutNameToId.get(tag);
        // The null check avoids unboxing a missing entry, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int internalId = layoutIds.get(layoutId);
        if (internalId > 0) {
            // Only the first root's tag is checked. The other views in the array are passed on
            // without looking at their tags.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Unlike the single-view method, this switch covers every layout that takes several
            // root views, in all blocks, so it needs no helper split.
            switch(internalId) {
                case  LAYOUT_ITEMVIEWSWITCH: {
                    if ("layout/item_view_switch_0".equals(tag)) {
                        return new ItemViewSwitchBinding(bindingComponent, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for item_view_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAIACTIONVIEW: {
                    if ("layout/layout_ai_action_view_0".equals(tag)) {
                        return new EquipLayoutBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_ai_action_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAPPRAISECOACH: {
                    if ("layout/layout_appraise_coach_0".equals(tag)) {
                        return new LayoutAppraiseCoachBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_appraise_coach is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMMENTVIEW: {
                    if ("layout/layout_comment_view_0".equals(tag)) {
                        return new LayoutCommentViewBinding(bindingComponent, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for layout_comment_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSECOMMENT: {
                    if ("layout/layout_course_comment_0".equals(tag)) {
                        return new SeriesCommentBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSEDOWNLOAD: {
                    if ("layout/layout_course_download_0".equals(tag)) {
                        return new LayoutCourseDownloadBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_download is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSENOTLIKE: {
                    if ("layout/layout_course_not_like_0".equals(tag)) {
                        return new LayoutCourseNotLikeBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_not_like is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSENOTSUITABLE: {
                    if ("layout/layout_course_not_suitable_0".equals(tag)) {
                        return new LottieBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_not_suitable is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSESUMMARYGENERAL: {
                    if ("layout/layout_course_summary_general_0".equals(tag)) {
                        return new CourseSummaryGeneralBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_summary_general is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEVALUATIONFEEDBACK: {
                    if ("layout/layout_evaluation_feedback_0".equals(tag)) {
                        return new EvaluationFeedbackBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_evaluation_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOTTIEINTENSITYVIEW: {
                    if ("layout/layout_lottie_intensity_view_0".equals(tag)) {
                        return new LayoutLottieIntensityViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_lottie_intensity_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPUSHCLASSVIEW: {
                    if ("layout/layout_push_class_view_0".equals(tag)) {
                        return new DynamicPubInfoBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_push_class_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSECTIONGROUPVIEW: {
                    if ("layout/layout_section_group_view_0".equals(tag)) {
                        return new SummaryTextBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_section_group_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINHOMECARDTITLEVIEW: {
                    if ("layout/main_home_card_title_view_0".equals(tag)) {
                        return new MainHomeCardTitleViewBinding(bindingComponent, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINHOMETITLEVIEW: {
                    if ("layout/main_home_title_view_0".equals(tag)) {
                        return new MainHomeTitleViewBinding(bindingComponent, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for main_home_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSHAREVIEW: {
                    if ("layout/layout_share_view_0".equals(tag)) {
                        return new AvatarNameBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_share_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINVIEWDYNAMICINFO: {
                    if ("layout/main_view_dynamic_info_0".equals(tag)) {
                        return new MainViewDynamicInfoBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for main_view_dynamic_info is invalid. Received: " + tag);
                }
                // The same layout is accepted here with its own array of views. The single-view
                // path builds a one-element array for it instead.
                case  LAYOUT_PLANDETAILTABLAYOUT: {
                    if ("layout/plan_detail_tab_layout_0".equals(tag)) {
                        return new PlanDetailTabLayoutBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for plan_detail_tab_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an owned layout that has no multi-root form; the single-view getDataBinder
        // handles those.
        return null;
    }

  /**
   * Holder class. Its static initializer runs only on first access to LayoutIdLookup, not when
   * DataBinderMapperImpl itself is loaded. This means the 474 string keys are built only when a
   * lookup by tag is first made. Moving the map into the outer class would build it eagerly.
   */
  private static class LayoutIdLookup {
    /**
     * Key is the tag string and value is the layout resource id. The initial capacity of 474 with
     * the default 0.75 load factor gives a 512-bucket table with a resize threshold of 384. The
     * 474 entries pass that threshold, so the table grows once, to 1024 buckets, while being
     * filled. The map is written only in the static block below and is read-only afterwards. A key
     * that is not present yields null from get, so callers must handle a missing tag rather than
     * expect a zero id.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(512);

    static {
      // HashMap.put replaces the value on a repeated key. A duplicated tag line would therefore
      // silently keep only the last id, and the entry count would drop below 474. Keep every key
      // unique.
      layoutNameToId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      layoutNameToId.put("layout/activity_account_security_0", R.layout.activity_account_security);
      layoutNameToId.put("layout/activity_agreement_0", R.layout.activity_agreement);
      layoutNameToId.put("layout/activity_appointment_detail_0", R.layout.activity_appointment_detail);
      layoutNameToId.put("layout/activity_area_select_layout_0", R.layout.activity_area_select_layout);
      layoutNameToId.put("layout/activity_assessment_detail_0", R.layout.activity_assessment_detail);
      layoutNameToId.put("layout/activity_assessment_physical_0", R.layout.activity_assessment_physical);
      layoutNameToId.put("layout/activity_assessment_question_0", R.layout.activity_assessment_question);
      layoutNameToId.put("layout/activity_assessment_report_0", R.layout.activity_assessment_report);
      layoutNameToId.put("layout/activity_auth_child_account_layout_0", R.layout.activity_auth_child_account_layout);
      layoutNameToId.put("layout/activity_auth_old_phone_layout_0", R.layout.activity_auth_old_phone_layout);
      layoutNameToId.put("layout/activity_auth_phone_layout_0", R.layout.activity_auth_phone_layout);
      layoutNameToId.put("layout/activity_bind_body_fat_scale_0", R.layout.activity_bind_body_fat_scale);
      layoutNameToId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      layoutNameToId.put("layout/activity_bind_phone_code_0", R.layout.activity_bind_phone_code);
      layoutNameToId.put("layout/activity_ble_update_device_name_0", R.layout.activity_ble_update_device_name);
      layoutNameToId.put("layout/activity_body_fat_scale_detail_0", R.layout.activity_body_fat_scale_detail);
      layoutNameToId.put("layout/activity_body_fat_scale_use_guide_0", R.layout.activity_body_fat_scale_use_guide);
      layoutNameToId.put("layout/activity_calendar_notify_0", R.layout.activity_calendar_notify);
      layoutNameToId.put("layout/activity_camera_take_container_0", R.layout.activity_camera_take_container);
      layoutNameToId.put("layout/activity_camera_webview_0", R.layout.activity_camera_webview);
      layoutNameToId.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      layoutNameToId.put("layout/item_couse_team_movement_0", R.layout.item_couse_team_movement);
      layoutNameToId.put("layout/item_couse_team_movement_no_ai_0", R.layout.item_couse_team_movement_no_ai);
      layoutNameToId.put("layout/item_couse_interactive_section_0", R.layout.item_couse_interactive_section);
      layoutNameToId.put("layout/item_couse_interactive_movement_0", R.layout.item_couse_interactive_movement);
      layoutNameToId.put("layout/item_stand_segment_free_0", R.layout.item_stand_segment_free);
      layoutNameToId.put("layout/item_movement_record_0", R.layout.item_movement_record);
      layoutNameToId.put("layout/activity_comment_detail_blank_0", R.layout.activity_comment_detail_blank);
      layoutNameToId.put("layout/activity_complete_prefile_guide_0", R.layout.activity_complete_prefile_guide);
      layoutNameToId.put("layout/activity_course_game_play_0", R.layout.activity_course_game_play);
      layoutNameToId.put("layout/activity_course_play_0", R.layout.activity_course_play);
      layoutNameToId.put("layout/activity_course_summary_0", R.layout.activity_course_summary);
      layoutNameToId.put("layout/activity_design_demo_0", R.layout.activity_design_demo);
      layoutNameToId.put("layout/activity_dev_fast_course_0", R.layout.activity_dev_fast_course);
      layoutNameToId.put("layout/activity_dev_magic_group_0", R.layout.activity_dev_magic_group);
      layoutNameToId.put("layout/activity_dev_mock_test_0", R.layout.activity_dev_mock_test);
      layoutNameToId.put("layout/activity_dev_room_message_0", R.layout.activity_dev_room_message);
      layoutNameToId.put("layout/activity_dev_route_test_0", R.layout.activity_dev_route_test);
      layoutNameToId.put("layout/activity_dev_test_0", R.layout.activity_dev_test);
      layoutNameToId.put("layout/activity_device_confirm_0", R.layout.activity_device_confirm);
      layoutNameToId.put("layout/activity_device_family_list_0", R.layout.activity_device_family_list);
      layoutNameToId.put("layout/activity_device_info_0", R.layout.activity_device_info);
      layoutNameToId.put("layout/activity_device_list_manage_0", R.layout.activity_device_list_manage);
      layoutNameToId.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      layoutNameToId.put("layout/activity_diary_detail_0", R.layout.activity_diary_detail);
      layoutNameToId.put("layout/activity_down_load_manage_0", R.layout.activity_down_load_manage);
      layoutNameToId.put("layout/activity_down_loading_manage_0", R.layout.activity_down_loading_manage);
      layoutNameToId.put("layout/activity_download_screen_0", R.layout.activity_download_screen);
      // Layouts hosting Flutter content go through the same tag lookup as native layouts; no entry
      // here is special-cased.
      layoutNameToId.put("layout/activity_dynamic_input_for_flutter_0", R.layout.activity_dynamic_input_for_flutter);
      layoutNameToId.put("layout/activity_dynamics_detail_0", R.layout.activity_dynamics_detail);
      layoutNameToId.put("layout/activity_flutter_native_deep_link_0", R.layout.activity_flutter_native_deep_link);
      layoutNameToId.put("layout/activity_free_sport_0", R.layout.activity_free_sport);
      layoutNameToId.put("layout/activity_free_sport_play_0", R.layout.activity_free_sport_play);
      layoutNameToId.put("layout/activity_host_0", R.layout.activity_host);
      layoutNameToId.put("layout/activity_live_interaction_0", R.layout.activity_live_interaction);
      layoutNameToId.put("layout/activity_login_0", R.layout.activity_login);
      layoutNameToId.put("layout/activity_login_code_0", R.layout.activity_login_code);
      layoutNameToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutNameToId.put("layout/activity_matching_adviser_0", R.layout.activity_matching_adviser);
      layoutNameToId.put("layout/activity_member_add_account_0", R.layout.activity_member_add_account);
      layoutNameToId.put("layout/activity_member_child_account_manager_0", R.layout.activity_member_child_account_manager);
      layoutNameToId.put("layout/activity_member_renew_0", R.layout.activity_member_renew);
      layoutNameToId.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutNameToId.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      layoutNameToId.put("layout/activity_mirror_recommend_setting_0", R.layout.activity_mirror_recommend_setting);
      layoutNameToId.put("layout/activity_modify_phone_layout_0", R.layout.activity_modify_phone_layout);
      layoutNameToId.put("layout/activity_my_level_0", R.layout.activity_my_level);
      layoutNameToId.put("layout/activity_name_picture_0", R.layout.activity_name_picture);
      layoutNameToId.put("layout/activity_new_assess_course_0", R.layout.activity_new_assess_course);
      layoutNameToId.put("layout/activity_new_course_detail_0", R.layout.activity_new_course_detail);
      layoutNameToId.put("layout/activity_offical_practicing_detail_0", R.layout.activity_offical_practicing_detail);
      layoutNameToId.put("layout/activity_official_appointment_detail_0", R.layout.activity_official_appointment_detail);
      layoutNameToId.put("layout/activity_official_flutter_container_0", R.layout.activity_official_flutter_container);
      layoutNameToId.put("layout/activity_onboarding_loading_0", R.layout.activity_onboarding_loading);
      layoutNameToId.put("layout/activity_personal_edit_0", R.layout.activity_personal_edit);
      layoutNameToId.put("layout/activity_personal_profile_0", R.layout.activity_personal_profile);
      layoutNameToId.put("layout/activity_plan_mine_0", R.layout.activity_plan_mine);
      layoutNameToId.put("layout/activity_plan_participator_list_0", R.layout.activity_plan_participator_list);
      layoutNameToId.put("layout/activity_practicing_detail_0", R.layout.activity_practicing_detail);
      layoutNameToId.put("layout/activity_privacy_rights_0", R.layout.activity_privacy_rights);
      layoutNameToId.put("layout/activity_push_notification_0", R.layout.activity_push_notification);
      layoutNameToId.put("layout/activity_result_share_0", R.layout.activity_result_share);
      layoutNameToId.put("layout/activity_room_result_0", R.layout.activity_room_result);
      layoutNameToId.put("layout/activity_search_user_0", R.layout.activity_search_user);
      layoutNameToId.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutNameToId.put("layout/activity_slim_device_check_0", R.layout.activity_slim_device_check);
      layoutNameToId.put("layout/activity_slim_network_0", R.layout.activity_slim_network);
      layoutNameToId.put("layout/activity_sport_notify_setting_0", R.layout.activity_sport_notify_setting);
      layoutNameToId.put("layout/activity_train_plan_0", R.layout.activity_train_plan);
      layoutNameToId.put("layout/activity_train_statistic_0", R.layout.activity_train_statistic);
      layoutNameToId.put("layout/activity_unbind_auth_code_0", R.layout.activity_unbind_auth_code);
      layoutNameToId.put("layout/activity_update_birth_0", R.layout.activity_update_birth);
      layoutNameToId.put("layout/activity_update_height_0", R.layout.activity_update_height);
      layoutNameToId.put("layout/activity_update_sex_0", R.layout.activity_update_sex);
      layoutNameToId.put("layout/activity_update_weight_0", R.layout.activity_update_weight);
      layoutNameToId.put("layout/activity_user_list_0", R.layout.activity_user_list);
      layoutNameToId.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      layoutNameToId.put("layout/activity_video_player_0", R.layout.activity_video_player);
      layoutNameToId.put("layout/activity_virgo_update_0", R.layout.activity_virgo_update);
      layoutNameToId.put("layout/activity_virgo_update_dialog_0", R.layout.activity_virgo_update_dialog);
      // The card_diary_* group follows the same "_0" tag rule as the activity layouts. The key
      // spelling must match the resource name exactly, including "gourp" on the join entry, since
      // the key is built from the file name.
      layoutNameToId.put("layout/card_diary_finish_0", R.layout.card_diary_finish);
      layoutNameToId.put("layout/card_diary_finish_plan_0", R.layout.card_diary_finish_plan);
      layoutNameToId.put("layout/card_diary_join_gourp_0", R.layout.card_diary_join_gourp);
      layoutNameToId.put("layout/card_diary_medal_0", R.layout.card_diary_medal);
      layoutNameToId.put("layout/card_diary_rank_0", R.layout.card_diary_rank);
      layoutNameToId.put("layout/card_diary_team_exercise_0", R.layout.card_diary_team_exercise);
      layoutNameToId.put("layout/card_diary_team_multiplayer_0", R.layout.card_diary_team_multiplayer);
      layoutNameToId.put("layout/card_diary_train_record_folding_0", R.layout.card_diary_train_record_folding);
      layoutNameToId.put("layout/card_diary_train_records_0", R.layout.card_diary_train_records);
      layoutNameToId.put("layout/card_diary_unknown_0", R.layout.card_diary_unknown);
      layoutNameToId.put("layout/course_feedback_label_0", R.layout.course_feedback_label);
      // Dialog layouts start here. A dialog inflated through data binding resolves its root tag
      // through this same map.
      layoutNameToId.put("layout/dialog_alter_quality_0", R.layout.dialog_alter_quality);
      layoutNameToId.put("layout/dialog_appraise_coach_0", R.layout.dialog_appraise_coach);
      layoutNameToId.put("layout/dialog_bind_body_fat_scale_success_0", R.layout.dialog_bind_body_fat_scale_success);
      layoutNameToId.put("layout/dialog_ble_setup_0", R.layout.dialog_ble_setup);
      layoutNameToId.put("layout/dialog_bluetooth_audio_control_0", R.layout.dialog_bluetooth_audio_control);
      layoutNameToId.put("layout/dialog_bottom_web_0", R.layout.dialog_bottom_web);
      layoutNameToId.put("layout/dialog_brightness_control_0", R.layout.dialog_brightness_control);
      layoutNameToId.put("layout/dialog_challenge_friend_0", R.layout.dialog_challenge_friend);
      layoutNameToId.put("layout/dialog_change_wifi_0", R.layout.dialog_change_wifi);
      layoutNameToId.put("layout/dialog_choice_interaction_0", R.layout.dialog_choice_interaction);
      layoutNameToId.put("layout/dialog_choice_light_effect_0", R.layout.dialog_choice_light_effect);
      layoutNameToId.put("layout/dialog_coach_feedback_0", R.layout.dialog_coach_feedback);
      layoutNameToId.put("layout/dialog_comment_detail_0", R.layout.dialog_comment_detail);
      layoutNameToId.put("layout/dialog_common_0", R.layout.dialog_common);
      layoutNameToId.put("layout/dialog_common_bottom_select_0", R.layout.dialog_common_bottom_select);
      layoutNameToId.put("layout/dialog_common_edit_0", R.layout.dialog_common_edit);
      layoutNameToId.put("layout/dialog_confirm_fastburning_appointment_0", R.layout.dialog_confirm_fastburning_appointment);
      layoutNameToId.put("layout/dialog_content_mirror_preempt_0", R.layout.dialog_content_mirror_preempt);
      layoutNameToId.put("layout/dialog_content_text_0", R.layout.dialog_content_text);
      layoutNameToId.put("layout/dialog_course_detail_more_0", R.layout.dialog_course_detail_more);
      layoutNameToId.put("layout/dialog_course_early_0", R.layout.dialog_course_early);
      layoutNameToId.put("layout/dialog_course_early_coach_0", R.layout.dialog_course_early_coach);
      layoutNameToId.put("layout/dialog_course_evaluation_0", R.layout.dialog_course_evaluation);
      layoutNameToId.put("layout/dialog_course_rank_list_0", R.layout.dialog_course_rank_list);
      layoutNameToId.put("layout/dialog_course_result_medal_0", R.layout.dialog_course_result_medal);
      layoutNameToId.put("layout/dialog_course_summary_plan_0", R.layout.dialog_course_summary_plan);
      layoutNameToId.put("layout/dialog_eq_switch_0", R.layout.dialog_eq_switch);
      layoutNameToId.put("layout/dialog_eye_protect_0", R.layout.dialog_eye_protect);
      layoutNameToId.put("layout/dialog_family_train_layout_0", R.layout.dialog_family_train_layout);
      layoutNameToId.put("layout/dialog_fast_burning_intro_0", R.layout.dialog_fast_burning_intro);
      layoutNameToId.put("layout/dialog_fragment_hrm_hand_tips_0", R.layout.dialog_fragment_hrm_hand_tips);
      layoutNameToId.put("layout/dialog_fragment_hrm_huawei_tips_0", R.layout.dialog_fragment_hrm_huawei_tips);
      layoutNameToId.put("layout/dialog_fragment_hrm_other_tips_0", R.layout.dialog_fragment_hrm_other_tips);
      layoutNameToId.put("layout/dialog_fragment_hrm_tips_0", R.layout.dialog_fragment_hrm_tips);
      layoutNameToId.put("layout/dialog_frozen_member_0", R.layout.dialog_frozen_member);
      layoutNameToId.put("layout/dialog_game_setting_0", R.layout.dialog_game_setting);
      layoutNameToId.put("layout/dialog_heart_rate_tip_0", R.layout.dialog_heart_rate_tip);
      layoutNameToId.put("layout/dialog_hrm_controller_0", R.layout.dialog_hrm_controller);
      layoutNameToId.put("layout/dialog_hrm_mock_tips_0", R.layout.dialog_hrm_mock_tips);
      layoutNameToId.put("layout/dialog_light_effect_0", R.layout.dialog_light_effect);
      layoutNameToId.put("layout/dialog_midway_fastburning_0", R.layout.dialog_midway_fastburning);
      layoutNameToId.put("layout/dialog_notify_device_list_0", R.layout.dialog_notify_device_list);
      layoutNameToId.put("layout/dialog_permission_setting_0", R.layout.dialog_permission_setting);
      layoutNameToId.put("layout/dialog_playground_friend_0", R.layout.dialog_playground_friend);
      layoutNameToId.put("layout/dialog_practice_friend_0", R.layout.dialog_practice_friend);
      layoutNameToId.put("layout/dialog_preference_setting_0", R.layout.dialog_preference_setting);
      layoutNameToId.put("layout/dialog_push_open_tips_0", R.layout.dialog_push_open_tips);
      layoutNameToId.put("layout/dialog_reset_wifi_0", R.layout.dialog_reset_wifi);
      layoutNameToId.put("layout/dialog_series_live_0", R.layout.dialog_series_live);
      layoutNameToId.put("layout/dialog_training_intensity_0", R.layout.dialog_training_intensity);
      layoutNameToId.put("layout/dialog_upgrade_layout_0", R.layout.dialog_upgrade_layout);
      layoutNameToId.put("layout/dialog_use_fat_body_guid_0", R.layout.dialog_use_fat_body_guid);
      layoutNameToId.put("layout/dialog_virgo_scan_helper_0", R.layout.dialog_virgo_scan_helper);
      layoutNameToId.put("layout/dialog_volume_control_0", R.layout.dialog_volume_control);
      layoutNameToId.put("layout/dialog_volume_controller_0", R.layout.dialog_volume_controller);
      layoutNameToId.put("layout/course_detail_live_introduce_0", R.layout.course_detail_live_introduce);
      layoutNameToId.put("layout/course_detail_introduce_0", R.layout.course_detail_introduce);
      layoutNameToId.put("layout/layout_detail_coach_info_0", R.layout.layout_detail_coach_info);
      layoutNameToId.put("layout/layout_detail_challenge_0", R.layout.layout_detail_challenge);
      layoutNameToId.put("layout/layout_detail_common_divider_0", R.layout.layout_detail_common_divider);
      layoutNameToId.put("layout/course_detail_normal_basic_info_0", R.layout.course_detail_normal_basic_info);
      layoutNameToId.put("layout/item_mine_layout_0", R.layout.item_mine_layout);
      layoutNameToId.put("layout/activity_pro_detail_0", R.layout.activity_pro_detail);
      layoutNameToId.put("layout/home_recycleview_0", R.layout.home_recycleview);
      layoutNameToId.put("layout/layout_course_detail_banner_0", R.layout.layout_course_detail_banner);
      layoutNameToId.put("layout/old_friend_item_0", R.layout.old_friend_item);
      layoutNameToId.put("layout/new_guy_item_0", R.layout.new_guy_item);
      layoutNameToId.put("layout/taurus_dialog_share_comment_0", R.layout.taurus_dialog_share_comment);
      layoutNameToId.put("layout/course_result_share_0", R.layout.course_result_share);
      layoutNameToId.put("layout/course_download_0", R.layout.course_download);
      layoutNameToId.put("layout/layout_series_guide_0", R.layout.layout_series_guide);
      layoutNameToId.put("layout/course_detail_comment_tab_0", R.layout.course_detail_comment_tab);
      layoutNameToId.put("layout/dialog_reconnect_tip_0", R.layout.dialog_reconnect_tip);
      layoutNameToId.put("layout/level_upgrade_0", R.layout.level_upgrade);
      layoutNameToId.put("layout/taurus_activity_body_fat_scale_connect_0", R.layout.taurus_activity_body_fat_scale_connect);
      layoutNameToId.put("layout/activity_update_experience_0", R.layout.activity_update_experience);
      layoutNameToId.put("layout/video_play_0", R.layout.video_play);
      layoutNameToId.put("layout/member_right_0", R.layout.member_right);
      layoutNameToId.put("layout/layout_train_ranklist_view_0", R.layout.layout_train_ranklist_view);
      layoutNameToId.put("layout/activity_complete_birth_0", R.layout.activity_complete_birth);
      layoutNameToId.put("layout/activity_exercise_goal_0", R.layout.activity_exercise_goal);
      layoutNameToId.put("layout/activity_body_injury_0", R.layout.activity_body_injury);
      layoutNameToId.put("layout/fragment_design_components_0", R.layout.fragment_design_components);
      layoutNameToId.put("layout/choose_db_account_0", R.layout.choose_db_account);
      layoutNameToId.put("layout/activity_member_pay_succ_0", R.layout.activity_member_pay_succ);
      layoutNameToId.put("layout/activity_power_evaluation_0", R.layout.activity_power_evaluation);
      layoutNameToId.put("layout/activity_invitation_code_0", R.layout.activity_invitation_code);
      layoutNameToId.put("layout/layout_order_amount_content_0", R.layout.layout_order_amount_content);
      layoutNameToId.put("layout/activity_assessment_share_0", R.layout.activity_assessment_share);
      layoutNameToId.put("layout/activity_assessment_record_0", R.layout.activity_assessment_record);
      layoutNameToId.put("layout/activity_training_summary_0", R.layout.activity_training_summary);
      layoutNameToId.put("layout/fragment_tab_pre_product_0", R.layout.fragment_tab_pre_product);
      layoutNameToId.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      layoutNameToId.put("layout/activity_pre_product_0", R.layout.activity_pre_product);
      layoutNameToId.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      layoutNameToId.put("layout/fragment_tab_pre_news_0", R.layout.fragment_tab_pre_news);
      layoutNameToId.put("layout/activity_sports_style_questionnaire_result_0", R.layout.activity_sports_style_questionnaire_result);
      layoutNameToId.put("layout/activity_sport_style_questionnaire_0", R.layout.activity_sport_style_questionnaire);
      layoutNameToId.put("layout/activity_training_frequency_0", R.layout.activity_training_frequency);
      layoutNameToId.put("layout/activity_target_plan3_0", R.layout.activity_target_plan3);
      layoutNameToId.put("layout/activity_sports_style_plan2_0", R.layout.activity_sports_style_plan2);
      layoutNameToId.put("layout/activity_course_preference_plan4_0", R.layout.activity_course_preference_plan4);
      layoutNameToId.put("layout/activity_basic_info_plan1_0", R.layout.activity_basic_info_plan1);
      layoutNameToId.put("layout/activity_assessment_course_layout_0", R.layout.activity_assessment_course_layout);
      layoutNameToId.put("layout/activity_shop_mall_0", R.layout.activity_shop_mall);
      layoutNameToId.put("layout/activity_order_list_0", R.layout.activity_order_list);
      layoutNameToId.put("layout/activity_update_city_0", R.layout.activity_update_city);
      layoutNameToId.put("layout/activity_member_detail_0", R.layout.activity_member_detail);
      layoutNameToId.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
      layoutNameToId.put("layout/activity_live_course_list_0", R.layout.activity_live_course_list);
      layoutNameToId.put("layout/activity_live_booked_list_0", R.layout.activity_live_booked_list);
      layoutNameToId.put("layout/fragment_tab_record_home_0", R.layout.fragment_tab_record_home);
      layoutNameToId.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      layoutNameToId.put("layout/fragment_tab_course_home_0", R.layout.fragment_tab_course_home);
      layoutNameToId.put("layout/fragment_tab_course_0", R.layout.fragment_tab_course);
      layoutNameToId.put("layout/qqmusic_bind_0", R.layout.qqmusic_bind);
      layoutNameToId.put("layout/dms_web_activity_0", R.layout.dms_web_activity);
      layoutNameToId.put("layout/activity_course_dance_list_0", R.layout.activity_course_dance_list);
      layoutNameToId.put("layout/activity_course_train_plan_0", R.layout.activity_course_train_plan);
      layoutNameToId.put("layout/activity_play_control_0", R.layout.activity_play_control);
      layoutNameToId.put("layout/activity_course_list_0", R.layout.activity_course_list);
      layoutNameToId.put("layout/fragment_coach_info_0", R.layout.fragment_coach_info);
      layoutNameToId.put("layout/fragment_coach_course_0", R.layout.fragment_coach_course);
      layoutNameToId.put("layout/activity_user_page_content_0", R.layout.activity_user_page_content);
      layoutNameToId.put("layout/fragment_personal_homepage_0", R.layout.fragment_personal_homepage);
      layoutNameToId.put("layout/fragment_coach_homepage_0", R.layout.fragment_coach_homepage);
      layoutNameToId.put("layout/activity_challenge_progress_0", R.layout.activity_challenge_progress);
      layoutNameToId.put("layout/activity_challenge_detail_0", R.layout.activity_challenge_detail);
      layoutNameToId.put("layout/fragment_ble_device_list_0", R.layout.fragment_ble_device_list);
      layoutNameToId.put("layout/activity_ble_device_manager_0", R.layout.activity_ble_device_manager);
      layoutNameToId.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
      layoutNameToId.put("layout/header_fragment_train_record_0", R.layout.header_fragment_train_record);
      layoutNameToId.put("layout/fragment_train_record_0", R.layout.fragment_train_record);
      layoutNameToId.put("layout/activity_unbind_confirm_0", R.layout.activity_unbind_confirm);
      layoutNameToId.put("layout/activity_unbind_tips_0", R.layout.activity_unbind_tips);
      layoutNameToId.put("layout/activity_reserve_result_0", R.layout.activity_reserve_result);
      layoutNameToId.put("layout/activity_plan_info_0", R.layout.activity_plan_info);
      layoutNameToId.put("layout/activity_plan_preview_0", R.layout.activity_plan_preview);
      layoutNameToId.put("layout/activity_train_record_0", R.layout.activity_train_record);
      layoutNameToId.put("layout/fragment_tab_video_0", R.layout.fragment_tab_video);
      layoutNameToId.put("layout/dialog_course_score_0", R.layout.dialog_course_score);
      layoutNameToId.put("layout/activity_free_movement_record_0", R.layout.activity_free_movement_record);
      layoutNameToId.put("layout/activity_movement_detail_0", R.layout.activity_movement_detail);
      layoutNameToId.put("layout/item_movement_0", R.layout.item_movement);
      layoutNameToId.put("layout/activity_choose_share_backgroud_0", R.layout.activity_choose_share_backgroud);
      layoutNameToId.put("layout/activity_challenge_share_0", R.layout.activity_challenge_share);
      layoutNameToId.put("layout/activity_train_share_0", R.layout.activity_train_share);
      layoutNameToId.put("layout/activity_news_detail_vedio_0", R.layout.activity_news_detail_vedio);
      layoutNameToId.put("layout/activity_video_full_0", R.layout.activity_video_full);
      layoutNameToId.put("layout/activity_route_applets_0", R.layout.activity_route_applets);
      layoutNameToId.put("layout/activity_fiturelab_0", R.layout.activity_fiturelab);
      layoutNameToId.put("layout/activity_injury_notify_0", R.layout.activity_injury_notify);
      layoutNameToId.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      layoutNameToId.put("layout/activity_power_device_add_0", R.layout.activity_power_device_add);
      layoutNameToId.put("layout/activity_power_device_info_0", R.layout.activity_power_device_info);
      layoutNameToId.put("layout/activity_train_experience_0", R.layout.activity_train_experience);
      layoutNameToId.put("layout/activity_train_goal_0", R.layout.activity_train_goal);
      layoutNameToId.put("layout/activity_personal_injury_0", R.layout.activity_personal_injury);
      layoutNameToId.put("layout/activity_edit_body_0", R.layout.activity_edit_body);
      layoutNameToId.put("layout/activity_train_setting_0", R.layout.activity_train_setting);
      layoutNameToId.put("layout/item_message_list_0", R.layout.item_message_list);
      layoutNameToId.put("layout/plan_item_detail_course_0", R.layout.plan_item_detail_course);
      layoutNameToId.put("layout/item_coach_0", R.layout.item_coach);
      layoutNameToId.put("layout/item_scan_device_layout_0", R.layout.item_scan_device_layout);
      layoutNameToId.put("layout/item_plan_detail_0", R.layout.item_plan_detail);
      layoutNameToId.put("layout/item_pose2_0", R.layout.item_pose2);
      layoutNameToId.put("layout/item_record_train_statistic_0", R.layout.item_record_train_statistic);
      // The dynamic_*_card layouts are bound by tag like any other layout. Renaming one of these
      // resource files requires renaming both the key string and the R.layout reference.
      layoutNameToId.put("layout/dynamic_conflagration_card_0", R.layout.dynamic_conflagration_card);
      layoutNameToId.put("layout/dynamic_course_card_0", R.layout.dynamic_course_card);
      layoutNameToId.put("layout/dynamic_plan_card_0", R.layout.dynamic_plan_card);
      layoutNameToId.put("layout/dynamic_workout_card_0", R.layout.dynamic_workout_card);
      layoutNameToId.put("layout/fragment_bind_body_fat_scale_fail_0", R.layout.fragment_bind_body_fat_scale_fail);
      layoutNameToId.put("layout/fragment_ble_device_connecting_0", R.layout.fragment_ble_device_connecting);
      layoutNameToId.put("layout/fragment_ble_device_not_found_0", R.layout.fragment_ble_device_not_found);
      layoutNameToId.put("layout/fragment_ble_gps_no_open_0", R.layout.fragment_ble_gps_no_open);
      layoutNameToId.put("layout/fragment_ble_not_open_0", R.layout.fragment_ble_not_open);
      layoutNameToId.put("layout/fragment_ble_scan_0", R.layout.fragment_ble_scan);
      layoutNameToId.put("layout/fragment_ble_scan_list_0", R.layout.fragment_ble_scan_list);
      layoutNameToId.put("layout/fragment_ble_wifi_list_0", R.layout.fragment_ble_wifi_list);
      layoutNameToId.put("layout/fragment_ble_wifi_open_0", R.layout.fragment_ble_wifi_open);
      layoutNameToId.put("layout/fragment_camera_take_0", R.layout.fragment_camera_take);
      layoutNameToId.put("layout/fragment_camera_take_preview_0", R.layout.fragment_camera_take_preview);
      layoutNameToId.put("layout/fragment_choose_body_fat_scale_0", R.layout.fragment_choose_body_fat_scale);
      layoutNameToId.put("layout/fragment_course_ability_0", R.layout.fragment_course_ability);
      layoutNameToId.put("layout/fragment_course_action_0", R.layout.fragment_course_action);
      layoutNameToId.put("layout/fragment_course_activity_pro_0", R.layout.fragment_course_activity_pro);
      layoutNameToId.put("layout/fragment_course_basic_info_live_0", R.layout.fragment_course_basic_info_live);
      layoutNameToId.put("layout/fragment_course_basic_info_normal_0", R.layout.fragment_course_basic_info_normal);
      layoutNameToId.put("layout/fragment_course_challenge_0", R.layout.fragment_course_challenge);
      layoutNameToId.put("layout/fragment_course_coach_info_single_0", R.layout.fragment_course_coach_info_single);
      layoutNameToId.put("layout/fragment_course_comment_0", R.layout.fragment_course_comment);
      layoutNameToId.put("layout/fragment_course_common_divider_0", R.layout.fragment_course_common_divider);
      layoutNameToId.put("layout/fragment_course_detail_plan_0", R.layout.fragment_course_detail_plan);
      layoutNameToId.put("layout/fragment_course_introduce_0", R.layout.fragment_course_introduce);
      layoutNameToId.put("layout/fragment_course_link_0", R.layout.fragment_course_link);
      layoutNameToId.put("layout/fragment_course_live_introduce_0", R.layout.fragment_course_live_introduce);
      layoutNameToId.put("layout/fragment_course_rank_0", R.layout.fragment_course_rank);
      layoutNameToId.put("layout/fragment_course_tools_prepare_0", R.layout.fragment_course_tools_prepare);
      layoutNameToId.put("layout/fragment_design_color_demo_0", R.layout.fragment_design_color_demo);
      layoutNameToId.put("layout/fragment_design_demo_0", R.layout.fragment_design_demo);
      layoutNameToId.put("layout/fragment_design_icon_demo_0", R.layout.fragment_design_icon_demo);
      layoutNameToId.put("layout/fragment_design_ui_test_0", R.layout.fragment_design_ui_test);
      layoutNameToId.put("layout/fragment_dynamics_card_0", R.layout.fragment_dynamics_card);
      layoutNameToId.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutNameToId.put("layout/fragment_home_flutter_wrapper_0", R.layout.fragment_home_flutter_wrapper);
      layoutNameToId.put("layout/fragment_live_interaction_0", R.layout.fragment_live_interaction);
      layoutNameToId.put("layout/fragment_live_tag_layout_0", R.layout.fragment_live_tag_layout);
      layoutNameToId.put("layout/fragment_message_container_0", R.layout.fragment_message_container);
      layoutNameToId.put("layout/fragment_multi_devicev2_0", R.layout.fragment_multi_devicev2);
      layoutNameToId.put("layout/fragment_none_device_0", R.layout.fragment_none_device);
      layoutNameToId.put("layout/fragment_plan_collect_0", R.layout.fragment_plan_collect);
      layoutNameToId.put("layout/fragment_plan_completion_0", R.layout.fragment_plan_completion);
      layoutNameToId.put("layout/fragment_plan_detail_0", R.layout.fragment_plan_detail);
      layoutNameToId.put("layout/fragment_plan_highqulity_0", R.layout.fragment_plan_highqulity);
      layoutNameToId.put("layout/fragment_plan_practice_0", R.layout.fragment_plan_practice);
      layoutNameToId.put("layout/fragment_plan_result_0", R.layout.fragment_plan_result);
      layoutNameToId.put("layout/fragment_plan_self_built_0", R.layout.fragment_plan_self_built);
      layoutNameToId.put("layout/fragment_plan_sentiment_0", R.layout.fragment_plan_sentiment);
      layoutNameToId.put("layout/fragment_playground_interaction_0", R.layout.fragment_playground_interaction);
      layoutNameToId.put("layout/fragment_posters_0", R.layout.fragment_posters);
      layoutNameToId.put("layout/fragment_practiced_list_0", R.layout.fragment_practiced_list);
      layoutNameToId.put("layout/fragment_practicing_list_0", R.layout.fragment_practicing_list);
      layoutNameToId.put("layout/fragment_search_body_fat_scale_0", R.layout.fragment_search_body_fat_scale);
      // The key for fragment_search_body_fat_scale_2 is that name plus "_0". The "_2" belongs to
      // the resource name, and only the trailing "_0" is the tag suffix.
      layoutNameToId.put("layout/fragment_search_body_fat_scale_2_0", R.layout.fragment_search_body_fat_scale_2);
      layoutNameToId.put("layout/fragment_series_live_0", R.layout.fragment_series_live);
      layoutNameToId.put("layout/fragment_step_body_0", R.layout.fragment_step_body);
      layoutNameToId.put("layout/fragment_step_grid_table_0", R.layout.fragment_step_grid_table);
      layoutNameToId.put("layout/fragment_step_habit_0", R.layout.fragment_step_habit);
      layoutNameToId.put("layout/fragment_step_injury_0", R.layout.fragment_step_injury);
      layoutNameToId.put("layout/fragment_step_linear_table_0", R.layout.fragment_step_linear_table);
      layoutNameToId.put("layout/fragment_step_power_0", R.layout.fragment_step_power);
      layoutNameToId.put("layout/fragment_tab_personal_0", R.layout.fragment_tab_personal);
      layoutNameToId.put("layout/fragment_taking_picture_0", R.layout.fragment_taking_picture);
      layoutNameToId.put("layout/fragment_train_statistic_0", R.layout.fragment_train_statistic);
      layoutNameToId.put("layout/fragment_train_total_statistic_0", R.layout.fragment_train_total_statistic);
      layoutNameToId.put("layout/fragment_training_arrangement_0", R.layout.fragment_training_arrangement);
      layoutNameToId.put("layout/fragment_using_body_fat_scale_0", R.layout.fragment_using_body_fat_scale);
      // Item layouts, typically inflated repeatedly in lists, all share this one static map.
      // Lookups read it concurrently but never change it after class initialization, which the JVM
      // completes before any other thread can see the class.
      layoutNameToId.put("layout/item_appointment_course_0", R.layout.item_appointment_course);
      layoutNameToId.put("layout/item_appointment_player_0", R.layout.item_appointment_player);
      layoutNameToId.put("layout/item_area_select_0", R.layout.item_area_select);
      layoutNameToId.put("layout/item_assessment_detail_0", R.layout.item_assessment_detail);
      layoutNameToId.put("layout/item_assessment_physical_0", R.layout.item_assessment_physical);
      layoutNameToId.put("layout/item_assessment_physical_tip_0", R.layout.item_assessment_physical_tip);
      layoutNameToId.put("layout/item_barrage_practice_view_0", R.layout.item_barrage_practice_view);
      layoutNameToId.put("layout/item_benefit_0", R.layout.item_benefit);
      layoutNameToId.put("layout/item_card_hot_aim_0", R.layout.item_card_hot_aim);
      layoutNameToId.put("layout/item_challenge_candiate_0", R.layout.item_challenge_candiate);
      layoutNameToId.put("layout/item_challenge_candiate_follow_0", R.layout.item_challenge_candiate_follow);
      layoutNameToId.put("layout/item_challenge_divide_0", R.layout.item_challenge_divide);
      layoutNameToId.put("layout/item_challenge_text_0", R.layout.item_challenge_text);
      layoutNameToId.put("layout/item_challenge_vertical_gap_0", R.layout.item_challenge_vertical_gap);
      layoutNameToId.put("layout/item_choose_body_fat_scale_0", R.layout.item_choose_body_fat_scale);
      layoutNameToId.put("layout/item_comment_detail_0", R.layout.item_comment_detail);
      layoutNameToId.put("layout/item_conflagration_course_item_0", R.layout.item_conflagration_course_item);
      layoutNameToId.put("layout/item_course_comment_0", R.layout.item_course_comment);
      layoutNameToId.put("layout/item_course_detail_action_0", R.layout.item_course_detail_action);
      layoutNameToId.put("layout/item_course_detail_movement_0", R.layout.item_course_detail_movement);
      layoutNameToId.put("layout/item_course_detail_plan_0", R.layout.item_course_detail_plan);
      layoutNameToId.put("layout/item_course_detail_sub_movement_0", R.layout.item_course_detail_sub_movement);
      layoutNameToId.put("layout/item_course_evaluation_0", R.layout.item_course_evaluation);
      layoutNameToId.put("layout/item_course_rank_0", R.layout.item_course_rank);
      layoutNameToId.put("layout/item_course_summary_team_performance_0", R.layout.item_course_summary_team_performance);
      layoutNameToId.put("layout/item_design_tab_color_0", R.layout.item_design_tab_color);
      layoutNameToId.put("layout/item_design_tab_font_0", R.layout.item_design_tab_font);
      layoutNameToId.put("layout/item_design_tab_icon_0", R.layout.item_design_tab_icon);
      layoutNameToId.put("layout/item_dev_test_route_0", R.layout.item_dev_test_route);
      layoutNameToId.put("layout/item_device_info_0", R.layout.item_device_info);
      layoutNameToId.put("layout/item_diamond_view_0", R.layout.item_diamond_view);
      layoutNameToId.put("layout/item_down_loading_0", R.layout.item_down_loading);
      layoutNameToId.put("layout/item_dynamic_multi_graph_0", R.layout.item_dynamic_multi_graph);
      layoutNameToId.put("layout/item_early_quick_text_0", R.layout.item_early_quick_text);
      layoutNameToId.put("layout/item_follow_fan_protect_0", R.layout.item_follow_fan_protect);
      layoutNameToId.put("layout/item_graph_record_0", R.layout.item_graph_record);
      layoutNameToId.put("layout/item_group_class_reservation_view_0", R.layout.item_group_class_reservation_view);
      layoutNameToId.put("layout/item_group_class_started_view_0", R.layout.item_group_class_started_view);
      layoutNameToId.put("layout/item_heart_rate_interval_0", R.layout.item_heart_rate_interval);
      layoutNameToId.put("layout/item_heart_rate_interval_info_0", R.layout.item_heart_rate_interval_info);
      layoutNameToId.put("layout/item_home_banner_view_0", R.layout.item_home_banner_view);
      layoutNameToId.put("layout/item_home_date_view_0", R.layout.item_home_date_view);
      layoutNameToId.put("layout/item_home_diamond_view_0", R.layout.item_home_diamond_view);
      layoutNameToId.put("layout/item_home_greeting_head_view_0", R.layout.item_home_greeting_head_view);
      layoutNameToId.put("layout/item_home_group_class_view_0", R.layout.item_home_group_class_view);
      layoutNameToId.put("layout/item_home_hot_aim_0", R.layout.item_home_hot_aim);
      layoutNameToId.put("layout/item_home_immidiate_train_view_0", R.layout.item_home_immidiate_train_view);
      layoutNameToId.put("layout/item_home_latest_launch_view_0", R.layout.item_home_latest_launch_view);
      layoutNameToId.put("layout/item_home_latest_project_view_0", R.layout.item_home_latest_project_view);
      layoutNameToId.put("layout/item_home_live_card_view_0", R.layout.item_home_live_card_view);
      layoutNameToId.put("layout/item_home_live_class_view_0", R.layout.item_home_live_class_view);
      layoutNameToId.put("layout/item_home_multiplayer_view_0", R.layout.item_home_multiplayer_view);
      layoutNameToId.put("layout/item_home_practicing_view_0", R.layout.item_home_practicing_view);
      layoutNameToId.put("layout/item_home_rank_course_0", R.layout.item_home_rank_course);
      layoutNameToId.put("layout/item_home_recommend_view_0", R.layout.item_home_recommend_view);
      layoutNameToId.put("layout/item_home_tab_empty_0", R.layout.item_home_tab_empty);
      layoutNameToId.put("layout/item_home_tab_view_0", R.layout.item_home_tab_view);
      layoutNameToId.put("layout/item_interaction_rank_title_0", R.layout.item_interaction_rank_title);
      layoutNameToId.put("layout/item_level_card_0", R.layout.item_level_card);
      layoutNameToId.put("layout/item_live_barrage_0", R.layout.item_live_barrage);
      layoutNameToId.put("layout/item_live_course_list_item_0", R.layout.item_live_course_list_item);
      layoutNameToId.put("layout/item_manage_down_loaded_0", R.layout.item_manage_down_loaded);
      layoutNameToId.put("layout/item_manage_down_loading_0", R.layout.item_manage_down_loading);
      layoutNameToId.put("layout/item_member_child_account_0", R.layout.item_member_child_account);
      layoutNameToId.put("layout/item_notify_device_0", R.layout.item_notify_device);
      layoutNameToId.put("layout/item_personal_setting_0", R.layout.item_personal_setting);
      layoutNameToId.put("layout/item_plan_arrangement_0", R.layout.item_plan_arrangement);
      layoutNameToId.put("layout/item_plan_arrangement_course_0", R.layout.item_plan_arrangement_course);
      layoutNameToId.put("layout/item_plan_daily_data_view_0", R.layout.item_plan_daily_data_view);
      layoutNameToId.put("layout/item_plan_date_view_0", R.layout.item_plan_date_view);
      layoutNameToId.put("layout/item_plan_practiced_0", R.layout.item_plan_practiced);
      layoutNameToId.put("layout/item_plan_practicing_0", R.layout.item_plan_practicing);
      layoutNameToId.put("layout/item_plan_practicing_more_0", R.layout.item_plan_practicing_more);
      layoutNameToId.put("layout/item_plan_practicing_result_0", R.layout.item_plan_practicing_result);
      layoutNameToId.put("layout/item_plan_practicing_view_0", R.layout.item_plan_practicing_view);
      layoutNameToId.put("layout/item_plan_processing_user_0", R.layout.item_plan_processing_user);
      layoutNameToId.put("layout/item_plan_progress_0", R.layout.item_plan_progress);
      layoutNameToId.put("layout/item_plan_schedule_course_view_0", R.layout.item_plan_schedule_course_view);
      layoutNameToId.put("layout/item_plan_sentiment_0", R.layout.item_plan_sentiment);
      layoutNameToId.put("layout/item_playground_friend_0", R.layout.item_playground_friend);
      layoutNameToId.put("layout/item_playground_rank_0", R.layout.item_playground_rank);
      layoutNameToId.put("layout/item_playground_rob_mirror_0", R.layout.item_playground_rob_mirror);
      layoutNameToId.put("layout/item_practice_friend_dialog_0", R.layout.item_practice_friend_dialog);
      layoutNameToId.put("layout/item_practice_with_friend_0", R.layout.item_practice_with_friend);
      layoutNameToId.put("layout/item_practicing_course_0", R.layout.item_practicing_course);
      layoutNameToId.put("layout/item_practicing_course_single_0", R.layout.item_practicing_course_single);
      layoutNameToId.put("layout/item_practicing_player_0", R.layout.item_practicing_player);
      layoutNameToId.put("layout/item_processing_user_0", R.layout.item_processing_user);
      layoutNameToId.put("layout/item_quick_barrage_0", R.layout.item_quick_barrage);
      layoutNameToId.put("layout/item_recommend_pose_0", R.layout.item_recommend_pose);
      layoutNameToId.put("layout/item_rhythm_course_item_0", R.layout.item_rhythm_course_item);
      layoutNameToId.put("layout/item_room_course_fitness_0", R.layout.item_room_course_fitness);
      layoutNameToId.put("layout/item_room_course_puncher_0", R.layout.item_room_course_puncher);
      layoutNameToId.put("layout/item_room_member_0", R.layout.item_room_member);
      layoutNameToId.put("layout/item_room_result_member_0", R.layout.item_room_result_member);
      layoutNameToId.put("layout/item_room_tab_0", R.layout.item_room_tab);
      layoutNameToId.put("layout/layout_live_barrage_0", R.layout.layout_live_barrage);
      layoutNameToId.put("layout/fragment_practice_friend_0", R.layout.fragment_practice_friend);
      layoutNameToId.put("layout/sysato_item_friend_practice_0", R.layout.sysato_item_friend_practice);
      layoutNameToId.put("layout/sysato_item_friend_practice_list_0", R.layout.sysato_item_friend_practice_list);
      layoutNameToId.put("layout/sysato_item_friend_practice_title_0", R.layout.sysato_item_friend_practice_title);
      layoutNameToId.put("layout/item_member_right_0", R.layout.item_member_right);
      layoutNameToId.put("layout/fragment_quick_barrage_0", R.layout.fragment_quick_barrage);
      layoutNameToId.put("layout/item_scan_device_list_0", R.layout.item_scan_device_list);
      layoutNameToId.put("layout/item_search_user_info_0", R.layout.item_search_user_info);
      layoutNameToId.put("layout/item_series_live_coach_0", R.layout.item_series_live_coach);
      layoutNameToId.put("layout/item_series_live_course_0", R.layout.item_series_live_course);
      layoutNameToId.put("layout/item_series_live_history_0", R.layout.item_series_live_history);
      layoutNameToId.put("layout/item_setting_layout_0", R.layout.item_setting_layout);
      layoutNameToId.put("layout/item_step_injury_view_0", R.layout.item_step_injury_view);
      layoutNameToId.put("layout/item_step_table_grid_view_0", R.layout.item_step_table_grid_view);
      layoutNameToId.put("layout/item_step_table_linear_view_0", R.layout.item_step_table_linear_view);
      layoutNameToId.put("layout/item_style_message_0", R.layout.item_style_message);
      layoutNameToId.put("layout/item_system_notification_0", R.layout.item_system_notification);
      layoutNameToId.put("layout/item_tab_course_performance_0", R.layout.item_tab_course_performance);
      layoutNameToId.put("layout/item_user_follow_0", R.layout.item_user_follow);
      layoutNameToId.put("layout/item_view_switch_0", R.layout.item_view_switch);
      // The layout_* group includes lettered variants such as general_a through general_f. Each
      // variant is a separate resource and needs its own entry. A missing letter would make its
      // tag lookup return null.
      layoutNameToId.put("layout/layout_ai_action_view_0", R.layout.layout_ai_action_view);
      layoutNameToId.put("layout/layout_appraise_coach_0", R.layout.layout_appraise_coach);
      layoutNameToId.put("layout/layout_barrage_input_view_0", R.layout.layout_barrage_input_view);
      layoutNameToId.put("layout/layout_choose_account_0", R.layout.layout_choose_account);
      layoutNameToId.put("layout/layout_circulation_appointment_view_0", R.layout.layout_circulation_appointment_view);
      layoutNameToId.put("layout/layout_comment_input_view_0", R.layout.layout_comment_input_view);
      layoutNameToId.put("layout/layout_comment_view_0", R.layout.layout_comment_view);
      layoutNameToId.put("layout/layout_control_guide_view_0", R.layout.layout_control_guide_view);
      layoutNameToId.put("layout/layout_controller_bottom_tab_view_0", R.layout.layout_controller_bottom_tab_view);
      layoutNameToId.put("layout/layout_course_comment_0", R.layout.layout_course_comment);
      layoutNameToId.put("layout/layout_course_comment_tab_0", R.layout.layout_course_comment_tab);
      layoutNameToId.put("layout/layout_course_dance_tab_0", R.layout.layout_course_dance_tab);
      layoutNameToId.put("layout/layout_course_download_0", R.layout.layout_course_download);
      layoutNameToId.put("layout/layout_course_live_barrage_view_0", R.layout.layout_course_live_barrage_view);
      layoutNameToId.put("layout/layout_course_not_like_0", R.layout.layout_course_not_like);
      layoutNameToId.put("layout/layout_course_not_suitable_0", R.layout.layout_course_not_suitable);
      layoutNameToId.put("layout/layout_course_summary_ai_kong_fu_tab_0", R.layout.layout_course_summary_ai_kong_fu_tab);
      layoutNameToId.put("layout/layout_course_summary_challenge_friends_0", R.layout.layout_course_summary_challenge_friends);
      layoutNameToId.put("layout/layout_course_summary_challenge_friends_item_0", R.layout.layout_course_summary_challenge_friends_item);
      layoutNameToId.put("layout/layout_course_summary_comment_0", R.layout.layout_course_summary_comment);
      layoutNameToId.put("layout/layout_course_summary_dance_head_view_0", R.layout.layout_course_summary_dance_head_view);
      layoutNameToId.put("layout/layout_course_summary_dance_item_0", R.layout.layout_course_summary_dance_item);
      layoutNameToId.put("layout/layout_course_summary_double_dance_0", R.layout.layout_course_summary_double_dance);
      layoutNameToId.put("layout/layout_course_summary_dynamic_view_0", R.layout.layout_course_summary_dynamic_view);
      layoutNameToId.put("layout/layout_course_summary_energy_value_0", R.layout.layout_course_summary_energy_value);
      layoutNameToId.put("layout/layout_course_summary_evaluate_0", R.layout.layout_course_summary_evaluate);
      layoutNameToId.put("layout/layout_course_summary_experience_head_view_0", R.layout.layout_course_summary_experience_head_view);
      layoutNameToId.put("layout/layout_course_summary_explosive_0", R.layout.layout_course_summary_explosive);
      layoutNameToId.put("layout/layout_course_summary_general_0", R.layout.layout_course_summary_general);
      layoutNameToId.put("layout/layout_course_summary_general_a_0", R.layout.layout_course_summary_general_a);
      layoutNameToId.put("layout/layout_course_summary_general_b_0", R.layout.layout_course_summary_general_b);
      layoutNameToId.put("layout/layout_course_summary_general_c_0", R.layout.layout_course_summary_general_c);
      layoutNameToId.put("layout/layout_course_summary_general_d_0", R.layout.layout_course_summary_general_d);
      layoutNameToId.put("layout/layout_course_summary_general_e_0", R.layout.layout_course_summary_general_e);
      layoutNameToId.put("layout/layout_course_summary_general_f_0", R.layout.layout_course_summary_general_f);
      layoutNameToId.put("layout/layout_course_summary_head_view_0", R.layout.layout_course_summary_head_view);
      layoutNameToId.put("layout/layout_course_summary_heart_rate_0", R.layout.layout_course_summary_heart_rate);
      layoutNameToId.put("layout/layout_course_summary_intensity_0", R.layout.layout_course_summary_intensity);
      layoutNameToId.put("layout/layout_course_summary_live_head_view_0", R.layout.layout_course_summary_live_head_view);
      layoutNameToId.put("layout/layout_course_summary_medal_0", R.layout.layout_course_summary_medal);
      layoutNameToId.put("layout/layout_course_summary_photo_download_0", R.layout.layout_course_summary_photo_download);
      layoutNameToId.put("layout/layout_course_summary_plan_0", R.layout.layout_course_summary_plan);
      layoutNameToId.put("layout/layout_course_summary_playground_head_0", R.layout.layout_course_summary_playground_head);
      layoutNameToId.put("layout/layout_course_summary_pub_info_0", R.layout.layout_course_summary_pub_info);
      layoutNameToId.put("layout/layout_course_summary_rank_recommend_0", R.layout.layout_course_summary_rank_recommend);
      layoutNameToId.put("layout/layout_course_summary_rank_recommend_item_0", R.layout.layout_course_summary_rank_recommend_item);
      layoutNameToId.put("layout/layout_course_summary_related_course_0", R.layout.layout_course_summary_related_course);
      layoutNameToId.put("layout/layout_course_summary_related_project_0", R.layout.layout_course_summary_related_project);
      layoutNameToId.put("layout/layout_course_summary_screen_record_0", R.layout.layout_course_summary_screen_record);
      layoutNameToId.put("layout/layout_course_summary_tab_0", R.layout.layout_course_summary_tab);
      layoutNameToId.put("layout/layout_course_summary_tab_ai_score_0", R.layout.layout_course_summary_tab_ai_score);
      layoutNameToId.put("layout/layout_course_summary_tab_dance_0", R.layout.layout_course_summary_tab_dance);
      layoutNameToId.put("layout/layout_course_summary_tab_normal_0", R.layout.layout_course_summary_tab_normal);
      layoutNameToId.put("layout/layout_course_summary_tab_ranking_0", R.layout.layout_course_summary_tab_ranking);
      layoutNameToId.put("layout/layout_course_summary_tab_verse_0", R.layout.layout_course_summary_tab_verse);
      layoutNameToId.put("layout/layout_course_summary_team_performance_0", R.layout.layout_course_summary_team_performance);
      layoutNameToId.put("layout/layout_early_edit_0", R.layout.layout_early_edit);
      layoutNameToId.put("layout/layout_early_edit_coach_0", R.layout.layout_early_edit_coach);
      layoutNameToId.put("layout/layout_evaluation_feedback_0", R.layout.layout_evaluation_feedback);
      layoutNameToId.put("layout/layout_live_barrage_view_0", R.layout.layout_live_barrage_view);
      layoutNameToId.put("layout/layout_live_interaction_view_0", R.layout.layout_live_interaction_view);
      layoutNameToId.put("layout/layout_lottie_intensity_view_0", R.layout.layout_lottie_intensity_view);
      layoutNameToId.put("layout/layout_new_assess_course_a_0", R.layout.layout_new_assess_course_a);
      layoutNameToId.put("layout/layout_new_assess_course_b_0", R.layout.layout_new_assess_course_b);
      layoutNameToId.put("layout/layout_new_course_detail_challenge_friend_0", R.layout.layout_new_course_detail_challenge_friend);
      layoutNameToId.put("layout/layout_plan_completed_status_0", R.layout.layout_plan_completed_status);
      layoutNameToId.put("layout/layout_playground_friend_view_0", R.layout.layout_playground_friend_view);
      layoutNameToId.put("layout/layout_playground_hint_display_0", R.layout.layout_playground_hint_display);
      layoutNameToId.put("layout/layout_playground_rank_view_0", R.layout.layout_playground_rank_view);
      layoutNameToId.put("layout/layout_playground_rob_mirror_view_0", R.layout.layout_playground_rob_mirror_view);
      layoutNameToId.put("layout/layout_practice_with_friend_view_0", R.layout.layout_practice_with_friend_view);
      layoutNameToId.put("layout/layout_push_class_view_0", R.layout.layout_push_class_view);
      layoutNameToId.put("layout/layout_quick_barrage_view_0", R.layout.layout_quick_barrage_view);
      layoutNameToId.put("layout/layout_room_result_energy_0", R.layout.layout_room_result_energy);
      layoutNameToId.put("layout/layout_room_result_head_0", R.layout.layout_room_result_head);
      layoutNameToId.put("layout/layout_room_result_members_0", R.layout.layout_room_result_members);
      layoutNameToId.put("layout/layout_room_result_official_head_0", R.layout.layout_room_result_official_head);
      layoutNameToId.put("layout/layout_room_result_tab_0", R.layout.layout_room_result_tab);
      layoutNameToId.put("layout/layout_room_tab_course_performance_0", R.layout.layout_room_tab_course_performance);
      layoutNameToId.put("layout/layout_room_tab_overall_performance_0", R.layout.layout_room_tab_overall_performance);
      layoutNameToId.put("layout/layout_screen_record_guide_view_0", R.layout.layout_screen_record_guide_view);
      layoutNameToId.put("layout/layout_section_group_view_0", R.layout.layout_section_group_view);
      layoutNameToId.put("layout/layout_sensor_exception_dialog_0", R.layout.layout_sensor_exception_dialog);
      layoutNameToId.put("layout/layout_series_guide_view_0", R.layout.layout_series_guide_view);
      layoutNameToId.put("layout/layout_show_training_result_0", R.layout.layout_show_training_result);
      layoutNameToId.put("layout/layout_step_body_fat_0", R.layout.layout_step_body_fat);
      layoutNameToId.put("layout/layout_step_body_fat_empty_0", R.layout.layout_step_body_fat_empty);
      layoutNameToId.put("layout/layout_step_body_normal_0", R.layout.layout_step_body_normal);
      layoutNameToId.put("layout/layout_summary_comment_item_0", R.layout.layout_summary_comment_item);
      // The main_* layouts follow the same key rule. The entry for
      // main_live_booking_course_view_old is distinct from main_live_booking_course_view, so both
      // must stay listed.
      layoutNameToId.put("layout/main_activity_live_course_0", R.layout.main_activity_live_course);
      layoutNameToId.put("layout/main_activity_reserve_course_0", R.layout.main_activity_reserve_course);
      layoutNameToId.put("layout/main_fragment_live_course_list_0", R.layout.main_fragment_live_course_list);
      layoutNameToId.put("layout/main_home_card_title_view_0", R.layout.main_home_card_title_view);
      layoutNameToId.put("layout/main_home_immediate_start_button_view_0", R.layout.main_home_immediate_start_button_view);
      layoutNameToId.put("layout/main_home_immediate_train_card_view_0", R.layout.main_home_immediate_train_card_view);
      layoutNameToId.put("layout/main_home_title_view_0", R.layout.main_home_title_view);
      layoutNameToId.put("layout/main_immediate_train_guide_view_0", R.layout.main_immediate_train_guide_view);
      layoutNameToId.put("layout/main_latest_launch_card_challenge_view_0", R.layout.main_latest_launch_card_challenge_view);
      layoutNameToId.put("layout/main_latest_launch_card_view_0", R.layout.main_latest_launch_card_view);
      layoutNameToId.put("layout/main_latest_project_card_view_0", R.layout.main_latest_project_card_view);
      layoutNameToId.put("layout/main_live_booking_course_view_0", R.layout.main_live_booking_course_view);
      layoutNameToId.put("layout/main_live_booking_course_view_old_0", R.layout.main_live_booking_course_view_old);
      layoutNameToId.put("layout/main_live_card_time_view_0", R.layout.main_live_card_time_view);
      layoutNameToId.put("layout/main_live_course_list_item_0", R.layout.main_live_course_list_item);
      layoutNameToId.put("layout/main_live_date_item_view_0", R.layout.main_live_date_item_view);
      layoutNameToId.put("layout/main_living_card_time_view_0", R.layout.main_living_card_time_view);
      layoutNameToId.put("layout/main_official_tab_view_0", R.layout.main_official_tab_view);
      layoutNameToId.put("layout/main_rank_course_card_view_0", R.layout.main_rank_course_card_view);
      layoutNameToId.put("layout/main_rank_course_detail_card_view_0", R.layout.main_rank_course_detail_card_view);
      layoutNameToId.put("layout/main_recommended_course_card_view_0", R.layout.main_recommended_course_card_view);
      layoutNameToId.put("layout/main_view_dynamic_info_0", R.layout.main_view_dynamic_info);
      // The plan_* keys keep the resource names' spelling, such as "compeleted" and "handing".
      // Correcting the spelling in a key without renaming the resource would break the match with
      // the generated tag.
      layoutNameToId.put("layout/plan_activity_detail_0", R.layout.plan_activity_detail);
      layoutNameToId.put("layout/plan_activity_detail_joined_0", R.layout.plan_activity_detail_joined);
      layoutNameToId.put("layout/plan_activity_high_quality_0", R.layout.plan_activity_high_quality);
      layoutNameToId.put("layout/plan_custom_detail_card_0", R.layout.plan_custom_detail_card);
      layoutNameToId.put("layout/plan_custom_detail_circle_0", R.layout.plan_custom_detail_circle);
      layoutNameToId.put("layout/plan_custom_detail_day_item_0", R.layout.plan_custom_detail_day_item);
      layoutNameToId.put("layout/plan_custom_detail_grid_week_0", R.layout.plan_custom_detail_grid_week);
      layoutNameToId.put("layout/plan_custom_detail_week_item_0", R.layout.plan_custom_detail_week_item);
      layoutNameToId.put("layout/plan_detail_completed_card_0", R.layout.plan_detail_completed_card);
      layoutNameToId.put("layout/plan_detail_course_item_0", R.layout.plan_detail_course_item);
      layoutNameToId.put("layout/plan_detail_day_item_0", R.layout.plan_detail_day_item);
      layoutNameToId.put("layout/plan_detail_tab_layout_0", R.layout.plan_detail_tab_layout);
      layoutNameToId.put("layout/plan_high_quality_item_card_0", R.layout.plan_high_quality_item_card);
      layoutNameToId.put("layout/plan_mine_compeleted_divider_item_0", R.layout.plan_mine_compeleted_divider_item);
      layoutNameToId.put("layout/plan_mine_item_card_0", R.layout.plan_mine_item_card);
      layoutNameToId.put("layout/plan_mine_none_handing_item_0", R.layout.plan_mine_none_handing_item);
      layoutNameToId.put("layout/plan_mine_progressing_item_0", R.layout.plan_mine_progressing_item);
      layoutNameToId.put("layout/plan_self_build_item_0", R.layout.plan_self_build_item);
      layoutNameToId.put("layout/test_suspension_container_0", R.layout.test_suspension_container);
      layoutNameToId.put("layout/view_barrage_item_heart_0", R.layout.view_barrage_item_heart);
      layoutNameToId.put("layout/view_barrage_item_medal_0", R.layout.view_barrage_item_medal);
      layoutNameToId.put("layout/view_barrage_item_new_guy_0", R.layout.view_barrage_item_new_guy);
      layoutNameToId.put("layout/view_barrage_item_old_friend_0", R.layout.view_barrage_item_old_friend);
      layoutNameToId.put("layout/view_barrage_item_system_activity_0", R.layout.view_barrage_item_system_activity);
      layoutNameToId.put("layout/view_barrage_item_system_common_0", R.layout.view_barrage_item_system_common);
      layoutNameToId.put("layout/view_barrage_item_ti_shi_0", R.layout.view_barrage_item_ti_shi);
      layoutNameToId.put("layout/view_barrage_item_upvote_0", R.layout.view_barrage_item_upvote);
      // The capacities given to both tables above equal the total entry count, including the
      // entries after this one.
      layoutNameToId.put("layout/view_heart_rate_chart_0", R.layout.view_heart_rate_chart);
      layoutNameToId.put("layout/acitivity_my_download_manager_0", R.layout.acitivity_my_download_manager);
      layoutNameToId.put("layout/activity_sport_calendar_notify_0", R.layout.activity_sport_calendar_notify);
      layoutNameToId.put("layout/aura_activity_train_plan_0", R.layout.aura_activity_train_plan);
      layoutNameToId.put("layout/aura_activity_unbind_authcode_0", R.layout.aura_activity_unbind_authcode);
      layoutNameToId.put("layout/base_item2_0", R.layout.base_item2);
      layoutNameToId.put("layout/base_practicing_detail_0", R.layout.base_practicing_detail);
      layoutNameToId.put("layout/ble_content_wifi_0", R.layout.ble_content_wifi);
      layoutNameToId.put("layout/bottom_dialog_seek_bar_0", R.layout.bottom_dialog_seek_bar);
      layoutNameToId.put("layout/common_tag_item_0", R.layout.common_tag_item);
      layoutNameToId.put("layout/course_status_0", R.layout.course_status);
      layoutNameToId.put("layout/device_confirm_activity_0", R.layout.device_confirm_activity);
      layoutNameToId.put("layout/dialog_comment_input_0", R.layout.dialog_comment_input);
      layoutNameToId.put("layout/form_input_0", R.layout.form_input);
      layoutNameToId.put("layout/heart_item_0", R.layout.heart_item);
      layoutNameToId.put("layout/image_text_0", R.layout.image_text);
      layoutNameToId.put("layout/layout_share_view_0", R.layout.layout_share_view);
      layoutNameToId.put("layout/level_badge_item_0", R.layout.level_badge_item);
      layoutNameToId.put("layout/live_interaction_0", R.layout.live_interaction);
      layoutNameToId.put("layout/magic_activity_appointment_detail_layout_0", R.layout.magic_activity_appointment_detail_layout);
      layoutNameToId.put("layout/medal_item_0", R.layout.medal_item);
      layoutNameToId.put("layout/member_child_account_manager_0", R.layout.member_child_account_manager);
      layoutNameToId.put("layout/message_detail_0", R.layout.message_detail);
      layoutNameToId.put("layout/mirror_recommend_setting_0", R.layout.mirror_recommend_setting);
      layoutNameToId.put("layout/record_train_statistic_0", R.layout.record_train_statistic);
      layoutNameToId.put("layout/taurus_activity_member_auto_renew_0", R.layout.taurus_activity_member_auto_renew);
      layoutNameToId.put("layout/course_label_0", R.layout.course_label);
      layoutNameToId.put("layout/fragment_plan_self_build_0", R.layout.fragment_plan_self_build);
      layoutNameToId.put("layout/item_latest_project_0", R.layout.item_latest_project);
      layoutNameToId.put("layout/item_live_course_0", R.layout.item_live_course);
      layoutNameToId.put("layout/live_course_list_0", R.layout.live_course_list);
      layoutNameToId.put("layout/live_label_0", R.layout.live_label);
      layoutNameToId.put("layout/lottie_intensity_0", R.layout.lottie_intensity);
      layoutNameToId.put("layout/summary_push_class_view_0", R.layout.summary_push_class_view);
      layoutNameToId.put("layout/training_team_reservation_0", R.layout.training_team_reservation);
      layoutNameToId.put("layout/widget_appraise_coach_0", R.layout.widget_appraise_coach);
      layoutNameToId.put("layout/workout_label_0", R.layout.workout_label);
    }
  }

  // Names of the binding properties, keyed by their property id.
  private static class InnerLookup {
    /**
     * The capacity of 82 equals the number of entries put below (ids 0 to 81), so filling the
     * table never forces the backing arrays to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(82);

    static {
      // Id 0 is "_all", which sorts before every other name; ids 1 to 81 follow the names in
      // alphabetical order, so a new name changes the ids of all names after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "benefit");
      sKeys.put(3, "bottomItemModel");
      sKeys.put(4, "challengeFriends");
      sKeys.put(5, "challengeResultChart");
      sKeys.put(6, "comment");
      sKeys.put(7, "commonBottomItem");
      sKeys.put(8, "container");
      sKeys.put(9, "content");
      sKeys.put(10, "courseComment");
      sKeys.put(11, "courseDetail");
      sKeys.put(12, "danceTab");
      sKeys.put(13, "date");
      sKeys.put(14, "device");
      sKeys.put(15, "deviceListInfo");
      sKeys.put(16, "dialog");
      sKeys.put(17, "divideItem");
      sKeys.put(18, "doubleDance");
      sKeys.put(19, "dynamicInfo");
      sKeys.put(20, "dynamicPubInfo");
      sKeys.put(21, "early");
      sKeys.put(22, "endDTOs");
      sKeys.put(23, "entity");
      sKeys.put(24, "followFanProtectEntity");
      sKeys.put(25, "forceUpdate");
      sKeys.put(26, "fragment");
      sKeys.put(27, "general");
      sKeys.put(28, "heartRateChart");
      sKeys.put(29, "homeBannerItem");
      sKeys.put(30, "homeContent");
      sKeys.put(31, "homeDateItem");
      sKeys.put(32, "homeGreetingHeaderItem");
      sKeys.put(33, "homeImmediateTrainItem");
      sKeys.put(34, "homeLatestLaunchItem");
      sKeys.put(35, "homeLatestProjectItem");
      sKeys.put(36, "homeLiveItem");
      sKeys.put(37, "homeRankCourseInfo");
      sKeys.put(38, "homeRankCourseItem");
      sKeys.put(39, "homeRecommendItem");
      sKeys.put(40, "hotAimEntity");
      sKeys.put(41, "hotAimItem");
      sKeys.put(42, "icon");
      sKeys.put(43, "info");
      sKeys.put(44, "intensity");
      sKeys.put(45, "item");
      sKeys.put(46, "itemModel");
      sKeys.put(47, "itemText");
      sKeys.put(48, "itemView");
      sKeys.put(49, "itemViewModel");
      sKeys.put(50, "kongFu");
      sKeys.put(51, "labelInfo");
      sKeys.put(52, "listener");
      sKeys.put(53, "messageDetail");
      sKeys.put(54, "noneHanding");
      sKeys.put(55, "notifyDeviceEntity");
      sKeys.put(56, "personal");
      sKeys.put(57, "personalDataManager");
      sKeys.put(58, "planCourseDTOS");
      sKeys.put(59, "planDetailEntity");
      sKeys.put(60, "planMineCompletedDivider");
      sKeys.put(61, "planMineEntity");
      sKeys.put(62, "progressingPlan");
      sKeys.put(63, "rInfo");
      sKeys.put(64, "rankInfo");
      sKeys.put(65, "rankRecommend");
      sKeys.put(66, "record");
      sKeys.put(67, "recordGraphEntity");
      sKeys.put(68, "selfBuildPlan");
      sKeys.put(69, "seriesGuide");
      sKeys.put(70, "showRightClose");
      sKeys.put(71, "showUpdateCheck");
      sKeys.put(72, "startButton");
      sKeys.put(73, "stickyFooter");
      sKeys.put(74, "subSectionPair");
      sKeys.put(75, "summaryPerformance");
      sKeys.put(76, "tabView");
      sKeys.put(77, "textItem");
      sKeys.put(78, "totalRecord");
      sKeys.put(79, "unFreezeHelper");
      sKeys.put(80, "userInfo");
      sKeys.put(81, "viewModel");
    }
  }
}
