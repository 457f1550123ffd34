/*
 * Turns navigation requests into RxEvent objects on a sticky event bus instead of starting screens
 * directly. Each public entry method packs its arguments into a small map under fixed keys such as
 * "bundle", "train" or "start_directly", then hands that map to postEvent with a page name and an
 * event type such as "welcome", "challenge" or "train". The course entry points first inflate a
 * layout asynchronously against TrainingActivity.activeInstance and store the result under "view".
 * They then run the caller's callback and post last, so the event always arrives carrying a ready
 * view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.sysato.virgo.R;
import com.sysato.virgo.challenge.model.ChallengeRanking;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.CourseRanking;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training2.TrainingActivity;
import com.sysato.virgo.training2.model.RxEvent;

import java.util.Map;

/**
 * 这里统一管理界面出现消失
 */
public class Navigator {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context
     * rather than an activity, and Android refuses that without a new task.
     */
    private static void startTrainingActivity() {
        Intent intent = new Intent(AppContext.getContext(), TrainingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * 进入体测
     */
    public static void enterBodyEvaluation(String pageName, Bundle bundle) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("bundle", bundle);
        postEvent(new RxEvent(pageName, "body_evaluation", map));
    }

    /**
     * 进入挑战
     */
    public static void enterChallenge(String pageName, CourseInfo train, ChallengeRanking challengeRanking, boolean startDirectly) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("train", train);
        map.put("challenge_ranking", challengeRanking);
        map.put("start_directly", startDirectly);
        postEvent(new RxEvent(pageName, "challenge", map));
    }

    /**
     * 进入直播课程
     */
    public static void enterCourseLive(PlaybackData playbackData, CourseInfo train, Runnable callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("train", train);
        // startDirectly is copied into the map right away on the caller's thread; only "view" is
        // added later, inside the inflation callback.
        map.put("start_directly", playbackData.startDirectly);
        ThreadUtils2.runOnUiThread(() -> {
            // TrainingActivity.activeInstance is read when this runnable runs on the UI thread, so
            // a training activity must exist by then to serve as the inflater's context.
            AsyncLayoutInflater viewInflater = new AsyncLayoutInflater(TrainingActivity.activeInstance);
            // The layout is inflated with no parent; the view is detached until the receiver of
            // the event attaches it.
            viewInflater.inflate(R.layout.view_training, null, (view, resid, parent) -> {
                map.put("view", view);
                ThreadUtils2.runOnUiThread(() -> {
                    // The callback runs before the post, so whatever it does is finished before
                    // any subscriber handles the event.
                    callback.run();
                    // The page name joins action and command with an underscore: action "play" and
                    // command "start" give "play_start".
                    postEvent(new RxEvent(String.format("%s_%s", playbackData.action, playbackData.command), "live", map));
                });
            });
        });
    }

    /**
     * 进入训练课程
     */
    public static void enterCourseTrain(PlaybackData playbackData, CourseInfo train, CourseRanking courseRank, Runnable callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("train", train);
        map.put("course_rank", courseRank);
        map.put("start_directly", playbackData.startDirectly);
        ThreadUtils2.runOnUiThread(() -> {
            int layout;
            // The first matching flag picks the layout. A course that is both onboarding and
            // continuous gets view_onboarding, yet the separate check below still sends it down
            // the two-view path.
            if (train.isOnBoarding()) {
                layout = R.layout.view_onboarding;
            } else if (train.isFibo()) {
                layout = R.layout.view_training_fibo;
            } else if (train.isMovementTrainingContent()) {
                layout = R.layout.view_training_movement;
            } else if (train.isCombinationContent()) {
                layout = R.layout.view_training_combination;
            } else if (train.isContinuous()) {
                layout = R.layout.view_training_continuous;
            } else {
                layout = R.layout.view_training;
            }
            // Continuous courses need a second view, so they go through createStadiumView instead
            // of the single inflation below.
            if (train.isContinuous()) {
                createStadiumView(playbackData, layout, callback, map);
            } else {
                AsyncLayoutInflater viewInflater = new AsyncLayoutInflater(TrainingActivity.activeInstance);
                viewInflater.inflate(layout, null, (view, resid, parent) -> {
                    map.put("view", view);
                    ThreadUtils2.runOnUiThread(() -> {
                        callback.run();
                        postEvent(new RxEvent(String.format("%s_%s", playbackData.action, playbackData.command), "train", map));
                    });
                });
            }
        });
    }

    /**
     * 创建训练特色view
     */
    private static void createStadiumView(PlaybackData playbackData, int layout, Runnable callback, Map<String, Object> map) {
        // Inflates the chosen layout, then the plain view_training layout, and hangs the second
        // view on the first as its tag, so a subscriber reaches both through the single "view"
        // entry.
        AsyncLayoutInflater viewInflater = new AsyncLayoutInflater(TrainingActivity.activeInstance);
        viewInflater.inflate(layout, null, (view1, resid1, parent1) -> {
            map.put("view", view1);
            // The second inflation starts only inside the first one's callback, so "view" is
            // already in the map and both views exist before the tag is set.
            viewInflater.inflate(R.layout.view_training, null, (view2, resid2, parent2) -> {
                ThreadUtils2.runOnUiThread(() -> {
                    view1.setTag(view2);
                    callback.run();
                    postEvent(new RxEvent(String.format("%s_%s", playbackData.action, playbackData.command), "train", map));
                });
            });
        });
    }

    public static void exitAllPage(String page1) {
        // This event carries a null map, so its subscribers must not read keys from it.
        postEvent(new RxEvent(page1, "exit_all_page", null));
    }

    /**
     * 唯一事件入口
     */
    public static void postEvent(RxEvent event) {
        // Every navigation event passes through this one dispatcher call. It stays sticky, so a
        // training activity created after the post still receives it in onCreate.
        RxEventBus.getDefault().postSticky(event);
    }

    /**
     * 这里是进入不在常规页面可以进入的页面
     */
    public static void startActivityForOther(Bundle bundle) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("bundle", bundle);
        // The page name comes from the bundle's "pageName" string; a null bundle throws here
        // before anything is posted.
        postEvent(new RxEvent(bundle.getString("pageName"), "other", map));
    }

    /**
     * 这里是进入欢迎页面
     */
    public static void enterWelcome(String page, boolean showWelcome) {
        // Delegates with a null bundle, so the map still holds the "bundle" key, mapped to null.
        enterWelcome(page, showWelcome, null);
    }

    /**
     * 这里是进入欢迎页面
     */
    public static void enterWelcome(String page, boolean showWelcome, Bundle bundle) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("show_welcome", showWelcome);
        map.put("bundle", bundle);
        postEvent(new RxEvent(page, "welcome", map));
    }

    /**
     * 这里是进入欢迎页面
     */
    public static void enterWelcome(String page, boolean showWelcome, boolean data_extra) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("show_welcome", showWelcome);
        // This overload stores "data_extra" and no "bundle" key at all, unlike the other two.
        map.put("data_extra", data_extra);
        postEvent(new RxEvent(page, "welcome", map));
    }

    /**
     * 这里是进入不在常规页面可以进入的页面
     */
    public static void startActivityForOther(String page) {
        // Builds the same bundle shape that the Bundle overload reads, so both overloads post an
        // identical "other" event.
        Bundle bundle = new Bundle();
        bundle.putString("pageName", page);
        Map<String, Object> map = new ArrayMap<>();
        map.put("bundle", bundle);
        postEvent(new RxEvent(page, "other", map));
    }
}
