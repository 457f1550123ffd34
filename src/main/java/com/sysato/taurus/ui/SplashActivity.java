/*
 * Launch screen that decides where the app goes after start. onCreate logs the launch and drops
 * front-brought relaunches that carry no data. handleData then reads the intent (a deep-link URI,
 * or else the "JMessageExtra" extra) into the H5, sale, track-log and push fields, and handleRoute
 * picks a branch from them: TaurusRouter.loginWithMainActivity() true, a first launch with at most
 * one stacked activity, or a launch over existing activities. H5 parameters win over push
 * payloads. First-launch paths end in delayRoute, which opens onboarding, main or login and
 * finishes; the others finish at once.
 */
package com.sysato.taurus.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JNotifyActivity;

import com.alibaba.fastjson.JSON;
import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.data.GameProgressHelper;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.wxapi.WXEntryActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_common.datasource.entity.OnboardingInfo;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.utils.NetImageUrlUtil;
import com.sysato.taurus_common.widget.splashview.SplashController;
import com.sysato.taurus_common.widget.splashview.SplashView;
import com.sysato.ulogreport.ULRDataApi;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import unnamed.AppVersion;
import unnamed.BuriedPointTracker;
import unnamed.CourseControllerLocator;
import unnamed.CoursePlaySync;
import unnamed.CommonConfigManager;
import unnamed.DeviceConnectHelper;
import unnamed.SysatoLog;
import unnamed.JsonParserHolder;
import unnamed.LogReportBridge;
import unnamed.LogoutHelper;
import unnamed.PushRegistry;
import unnamed.PushMessageHandler;
import unnamed.Router;
import unnamed.RouterUrls;
import unnamed.SaleFlagHelper;
import unnamed.SaleVisitCodeHelper;
import unnamed.SplashTrackerHolder;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.SyncManager;
import unnamed.ThreadUtils2;
import unnamed.TopActivityHelper;
import unnamed.AppManager;
import unnamed.UrlCodec;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements SplashView.SplashListener {

    public static final int INIT_VALUE = 0;

    /**
     * Created only on a first launch with no H5 or push data, and released in finish().
     */
    private SplashController splashController;

    /**
     * Raw "data" query parameter; it is URL-decoded into a route URL when used.
     */
    private String mH5Data;
    private String mH5SaleId;
    /**
     * Holds either the whole deep-link URI string or the JPush extra JSON; the push paths parse it
     * as JSON with msg_id, n_extras and rom_type.
     */
    private String mPushMsg;

    /**
     * Raw "tracklog" parameter, decoded into SaleVisitCodeHelper.sScene.
     */
    private String mTrackLog;

    @Override
    public void onCount(int count) {
    }

    @Override
    public void noData() {
        // The splash view has nothing to show, so routing waits 1.5 s; skip and countdown end
        // route with no delay.
        delayRoute(1500);
    }

    @Override
    public void clickSkip() {
        delayRoute(0);
    }

    @Override
    public void clickContent(String content) {
        // Opens the clicked content without finishing this activity or routing on.
        TaurusRouter.Companion.open(this, content);
    }

    @Override
    public void countDown() {
        delayRoute(0);
    }

    @Override
    public void onBackPressed() {
        // Back finishes with the exit transition instead of the default back handling.
        finishAfterTransition();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetImageUrlUtil.initScreenWidth();

        setSplashTheme();

        //使用logReport
        LogReportBridge.log("launch_app");
        logSplash("launch_app");

        setContentView(R.layout.activity_splash);
        // Checked after setContentView; a data-less relaunch finishes here and skips all parsing
        // and routing.
        if (broughtToFront()) {
            finish();
            return;
        }
        setOrientation();
        // handleData must run first because every branch of handleRoute reads the fields it fills.
        handleData();
        handleRoute();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setOrientation() {
        //Only fix orientation when not O
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void handleData() {
        try {
            SysatoLog.info("SplashActivity handleData start ");
            Intent intent = getIntent();
            Uri uri = intent.getData();
            // The URI wins; the extras are read only when no URI string was taken.
            if (uri != null) {
                mPushMsg = uri.toString();
                SysatoLog.info("SplashActivity handleData mPushMsg = " + mPushMsg);
            }
            if (TextUtils.isEmpty(mPushMsg)) {
                if (intent.getExtras() != null) {
                    mPushMsg = intent.getExtras().getString("JMessageExtra");
                }
            }
            if (!TextUtils.isEmpty(mPushMsg) && !mPushMsg.startsWith("sysato://android")) {
                return;
            }
            if (uri != null) {
                // Each query parameter is read in its own try so one failure does not skip the
                // others.
                try {
                    mH5Data = uri.getQueryParameter("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mH5SaleId = uri.getQueryParameter("salesId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // 装载shopid
                    SaleVisitCodeHelper.sScene = null;
                    mTrackLog = uri.getQueryParameter("tracklog");
                    if (!StringUtils2.isEmpty(mTrackLog)) {
                        String decode = UrlCodec.decode(mTrackLog);
                        SaleVisitCodeHelper.sScene = decode;
                        SysatoLog.info("SplashActivity handleData  SaleVisitCodeHelper.sSence  = " + SaleVisitCodeHelper.sScene);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after sScene is set because trackOpenLog reads the url from it.
                trackOpenLog();
            }
            SysatoLog.info("SplashActivity handleData mH5Data = " + mH5Data);
            SysatoLog.info("SplashActivity handleData mH5SaleId = " + mH5SaleId);
            SysatoLog.info("SplashActivity handleData mPushMsg = " + mPushMsg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isH5Route() {
        // True when either the data or the salesId parameter is non-empty.
        return !StringUtils2.isEmpty(mH5Data) || !StringUtils2.isEmpty(mH5SaleId);
    }

    // H5 销售话术页面 启动后首先到这里
    private void dealH5(boolean isFirst) {
        SysatoLog.info("SplashActivity dealH5 start");
        Stack<Activity> activityStack = AppManager.getAppManager().getActivityStack();
        Activity activity = null;
        if (isFirst) {
            activity = AppManager.getAppManager().currentActivity();
        } else {
            if (activityStack.size() > 1) {
                activity = activityStack.get(activityStack.size() - 2);
            } else {
                activity = AppManager.getAppManager().currentActivity();
            }
        }
        // 处理H5 路由跳转
        if (!StringUtils2.isNullOrEmpty(mH5Data)) {
            // Over existing activities only the top activity is marked; the URL itself is not
            // opened here.
            if (!isFirst) {
                TopActivityHelper.setTopActivity(activity);
            } else {
                // On a first launch the decoded URL is stored in RouterUrls only when logged in
                // and TaurusRouter.existOnBoarding() is false.
                if (LogoutHelper.Companion.isUserLogin()) {
                    if (!TaurusRouter.Companion.existOnBoarding()) {
                        String url = UrlCodec.decode(mH5Data);
                        SysatoLog.info("SplashActivity dealH5 mH5Data : " + mH5Data);
                        SysatoLog.info("SplashActivity dealH5 url : " + url);
                        RouterUrls.Companion.setUrl(url);
                    }
                }
            }
        }

        if (!StringUtils2.isNullOrEmpty(mH5SaleId)) {
            // The sale id is kept in a static field; on first launch delayRoute reads mH5SaleId
            // instead of calling awakeH5Sale.
            SaleVisitCodeHelper.saleId = mH5SaleId;
            SaleFlagHelper.showSaleFlag(activity);
            if (!isFirst) {
                awakeH5Sale(activity);
            }
        }
        // 是否有首次入口
        if (isFirst) {
            delayRoute(1500);
        } else {
            finish();
        }
    }

    // 已经有mainAct 外面路由跳转而来
    private void dealH5LoginWithMain() {

        SysatoLog.info("SplashActivity dealH5LoginWithMain start : " + mH5Data);
        if (!StringUtils2.isNullOrEmpty(mH5Data)) {
            logSplashV2("trigger", "redirect");
            String url = UrlCodec.decode(mH5Data);
            SysatoLog.info("SplashActivity dealH5LoginWithMain mH5Data : " + mH5Data);
            SysatoLog.info("SplashActivity dealH5LoginWithMain url : " + url);

            Class courseController = CourseControllerLocator.Companion.currentController();
            Activity activity = null;
            if (courseController != null) {
                activity = AppManager.getAppManager().getActivity(courseController);
                TopActivityHelper.setTopActivity(activity);
            } else {
                // When the activity below is Flutter-hosted and the URL is a Flutter route,
                // opening waits 200 ms on the UI thread and resolves currentActivity only when it
                // runs.
                if (checkTopIsFlutterContainer() && isFlutterRouter(url)) {
                    ThreadUtils2.postToUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), url);
                        }
                    }, 200);
                } else {
                    TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), url);
                }
            }
        }

        // The sale branch mirrors dealH5's non-first case: store the id, show the sale flag on the
        // activity below the top, then awake the sale.
        if (!StringUtils2.isNullOrEmpty(mH5SaleId)) {
            SaleVisitCodeHelper.saleId = mH5SaleId;
            Stack<Activity> activityStack = AppManager.getAppManager().getActivityStack();
            Activity activity = null;
            if (activityStack.size() > 1) {
                activity = activityStack.get(activityStack.size() - 2);
            } else {
                activity = AppManager.getAppManager().currentActivity();
            }
            SaleFlagHelper.showSaleFlag(activity);
            awakeH5Sale(activity);
        }
    }

    private boolean isFlutterRouter(String content) {
        return content.startsWith("sysato://flutter");
    }

    /**
     * Looks at the activity just below the top; a MainActivity counts only while its current
     * fragment is a FlutterBoostFragment.
     */
    private boolean checkTopIsFlutterContainer() {
        Stack<Activity> activityStack = AppManager.getAppManager().getActivityStack();
        Activity activity = null;
        if (activityStack.size() > 1) {
            activity = activityStack.get(activityStack.size() - 2);
        } else {
            activity = AppManager.getAppManager().currentActivity();
        }
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).getCurrentFragment() instanceof FlutterBoostFragment;
        } else {
            return activity instanceof FlutterContainerActivity;
        }
    }

    /**
     * Marks the activity as top, tags the business type as SALE and sends the stop command; the
     * device manager is started only when the activity is MainActivity.
     */
    private void awakeH5Sale(Activity activity) {
        TopActivityHelper.setTopActivity(activity);
        SplashTrackerHolder.Companion.setBusinessType("SALE");
        SaleFlagHelper.sendStopCmdNoCallBack();
        if (activity instanceof MainActivity) {
            DeviceConnectHelper.getInstance().startDeviceManager(activity, false);
        }
    }

    /**
     * Reports the notification open to JPush, parses n_extras into a PushMessage and, when the
     * version and expiry checks pass, hands it to the handler registered for msg.t; the
     * notification is opened only if alert is non-empty, nb is set, the handler agrees and the
     * router does not intercept.
     */
    private void dealJpushWithLogin() {
        try {
            SysatoLog.debug("SplashActivity dealJpushWithLogin start");
            if (!StringUtils2.isNullOrEmpty(mPushMsg)) {
                SysatoLog.debug("SplashActivity dealJpushWithLogin msg content is " + mPushMsg);
                JSONObject json = new JSONObject(mPushMsg);
                String msgId = json.optString("msg_id");
                String content = json.optString("n_extras");
                // optInt yields 0 when rom_type is absent, and the value is narrowed to a byte for
                // the report call.
                byte romType = (byte) json.optInt("rom_type");
                //数据上报
                JPushInterface.reportNotificationOpened(this, msgId, romType);
                //数据消费
                PushMessage msg = JsonParserHolder.getParser().fromJson(content, PushMessage.class);

                if (msg != null) {
                    // ts is compared with System.currentTimeMillis, so it is read as epoch
                    // milliseconds; e.g. vc 100 with app version 120 passes, and ts 1000000 with
                    // ttl 60 stays valid until 1060000.
                    if (AppVersion.getCurrentVersionCode(this) >= msg.vc
                            && msg.ts + msg.getTtl() >= System.currentTimeMillis()) {
                        PushMessageHandler command = PushRegistry.getInstance().getAction(msg.t);
                        if (command != null) {
                            // onMessageArrived runs for every valid message with a handler, even
                            // one without alert text.
                            command.onMessageArrived(this, msg);
                            if (!StringUtils2.isEmpty(msg.alert)) {
                                if (msg.nb) {
                                    boolean showMsg = command.isShowNotifyMessage(this, msg);
                                    if (showMsg) {
                                        if (!TaurusRouter.Companion.interceptRoute()) {
                                            command.onNotifyMessageOpen(this, msg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and checks as dealJpushWithLogin, but instead of opening the notification it
     * marks the top activity over an existing stack, or on first launch lets the handler set a
     * route URL when logged in and TaurusRouter.existOnBoarding() is false.
     */
    private void dealJpush(boolean isFirst) {

        try {
            SysatoLog.info("SplashActivity dealJpush start");
            if (!StringUtils2.isNullOrEmpty(mPushMsg)) {
                JSONObject json = new JSONObject(mPushMsg);
                String msgId = json.optString("msg_id");
                String content = json.optString("n_extras");
                byte romType = (byte) json.optInt("rom_type");

                SysatoLog.info("SplashActivity dealJpush content: " + content);

                //数据上报
                JPushInterface.reportNotificationOpened(this, msgId, romType);

                //数据消费
                PushMessage msg = JsonParserHolder.getParser().fromJson(content, PushMessage.class);

                if (msg != null) {
                    SysatoLog.info("SplashActivity dealJpush msg != null");
                    if ((AppVersion.getCurrentVersionCode(this) >= msg.vc && msg.ts + msg.getTtl() >= System.currentTimeMillis())) {
                        SysatoLog.info("SplashActivity dealJpush 符合条件");
                        PushMessageHandler command = PushRegistry.getInstance().getAction(msg.t);
                        if (command != null) {
                            SysatoLog.info("SplashActivity dealJpush command != null");
                            command.onMessageArrived(this, msg);
                            if (!StringUtils2.isEmpty(msg.alert)) {
                                if (msg.nb) {
                                    //判断当前界面是否显示推送消息
                                    if (command.isShowNotifyMessage(this, msg)) {

                                        Stack<Activity> activityStack = AppManager.getAppManager().getActivityStack();
                                        Activity activity = null;
                                        // Target choice matches dealH5: current activity on first
                                        // launch, otherwise the entry below the top when the stack
                                        // has more than one.
                                        if (isFirst) {
                                            activity = AppManager.getAppManager().currentActivity();

                                        } else {
                                            if (activityStack.size() > 1) {
                                                activity = activityStack.get(activityStack.size() - 2);
                                            } else {
                                                activity = AppManager.getAppManager().currentActivity();
                                            }
                                        }

                                        if (!isFirst) {
                                            TopActivityHelper.setTopActivity(activity);
                                        } else {
                                            //没有栈时 判断是否登录；判断是否有引导页
                                            if (LogoutHelper.Companion.isUserLogin()) {
                                                if (!TaurusRouter.Companion.existOnBoarding()) {
                                                    SysatoLog.info("SplashActivity dealJpush command.setRouteUrl");
                                                    command.setRouteUrl(msg);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so a malformed payload still leads to routing or closing.
        if (isFirst) {
            delayRoute(1500);
        } else {
            finish();
        }
    }


    /**
     * Chooses between the logged-in-with-main, first-launch and existing-stack branches; within
     * each, H5 parameters take precedence over a push payload.
     */
    private void handleRoute() {

        SysatoLog.info("SplashActivity handleRoute start ");
        if (TaurusRouter.Companion.loginWithMainActivity()) {
            if (isH5Route()) {
                SysatoLog.info("SplashActivity handleRoute isH5Route ");
                TopActivityHelper.setTopActivity(AppManager.getAppManager().currentActivity());
                dealH5LoginWithMain();
            } else {
                if (!StringUtils2.isNullOrEmpty(mPushMsg)) {
                    SysatoLog.info("SplashActivity handleRoute dealJpushWithLogin ");
                    dealJpushWithLogin();
                }
            }
            // This branch always closes the splash after handling, whether or not anything was
            // routed.
            finish();
        } else {
            // A stack of zero or one activity counts as a first launch.
            if (AppManager.getAppManager().getActivityStack().size() <= 1) {

                SysatoLog.info("SplashActivity handleRoute < 1 ");
                // 处理首次启动的H5逻辑
                if (isH5Route()) {
                    dealH5(true);
                } else {
                    // 处理普通首次启动path
                    if (!StringUtils2.isNullOrEmpty(mPushMsg)) {
                        dealJpush(true);
                    } else {
                        // With no payload the splash view is shown, and its listener callbacks
                        // later call delayRoute.
                        SplashView splashView = this.findViewById(R.id.splash_view);
                        splashController = new SplashController(this);
                        splashController.init(splashView, this);
                    }
                }
            } else {
                SysatoLog.info("SplashActivity >= 1 ");
                if (isH5Route()) {
                    dealH5(false);
                } else {
                    if (!StringUtils2.isNullOrEmpty(mPushMsg)) {
                        dealJpush(false);
                    } else {
                        // Nothing to handle over an existing stack, so the splash closes and the
                        // activities beneath it reappear.
                        finish();
                    }
                }
            }
        }
    }

    // 延迟后根据登录与引导状态跳转
    private void delayRoute(long delay) {
        SplashActivity activity = this;
        CoroutinesUtils.Companion.runOnUiThreadDelayActivity(
                this,
                delay,
                () -> {
                    SplashTrackerHolder.Companion tracker = SplashTrackerHolder.Companion;
                    tracker.needReduceSplashDelay();
                    if (LogoutHelper.Companion.isUserLogin()) {
                        CommonConfigManager.getInstance().getTaurusCommonConfig(false, false, null);
                        // LogReport更新用户Id
                        String accountId = LoginManager.getInstance().getAccountId();
                        ULRDataApi.AccountSession.login(accountId);
                        // 跳转到主页
                        String str = MMKV.defaultMMKV().decodeString("OnboardingInfo");
                        if (!StringUtils2.isEmpty(str)) {
                            OnboardingInfo onboardingInfo = JSON.parseObject(str, OnboardingInfo.class);
                            if (onboardingInfo != null) {
                                if (!onboardingInfo.complete()) {
                                    Router.getInstance().build("/taurusLogin/OnboardingLoadingActivity").navigation();
                                    finish();
                                    return null;
                                }
                            }
                        }
                        // The sync, course play and game progress helpers are enabled only on the
                        // path to the main screen.
                        SyncManager.getInstance().setEnable(true);
                        CoursePlaySync.getInstance().setEnable(true);
                        GameProgressHelper.INSTANCE.setEnable(true);
                        // With a sale id the main screen gets KeyExtras set to true and the SALE
                        // business type is recorded.
                        if (!StringUtils2.isNullOrEmpty(mH5SaleId)) {
                            tracker.setBusinessType("SALE");
                            SaleFlagHelper.sendStopCmdNoCallBack();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("KeyExtras", true);
                            Router.getInstance().build("/taurusMain/MainActivity").with(bundle).navigation();
                        } else {
                            Router.getInstance().build("/taurusMain/MainActivity").navigation();
                        }
                    } else {
                        Router.getInstance().build("/taurusLogin/LoginActivity").navigation();
                    }
                    finish();
                    // The lambda returns null to satisfy the Kotlin Unit return type.
                    return null;
                }
        );
    }

    private void setSplashTheme() {
        StatusBarUtils.setDarkMode(this);
        StatusBarUtils.setTransparent(this);
    }

    /**
     * WXEntryActivity and JNotifyActivity are finished on every call; true is returned only when
     * the intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT and neither data nor extras.
     */
    private boolean broughtToFront() {
        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
        AppManager.getAppManager().finishActivity(JNotifyActivity.class);
        boolean isRelaunch =
                (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (!isRelaunch) {
            return false;
        }
        Intent intent = getIntent();
        Uri intentData = intent.getData();
        Bundle extras = intent.getExtras();
        if (intentData == null && extras == null) {
            SysatoLog.debug("SplashActivity FLAG_ACTIVITY_BROUGHT_TO_FRONT finish");
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Every exit path goes through here, so the splash controller is released once and nulled
        // so a repeated finish does not release it again.
        super.finish();
        if (splashController != null) {
            splashController.onDestroy();
            splashController = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus gain, judging warm versus cold launch and recording the splash start
        // time.
        if (hasFocus) {
            // 设置启动场景--判断是冷启动还是热启动
            SplashTrackerHolder.Companion tracker = SplashTrackerHolder.Companion;
            tracker.judgeWarmLaunch();
            tracker.recordSplashStart();
        }
    }

    private void logSplashV2(String event, String elementName) {
        // Sends a v2 buried point with no first argument and only the element_name attribute.
        BuriedPointTracker.buriedPointV2(null, event, (it) -> {
            it.put("element_name", elementName);
            return null;
        });
    }

    private void logSplash(String event) {
        LogReportBridge.log(event);
    }

    /**
     * Logs a trigger_redirect event with the decoded data as url_scheme and the url field from the
     * sScene JSON; a failure in the try leaves the remaining values empty, and nothing is sent
     * when both are empty.
     */
    private void trackOpenLog() {
        String scheme = "";
        String url = "";
        try {
            scheme = UrlCodec.decode(mH5Data);
            JSONObject jsonObject = new JSONObject(SaleVisitCodeHelper.sScene);
            url = jsonObject.optString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils2.isEmpty(scheme) && StringUtils2.isEmpty(url)) {
            return;
        }
        // Copies into locals because the anonymous class can only capture effectively final
        // variables, and scheme and url were reassigned.
        String schemeValue = scheme;
        String urlValue = url;
        BuriedPointTracker.buriedPoint("trigger_redirect", "trigger", new Function1<Map<String, String>, Unit>() {

            @Override
            public Unit invoke(Map<String, String> it) {
                it.put("element_name", "redirect");
                it.put("url_scheme", schemeValue);
                it.put("url", urlValue);
                return null;
            }
        });

    }
}
