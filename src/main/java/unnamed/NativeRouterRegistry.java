/*
 * Builds one table from route keys to NamedValue entries, each naming a target class and sometimes
 * an interceptor object, and passes it to RouterInitializer.initWithParam. Entries come from three
 * sources in order: H5Utils.putRouter, screen classes referenced directly, and classes looked up
 * by path in RouterManager.routerTable. Because a HashMap keeps only the last value per key, that
 * order decides which entry wins when a key repeats. Each call builds and hands over a fresh map,
 * sharing no state between calls.
 */
package unnamed;

import com.sysato.taurus.router.StartPayIntercept;
import com.sysato.taurus.ui.appointment.AppointmentDetailActivity;
import com.sysato.taurus.ui.ble.DeviceListActivity;
import com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity;
import com.sysato.taurus.ui.ble.accessory.UsingBodyFatScaleAct;
import com.sysato.taurus.ui.bpk.WXMiniProgramLaunchingActivity;
import com.sysato.taurus.ui.challenge.UserListActivity;
import com.sysato.taurus.ui.comment.CommentDetailBlankAct;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.diary.DiaryDetailActivity;
import com.sysato.taurus.ui.download.DownLoadManageActivity;
import com.sysato.taurus.ui.download.DownloadScreenActivity;
import com.sysato.taurus.ui.dynamic.DynamicsDetailActivity;
import com.sysato.taurus.ui.level.MyLevelActivity;
import com.sysato.taurus.ui.login.ui.CompletePrefileGuideActivity;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.ui.main.live.LiveCourseListActivity;
import com.sysato.taurus.ui.main.live.LiveReserveListActivity;
import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity;
import com.sysato.taurus.ui.main.plan.activity.PlanMineActivity;
import com.sysato.taurus.ui.main.plan.activity.PlanParticipatorListActivity;
import com.sysato.taurus.ui.member.MemberAutoRenewActivity;
import com.sysato.taurus.ui.member.MemberChildAccountManagerActivity;
import com.sysato.taurus.ui.official.OfficialFlutterContainerActivity;
import com.sysato.taurus.ui.personal.FreeSportSettingActivity;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;
import com.sysato.taurus.ui.personal.TrainPlanActivity;
import com.sysato.taurus.ui.personal.UnbindAuthCodeActivity;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;
import com.sysato.taurus.ui.personal.info.UpdateHeigthActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus.ui.personal.message.MessageDetailActivity;
import com.sysato.taurus.ui.planindividuation.NewAssessmentCourseActivity;
import com.sysato.taurus.ui.practicing.PracticingDetailActivity;
import com.sysato.taurus.ui.record.RecordTrainStatisticActivity;
import com.sysato.taurus.ui.stadium.StadiumFlutterContainerActivity;
import com.sysato.taurus.ui.summary.CourseSummaryActivity;
import com.sysato.taurus.ui.summary.RoomResultActivity;
import com.sysato.taurus.ui.video.VideoPlayActivity;
import com.sysato.taurus_common.websupport.H5Utils;
import com.sysato.taurus_common.websupport.SalesWebActivity;
import com.sysato.taurus_common.websupport.TransparentWebActivity;

import java.util.HashMap;

//路由注册
public final class NativeRouterRegistry {

    /**
     * Throwing rather than just being private also stops instantiation through reflection; the
     * class only exposes the static initializer.
     */
    private NativeRouterRegistry() {
        throw new AssertionError("can not be constructed");
    }

