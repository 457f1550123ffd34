package com.sysato.taurus;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.AppointmentCourseBinding;
import unnamed.AppointmentPlayerBinding;
import unnamed.AreaSelectItemBinding;
import unnamed.AssessmentDetailBinding;
import unnamed.AssessmentPhysicalTipBinding;
import unnamed.AssessmentQuestionBinding;
import unnamed.BarragePracticeViewBinding;
import unnamed.BenefitBinding;
import unnamed.BodySurveyItemBinding2;
import unnamed.ChallengeCandidateFollowBinding;
import unnamed.ChallengeDivideBinding;
import unnamed.ChallengeTextBinding;
import unnamed.ChallengeVerticalGapBinding;
import unnamed.ChooseBodyFatScaleBinding;
import unnamed.CourseCommentItemBinding;
import unnamed.CourseDetailActionBinding;
import unnamed.CourseDetailBinding4;
import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;
import unnamed.DailyResultItemBinding2;
import unnamed.FollowerPkItemBinding;
import unnamed.HomeLatestWeekBinding2;
import unnamed.HotAimItemBinding;
import unnamed.ItemCourseCommentBinding;
import unnamed.LottieLayoutBinding;
import unnamed.MultiDeviceV2Binding;
import unnamed.NestedScrollBinding;
import unnamed.NoneDeviceBinding;
import unnamed.PersonalHomeBinding;
import unnamed.PlanCollectBinding;
import unnamed.PlanDetailBinding2;
import unnamed.PlanHighQualityBinding;
import unnamed.PlanPracticeBinding;
import unnamed.PlanResultBinding;
import unnamed.PlanSelfBuiltBinding;
import unnamed.PlanSentimentBinding;
import unnamed.PlaygroundInteractionBinding;
import unnamed.PostersBinding;
import unnamed.PracticedListBinding;
import unnamed.PracticingListBinding;
import unnamed.RecordTrainStatisticBinding2;
import unnamed.SearchBodyFatScaleBinding;
import unnamed.SectionItemBinding;
import unnamed.StepBodyBinding;
import unnamed.StepGridTableBinding;
import unnamed.StepHabitBinding;
import unnamed.StepInjuryBinding;
import unnamed.StepLinearTableBinding;
import unnamed.TrainingArrangementBinding;
import unnamed.TrainingPlanBinding;
import unnamed.TrainingResultBinding;
import unnamed.TrainTotalStatisticBinding;

/**
 * Maps layout tags to generated binding objects. The lookup below covers the
 * layout identifiers from 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
          // The binding class name does not follow the layout name here. The tag
          // "fragment_plan_completion" maps to DailyResultItemBinding2. Keep this pairing as
          // written when editing, since the id and tag, not the class name, decide which binding
          // is built.
          case  204: {
            if ("layout/fragment_plan_completion_0".equals(tag)) {
              return new DailyResultItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_completion is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/fragment_plan_detail_0".equals(tag)) {
              return new PlanDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_detail is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/fragment_plan_highqulity_0".equals(tag)) {
              return new PlanHighQualityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_highqulity is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/fragment_plan_practice_0".equals(tag)) {
              return new PlanPracticeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_practice is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/fragment_plan_result_0".equals(tag)) {
              return new PlanResultBinding(component, view);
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
              return new PlanSentimentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_plan_sentiment is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/fragment_playground_interaction_0".equals(tag)) {
              return new PlaygroundInteractionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_playground_interaction is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/fragment_posters_0".equals(tag)) {
              return new PostersBinding(component, view);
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
              return new PracticingListBinding(component, view);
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
          // The binding class differs from the layout name again. The tag "fragment_series_live"
          // builds CourseDetailBinding4.
          case  217: {
            if ("layout/fragment_series_live_0".equals(tag)) {
              return new CourseDetailBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_series_live is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/fragment_step_body_0".equals(tag)) {
              return new StepBodyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_step_body is invalid. Received: " + tag);
          }
          case  219: {
            if ("layout/fragment_step_grid_table_0".equals(tag)) {
              return new StepGridTableBinding(component, view);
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
              return new StepLinearTableBinding(component, view);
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
          // The tag "item_assessment_physical" builds BodySurveyItemBinding2, while the next id,
          // with the "_tip" suffix, builds AssessmentPhysicalTipBinding. Each id matches only its
          // own full tag.
          case  234: {
            if ("layout/item_assessment_physical_0".equals(tag)) {
              return new BodySurveyItemBinding2(component, view);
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
              return new ChooseBodyFatScaleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_body_fat_scale is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/item_comment_detail_0".equals(tag)) {
              return new CourseCommentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
          }
          // The tag "item_conflagration_course_item" builds HomeLatestWeekBinding2. Both the tag
          // and the class are used as written.
          case  246: {
            if ("layout/item_conflagration_course_item_0".equals(tag)) {
              return new HomeLatestWeekBinding2(component, view);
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

}
