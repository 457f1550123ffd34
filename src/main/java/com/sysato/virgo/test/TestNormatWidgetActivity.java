/*
 * Hosts one screen on which single UI widgets are shown with made-up data so each can be tried by
 * hand. onCreate loads the layout, keeps the root RelativeLayout and runs only the body-score
 * demo. Each demo method finds or creates one widget, makes it visible and feeds it sample values,
 * either at once, after a delayed post, on a timer or on each tap. The demos share a few counters:
 * rankScore for both course-ranking demos, mineScore for the rank-list demo, and a static
 * scoreIndex for the body-score cycle. The Timer is cancelled in onDestroy so its task ends with
 * the activity.
 */
package com.sysato.virgo.test;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sysato.virgo.R;
import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.LiveInfo;
import com.sysato.virgo.entity.SubSectionMovement;
import com.sysato.virgo.live.widget.LiveQuestionOptionView;
import com.sysato.virgo.microscope.PerformanceMonitorView;
import com.sysato.virgo.training.combination.PrepareRestView;
import com.sysato.virgo.training.complete.widgets.CompleteMyRankView;
import com.sysato.virgo.training.complete.widgets.CompleteTriggerNextCourse;
import com.sysato.virgo.training.trainingscore.AiTimeCountView;
import com.sysato.virgo.training.trainingscore.BodyScoreView;
import com.sysato.virgo.training2.CourseRankingView;
import com.sysato.virgo.training2.CourseRankingView2;
import com.sysato.virgo.training2.SubSectionAiHandler;
import com.sysato.virgo.training2.complete.TrainingCompleteHeartRateView;
import com.sysato.virgo.training2.complete.TrainingCompletePlanView;
import com.sysato.virgo.training2.model.TrainingStatistics;
import com.sysato.virgo.training2.rankview.v2.RankingListView;
import com.sysato.virgo.utils.CameraErrorView;
import com.sysato.virgo.widgets.HeartRateChartView;
import com.sysato.virgo.widgets.LottieProgressBarView;
import com.sysato.virgo.widgets.NetworkDetectorView;
import com.sysato.virgo.widgets.PreviewLiveStatusView;
import com.sysato.virgo.widgets.PreviewLiveUsersView;
import com.sysato.virgo.widgets.ScoreSummaryBarView;
import com.sysato.virgo.widgets.StarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.BuildUtils;
import unnamed.TimerUtil;

public class TestNormatWidgetActivity extends BaseActivity {
    /**
     * Its thread runs the body-score task every two seconds, and onDestroy cancels it.
     */
    private final Timer timer = new Timer();
    private RelativeLayout contentLayout;
    /**
     * Shared by both course-ranking demos and raised by one on every tap, so taps in one demo also
     * raise the next score the other sends.
     */
    private int rankScore = 100;
    /**
     * Score of the "mine" entry in the rank-list demo, which grows by 1 on each add tap.
     */
    private float mineScore = 0;

    private void addTestViewIfNeeded() {
        BuildUtils buildUtils = BuildUtils.INSTANCE;
        // The monitor is added only when the build is a debug or test build, and otherwise the
        // method returns before creating any view.
        if (!(buildUtils.isDebug() || buildUtils.getForTest())) {
            return;
        }
        PerformanceMonitorView monitorView = new PerformanceMonitorView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 150 dp is turned into pixels for the device's screen density.
        layoutParams.topMargin = AutoSizeUtils.dp2px(this, 150);
        // The params are RelativeLayout.LayoutParams, matching contentLayout, which is a RelativeLayout.
        contentLayout.addView(monitorView, layoutParams);
    }