    public static void initNativeRouter() {
        HashMap<String, NamedValue> extras = new HashMap<>();
        //h5页面路由
        H5Utils.putRouter(extras);
        // Any key H5Utils added that is also put from here on ends up with the later native entry,
        // since put replaces the old value.
        extras.put("message_center", new NamedValue(MessageCenterActivity.class.getName()));
        // Several keys share one screen: challenge_detail, course_detail, live_course_detail and
        // series_live all open NewCourseDetailActivity and differ only by key.
        extras.put("challenge_detail", new NamedValue(NewCourseDetailActivity.class.getName()));
        extras.put("course_detail", new NamedValue(NewCourseDetailActivity.class.getName()));
        // user_page and coach_page name Object rather than a screen class and differ only in the
        // CoachRedirectInterceptor constructed, the no-argument form here and the form taking true
        // for coach_page.
        extras.put("user_page", new NamedValue(Object.class.getName(), new CoachRedirectInterceptor()));
        extras.put("comment_list", new NamedValue(CommentDetailBlankAct.class.getName()));
        extras.put("coach_page", new NamedValue(Object.class.getName(), new CoachRedirectInterceptor(true)));
        extras.put("live_course_detail", new NamedValue(NewCourseDetailActivity.class.getName()));
        // Provisional: if the router table below resolves /taurusMain/LiveCourseListActivity, this
        // entry is replaced by that class.
        extras.put("live_course_list", new NamedValue(LiveCourseListActivity.class.getName()));
        extras.put("train_plan_setting", new NamedValue(TrainPlanActivity.class.getName()));
        extras.put("course_summary", new NamedValue(CourseSummaryActivity.class.getName()));
        //moudules中的路由
        RouterManager.RouterTable table = RouterManager.routerTable;
        // Module screens are resolved by router path at run time instead of being referenced
        // directly; clz is a raw Class reused for each lookup.
        Class clz = table.getClassByRouterPath("/taurusMain/PlanDetailActivity");
        // A null result means the path is not registered, so the key is left out rather than
        // mapped to nothing; for live_course_list the earlier direct entry then stays.
        if (clz != null) {
            extras.put("plan_detail", new NamedValue(clz.getName()));
        }

        clz = table.getClassByRouterPath("/taurusMain/PlanMineActivity");
        if (clz != null) {
            extras.put("plan_list_mine", new NamedValue(clz.getName()));
        }

        clz = table.getClassByRouterPath("/taurusMain/PlanHighQualityActivity");
        if (clz != null) {
            // plan_list_recommend is the only table-resolved key that also carries an interceptor.
            extras.put("plan_list_recommend", new NamedValue(clz.getName(), new RecommendRouteInterceptor()));
        }

        clz = table.getClassByRouterPath("/taurusMain/LiveCourseListActivity");
        if (clz != null) {
            extras.put("live_course_list", new NamedValue(clz.getName()));
        }

        //微信小程序
        extras.put("mini_app", new NamedValue(TransparentWebActivity.class.getName()));
        // mini_app goes to TransparentWebActivity and launch_miniProgram to
        // WXMiniProgramLaunchingActivity, both under the mini program heading.
        extras.put("launch_miniProgram", new NamedValue(WXMiniProgramLaunchingActivity.class.getName()));

        extras.put("sport_remind",new NamedValue(SportNotifySettingActivity.class.getName()));
        extras.put("sport_statistics",new NamedValue(RecordTrainStatisticActivity.class.getName()));
        extras.put("auto_renew_manage",new NamedValue(MemberAutoRenewActivity.class.getName()));
        extras.put("series_live",new NamedValue(NewCourseDetailActivity.class.getName()));
        extras.put("my_membership_level",new NamedValue(MyLevelActivity.class.getName(),new MineTabRedDotHider()));
        extras.put("member_account_manage",new NamedValue(MemberChildAccountManagerActivity.class.getName()));
        extras.put("my_device_manage",new NamedValue(DeviceListActivity.class.getName(),new DeviceManagerRedirector()));
        extras.put("live_course_booked_list",new NamedValue(LiveReserveListActivity.class.getName()));
        extras.put("heath_measure",new NamedValue(NewAssessmentCourseActivity.class.getName(),new MeasureRedirector()));
        extras.put("taurus_home",new NamedValue(MainActivity.class.getName()));
        extras.put("dynamic_detail",new NamedValue(DynamicsDetailActivity.class.getName()));
        // broswer, start_pay and fitness_consultant all target MainActivity but each carries its
        // own interceptor, unlike taurus_home, which maps to MainActivity with no interceptor.
        extras.put("broswer", new NamedValue(MainActivity.class.getName(), new BrowserRouteInterceptor()));
        extras.put("start_pay", new NamedValue(MainActivity.class.getName(), new StartPayIntercept()));
        //补充问题回答
        extras.put("onboarding_profile_guide", new NamedValue(CompletePrefileGuideActivity.class.getName()));
        extras.put("follow_fans", new NamedValue(UserListActivity.class.getName()));
        //体脂称页面跳转
        extras.put("sysato_scale", new NamedValue(UsingBodyFatScaleAct.class.getName()));
        extras.put("message_detail", new NamedValue(MessageDetailActivity.class.getName()));
        extras.put("virgo_upgrade_page", new NamedValue(VirgoDeviceUpdateActivity.class.getName()));
        extras.put("account_cancel_verify", new NamedValue(UnbindAuthCodeActivity.class.getName()));
        extras.put("fitness_consultant", new NamedValue(MainActivity.class.getName(), new OnboardingRedirect()));
        extras.put("video_player", new NamedValue(VideoPlayActivity.class.getName()));
        extras.put("update_height", new NamedValue(UpdateHeigthActivity.class.getName()));
        extras.put("download_manage", new NamedValue(DownLoadManageActivity.class.getName()));
        extras.put("sale_web", new NamedValue(SalesWebActivity.class.getName()));
        extras.put("user_profile", new NamedValue(UserProfileInfoActivity.class.getName()));
        extras.put("mobile_workout", new NamedValue(FreeSportSettingActivity.class.getName()));
        extras.put("diary_detail", new NamedValue(DiaryDetailActivity.class.getName()));
        // plan_list_mine_v2 and plan_detail_mine reference the plan screens directly, while
        // plan_list_mine and plan_detail above depend on the router-table lookup succeeding.
        extras.put("plan_list_mine_v2", new NamedValue(PlanMineActivity.class.getName()));
        extras.put("plan_detail_mine", new NamedValue(PlanDetailActivity.class.getName()));
        extras.put("workout_together_room_detail", new NamedValue(PracticingDetailActivity.class.getName()));
        extras.put("room_result", new NamedValue(RoomResultActivity.class.getName()));
        extras.put("plan_processing_list", new NamedValue(PlanParticipatorListActivity.class.getName()));
        extras.put("download_screen", new NamedValue(DownloadScreenActivity.class.getName()));
        extras.put("team_multiplayer_detail", new NamedValue(AppointmentDetailActivity.class.getName()));
        extras.put("official_course_detail", new NamedValue(OfficialFlutterContainerActivity.class.getName()));
        // The official screens share one container activity: official_course_detail,
        // official_room_detail and magic_group, with only the room route adding
        // RoomRouteInterceptor.
        extras.put("official_room_detail", new NamedValue(OfficialFlutterContainerActivity.class.getName(), new RoomRouteInterceptor()));
        extras.put("magic_group", new NamedValue(OfficialFlutterContainerActivity.class.getName()));
        extras.put("playground_detail", new NamedValue(StadiumFlutterContainerActivity.class.getName()));
        // Hands over the finished map only after every put, so the initializer sees the final
        // value for each key.
        RouterInitializer.initWithParam(extras);
    }

}
