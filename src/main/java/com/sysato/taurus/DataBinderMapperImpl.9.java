package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.DataBindingComponent;
import unnamed.DataBinderMapper;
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
import unnamed.ItemTextBinding2;
import unnamed.TeamPerformanceBinding;
import unnamed.ChallengeFriendsBinding;
import unnamed.CourseSummaryGeneralBinding;
import unnamed.PubInfoItemBindingImpl;
import unnamed.NewAssessCourseABinding;
import unnamed.RankInfoBindingImpl;
import unnamed.GeneralSummaryBinding2;
import unnamed.RankRecommendListBinding;
import unnamed.NewAssessCourseBBinding;
import unnamed.SummaryCommentItemBinding;
import unnamed.GeneraSummaryItemBinding;
import unnamed.CourseSummaryRankRecommendItemBinding;
import unnamed.EarlyEditBinding;
import unnamed.NewCourseDetailChallengeFriendBinding;
import unnamed.SummaryHeadItemBinding;
import unnamed.CourseSummaryGeneralEBinding;
import unnamed.CourseSummaryRelatedCourseBinding;
import unnamed.EarlyEditCoachBinding;
import unnamed.VerseInfoBinding;
import unnamed.GeneraItemBinding4;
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
import unnamed.SummaryPerformanceBindingImpl2;
import unnamed.LiveBarrageViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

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
          // builds LottieBindingImpl and id 378 builds ItemTextBinding2. The pairing of id, tag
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
          return new GeneralSummaryBinding2(component, view);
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
          return new GeneraItemBinding4(component, view);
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
          return new ItemTextBinding2(component, view);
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
          return new SummaryPerformanceBindingImpl2(component, view);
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
          return new EarlyEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_early_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEARLYEDITCOACH: {
        if ("layout/layout_early_edit_coach_0".equals(tag)) {
          return new EarlyEditCoachBinding(component, view);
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

}