    private void setupCourseRankingView() {
        CourseRankingView rankingView = findViewById(R.id.course_ranking_view);
        rankingView.setVisibility(View.VISIBLE);
        List<CourseRankingView.Ranking> rankings = new ArrayList<>();
        // Builds ten rows with user ids "0" to "9", names "name0" to "name9" and scores falling
        // from 20 to 11.
        for (int i = 0; i < 10; i++) {
            CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
            ranking.setPosition(0);
            ranking.userId = i + "";
            ranking.score = 20 - i;
            ranking.name = "name" + i;
            rankings.add(ranking);
        }
        CourseRankingView.Ranking myRanking = new CourseRankingView.Ranking();
        // The "test" user starts at rankScore, which is 100 unless earlier taps raised it, so it
        // scores above every sample row.
        myRanking.score = rankScore;
        myRanking.userId = "test";
        myRanking.name = "test";

        rankingView.setRankings(rankings, myRanking);

        // Each tap raises rankScore and sends a new entry with the same user id "test". With the
        // starting value of 100, the first tap sends 101.
        rankingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankScore++;
                CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
                ranking.userId = "test";
                ranking.score = rankScore;
                ranking.name = "test";
                rankingView.updateRanking(ranking);
            }
        });

    }

    private void setupCourseRankingView2() {
        CourseRankingView2 rankingView = findViewById(R.id.course_ranking_view_2);
        rankingView.setVisibility(View.VISIBLE);
        List<CourseRankingView.Ranking> rankings = new ArrayList<>();
        // Builds one hundred rows with ids "0" to "99" and scores from 200 down to 101.
        for (int i = 0; i < 100; i++) {
            CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
            ranking.setPosition(0);
            ranking.userId = i + "";
            ranking.score = 200 - i;
            ranking.name = "name" + i;
            rankings.add(ranking);
        }

        {
            CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
            ranking.setPosition(0);
            ranking.userId = 100 + "";
            ranking.score = 0;
            ranking.name = "name" + 0;
            rankings.add(ranking);
        }
        CourseRankingView.Ranking myRanking = new CourseRankingView.Ranking();
        myRanking.score = rankScore;
        myRanking.userId = "test";
        myRanking.name = "test";

        rankingView.setRankings(rankings, myRanking);

        // Updates for this demo are triggered by taps on the tv_bold_type_face view, not on the
        // ranking view itself.
        findViewById(R.id.tv_bold_type_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankScore++;
                CourseRankingView.Ranking ranking = new CourseRankingView.Ranking();
                ranking.userId = "test";
                ranking.score = rankScore;
                ranking.name = "test";
                rankingView.updateRanking(ranking);
            }
        });

    }

    private void setupScoreBarView() {
        ScoreSummaryBarView
                scoreBarView = findViewById(R.id.trainingCompleteScoreBarView);
        scoreBarView.setVisibility(View.VISIBLE);
        scoreBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sets the score to 90, with true passed as the second argument.
                scoreBarView.setScore(90, true);
            }
        });

    }

    private void setupStarView() {
        StarView starView = findViewById(R.id.starView);
        starView.setVisibility(View.VISIBLE);
        // Steps the star count through 0 to 5. At 5 it wraps to 0, so 4 goes to 5 and then to 0.
        starView.setOnClickListener(v -> {
            if (starView.getStar() == 5){
                starView.setStar(0);
            } else {
                starView.setStar(starView.getStar() + 1);
            }
        });

    }

    /**
     * Static, so it outlives any one activity instance. testBodyScoreView resets it to 0 before
     * scheduling.
     */
    private static int scoreIndex;

    private void testBodyScoreView() {
        scoreIndex = 0;
        ViewGroup contentView = findViewById(R.id.rl_content);
        BodyScoreView scoreView = new BodyScoreView(this, null);
        contentView.addView(scoreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs first with no delay and then every 2000 ms on the Timer's thread. The work is
        // posted to the view so the widget is touched only on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                scoreView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the index within 0 to 4. It is reset before use, so successive
                        // ticks pass 5f together with 0, 1, 2, 3, 4, 0 and so on.
                        if (scoreIndex == 5) {
                            scoreIndex = 0;
                        }
                        scoreView.onScoreChanged(5f, scoreIndex);
                        scoreIndex++;
                    }
                });
            }
        }, 0, 2000);
    }

    private void testCompleteBottomView() {
        TrainingCompletePlanView planView = findViewById(R.id.completePlanView);
        planView.setVisibility(View.VISIBLE);
        TrainingStatistics statistics = new TrainingStatistics();
        statistics.trainingPlanResult = new TrainingStatistics.TrainingPlanResult();
        // Four courses, all of them completed, with course index 1 marked as the current one.
        statistics.trainingPlanResult.courseCount = 4;
        statistics.trainingPlanResult.name = "《告别肚子核心燃脂计划》";
        statistics.trainingPlanResult.completedCourseCount = 4;
        statistics.trainingPlanResult.courses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TrainingStatistics.TrainingPlanCourses courses = new TrainingStatistics.TrainingPlanCourses();
            courses.courseIndex = i;
            courses.completed = true;
            if (i == 1) {
                courses.currentCourse = true;
            }
            statistics.trainingPlanResult.courses.add(courses);
        }
        planView.initData(statistics);
        // initData runs before show, so the view has its statistics before it is shown.
        planView.show();
    }

    private void testCompleteHeartChart() {
        View view = findViewById(R.id.completeHeartChartView);
        view.setVisibility(View.VISIBLE);
    }

    private void testCompleteMyRank() {
        CompleteMyRankView rankView = findViewById(R.id.completeMyRank);
        rankView.setVisibility(View.VISIBLE);
    }

    private void testHeartRateChart() {
        HeartRateChartView chartView = findViewById(R.id.heartRateChartView);
        chartView.setVisibility(View.VISIBLE);
        List<HeartRateChartView.DataPoint> samples = new ArrayList<>();
        // Forty points with values rising by one from 110 to 149.
        for (int i = 0; i < 40; i++) {
            HeartRateChartView.DataPoint sample = new HeartRateChartView.DataPoint(110 + i);
            samples.add(sample);
        }
        chartView.setData(samples);
    }

    private void testHeartRateChart2() {
        TrainingCompleteHeartRateView chartView = findViewById(R.id.heartRateChartView2);
        chartView.setVisibility(View.VISIBLE);
        List<TrainingCompleteHeartRateView.HeartRateSample> samples = new ArrayList<>();
        // The fixed seed of 100 gives the same sequence on every run. nextInt(150) yields 0 to
        // 149, so the rates span 50 to 199.
        Random random = new Random(100);
        for (int i = 0; i < 60; i++) {
            float rate = 50 + random.nextInt(150);
            samples.add(new TrainingCompleteHeartRateView.HeartRateSample(rate));
        }
        chartView.setData(samples);
    }

    private void testLiveQAOptionView() {
        ViewGroup contentView = findViewById(R.id.rl_content);
        LiveQuestionOptionView optionView = new LiveQuestionOptionView(this, null);
        optionView.setBackgroundColor(0xffff0000);
        optionView.setInfo(R.drawable.ic_pose_left_hand_up, "举起右手", "身体已舒展开");
        // Width matches the parent, and the height of 112 dp is converted to pixels.
        contentView.addView(optionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 112)));
    }

    private void testNetworkView() {
        NetworkDetectorView detectorView = findViewById(R.id.view_net_detect);
        detectorView.setVisibility(View.VISIBLE);
        detectorView.startDetection();
    }

    private void testPrepareRestView() {
        PrepareRestView prepareRestView = findViewById(R.id.prepareRestView);
        prepareRestView.setVisibility(View.VISIBLE);
        // After 500 ms it shows a rest time of 59,000 ms, and a tap switches the view to its
        // prepare state.
        prepareRestView.postDelayed(() -> prepareRestView.showRestTime(59 * 1000), 500);
        prepareRestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareRestView.showPrepare();
            }
        });
    }

    private void testPreviewLiveStatusView() {
        PreviewLiveStatusView liveStatusView = findViewById(R.id.previewLiveStatusView);
        liveStatusView.setVisibility(View.VISIBLE);

        // After one second it passes a LiveInfo whose status string is "ENDED", with empty
        // strings, zeros and nulls in the other arguments.
        liveStatusView.postDelayed(() -> liveStatusView.update(new LiveInfo("", "", null, "ENDED", 0L, 0L, 0L, null, null, null, null, null)), 1000);
    }

    private void testPreviewLiveUsersView() {
        PreviewLiveUsersView previewLiveUsersView = findViewById(R.id.previewLiveUsersView);
        previewLiveUsersView.setVisibility(View.VISIBLE);

        previewLiveUsersView.postDelayed(() -> {
            List<String> avatars = new ArrayList<>();
            LiveInfo liveInfo = new LiveInfo("", "", null, "WAITING", 0L, 0L, 0L, avatars, null, null, null, null);
            avatars.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1606300936967&di=443be19323573cf5b6dc841f2edbda10&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            avatars.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1606300937115&di=7df0ae6f12a48c5c7203987919fb90d5&imgtype=0&src=http%3A%2F%2Fww1.sinaimg.cn%2Fmw690%2F006qOO1Xly1gc7b7n1n3yj32dc2dcwyv.jpg");
            avatars.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1606300937114&di=dd24532c7693a3c8b03094d300206a90&imgtype=0&src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202002%2F28%2F20200228220532_uNjXc.thumb.400_0.jpeg");
            avatars.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1606300937115&di=7df0ae6f12a48c5c7203987919fb90d5&imgtype=0&src=http%3A%2F%2Fww1.sinaimg.cn%2Fmw690%2F006qOO1Xly1gc7b7n1n3yj32dc2dcwyv.jpg");
            avatars.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1606300937114&di=1bc980b3624074c9dbccac54823e0778&imgtype=0&src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202008%2F26%2F20200826221609_SCxjt.thumb.400_0.jpeg");
            // Five avatar strings are added to the list before update is called, and two of them
            // are the same string.
            previewLiveUsersView.update(liveInfo);
        }, 1000);
    }

    private void testRankListView() {
        findViewById(R.id.ll_rank).setVisibility(View.VISIBLE);

        RankingListView rankingListView = findViewById(R.id.rankingListView);

        // Each tap on btn_show builds 100 entries for i from 1 to 100, named "rank-(101 - i)",
        // with 10 + i as the second argument and 101 - i as the last. The avatar alternates
        // between two values by the parity of i. For example, i = 1 gives "rank-100", 11 and 100.
        findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CourseRankingView.Ranking> rankings = new ArrayList<>();
                for (int i = 1; i < 101; i++) {
                    String avatarUrl = (i % 2 == 0) ? "https://c-ssl.duitang.com/uploads/item/201508/22/20150822124549_LuQzP.jpeg" : "https://img.zcool.cn/community/010cb65e205811a80120a895cf85b3.jpg@2o.jpg";
                    rankings.add(new CourseRankingView.Ranking("rank-" + (101 - i), 10 + i, avatarUrl, 101 - i));
                }
                CourseRankingView.Ranking mineRanking = new CourseRankingView.Ranking();
                mineRanking.avatarUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3355464299,584008140&fm=26&gp=0.jpg";
                mineRanking.score = 0;
                rankingListView.initRank(rankings, mineRanking);
            }
        });

        // Each add tap raises mineScore and sends a "mine" entry with that score and 0 as the last
        // argument. The first tap sends 1.0.
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineScore++;
                CourseRankingView.Ranking ranking = new CourseRankingView.Ranking("mine", mineScore, "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3355464299,584008140&fm=26&gp=0.jpg", 0);
                rankingListView.updateRank(ranking);
            }
        });

    }

    private void testSystemErrorToaster() {
        // The decor view is cast to FrameLayout and used as the parent for the error view, which
        // is then asked to show error 10.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.setVisibility(View.VISIBLE);
        CameraErrorView systemErrorToaster = new CameraErrorView(decorView, View.VISIBLE);
        systemErrorToaster.showError(10);
    }

    private void testTimeLimitSectionScore() {
        // Builds a sub-section with id "100", score 100, statics type "COUNT", a 20,000 ms
        // duration and an 8,000 ms standard movement duration.
        CourseInfo.SubSection subSection = new CourseInfo.SubSection();
        subSection.id = "100";
        subSection.score = 100;
        subSection.setStaticsType("COUNT");
        subSection.duration = 20 * 1000;
        subSection.display = true;
        subSection.type = "APPRAISE";

        subSection.subSectionMovement = new SubSectionMovement();
        subSection.subSectionMovement.standardDuration = 8 * 1000;

        SubSectionAiHandler.SubSectionState state = new SubSectionAiHandler.SubSectionState();
        state.subSection = subSection;
        state.showEncourageWords = true;
        state.durationMillis.set(0);
        AiTimeCountView aiTimeCountView = findViewById(R.id.aiTimeCountView);
        aiTimeCountView.setVisibility(View.VISIBLE);
        // The widget receives the sub-section first and then the state object that the interval
        // task changes.
        aiTimeCountView.onSubSectionChanged(subSection);
        aiTimeCountView.setSubSection(state);
        // Every 200 ms, while the count is below 100, the task adds 1 to the count and 0.05 to
        // progress. Starting from a count of 0, it stops after 100 ticks, about 20 s, having added
        // 5.0 to progress.
        TimerUtil.register(new TimerUtil.IntervalTask(200) {
            @Override
            public void run() {
                if (state.count.get() < 100) {
                    state.count.set(state.count.get() + 1);
                    state.progress.set(state.progress.get() + 0.05f);
                }
            }
        });
    }

    private void testTogetherPrepareView() {
        View prepareView = findViewById(R.id.togetherPrepareView);
        prepareView.setVisibility(View.VISIBLE);
    }

    private void testTriggerNextCourse() {
        CompleteTriggerNextCourse nextCourseView = findViewById(R.id.courseTriggerNextCourse);
        nextCourseView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_normal_widget);
        // contentLayout must be assigned before addTestViewIfNeeded, which adds its view to it.
        contentLayout = findViewById(R.id.rl_content);

        testBodyScoreView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the body-score task from being scheduled after the activity is gone.
        timer.cancel();
    }

    /**
     * Public and taking a View, which is the signature an XML onClick handler needs.
     */
    public void testProgressBar(View view) {
        LottieProgressBarView progressBarView = findViewById(R.id.lottieProgressBarView);
        progressBarView.setVisibility(View.VISIBLE);
        // nextInt(10) / 10f gives 0.0 to 0.9 in steps of 0.1, so 1.0 never appears.
        progressBarView.setProgress(new Random().nextInt(10) / 10f);
    }
}
